package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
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
        return files == null ? new File[0] : files;
    }

    @Before
    public void setUp() {
        TestUtil.startServer();
    }

    private static <T extends Activity> T open(Activity from, int listId, int position, Class<T> cls) {
        RecyclerView list = from.findViewById(listId);
        TestUtil.waitFor(() -> list.getChildCount() > position);
        TestUtil.click(list.getChildAt(position));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void swipe(View banner, float dx) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            banner.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 200 + dx * Math.min(i, 2) / 2, 100, 0));
        }
    }

    // Taps the button, waits for the toast; the progress dialog is gone by then.
    private static void tap(Activity ac, int id, int toast) {
        ac.findViewById(id).performClick();
        TestUtil.waitFor(() -> ac.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void saveAndApply(Activity ac, String img) throws Exception {
        byte[] expected = Files.readAllBytes(new File("stubs/resserver/img/" + img).toPath());
        tap(ac, R.id.ivSave, R.string.save_to_album);
        assertEquals(1, pictures().length);
        assertArrayEquals(expected, Files.readAllBytes(pictures()[0].toPath()));
        tap(ac, R.id.ivApply, R.string.setting_suc);
        assertTrue(shadowOf(WallpaperManager.getInstance(ac)).getBitmap(WallpaperManager.FLAG_SYSTEM)
            .sameAs(BitmapFactory.decodeByteArray(expected, 0, expected.length)));
    }

    @Test
    public void avatarTabPagerSavesAndApplies() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AvatarDetailActivity ac = open(home, R.id.rvAvatarList, 2, AvatarDetailActivity.class);
        swipe(ac.findViewById(R.id.avatarBanner), -200);
        assertEquals(3, AvatarDetailActivity.selPosition);
        saveAndApply(ac, "a4.png");
    }

    @Test
    public void wallpaperListPagerSavesAndApplies() throws Exception {
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        WallpaperDetailActivity ac = open(list, R.id.rvWallpaperList, 1, WallpaperDetailActivity.class);
        swipe(ac.findViewById(R.id.wallpaperBanner), 200);
        assertEquals(0, WallpaperDetailActivity.selPosition);
        saveAndApply(ac, "w1.png");
    }

    @Test
    public void failedDownloadToastsWithoutDialog() {
        AvatarDetailActivity.listAvatar = Collections.singletonList(
            new StkResBean("gone", System.getProperty("res.server") + "/img/missing.png", null));
        AvatarDetailActivity.selPosition = 0;
        AvatarDetailActivity ac = Robolectric.buildActivity(AvatarDetailActivity.class).setup().get();
        tap(ac, R.id.ivSave, R.string.save_failure);
        ResourceServer.stop();
        try {
            tap(ac, R.id.ivApply, R.string.setting_failure);
            assertEquals(0, pictures().length);
        } finally {
            TestUtil.startServer();
        }
    }
}
