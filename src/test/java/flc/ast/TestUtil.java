package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import resserver.ResourceServer;
import stark.common.basic.utils.FastClickUtil;

/** Shared by the tests: the resource server replacement, and waiting on background work. */
public final class TestUtil {
    public static void startServer() {
        int port = Integer.getInteger("res.port", 8765);
        ResourceServer.start(port);
        System.setProperty("res.server", "http://127.0.0.1:" + port);
    }

    /** Runs the main looper, 100 ms of its clock a round, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap that is never taken for a fast repeat: the clock moves past the repeat window first. */
    public static void click(View view) {
        pastRepeatWindow();
        view.performClick();
    }

    // FastClickUtil's last tap is a static that outlives a test, whose clock starts anew: it is cleared too.
    private static void pastRepeatWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A finger on the middle of the view's part on screen, moved by dx, dy in ten steps and lifted (a tap
     * when both are 0), through its window as a user's touch goes.
     */
    public static void touch(View view, float dx, float dy) {
        pastRepeatWindow();
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("not on screen");
        }
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // slow steps, so a drag ends without a fling
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
