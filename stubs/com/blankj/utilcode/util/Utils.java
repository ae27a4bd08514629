// Stand-in for the utility library: the running Application, taken from the framework.
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils {
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
