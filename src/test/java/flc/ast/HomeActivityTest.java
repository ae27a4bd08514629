/*
 * Checks the home screen's tabs and buttons, and the generated data bindings, under Robolectric.
 * The first test switches from the avatar tab to the express tab, then taps each entry button. The
 * puzzle and cartoon buttons start image picks, and the test feeds results back through the
 * activity's shadow. It then checks the started screen and the static path fields the home screen
 * fills. The second test inflates each listed layout through DataBindingUtil and checks by
 * reflection that every public View field of its binding is set and carries the matching id.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.AvatarDetailBinding;
import app.binding.EventListBinding;

import cszf.ttdm.dhyhh.R;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.DrawCenterActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.ResultActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startShowsBothTabsAndEntriesOpenTheirScreens() {
        // The lists on both tabs load from this server, so it must run before the activity is
        // built.
        TestUtil.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View avatarTab = home.findViewById(R.id.rvAvatarList);
        View expressTab = home.findViewById(R.id.tvMoreExpress);
        assertTrue(avatarTab.isShown());
        assertFalse(expressTab.isShown());
        TestUtil.click(home.findViewById(R.id.btnExpressTab));
        // The tab switch is polled because the express views may be shown only after the looper
        // runs.
        TestUtil.waitFor(expressTab::isShown);
        assertFalse(avatarTab.isShown());

        assertEquals(DrawActivity.class.getName(), next(home, R.id.btnDraw).getComponent().getClassName());
        assertEquals(DrawCenterActivity.class.getName(), next(home, R.id.btnWorks).getComponent().getClassName());
        Intent pick = next(home, R.id.btnPuzzle);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The puzzle pick must allow several images; the cartoon pick below must not.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        // Two picked files go in as ClipData items, the form used for a multiple pick.
        picked.setClipData(ClipData.newRawUri("", Uri.parse("file:///a.png")));
        picked.getClipData().addItem(new ClipData.Item(Uri.parse("file:///b.png")));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(PuzzleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, PuzzleActivity.listPath.size());
        assertEquals("/b.png", PuzzleActivity.listPath.get(1));
        // Cancelling the pick starts nothing.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        pick = next(home, R.id.btnCartoon);
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A single pick arrives as the result's data Uri, not as ClipData.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///c.jpg")));
        assertEquals(ResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/c.jpg", ResultActivity.resultPath);
    }

    /**
     * Clicks through TestUtil, so a fast-tap check cannot swallow the tap. It returns the intent
     * started, or null if none.
     */
    private static Intent next(HomeActivity home, int button) {
        TestUtil.click(home.findViewById(button));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Every layout gets its binding; views land in the fields named after their ids. */
    @Test
    public void mapperBindsEachLayoutsViews() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(home);
        int[] layouts = {R.layout.activity_avatar, R.layout.activity_avatar_detail, R.layout.activity_camera,
                R.layout.activity_draw, R.layout.activity_draw_center, R.layout.activity_draw_detail,
                R.layout.activity_express, R.layout.activity_puzzle, R.layout.activity_result,
                R.layout.activity_wallpaper, R.layout.activity_wallpaper_detail, R.layout.dialog_color,
                R.layout.fragment_avatar, R.layout.fragment_express};
        for (int layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // getFields gives only public fields, including inherited public ones, and only
            // View-typed ones are checked.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(field.getName(), view);
                    // getIdentifier gives 0 when no id resource has the field's name.
                    int id = home.getResources().getIdentifier(field.getName(), "id", home.getPackageName());
                    // The id check is skipped when the name is not an id or that id is not in this
                    // layout, so fields named otherwise are checked by hand below.
                    if (id != 0 && binding.getRoot().findViewById(id) != null) {
                        assertEquals(field.getName(), id, view.getId());
                    }
                }
            }
        }
        // These bindings name fields apart from their view ids, so the ids are compared directly.
        AvatarDetailBinding detail = DataBindingUtil.inflate(inflater, R.layout.activity_avatar_detail, null, false);
        assertEquals(R.id.ivAvatarDetailBack, detail.backImage.getId());
        assertEquals(R.id.ivApply, detail.applyImage.getId());
        EventListBinding tab = DataBindingUtil.inflate(inflater, R.layout.fragment_avatar, null, false);
        assertEquals(R.id.rvAvatarList, tab.avatarList.getId());
        assertEquals(R.id.rvWallpaperList, tab.wallpaperList.getId());
    }
}
