package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                n += Color.red(b.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        return n;
    }

    private static void saveAndCheck(ResultActivity act, ActivityResultBinding b) {
        String before = act.savePath;
        TestUtil.click(b.ivSave);
        TestUtil.waitFor(() -> !act.savePath.equals(before));
        File saved = new File(act.savePath);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(act.getString(R.string.save_to_album), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartoonFromHome() throws Exception {
        // 80x40 photo, left half red, right half blue, stored with EXIF orientation 6 (turn 90° clockwise)
        Bitmap photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 40; y++) photo.setPixel(x, y, Color.BLUE);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnCartoon).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        ResultActivity act = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ActivityResultBinding b = act.mDataBinding;
        View area = (View) b.cartoonImageView.getParent();
        int areaW = area.getWidth() - area.getPaddingLeft() - area.getPaddingRight();
        int areaH = area.getHeight() - area.getPaddingTop() - area.getPaddingBottom();

        // style 1: the model's 512x512 output on the carrier, the loading dialog closed
        TestUtil.waitFor(() -> shown(b.cartoonImageView) != null && shown(b.cartoonImageView).getWidth() == 512
                && !ShadowDialog.getLatestDialog().isShowing());
        // rotated (portrait, red on top) and fitted (1:2, filling the area's height)
        assertEquals(areaH, b.cartoonImageView.getLayoutParams().height);
        assertEquals(areaH / 2f, b.cartoonImageView.getLayoutParams().width, 1f);
        Bitmap cartoon = shown(b.cartoonImageView);
        assertTrue(Color.red(cartoon.getPixel(256, 100)) > Color.blue(cartoon.getPixel(256, 100)));
        assertTrue(Color.blue(cartoon.getPixel(256, 400)) > Color.red(cartoon.getPixel(256, 400)));
        assertTrue(areaW >= b.cartoonImageView.getLayoutParams().width);

        // share asks for a save first; save writes a JPG to the album, then share sends it
        TestUtil.click(b.ivShare);
        assertEquals(act.getString(R.string.please_save), ShadowToast.getTextOfLatestToast());
        saveAndCheck(act, b);
        TestUtil.click(b.ivShare);
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(act.savePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // style 2: the line drawing with the bar; a wider line darkens more pixels
        TestUtil.click(b.llStyle2);
        assertEquals(View.GONE, b.cartoonImageView.getVisibility());
        assertEquals(View.VISIBLE, b.llLineSize.getVisibility());
        TestUtil.waitFor(() -> shown(b.lineImageView) != null);
        Bitmap thin = shown(b.lineImageView);
        assertEquals(40f / 80, (float) thin.getWidth() / thin.getHeight(), 0.05f);
        b.sbLineSize.setProgress(100);
        TestUtil.waitFor(() -> shown(b.lineImageView) != thin);
        assertTrue(dark(shown(b.lineImageView)) > dark(thin));
        saveAndCheck(act, b);

        // back to style 1: the model runs again on the photo
        TestUtil.click(b.llStyle1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(act.getString(R.string.convert_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.cartoonImageView.getVisibility());
        assertEquals(View.INVISIBLE, b.llLineSize.getVisibility());
        assertNotEquals(thin, shown(b.cartoonImageView));
        assertFalse(shown(b.cartoonImageView).isRecycled());
    }
}
