/*
 * Checks the express part of the home screen and the express screen under Robolectric, against the
 * resource server that TestUtil.startServer runs. The test opens the express tab, waits for the
 * banner and both lists to fill, drags items on screen and taps them. For each tap, opensWeb
 * checks that BaseWebviewActivity starts with the item's title and a URL built from it, then
 * builds that activity. The More link starts ExpressActivity, whose two tabs select checks before
 * an item on the second page is opened.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.*;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.ExpressActivity;
import stark.common.basic.base.BaseWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class ExpressTest {
    /**
     * Takes the next started activity from the application's shadow, which removes it from the
     * queue, and checks its class. A tap that started nothing gives null here and fails with an
     * exception.
     */
    private static Intent next(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // The item shows title; a tap opens its page, named after it.
    private static void opensWeb(View item, String title) {
        assertEquals(title, ((TextView) item.findViewById(R.id.tvExpressName)).getText().toString());
        TestUtil.touch(item, 0, 0);
        Intent intent = next(BaseWebviewActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        // The URL must end in the title made lower case with spaces as dashes, so "Hot 4" needs
        // "/page/hot-4".
        assertTrue(intent.getStringExtra("url").endsWith("/page/" + title.toLowerCase().replace(' ', '-')));
        // the web screen shows the title over the page
        ViewGroup web = (ViewGroup) Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get()
                .<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // Child 0 of the web screen's root is the title text and child 1 is the WebView, whose
        // last loaded URL must be the intent's.
        assertEquals(title, ((TextView) web.getChildAt(0)).getText().toString());
        assertEquals(intent.getStringExtra("url"), shadowOf((android.webkit.WebView) web.getChildAt(1)).getLastLoadedUrl());
    }

    // Taps a tab: white text on the highlight, padded on its side (first left, others right);
    // the other: black text, no background.
    private static void select(TabLayout tabs, int index) {
        // The click goes to the custom view's parent, the tab view itself, so TabLayout's own
        // selection runs.
        TestUtil.click((View) tabs.getTabAt(index).getCustomView().getParent());
        // Only two tabs are checked, matching the count asserted in the test.
        for (int i = 0; i < 2; i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tvTabItemName);
            assertEquals(i == index ? Color.WHITE : Color.BLACK, name.getCurrentTextColor());
            assertEquals(i == index, tabs.getTabAt(i).getCustomView().findViewById(R.id.llTabItem).getBackground() != null);
        }
        View bg = tabs.getTabAt(index).getCustomView().findViewById(R.id.llTabItemBg);
        // Padding is written as "left,right": tab 0 needs "10,0" and tab 1 needs "0,10".
        assertEquals(index == 0 ? "10,0" : "0,10", bg.getPaddingLeft() + "," + bg.getPaddingRight());
    }

    @Test
    public void expressTabAndScreenListItemsAndOpenThem() {
        TestUtil.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUtil.click(home.findViewById(R.id.btnExpressTab));
        Banner banner = home.findViewById(R.id.banner);
        ViewGroup rec = home.findViewById(R.id.recList);
        ViewGroup hot = home.findViewById(R.id.hotList);
        // The banner and lists load from the server in the background, so their child counts are
        // polled.
        TestUtil.waitFor(() -> banner.getChildCount() == 1 && rec.getChildCount() == 4 && hot.getChildCount() == 4);
        // touch fails on views that are not on screen, so the row is dragged 300 px left before
        // its fourth item is tapped.
        TestUtil.touch(rec, -300, 0); // the row scrolls its 4th item on screen
        opensWeb(rec.getChildAt(3), "Recommended 4");
        TestUtil.touch(hot, 0, -250); // the list has nothing to scroll: the screen scrolls
        opensWeb(hot.getChildAt(3), "Hot 4");
        // Page 1 is the second banner, so its title is "Banner 2"; false skips the scroll
        // animation.
        banner.setCurrentItem(1, false);
        TestUtil.click(banner);
        assertEquals("Banner 2", next(BaseWebviewActivity.class).getStringExtra("title"));

        TestUtil.click(home.findViewById(R.id.tvMoreExpress));
        ExpressActivity ac = Robolectric.buildActivity(ExpressActivity.class, next(ExpressActivity.class))
            .setup().get();
        TabLayout tabs = ac.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        TextView title = tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTabItemName);
        assertEquals(ac.getString(R.string.caricature_video), title.getText().toString());
        select(tabs, 0);
        select(tabs, 1);
        ViewPager pager = ac.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // This relies on page 1's root being the pager's second child, with the list as that
        // root's first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        TestUtil.waitFor(() -> list.getChildCount() == 3);
        opensWeb(list.getChildAt(2), "Cute 3");
        select(tabs, 0);
    }
}
