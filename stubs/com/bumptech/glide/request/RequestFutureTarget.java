// Stand-in for Glide's RequestFutureTarget: a future of the loaded resource at a given size.
package com.bumptech.glide.request;

import java.util.concurrent.CompletableFuture;

public class RequestFutureTarget<R> extends CompletableFuture<R> {
    public final int width;
    public final int height;

    public RequestFutureTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
