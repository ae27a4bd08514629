package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapter.DrawCenterAdapter;
import binding.ActivityPuzzleBinding;
import cszf.ttdm.dhyhh.R;
import flc.ast.activity.DrawCenterActivity;
import flc.ast.activity.PuzzleActivity;
import utils.DrawImageSaver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private static void assertPieces(Bitmap shot, PuzzleLayout layout) {
        for (int i = 0; i < layout.getAreaCount(); i++) {
            RectF cell = layout.getCell(i, shot.getWidth(), shot.getHeight());
            assertEquals(COLORS[i], shot.getPixel((int) cell.centerX(), (int) cell.centerY()));
        }
    }

    private void puzzle(int count) throws Exception {
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), i + ".png");
            Bitmap bmp = Bitmap.createBitmap(40 + 20 * i, 60, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(COLORS[i]);
            DrawImageSaver.save(bmp, photo.getPath(), Bitmap.CompressFormat.PNG);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            if (clip == null) clip = new ClipData("", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnPuzzle).performClick();
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        PuzzleActivity act = Robolectric.buildActivity(PuzzleActivity.class,
            shadowOf(home).getNextStartedActivity()).setup().get();
        ActivityPuzzleBinding b = act.mDataBinding;

        // the first layout, with each photo in its cell
        List<PuzzleLayout> offered = PuzzleUtils.getPuzzleLayouts(count);
        TestUtil.waitFor(() -> DrawImageSaver.viewToBitmap(b.puzzleView).getPixel(5, 5) == COLORS[0]);
        assertPieces(DrawImageSaver.viewToBitmap(b.puzzleView), offered.get(0));
        assertEquals(offered.size(), b.rvLayout.getChildCount());

        // a tap on another layout applies it
        b.rvLayout.getChildAt(1).performClick();
        assertPieces(DrawImageSaver.viewToBitmap(b.puzzleView), offered.get(1));

        // a colour draws the border and lines, colour 0 removes them
        float[] line = offered.get(1).getInnerLines(b.puzzleView.getWidth(), b.puzzleView.getHeight()).get(0);
        int lx = (int) (line[0] + line[2]) / 2, ly = (int) (line[1] + line[3]) / 2;
        b.rvColor.getChildAt(1).performClick();
        Bitmap lined = DrawImageSaver.viewToBitmap(b.puzzleView);
        assertEquals(0xFF333333, lined.getPixel(1, 1));
        assertEquals(0xFF333333, lined.getPixel(lx, ly));
        b.rvColor.getChildAt(0).performClick();
        Bitmap plain = DrawImageSaver.viewToBitmap(b.puzzleView);
        assertEquals(COLORS[0], plain.getPixel(1, 1));
        assertTrue(Arrays.stream(COLORS).anyMatch(c -> c == plain.getPixel(lx, ly)));

        // Save writes the puzzle into myPuzzle/, and My works lists it
        TestUtil.click(b.ivPuzzleSave);
        if (ShadowDialog.getLatestDialog() == null) TestUtil.click(b.ivPuzzleSave); // a first tap may count as fast
        TestUtil.waitFor(() -> act.getString(R.string.save_suc).equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(act.getFilesDir(), "myPuzzle").listFiles()[0];
        assertPieces(BitmapFactory.decodeStream(new FileInputStream(saved)), offered.get(1));
        DrawCenterActivity works = Robolectric.buildActivity(DrawCenterActivity.class).setup().get();
        assertEquals(saved.getPath(), ((DrawCenterAdapter) works.mDataBinding.recyclerView.getAdapter()).getItem(0).path);
    }

    @Test
    public void twoPhotos() throws Exception {
        puzzle(2);
    }

    @Test
    public void fourPhotos() throws Exception {
        puzzle(4);
    }

    /** Every layout: one cell per piece, the cells cover the view once; straight first, then slant. */
    @Test
    public void layoutsCoverTheView() {
        Paint add = new Paint();
        add.setAntiAlias(false);
        add.setColor(Color.argb(255, 1, 0, 0));
        add.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        for (int n = 1; n <= 12; n++) {
            boolean slant = false;
            for (PuzzleLayout layout : PuzzleUtils.getPuzzleLayouts(n)) {
                float[] line = n == 1 ? null : layout.getInnerLines(1, 1).get(0);
                boolean slanted = line != null && line[0] != line[2] && line[1] != line[3];
                assertEquals(layout instanceof NumberSlantLayout, slanted);
                assertTrue(slanted || !slant);
                slant = slanted;
                assertEquals(n, layout.getAreaCount());
                Bitmap cover = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cover);
                for (int i = 0; i < n; i++) canvas.drawPath(layout.getCellPath(i, 200, 150), add);
                int[] px = new int[200 * 150];
                cover.getPixels(px, 0, 200, 0, 0, 200, 150);
                int once = 0;
                for (int p : px) once += Color.red(p) == 1 ? 1 : 0;
                assertTrue(once > 200 * 150 * 0.995);
            }
        }
    }
}
