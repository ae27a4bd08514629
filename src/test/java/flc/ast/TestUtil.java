package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import resserver.ResourceServer;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }
}
