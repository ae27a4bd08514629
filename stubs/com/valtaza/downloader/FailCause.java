// Stand-in for the downloader library's failure reason.
package com.valtaza.downloader;

public class FailCause {
    private final int code;
    private final String message;

    public FailCause(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
