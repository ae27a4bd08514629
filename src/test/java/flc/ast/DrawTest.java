/*
 * Drives DrawActivity through its controls with synthetic touches and reads the results back as
 * pixels of the rendered drawing view. Each test starts fresh from HomeActivity's Draw button.
 * drag() sends a down, a move and an up event. px() and pattern() render the view again on every
 * call, so they always see the current drawing.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import app.binding.ActivityDrawBinding;
import cszf.ttdm.dhyhh.R;
import flc.ast.activity.DrawActivity;
import utils.DrawImageSaver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
    private DrawActivity act;
    private ActivityDrawBinding b;

    @Before
    public void open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnDraw).performClick();
        act = Robolectric.buildActivity(DrawActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        b = act.mDataBinding;
    }

    private void drag(float x0, float y0, float x1, float y1) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            b.drawingView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, actions[i], x0 + (x1 - x0) * i / 2, y0 + (y1 - y0) * i / 2, 0));
        }
    }

    private int px(int x, int y) {
        return DrawImageSaver.viewToBitmap(b.drawingView).getPixel(x, y);
    }

    private int pattern() {
        Bitmap bmp = DrawImageSaver.viewToBitmap(b.drawingView);
        int[] all = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(all, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // A hash of all pixels lets a Set tell differently drawn canvases apart.
        return Arrays.hashCode(all);
    }

    private void icons(int undo, int redo) {
        // Compares the resource each icon was created from, so the test sees the undo and redo
        // images switch as the history changes.
        assertEquals(undo, shadowOf(b.ivDrawRevocation.getDrawable()).getCreatedFromResId());
        assertEquals(redo, shadowOf(b.ivDrawRecover.getDrawable()).getCreatedFromResId());
    }

    private Dialog colorDialog() {
        TestUtil.click(b.ivDrawSelectColor);
        return ShadowDialog.getLatestDialog();
    }

    private String confirm(Dialog d, String hex) {
        ((EditText) d.findViewById(R.id.etColorContent)).setText(hex);
        d.findViewById(R.id.ivColorConfirm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void penColourUndoRedoEraserSave() throws Exception {
        TestUtil.click(b.ivDrawPaint);
        b.paintSeekBar.setProgress(10); // width 25
        Dialog d = colorDialog();
        ((SeekBar) d.findViewById(R.id.redSeekBar)).setProgress(0);
        ((SeekBar) d.findViewById(R.id.greenSeekBar)).setProgress(128);
        ((SeekBar) d.findViewById(R.id.blueSeekBar)).setProgress(255);
        EditText hex = d.findViewById(R.id.etColorContent);
        ColorDrawable preview = (ColorDrawable) d.findViewById(R.id.llColorView).getBackground();
        // Seek bars at 0, 128 and 255 become the lowercase hex 0080ff, two digits per channel.
        assertEquals("0080ff", hex.getText().toString());
        assertEquals(Color.rgb(0, 128, 255), preview.getColor());
        hex.setText("FF0000"); // the preview follows typing
        assertEquals(Color.RED, preview.getColor());
        assertEquals(act.getString(R.string.et_color_tips), confirm(d, ""));
        // An empty field and a three-digit value are each refused, each with its own toast.
        assertEquals(act.getString(R.string.color_tips2), confirm(d, "abc"));
        confirm(d, "FF0000");
        assertFalse(d.isShowing());

        drag(20, 100, 200, 100);
        // The stroke along y = 100 must cover y = 110 but not y = 115, so its half-width lies
        // between 10 and 15 px, which fits width 25.
        assertEquals(Color.RED, px(100, 110));
        assertEquals(Color.WHITE, px(100, 115));
        icons(R.drawable.acheh, R.drawable.afanhuisjwei);
        TestUtil.click(b.ivDrawRevocation);
        assertEquals(Color.WHITE, px(100, 100));
        icons(R.drawable.achehuiqian, R.drawable.achehuihou);
        TestUtil.click(b.ivDrawRecover);
        assertEquals(Color.RED, px(100, 100));

        d = colorDialog();
        ((RecyclerView) d.findViewById(R.id.rvColor)).getChildAt(8).performClick(); // #FF6159
        assertFalse(d.isShowing());
        drag(20, 200, 200, 200);
        // The new stroke takes the colour picked from the grid, and picking closes the dialog
        // without a confirm.
        assertEquals(Color.parseColor("#FF6159"), px(100, 200));

        TestUtil.click(b.ivDrawEraser);
        drag(100, 50, 100, 150);
        assertEquals(Color.WHITE, px(100, 100));
        // The vertical eraser drag at x = 100 clears where it crosses the red stroke, while x = 30
        // on the same stroke stays red.
        assertEquals(Color.RED, px(30, 100));

        TestUtil.click(b.ivDrawSave);
        TestUtil.waitFor(() -> act.getString(R.string.save_suc).equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(act.getFilesDir(), "draw").listFiles();
        // Exactly one PNG lands in the app's files/draw folder, and decoding it shows the unerased
        // stroke pixel at (30, 100).
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(30, 100));
    }

    // Shapes differ; a shape the eraser flagged draws again when picked.
    @Test
    public void shapes() {
        TestUtil.click(b.ivDrawPolygon);
        Set<Integer> patterns = new HashSet<>();
        patterns.add(pattern());
        for (int i = 0; i < 8; i++) {
            b.polygonList.getChildAt(i).performClick();
            drag(60, 60, 160, 200);
            patterns.add(pattern());
            b.drawingView.undo();
        }
        // Nine is the blank canvas plus one distinct pattern for each of the eight shapes; each
        // drag is undone before the next shape is picked.
        assertEquals(9, patterns.size());

        b.polygonList.getChildAt(1).performClick(); // rectangle
        TestUtil.click(b.ivDrawEraser);
        TestUtil.click(b.ivDrawPaint);
        TestUtil.click(b.ivDrawPolygon);
        b.polygonList.getChildAt(1).performClick();
        drag(60, 60, 160, 200);
        // The rectangle spans (60, 60) to (160, 200), so (60, 130) lies on its left edge halfway
        // down, at (60 + 200) / 2 = 130, and is expected in black.
        assertEquals(Color.BLACK, px(60, 130));
    }
}
