/*
 * Checks the cartoon result screen with native graphics. cartoonFromHome writes an 80x40 JPEG
 * tagged for a 90-degree turn, picks it from home and waits for the 512x512 output. It checks how
 * that output is turned and fitted, that sharing needs a save, and that the line style reacts to
 * its size bar before going back to style 1. earlyLeaveAndUnreadablePhoto destroys the screen
 * before its delayed steps run, then checks that a file that is not an image closes the screen
 * with a toast.
 */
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
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.ResultActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {
    /**
     * Gives the shown bitmap, or null while no BitmapDrawable is set.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable d ? d.getBitmap() : null;
    }

    /**
     * Polls until savePath changes, so savePath must not be null before the click. The new file
     * must be a non-empty .jpg directly in the public Pictures folder.
     */
    private static void save(ResultActivity act) {
        String before = act.savePath;
        TestUtil.click(act.mDataBinding.ivSave);
        TestUtil.waitFor(() -> !act.savePath.equals(before));
        File f = new File(act.savePath);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), f.getParentFile());
        assertTrue(f.getName().endsWith(".jpg") && f.length() > 0);
    }

    @Test
    public void cartoonFromHome() throws Exception {
        // 80x40 photo, left half red, EXIF: turn 90° clockwise
        int[] px = new int[3200];
        // Row-major pixels, 80 per row and 40 rows; columns 0 to 39 are red.
        for (int i = 0; i < 3200; i++) px[i] = i % 80 < 40 ? Color.RED : Color.WHITE;
        File file = File.createTempFile("photo", ".jpg");
        Bitmap.createBitmap(px, 80, 40, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
        var exif = new ExifInterface(file.getPath());
        // EXIF orientation 6 means rotate 90 degrees clockwise, so the left half ends up on top.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        TestUtil.startServer();
        var home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnCartoon).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        var act = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        var b = act.mDataBinding;

        // style 1: 512x512 model output, dialog closed; the photo turned (red on top), fitted
        TestUtil.waitFor(() -> shown(b.cartoonImageView) != null && shown(b.cartoonImageView).getWidth() == 512
                && !ShadowDialog.getLatestDialog().isShowing());
        View area = (View) b.cartoonImageView.getParent();
        // The turned photo is 40x80, half as wide as tall, so fitting it to the area's height
        // gives a width of height/2, within 1 px.
        assertEquals(area.getHeight() / 2f, b.cartoonImageView.getLayoutParams().width, 1f);
        Bitmap out = shown(b.cartoonImageView);
        // Red has blue 0 and white has blue 255, so the top sample must be the red side and the
        // bottom one the white side.
        assertTrue(Color.blue(out.getPixel(256, 100)) < 128 && Color.blue(out.getPixel(256, 400)) > 128);
        // share only after a save
        TestUtil.click(b.ivShare);
        assertEquals(act.getString(R.string.please_save), ShadowToast.getTextOfLatestToast());
        save(act);
        TestUtil.click(b.ivShare);
        // Sharing starts a chooser whose wrapped intent is ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, shadowOf(act).getNextStartedActivity()
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        // style 2: the line drawing, changed by the line-size bar
        TestUtil.click(b.llStyle2);
        assertEquals(View.VISIBLE, b.llLineSize.getVisibility());
        TestUtil.waitFor(() -> shown(b.lineImageView) != null);
        Bitmap thin = shown(b.lineImageView);
        b.sbLineSize.setProgress(100);
        // sameAs compares pixels, so this waits until the line image is redrawn for the new size.
        TestUtil.waitFor(() -> !thin.sameAs(shown(b.lineImageView)));
        save(act);

        // back to style 1: the model runs again, then the dialog closes with its toast
        TestUtil.click(b.llStyle1);
        TestUtil.waitFor(() -> act.getString(R.string.convert_suc).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.cartoonImageView.isShown() && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void earlyLeaveAndUnreadablePhoto() throws Exception {
        // leaving before the delayed loading steps have run
        File file = File.createTempFile("photo", ".png");
        Bitmap.createBitmap(new int[100], 10, 10, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        // Setting the static fields directly opens ResultActivity without going through home.
        ResultActivity.resultPath = file.getPath();
        ResultActivity.isCamera = false;
        Robolectric.buildActivity(ResultActivity.class).setup().pause().stop().destroy();
        // Two seconds of looper time let any delayed posts run on the destroyed activity; the test
        // fails if they throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // a photo that is no image: the screen closes with a toast
        Files.writeString(file.toPath(), "not an image");
        var act = Robolectric.buildActivity(ResultActivity.class).setup().get();
        TestUtil.waitFor(act::isFinishing);
        assertEquals(act.getString(R.string.load_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
