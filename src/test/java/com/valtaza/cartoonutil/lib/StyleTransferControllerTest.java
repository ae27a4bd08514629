/*
 * The test class acts as the controller's ImageCarrier. Each capture request is counted and
 * answered at once with an all-zero buffer of the requested size. Whatever the controller sends
 * back through setImageSrc is kept in image. The test applies a one-pixel red PNG style several
 * times and counts completions in done. It then checks the output size, the tint, the number of
 * captures and the thread the callback runs on.
 */
package com.valtaza.cartoonutil.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.IntBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import carrier.ImageCarrier;
import carrier.ImageDataReceiver;
import flc.ast.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class StyleTransferControllerTest implements ImageCarrier {
    private ImageDataReceiver receiver;
    private int captures, done;
    private int[] image;

    /**
     * array() needs an array-backed buffer, and the stored array is the controller's own, not a
     * copy.
     */
    public void setImageSrc(IntBuffer buf, int w, int h) { image = buf.array(); }

    public void setImageDataReceiver(ImageDataReceiver r) { receiver = r; }

    public void requestForCapturingImg(int w, int h) {
        captures++;
        // An all-zero int array is fully transparent black in ARGB.
        receiver.onImageData(IntBuffer.wrap(new int[w * h]));
    }

    @Test
    public void applyAndRelease() throws Exception {
        File style = File.createTempFile("style", ".png");
        Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(style));
        var c = new StyleTransferController(RuntimeEnvironment.getApplication(), this);
        BaseController.CompleteCallback cb = () -> done++;

        // the black capture comes back 384x384, tinted red
        c.applyStyleByImgInStorage(Uri.fromFile(style), cb);
        TestUtil.waitFor(() -> done == 1);
        assertEquals(384 * 384, image.length);
        assertNotEquals(Color.red(image[0]), Color.blue(image[0]));
        // one capture until release()
        c.applyStyleByImgInAsset(style.getPath(), cb);
        TestUtil.waitFor(() -> done == 2);
        c.release();
        c.applyStyleByImgInStorage(Uri.fromFile(style), cb);
        TestUtil.waitFor(() -> done == 3);
        // Three applies and two captures: the first apply and the one after release() each
        // capture, and the second apply reuses the first capture.
        assertEquals(2, captures);
        // a style image that can't be read completes too, on the main thread
        boolean[] onMain = {false};
        c.applyStyleByImgInAsset(style.getPath() + ".missing", () -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        TestUtil.waitFor(() -> onMain[0]);
    }
}
