// Stand-in for the app maker's SDK: tells a tap that follows the last one within 500 ms.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static long sLastClickTime = -500;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= sLastClickTime && now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }
}
