/*
 * Drives the puzzle screen end to end with native graphics. puzzle() registers one 1x1 PNG per
 * colour as content Uris and returns them as a multiple pick. It opens PuzzleActivity, then uses
 * pieces() to check that each cell shows its own photo's colour. It switches layout, sets and
 * clears the border colour, saves, and checks that the saved file is listed first on the works
 * screen. layoutsCoverTheView checks every offered layout for one to ten photos.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.graphics.Bitmap.CompressFormat.PNG;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static utils.DrawImageSaver.*;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import com.valtaza.jigsaw.puzzle.*;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
    /**
     * Photo i is solid COLORS[i], so puzzle() works with at most four photos.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    // each cell's middle shows its photo
    private static boolean pieces(Bitmap shot, PuzzleLayout layout) {
        var cell = new RectF();
        for (int i = 0; i < layout.getAreaCount(); i++) {
            // Only the centre of each cell's bounding box is sampled, scaled to the screenshot's
            // size.
            layout.getCellPath(i, shot.getWidth(), shot.getHeight()).computeBounds(cell, true);
            if (shot.getPixel((int) cell.centerX(), (int) cell.centerY()) != COLORS[i]) return false;
        }
        return true;
    }

    private void puzzle(int count) throws Exception {
        var home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        var picked = new Intent();
        for (int i = 0; i < count; i++) {
            // content Uris, as the system picker hands them
            Uri photo = Uri.parse("content://media/external/images/media/" + i);
            var png = new ByteArrayOutputStream();
            Bitmap.createBitmap(new int[]{COLORS[i]}, 1, 1, ARGB_8888).compress(PNG, 100, png);
            // The content resolver's shadow hands back the PNG bytes when the app opens this Uri.
            shadowOf(home.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
            // The first photo creates the ClipData and the rest are added to it.
            if (i == 0) picked.setClipData(ClipData.newRawUri("", photo));
            else picked.getClipData().addItem(new ClipData.Item(photo));
        }
        home.findViewById(R.id.btnPuzzle).performClick();
        var sh = shadowOf(home);
        // The pick intent is taken from the for-result queue and answered with the picked photos.
        sh.receiveResult(sh.getNextStartedActivityForResult().intent, home.RESULT_OK, picked);
        var act = Robolectric.buildActivity(PuzzleActivity.class, sh.getNextStartedActivity()).setup().get();
        var b = act.mDataBinding;
        var view = b.puzzleView;
        var offered = PuzzleUtils.getPuzzleLayouts(count);
        // Photos load in the background, so the first offered layout is polled until every cell
        // shows its colour.
        TestUtil.waitFor(() -> pieces(viewToBitmap(view), offered.get(0)));
        assertEquals(offered.size(), b.rvLayout.getChildCount());
        b.rvLayout.getChildAt(1).performClick();
        assertTrue(pieces(viewToBitmap(view), offered.get(1)));
        // Inner lines are arrays of start x, start y, end x, end y, and the midpoint of the first
        // line is sampled below.
        var l = offered.get(1).getInnerLines(view.getWidth(), view.getHeight()).get(0);
        TestUtil.click(b.llBorderText); // any fast-tap ignore hits this, not Save
        // Colour 1 then 0: with colour 1 the corner pixel (1,1) and the line's middle must be
        // 0xFF333333; with colour 0 neither is, and the corner shows photo 0.
        for (int colour = 1; colour >= 0; colour--) {
            b.rvColor.getChildAt(colour).performClick();
            assertEquals(colour == 1 ? 0xFF333333 : COLORS[0], viewToBitmap(view).getPixel(1, 1));
            assertEquals(colour == 1, viewToBitmap(view).getPixel((int) (l[0] + l[2]) / 2,
                (int) (l[1] + l[3]) / 2) == 0xFF333333);
        }
        TestUtil.click(b.ivPuzzleSave);
        TestUtil.waitFor(() -> act.getString(R.string.save_suc).equals(ShadowToast.getTextOfLatestToast()));
        // The first file in myPuzzle is the only save this test makes, and its decoded pixels must
        // match layout 1.
        File saved = new File(act.getFilesDir(), "myPuzzle").listFiles()[0];
        assertTrue(pieces(BitmapFactory.decodeStream(new FileInputStream(saved)), offered.get(1)));
        var works = Robolectric.setupActivity(DrawCenterActivity.class);
        assertEquals(saved.getPath(), ((adapter.DrawCenterAdapter) works.mDataBinding.recyclerView.getAdapter()).getItem(0).path);
    }

    @Test
    public void twoPhotos() throws Exception {
        puzzle(2);
    }

    @Test
    public void threePhotos() throws Exception {
        puzzle(3);
    }

    // one cell per photo, each pixel in one cell; slant ones lean
    @Test
    public void layoutsCoverTheView() {
        // A half-alpha paint leaves alpha 128 on a pixel drawn once, while a second draw raises it
        // to about 191. Anti-aliasing is off so edges stay whole.
        var half = new Paint();
        half.setAlpha(128);
        half.setAntiAlias(false);
        for (int n = 1; n <= 10; n++) {
            for (PuzzleLayout layout : PuzzleUtils.getPuzzleLayouts(n)) {
                // A line with both x and y changing leans, and only NumberSlantLayout may have
                // one.
                assertEquals(layout instanceof NumberSlantLayout,
                    layout.getInnerLines(1, 1).stream().anyMatch(l -> l[0] != l[2] && l[1] != l[3]));
                var cover = Bitmap.createBitmap(100, 100, ARGB_8888);
                for (int i = 0; i < n; i++) new Canvas(cover).drawPath(layout.getCellPath(i, 100, 100), half);
                int once = 0;
                for (int p = 0; p < 10000; p++) once += Color.alpha(cover.getPixel(p % 100, p / 100)) == 128 ? 1 : 0;
                // More than 9950 of the 10000 pixels must be covered exactly once, which leaves
                // under 50 for gaps or overlaps on edges.
                assertTrue(once > 9950);
            }
        }
    }
}
