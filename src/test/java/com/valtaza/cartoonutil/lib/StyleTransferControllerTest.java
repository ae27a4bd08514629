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
public class StyleTransferControllerTest {
    private int captures;
    private int[] image;
    private int done;

    private final ImageCarrier carrier = new ImageCarrier() {
        private ImageDataReceiver receiver;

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
    };

    private final BaseController.CompleteCallback callback = () -> done++;

    @Test
    public void applyAndRelease() throws Exception {
        File style = new File(RuntimeEnvironment.getApplication().getFilesDir(), "style.png");
        Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(style)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StyleTransferController controller = new StyleTransferController(RuntimeEnvironment.getApplication(), carrier);

        // from a storage Uri: the grey capture comes back tinted red, 384x384
        controller.applyStyleByImgInStorage(Uri.fromFile(style), callback);
        TestUtil.waitFor(() -> done == 1);
        assertEquals(384 * 384, image.length);
        assertNotEquals(Color.red(image[0]), Color.blue(image[0]));
        int[] first = image;

        // the app ships no image asset: the asset route is given a file path (no capture until release)
        controller.applyStyleByImgInAsset(style.getPath(), callback);
        TestUtil.waitFor(() -> done == 2);
        assertNotEquals(first, image);
        assertEquals(1, captures);
        controller.release();
        controller.applyStyleByImgInStorage(Uri.fromFile(style), callback);
        TestUtil.waitFor(() -> done == 3);
        assertEquals(2, captures);
    }
}
