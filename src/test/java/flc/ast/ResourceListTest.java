package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.AvatarActivity;
import flc.ast.activity.AvatarDetailActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.activity.WallpaperDetailActivity;
import recycler.BaseRecyclerAdapter;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ResourceListTest {

    @Before
    public void setUp() {
        TestUtil.startServer();
    }

    private static void opens(Activity from, View item, Class<?> cls) {
        TestUtil.click(item);
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String name(RecyclerView list, int position) {
        return ((StkResBean) ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItem(position)).getName();
    }

    /** Drags over the refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void pull(View layout, float dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 400 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /** Lets a request that changes nothing come back. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        TestUtil.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void avatarTabOpensListsAndDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView wallpapers = home.findViewById(R.id.rvWallpaperList);
        RecyclerView avatars = home.findViewById(R.id.rvAvatarList);
        TestUtil.waitFor(() -> wallpapers.getChildCount() == 3 && avatars.getChildCount() == 9);
        opens(home, wallpapers.getChildAt(2), WallpaperActivity.class);
        opens(home, avatars.getChildAt(8), AvatarActivity.class);
        opens(home, avatars.getChildAt(4), AvatarDetailActivity.class);
        assertEquals(4, AvatarDetailActivity.selPosition);
        assertEquals("Avatar 5", AvatarDetailActivity.listAvatar.get(4).getName());
    }

    /** Pages of pageSize; the data holds total items, fewer than two pages' worth. */
    private static void checkPages(Activity ac, int listId, int pageSize, int total, String label, Class<?> detail) {
        RecyclerView list = ac.findViewById(listId);
        View refresh = ac.findViewById(R.id.refreshTabItem);
        TestUtil.waitFor(() -> list.getChildCount() == pageSize);
        pull(refresh, -400);
        TestUtil.waitFor(() -> list.getChildCount() == total);
        assertEquals(label + " " + (pageSize + 1), name(list, pageSize));
        pull(refresh, -400);
        settle();
        assertEquals(total, list.getChildCount());
        System.setProperty("res.server", "http://127.0.0.1:1");
        try {
            pull(refresh, 400);
            settle();
            assertEquals(total, list.getChildCount());
        } finally {
            TestUtil.startServer();
        }
        pull(refresh, 400);
        TestUtil.waitFor(() -> list.getChildCount() == pageSize);
        assertEquals(label + " 1", name(list, 0));
        opens(ac, list.getChildAt(3), detail);
    }

    @Test
    public void avatarListRefreshesAndLoadsMore() {
        AvatarActivity ac = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        checkPages(ac, R.id.rvAvatarList, 15, 24, "Avatar", AvatarDetailActivity.class);
        assertEquals(3, AvatarDetailActivity.selPosition);
    }

    @Test
    public void wallpaperListRefreshesAndLoadsMore() {
        WallpaperActivity ac = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        checkPages(ac, R.id.rvWallpaperList, 10, 16, "Wallpaper", WallpaperDetailActivity.class);
        assertEquals(3, WallpaperDetailActivity.selPosition);
    }
}
