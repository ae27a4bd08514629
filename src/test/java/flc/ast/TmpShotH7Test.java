package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import flc.ast.activity.DrawCenterActivity;
import flc.ast.activity.DrawDetailActivity;
import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TmpShotH7Test {
    @Test
    public void shot() throws Exception {
        int[] cols = {Color.RED, Color.BLUE, Color.GREEN};
        String last = null;
        for (int i = 0; i < 3; i++) {
            Thread.sleep(5);
            last = FileUtil.generateFilePath(i < 2 ? "/draw" : "/myPuzzle", ".png");
            Bitmap b = Bitmap.createBitmap(200, i == 1 ? 300 : 150, Bitmap.Config.ARGB_8888);
            b.eraseColor(cols[i]);
            try (FileOutputStream o = new FileOutputStream(last)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        }
        DrawCenterActivity a = Robolectric.buildActivity(DrawCenterActivity.class).setup().get();
        TestUtil.waitFor(() -> false || true);
        for (int k = 0; k < 10; k++) TestUtil.waitFor(() -> true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        write(a.getWindow().getDecorView(), "/tmp/h7_center.png");
        DrawDetailActivity.imgPath = last;
        DrawDetailActivity d = Robolectric.buildActivity(DrawDetailActivity.class).setup().get();
        TestUtil.waitFor(() -> d.mDataBinding.previewImage.getDrawable() != null);
        write(d.getWindow().getDecorView(), "/tmp/h7_detail.png");
    }
    static void write(View v, String p) throws Exception {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        try (FileOutputStream o = new FileOutputStream(p)) { bm.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
