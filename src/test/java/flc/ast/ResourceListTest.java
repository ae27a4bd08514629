package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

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
    private static void opens(Activity from, View item, Class<?> cls) {
        TestUtil.click(item);
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    // Drags over the refresh layout (down refreshes, up loads more), lets the request come back, waits for n items.
    private static void pull(View layout, float dy, RecyclerView list, int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        long end = System.currentTimeMillis() + 500;
        TestUtil.waitFor(() -> System.currentTimeMillis() > end && list.getChildCount() == n);
    }

    @Test
    public void avatarTabOpensListsAndDetail() {
        TestUtil.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView walls = home.findViewById(R.id.rvWallpaperList);
        RecyclerView avatars = home.findViewById(R.id.rvAvatarList);
        TestUtil.waitFor(() -> walls.getChildCount() == 3 && avatars.getChildCount() == 9);
        opens(home, walls.getChildAt(2), WallpaperActivity.class);
        opens(home, avatars.getChildAt(8), AvatarActivity.class);
        opens(home, avatars.getChildAt(4), AvatarDetailActivity.class);
        assertEquals(4, AvatarDetailActivity.selPosition);
        assertEquals("Avatar 5", AvatarDetailActivity.listAvatar.get(4).getName());
    }

    // Pages of size items; the data holds total, fewer than two pages' worth.
    private static void checkPages(Class<? extends Activity> cls, int listId, int size, int total, String label,
            Class<?> detail) {
        TestUtil.startServer();
        Activity ac = Robolectric.buildActivity(cls).setup().get();
        RecyclerView list = ac.findViewById(listId);
        View refresh = ac.findViewById(R.id.refreshTabItem);
        TestUtil.waitFor(() -> list.getChildCount() == size);
        pull(refresh, -400, list, total);
        StkResBean added = (StkResBean) ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItem(size);
        assertEquals(label + (size + 1), added.getName());
        pull(refresh, -400, list, total);
        System.setProperty("res.server", "http://127.0.0.1:1");
        pull(refresh, 400, list, total);
        TestUtil.startServer();
        pull(refresh, 400, list, size);
        opens(ac, list.getChildAt(3), detail);
    }

    @Test
    public void listsRefreshAndLoadMore() {
        checkPages(AvatarActivity.class, R.id.rvAvatarList, 15, 20, "Avatar ", AvatarDetailActivity.class);
        assertEquals(3, AvatarDetailActivity.selPosition);
        checkPages(WallpaperActivity.class, R.id.rvWallpaperList, 10, 15, "Wallpaper ", WallpaperDetailActivity.class);
        assertEquals(3, WallpaperDetailActivity.selPosition);
    }
}
