package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        long t = SystemClock.uptimeMillis();
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private int px(int x, int y) {
        return DrawImageSaver.viewToBitmap(b.drawingView).getPixel(x, y);
    }

    private int[] pixels() {
        Bitmap bmp = DrawImageSaver.viewToBitmap(b.drawingView);
        int[] all = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(all, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return all;
    }

    private void assertIcons(int undo, int redo) {
        assertEquals(undo, shadowOf(b.ivDrawRevocation.getDrawable()).getCreatedFromResId());
        assertEquals(redo, shadowOf(b.ivDrawRecover.getDrawable()).getCreatedFromResId());
    }

    private Dialog openColorDialog() {
        TestUtil.click(b.ivDrawSelectColor);
        return ShadowDialog.getLatestDialog();
    }

    private void typeAndConfirm(Dialog d, String hex) {
        ((EditText) d.findViewById(R.id.etColorContent)).setText(hex);
        d.findViewById(R.id.ivColorConfirm).performClick();
    }

    @Test
    public void penUndoRedoEraserSave() throws Exception {
        TestUtil.click(b.ivDrawPaint);
        b.paintSeekBar.setProgress(10); // width 25
        typeAndConfirm(openColorDialog(), "FF0000");
        drag(20, 100, 200, 100);
        assertEquals(Color.RED, px(100, 110));
        assertEquals(Color.WHITE, px(100, 115));
        assertIcons(R.drawable.acheh, R.drawable.afanhuisjwei);

        TestUtil.click(b.ivDrawRevocation);
        assertEquals(Color.WHITE, px(100, 100));
        assertIcons(R.drawable.achehuiqian, R.drawable.achehuihou);
        TestUtil.click(b.ivDrawRecover);
        assertEquals(Color.RED, px(100, 100));
        assertIcons(R.drawable.acheh, R.drawable.afanhuisjwei);

        TestUtil.click(b.ivDrawEraser);
        drag(100, 50, 100, 150);
        assertEquals(Color.WHITE, px(100, 100));
        assertEquals(Color.RED, px(30, 100));

        TestUtil.click(b.ivDrawSave);
        File dir = new File(act.getFilesDir(), "draw");
        TestUtil.waitFor(() -> act.getString(R.string.save_suc).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, dir.list().length);
        byte[] png = Files.readAllBytes(new File(dir, dir.list()[0]).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(Color.RED, saved.getPixel(30, 100));
    }

    /** Each shape draws its own pattern; a shape left flagged by the eraser draws again when picked. */
    @Test
    public void shapes() {
        TestUtil.click(b.ivDrawPolygon);
        RecyclerView list = b.polygonList;
        Set<Integer> patterns = new HashSet<>();
        patterns.add(Arrays.hashCode(pixels()));
        for (int i = 0; i < 8; i++) {
            list.getChildAt(i).performClick();
            drag(60, 60, 160, 200);
            patterns.add(Arrays.hashCode(pixels()));
            b.drawingView.undo();
        }
        assertEquals(9, patterns.size());

        list.getChildAt(1).performClick(); // rectangle
        TestUtil.click(b.ivDrawEraser);
        TestUtil.click(b.ivDrawPaint);
        TestUtil.click(b.ivDrawPolygon);
        list.getChildAt(1).performClick();
        drag(60, 60, 160, 200);
        assertEquals(Color.BLACK, px(60, 130));
    }

    @Test
    public void colorDialogPicks() {
        Dialog d = openColorDialog();
        ((SeekBar) d.findViewById(R.id.redSeekBar)).setProgress(0);
        ((SeekBar) d.findViewById(R.id.greenSeekBar)).setProgress(128);
        ((SeekBar) d.findViewById(R.id.blueSeekBar)).setProgress(255);
        EditText hex = d.findViewById(R.id.etColorContent);
        assertEquals("0080ff", hex.getText().toString());
        assertEquals(Color.rgb(0, 128, 255), ((ColorDrawable) d.findViewById(R.id.llColorView).getBackground()).getColor());
        hex.setText("00FF00"); // the preview follows the typed colour
        assertEquals(Color.GREEN, ((ColorDrawable) d.findViewById(R.id.llColorView).getBackground()).getColor());
        typeAndConfirm(d, "");
        assertEquals(act.getString(R.string.et_color_tips), ShadowToast.getTextOfLatestToast());
        typeAndConfirm(d, "abc");
        assertEquals(act.getString(R.string.color_tips2), ShadowToast.getTextOfLatestToast());
        typeAndConfirm(d, "00FF00");
        assertFalse(d.isShowing());
        drag(20, 100, 200, 100);
        assertEquals(Color.GREEN, px(100, 100));

        d = openColorDialog();
        ((RecyclerView) d.findViewById(R.id.rvColor)).getChildAt(8).performClick(); // #FF6159
        assertFalse(d.isShowing());
        drag(20, 200, 200, 200);
        assertEquals(Color.parseColor("#FF6159"), px(100, 200));
    }
}
