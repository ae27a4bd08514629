package com.valtaza.cartoonutil.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.IntBuffer;
import java.util.Arrays;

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

    @Override
    public void setImageSrc(IntBuffer buffer, int w, int h) {
        image = new int[w * h];
        buffer.get(image);
    }

    @Override
    public void setImageDataReceiver(ImageDataReceiver r) {
        receiver = r;
    }

    @Override
    public void requestForCapturingImg(int w, int h) {
        captures++;
        int[] grey = new int[w * h];
        Arrays.fill(grey, Color.GRAY);
        receiver.onImageData(IntBuffer.wrap(grey));
    }

    @Test
    public void applyAndRelease() throws Exception {
        File style = new File(RuntimeEnvironment.getApplication().getFilesDir(), "style.png");
        Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(style)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StyleTransferController controller = new StyleTransferController(RuntimeEnvironment.getApplication(), this);
        BaseController.CompleteCallback callback = () -> done++;

        // storage Uri: the grey capture comes back tinted by the red style, 384x384
        controller.applyStyleByImgInStorage(Uri.fromFile(style), callback);
        TestUtil.waitFor(() -> done == 1);
        assertEquals(384 * 384, image.length);
        assertNotEquals(Color.red(image[0]), Color.blue(image[0]));
        image = null;
        // no image asset ships: the asset route takes a file path; no new capture before release()
        controller.applyStyleByImgInAsset(style.getPath(), callback);
        TestUtil.waitFor(() -> done == 2);
        assertEquals(384 * 384, image.length);
        assertEquals(1, captures);
        controller.release();
        controller.applyStyleByImgInStorage(Uri.fromFile(style), callback);
        TestUtil.waitFor(() -> done == 3);
        assertEquals(2, captures);
    }
}
