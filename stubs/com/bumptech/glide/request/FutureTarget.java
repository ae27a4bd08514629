// Stand-in for Glide's FutureTarget: a future of the loaded resource.
package com.bumptech.glide.request;

import java.util.concurrent.CompletableFuture;

public class FutureTarget<R> extends CompletableFuture<R> {
}
