// Stand-in for Glide: with(context) gives a RequestManager; images load on a background thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
