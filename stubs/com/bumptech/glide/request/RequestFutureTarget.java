// Stand-in for Glide's RequestFutureTarget: get() blocks until the load finished.
package com.bumptech.glide.request;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class RequestFutureTarget<R> {
    public final int width;
    public final int height;
    private final CountDownLatch done = new CountDownLatch(1);
    private R resource;
    private Exception error;

    public RequestFutureTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onResult(R resource, Exception error) {
        this.resource = resource;
        this.error = error;
        done.countDown();
    }

    public R get() throws InterruptedException, ExecutionException {
        done.await();
        if (error != null) {
            throw new ExecutionException(error);
        }
        return resource;
    }
}
