// Stand-in for Glide's util.Executors: directExecutor() runs the task on the calling thread.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class Executors {

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
