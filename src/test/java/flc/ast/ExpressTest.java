package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.ExpressActivity;
import stark.common.basic.base.BaseWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class ExpressTest {
    @Before
    public void setUp() {
        TestUtil.startServer();
    }

    private static Intent next(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // A tap on item opened the web screen of its title; the server names the page after it.
    private static void opensWeb(View item, String title) {
        assertEquals(title, ((TextView) item.findViewById(R.id.tvExpressName)).getText().toString());
        TestUtil.click(item);
        Intent intent = next(BaseWebviewActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").endsWith("/page/" + title.toLowerCase().replace(' ', '-')));
    }

    @Test
    public void expressTabListsItemsAndOpensThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUtil.click(home.findViewById(R.id.btnExpressTab));
        Banner banner = home.findViewById(R.id.banner);
        ViewGroup rec = home.findViewById(R.id.recList);
        ViewGroup hot = home.findViewById(R.id.hotList);
        TestUtil.waitFor(() -> banner.getChildCount() == 1 && rec.getChildCount() == 4 && hot.getChildCount() == 4);
        opensWeb(rec.getChildAt(1), "Recommended 2");
        opensWeb(hot.getChildAt(3), "Hot 4");
        banner.setCurrentItem(1, false);
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent web = next(BaseWebviewActivity.class);
        assertEquals("Banner 2", web.getStringExtra("title"));
        TestUtil.click(home.findViewById(R.id.tvMoreExpress));
        next(ExpressActivity.class);
    }

    // Selected: white text on the highlight, padded on its side (the first tab left, others right);
    // unselected: black text, no background.
    private static void assertSelected(TabLayout tabs, int index) {
        for (int i = 0; i < 2; i++) {
            View tab = tabs.g(i).e;
            int color = ((TextView) tab.findViewById(R.id.tvTabItemName)).getCurrentTextColor();
            assertEquals(i == index ? Color.WHITE : Color.BLACK, color);
            assertEquals(i == index, tab.findViewById(R.id.llTabItem).getBackground() != null);
        }
        View bg = tabs.g(index).e.findViewById(R.id.llTabItemBg);
        assertArrayEquals(new int[]{index == 0 ? 10 : 0, index == 0 ? 0 : 10},
            new int[]{bg.getPaddingLeft(), bg.getPaddingRight()});
    }

    @Test
    public void tabsAreStyledAndOpenTheirItems() {
        ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, tabs.getTabCount());
        TextView title = tabs.g(1).e.findViewById(R.id.tvTabItemName);
        assertEquals(activity.getString(R.string.caricature_video), title.getText().toString());
        assertSelected(tabs, 0);

        TestUtil.click((View) tabs.g(1).e.getParent());
        assertSelected(tabs, 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        ViewGroup list = (ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        TestUtil.waitFor(() -> list.getChildCount() == 3);
        opensWeb(list.getChildAt(2), "Cute 3");

        TestUtil.click((View) tabs.g(0).e.getParent());
        assertSelected(tabs, 0);
    }
}
