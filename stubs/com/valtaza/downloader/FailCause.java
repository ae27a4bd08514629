// Stand-in for the downloader library's failure reason: HTTP status (or -1 for an IO error) and a message.
package com.valtaza.downloader;

public class FailCause {
    private final int code;
    private final String message;

    public FailCause(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
