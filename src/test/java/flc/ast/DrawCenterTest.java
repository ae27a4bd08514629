/*
 * Checks the My works screen: first the empty state, then three PNGs written to the /draw and
 * /myPuzzle folders. Each work opens the detail screen, whose Save copies the file into Pictures
 * and whose Share sends it through a chooser. Screens are reached as a user would, starting from
 * HomeActivity's Works button, and each next screen is built from the intent the previous one
 * started.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.*;
import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class DrawCenterTest {
    private static String save(String dir) throws Exception {
        Thread.sleep(5);
        String path = FileUtil.generateFilePath(dir, ".png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A blank 30 by 20 bitmap is enough, since the test compares paths and file lengths,
            // not pixels.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    // The empty view shows when there are no works.
    private static DrawCenterActivity openWorks(int works) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnWorks).performClick();
        DrawCenterActivity center = Robolectric.buildActivity(DrawCenterActivity.class,
            shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(works == 0 ? View.VISIBLE : View.GONE, center.mDataBinding.emptyView.getVisibility());
        assertEquals(works, center.mDataBinding.recyclerView.getChildCount());
        return center;
    }

    @Test
    public void emptyShowsEmptyView() {
        openWorks(0);
    }

    @Test
    public void listsOpensSavesAndShares() throws Exception {
        File puzzle = new File(save("/myPuzzle"));
        // The puzzle file is written first, yet the list is expected to show the two /draw files
        // first, in the order written, and the puzzle last.
        String[] order = {save("/draw"), save("/draw"), puzzle.getPath()};
        DrawCenterActivity center = openWorks(3);
        var list = center.mDataBinding.recyclerView;
        ImageView thumb = list.getChildAt(2).findViewById(R.id.ivDrawCenterImg);
        TestUtil.waitFor(() -> thumb.getDrawable() != null);
        Intent open = null;
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
            assertEquals(order[i], DrawDetailActivity.imgPath);
            // Only the last started intent, the puzzle's, is kept for building the detail screen.
            open = shadowOf(center).getNextStartedActivity();
        }
        assertEquals(DrawDetailActivity.class.getName(), open.getComponent().getClassName());

        DrawDetailActivity detail = Robolectric.buildActivity(DrawDetailActivity.class, open).setup().get();
        TestUtil.waitFor(() -> detail.mDataBinding.previewImage.getDrawable() != null);
        detail.mDataBinding.saveImage.performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Equal length under the same name in Pictures shows that the puzzle file was copied
        // there.
        assertEquals(puzzle.length(), new File(pictures, puzzle.getName()).length());
        assertEquals(detail.getString(R.string.save_to_album), ShadowToast.getTextOfLatestToast());
        detail.mDataBinding.shareImage.performClick();
        // Share starts a chooser, and the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(puzzle), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getType().startsWith("image/"));
    }
}
