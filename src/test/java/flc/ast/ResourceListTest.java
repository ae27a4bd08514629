package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.*;
import recycler.BaseRecyclerAdapter;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ResourceListTest {
    private static void opens(Activity from, View item, Class<?> cls) {
        TestUtil.click(item);
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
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
    }

    // Drags down to refresh, up to load more; waits for n items.
    private static void pull(Activity ac, float dy, RecyclerView list, int n) {
        View layout = ac.findViewById(R.id.refreshTabItem);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        long end = System.currentTimeMillis() + 500;
        TestUtil.waitFor(() -> System.currentTimeMillis() > end && list.getChildCount() == n);
    }

    // Page 1 holds size items, both pages total; next is page 2's first.
    private static void pages(Class<? extends Activity> cls, int listId, int size, int total, String next,
            Class<?> detail) {
        TestUtil.startServer();
        Activity ac = Robolectric.buildActivity(cls).setup().get();
        RecyclerView list = ac.findViewById(listId);
        TestUtil.waitFor(() -> list.getChildCount() == size);
        pull(ac, -400, list, total);
        assertEquals(next, ((StkResBean) ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getItem(size)).getName());
        pull(ac, -400, list, total);
        System.setProperty("res.server", "http://127.0.0.1:1");
        pull(ac, 400, list, total);
        TestUtil.startServer();
        pull(ac, 400, list, size);
        opens(ac, list.getChildAt(3), detail);
    }

    @Test
    public void listsRefreshAndLoadMore() {
        pages(AvatarActivity.class, R.id.rvAvatarList, 15, 20, "Avatar 16", AvatarDetailActivity.class);
        assertEquals(3, AvatarDetailActivity.selPosition);
        pages(WallpaperActivity.class, R.id.rvWallpaperList, 10, 15, "Wallpaper 11", WallpaperDetailActivity.class);
        assertEquals(3, WallpaperDetailActivity.selPosition);
    }
}
