package flc.ast;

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

    /** The web screen opened on the item titled title, whose page the server names after it. */
    private static void assertWeb(String title) {
        Intent intent = next(BaseWebviewActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").endsWith("/page/" + title.toLowerCase().replace(' ', '-')));
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.tvExpressName)).getText().toString();
    }

    @Test
    public void expressTabListsItemsAndOpensThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUtil.click(home.findViewById(R.id.btnExpressTab));
        Banner banner = home.findViewById(R.id.banner);
        ViewGroup rec = home.findViewById(R.id.recList);
        ViewGroup hot = home.findViewById(R.id.hotList);
        TestUtil.waitFor(() -> banner.getChildCount() == 1 && rec.getChildCount() == 4 && hot.getChildCount() == 4);
        assertEquals("Recommended 2", name(rec.getChildAt(1)));
        TestUtil.click(rec.getChildAt(1));
        assertWeb("Recommended 2");
        TestUtil.click(hot.getChildAt(3));
        assertWeb("Hot 4");

        banner.setCurrentItem(1, false);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20, 20, 0));
        }
        assertWeb("Banner 2");
        TestUtil.click(home.findViewById(R.id.tvMoreExpress));
        next(ExpressActivity.class);
    }

    private static ExpressActivity express() {
        return Robolectric.buildActivity(ExpressActivity.class).setup().get();
    }

    /** Selected: white text on the highlight; unselected: black text, no background. */
    private static void assertStyled(TabLayout tabs, int index, boolean selected) {
        View tab = tabs.g(index).e;
        int color = ((TextView) tab.findViewById(R.id.tvTabItemName)).getCurrentTextColor();
        assertEquals(selected ? Color.WHITE : Color.BLACK, color);
        assertEquals(selected, tab.findViewById(R.id.llTabItem).getBackground() != null);
    }

    private static int[] padding(TabLayout tabs, int index) {
        View bg = tabs.g(index).e.findViewById(R.id.llTabItemBg);
        return new int[]{bg.getPaddingLeft(), bg.getPaddingRight()};
    }

    @Test
    public void tabsShowTheirTagsAndOpenItems() {
        ExpressActivity activity = express();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, tabs.getTabCount());
        String[] titles = {activity.getString(R.string.caricature_express), activity.getString(R.string.caricature_video)};
        for (int i = 0; i < 2; i++) {
            TextView title = tabs.g(i).e.findViewById(R.id.tvTabItemName);
            assertEquals(titles[i], title.getText().toString());
        }
        assertStyled(tabs, 0, true);
        assertStyled(tabs, 1, false);

        TestUtil.click((View) tabs.g(1).e.getParent());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pager.getChildAt(1).getVisibility());
        ViewGroup list = (ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        TestUtil.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Cute 1", name(list.getChildAt(0)));
        TestUtil.click(list.getChildAt(2));
        assertWeb("Cute 3");
    }

    @Test
    public void selectedTabIsStyledAndPaddedOnItsSide() {
        TabLayout tabs = express().findViewById(R.id.tabLayout);
        assertEquals(10, padding(tabs, 0)[0]);
        TestUtil.click((View) tabs.g(1).e.getParent());
        assertStyled(tabs, 0, false);
        assertStyled(tabs, 1, true);
        assertEquals(0, padding(tabs, 1)[0]);
        assertEquals(10, padding(tabs, 1)[1]);
        TestUtil.click((View) tabs.g(0).e.getParent());
        assertStyled(tabs, 0, true);
        assertStyled(tabs, 1, false);
        assertEquals(10, padding(tabs, 0)[0]);
        assertEquals(0, padding(tabs, 0)[1]);
    }
}
