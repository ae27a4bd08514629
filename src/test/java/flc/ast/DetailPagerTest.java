package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.AvatarDetailActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.activity.WallpaperDetailActivity;
import resserver.ResourceServer;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailPagerTest {
    private static File[] pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'File[] files = Environment.getExternalSt');
        return files == null ? new File[0] : files;
    }

    @Before
    public void setUp() {
        TestUtil.startServer();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'TestUtil.startServer();');
    }

    private static <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> cls) {
        TestUtil.waitFor(() -> list.getChildCount() > position);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'TestUtil.waitFor(() -> list.getChildCoun');
        TestUtil.click(list.getChildAt(position));
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'TestUtil.click(list.getChildAt(position)');
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'Intent intent = shadowOf(from).getNextSt');
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertEquals(cls.getName(), intent.getCo');
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void swipe(View banner, float dx) {
        long t = SystemClock.uptimeMillis();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'long t = SystemClock.uptimeMillis();');
        float x = 200;
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'float x = 200;');
        float[] xs = {x, x + dx / 2, x + dx, x + dx};
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'float[] xs = {x, x + dx / 2, x + dx, x +');
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'int[] actions = {MotionEvent.ACTION_DOWN');
        for (int i = 0; i < 4; i++) {
            banner.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 100, 0));
        }
    }

    private static void saveAndApply(Activity ac, String img) throws Exception {
        byte[] expected = Files.readAllBytes(new File("stubs/resserver/img/" + img).toPath());
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'byte[] expected = Files.readAllBytes(new');
        ac.findViewById(R.id.ivSave).performClick();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'ac.findViewById(R.id.ivSave).performClic');
        TestUtil.waitFor(() -> ac.getString(R.string.save_to_album).equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'TestUtil.waitFor(() -> ac.getString(R.st');
        File[] saved = pictures();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'File[] saved = pictures();');
        assertEquals(1, saved.length);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertEquals(1, saved.length);');
        assertArrayEquals(expected, Files.readAllBytes(saved[0].toPath()));
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertArrayEquals(expected, Files.readAl');
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertFalse(ShadowDialog.getLatestDialog');

        ac.findViewById(R.id.ivApply).performClick();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'ac.findViewById(R.id.ivApply).performCli');
        TestUtil.waitFor(() -> ac.getString(R.string.setting_suc).equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'TestUtil.waitFor(() -> ac.getString(R.st');
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(ac)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'Bitmap wallpaper = shadowOf(WallpaperMan');
        assertTrue(wallpaper.sameAs(BitmapFactory.decodeByteArray(expected, 0, expected.length)));
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertTrue(wallpaper.sameAs(BitmapFactor');
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertFalse(ShadowDialog.getLatestDialog');
    }

    @Test
    public void avatarTabPagerSavesAndApplies() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'HomeActivity home = Robolectric.buildAct');
        AvatarDetailActivity ac = open(home, home.findViewById(R.id.rvAvatarList), 2, AvatarDetailActivity.class);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'AvatarDetailActivity ac = open(home, hom');
        assertEquals(2, AvatarDetailActivity.selPosition);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertEquals(2, AvatarDetailActivity.sel');
        swipe(ac.findViewById(R.id.avatarBanner), -200);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'swipe(ac.findViewById(R.id.avatarBanner)');
        assertEquals(3, AvatarDetailActivity.selPosition);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertEquals(3, AvatarDetailActivity.sel');
        saveAndApply(ac, "a4.png");
        System.out.println("T " + System.nanoTime()/1000000 + " " + "saveAndApply(ac, 'a4.png');");
    }

    @Test
    public void wallpaperListPagerSavesAndApplies() throws Exception {
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'WallpaperActivity list = Robolectric.bui');
        WallpaperDetailActivity ac = open(list, list.findViewById(R.id.rvWallpaperList), 1, WallpaperDetailActivity.class);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'WallpaperDetailActivity ac = open(list, ');
        swipe(ac.findViewById(R.id.wallpaperBanner), 200);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'swipe(ac.findViewById(R.id.wallpaperBann');
        assertEquals(0, WallpaperDetailActivity.selPosition);
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertEquals(0, WallpaperDetailActivity.');
        saveAndApply(ac, "w1.png");
        System.out.println("T " + System.nanoTime()/1000000 + " " + "saveAndApply(ac, 'w1.png');");
    }

    @Test
    public void failedDownloadToastsWithoutDialog() {
        AvatarDetailActivity.listAvatar = Collections.singletonList(
            new StkResBean("gone", "http://127.0.0.1:8765/img/missing.png", null));
        AvatarDetailActivity.selPosition = 0;
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'AvatarDetailActivity.selPosition = 0;');
        AvatarDetailActivity ac = Robolectric.buildActivity(AvatarDetailActivity.class).setup().get();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'AvatarDetailActivity ac = Robolectric.bu');
        ac.findViewById(R.id.ivSave).performClick();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'ac.findViewById(R.id.ivSave).performClic');
        TestUtil.waitFor(() -> ac.getString(R.string.save_failure).equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'TestUtil.waitFor(() -> ac.getString(R.st');
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'assertFalse(ShadowDialog.getLatestDialog');

        ResourceServer.stop();
        System.out.println("T " + System.nanoTime()/1000000 + " " + 'ResourceServer.stop();');
        try {
            ac.findViewById(R.id.ivApply).performClick();
            TestUtil.waitFor(() -> ac.getString(R.string.setting_failure).equals(ShadowToast.getTextOfLatestToast()));
            Dialog last = ShadowDialog.getLatestDialog();
            assertFalse(last.isShowing());
            assertEquals(0, pictures().length);
        } finally {
            TestUtil.startServer();
        }
    }
}
