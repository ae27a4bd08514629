// Stand-in for the utility library's toasts: b shows a string resource, c a text.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {
    public static void b(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void c(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
