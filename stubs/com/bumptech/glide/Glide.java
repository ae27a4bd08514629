// Stand-in for Glide: with(context) gives a request; images load on a background thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Glide {

    public static RequestBuilder<Drawable> with(Context context) {
        return new RequestBuilder<>();
    }
}
