package flc.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.ExpressActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotExpressTest {
    static void shot(Activity a, String f) throws Exception {
        View d = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        TestUtil.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestUtil.click(home.findViewById(R.id.btnExpressTab));
        android.view.ViewGroup hot = home.findViewById(R.id.hotList);
        TestUtil.waitFor(() -> hot.getChildCount() == 4);
        TestUtil.waitFor(() -> false || System.nanoTime() % 1 == 0);
        for (int i = 0; i < 20; i++) TestUtil.click(hot);
        com.youth.banner.Banner bn = home.findViewById(R.id.banner);
        bn.isAutoLoop(false);
        TestUtil.waitFor(() -> ((android.widget.ImageView) bn.getChildAt(0)).getDrawable() != null);
        shot(home, "/tmp/exp_home.png");
        ExpressActivity ex = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        for (int i = 0; i < 20; i++) TestUtil.click(ex.findViewById(R.id.tabLayout));
        shot(ex, "/tmp/exp_act.png");
    }
}
