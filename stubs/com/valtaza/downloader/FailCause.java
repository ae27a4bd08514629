// Stand-in for the downloader library's failure reason (the callers don't read it).
package com.valtaza.downloader;

public class FailCause {
}
