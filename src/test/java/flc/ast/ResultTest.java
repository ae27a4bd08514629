package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.ActivityResultBinding;
import cszf.ttdm.dhyhh.R;
import flc.ast.activity.ResultActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int dark(Bitmap b) {
        int n = 0;
        for (int i = 0; i < b.getWidth() * b.getHeight(); i++) {
            n += Color.red(b.getPixel(i % b.getWidth(), i / b.getWidth())) < 128 ? 1 : 0;
        }
        return n;
    }

    /** Save writes a JPG to the album and sets savePath. */
    private static void save(ResultActivity act) {
        String before = act.savePath;
        TestUtil.click(act.mDataBinding.ivSave);
        TestUtil.waitFor(() -> !act.savePath.equals(before));
        File saved = new File(act.savePath);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
    }

    @Test
    public void cartoonFromHome() throws Exception {
        // 80x40 photo, left half red, right half white, with EXIF orientation 6 (turn 90° clockwise)
        Bitmap photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int i = 0; i < 1600; i++) photo.setPixel(40 + i % 40, i / 40, Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        TestUtil.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnCartoon).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        ResultActivity act = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ActivityResultBinding b = act.mDataBinding;
        View area = (View) b.cartoonImageView.getParent();
        int areaH = area.getHeight() - area.getPaddingTop() - area.getPaddingBottom();

        // style 1: the model's 512x512 output, dialog closed; the photo turned (red on top) and fitted
        TestUtil.waitFor(() -> shown(b.cartoonImageView) != null && shown(b.cartoonImageView).getWidth() == 512
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(areaH, b.cartoonImageView.getLayoutParams().height);
        assertEquals(areaH / 2f, b.cartoonImageView.getLayoutParams().width, 1f);
        Bitmap cartoon = shown(b.cartoonImageView);
        assertTrue(Color.blue(cartoon.getPixel(256, 100)) < 128 && Color.blue(cartoon.getPixel(256, 400)) > 128);

        // share needs a save first
        TestUtil.click(b.ivShare);
        assertEquals(act.getString(R.string.please_save), ShadowToast.getTextOfLatestToast());
        save(act);
        TestUtil.click(b.ivShare);
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        // style 2: the line drawing; a wider line darkens more pixels
        TestUtil.click(b.llStyle2);
        assertEquals(View.GONE, b.cartoonImageView.getVisibility());
        TestUtil.waitFor(() -> shown(b.lineImageView) != null);
        Bitmap thin = shown(b.lineImageView);
        b.sbLineSize.setProgress(100);
        TestUtil.waitFor(() -> shown(b.lineImageView) != thin);
        assertTrue(dark(shown(b.lineImageView)) > dark(thin));
        save(act);

        // back to style 1: the model runs again
        TestUtil.click(b.llStyle1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(act.getString(R.string.convert_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, b.llLineSize.getVisibility());
    }
}
