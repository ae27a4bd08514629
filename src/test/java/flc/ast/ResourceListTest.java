/*
 * Checks the avatar and wallpaper lists against the resource server. On the home screen, items
 * open the list or detail screens. pages() loads a full screen and drags up to load the second
 * page, then taps its first item. It then drags down to refresh twice: once against an unreachable
 * address, which keeps both pages, and once with the server back, which leaves only page 1.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
        // The home lists hold three wallpapers and nine avatars from the server.
        TestUtil.waitFor(() -> walls.getChildCount() == 3 && avatars.getChildCount() == 9);
        opens(home, walls.getChildAt(2), WallpaperActivity.class);
        opens(home, avatars.getChildAt(8), AvatarActivity.class);
        // On the home avatar list, the ninth item opens the full list, while the fifth opens a
        // detail.
        opens(home, avatars.getChildAt(4), AvatarDetailActivity.class);
    }

    // Drags the list (dy < 0: up) until it can't scroll that way, then once more, pulling; waits for n items.
    private static void pull(RecyclerView list, int dy, int n) {
        while (list.canScrollVertically(-dy)) TestUtil.touch(list, 0, dy);
        TestUtil.touch(list, 0, dy);
        // The count is accepted only after 500 ms, so a count already equal to n before the pull
        // took effect does not pass early.
        long end = System.currentTimeMillis() + 500;
        TestUtil.waitFor(() -> System.currentTimeMillis() > end && list.getChildCount() == n);
    }

    // Page 1 holds size items, both pages total; page 2's first (next) is below the screen until dragged up.
    private static void pages(Class<? extends Activity> cls, int listId, int size, int total, String next,
            Class<?> detail) {
        TestUtil.startServer();
        Activity ac = Robolectric.buildActivity(cls).setup().get();
        RecyclerView list = ac.findViewById(listId);
        TestUtil.waitFor(() -> list.getChildCount() == size);
        pull(list, -200, total);
        assertEquals(next, ((StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(size)).getName());
        // Page 2's first item lies below the visible area until the next drag.
        assertFalse(list.getChildAt(size).getGlobalVisibleRect(new android.graphics.Rect()));
        TestUtil.touch(list, 0, -200);
        TestUtil.touch(list.getChildAt(size), 0, 0);
        assertEquals(detail.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        pull(list, -200, total);
        // Port 1 is unreachable, so the refresh fails and both pages stay.
        System.setProperty("res.server", "http://127.0.0.1:1");
        pull(list, 200, total);
        TestUtil.startServer();
        // With the server back, the refresh replaces the list with page 1 alone.
        pull(list, 200, size);
    }

    @Test
    public void listsScrollRefreshAndLoadMore() {
        pages(AvatarActivity.class, R.id.rvAvatarList, 15, 20, "Avatar 16", AvatarDetailActivity.class);
        // Tapping the first page-2 item passes its index, the page-1 size, to the detail screen.
        assertEquals(15, AvatarDetailActivity.selPosition);
        pages(WallpaperActivity.class, R.id.rvWallpaperList, 10, 15, "Wallpaper 11", WallpaperDetailActivity.class);
        assertEquals(10, WallpaperDetailActivity.selPosition);
    }
}
