/*
 * Checks the avatar and wallpaper detail pagers end to end against the resource server. Each test
 * opens an item from a list and swipes the pager once; Save and Apply must then reproduce the
 * server's image file. The detail screen is built from the intent the list recorded, and the page
 * reached is read back from static selPosition fields. A failing download must toast its failure
 * and leave no dialog open.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.*;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailPagerTest {
    @Before
    public void setUp() {
        TestUtil.startServer();
    }

    // Taps, waits for the toast; no progress dialog is left.
    private static void tap(Activity ac, int id, int toast) {
        ac.findViewById(id).performClick();
        TestUtil.waitFor(() -> ac.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
        // Checked only after the toast, so the dialog must already be closed by the time the
        // result is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Opens the item at position, swipes by dx; Save and Apply give the server's img.
    private static void pager(Activity from, int listId, int position, Class<? extends Activity> cls, int pagerId,
            float dx, String img) throws Exception {
        RecyclerView list = from.findViewById(listId);
        TestUtil.waitFor(() -> list.getChildCount() > position);
        TestUtil.click(list.getChildAt(position));
        Activity ac = Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
        View pager = ac.findViewById(pagerId);
        // A press at x = 200 is released at 200 + dx 20 ms later. Negative dx swipes left to the
        // next page (avatar 2 to 3); positive dx swipes right to the previous one (wallpaper 1 to
        // 0).
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200 + dx, 100, 0));

        byte[] expected = Files.readAllBytes(new File("stubs/resserver/img/" + img).toPath());
        tap(ac, R.id.ivSave, R.string.save_to_album);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected in Pictures, byte for byte equal to the server's file, so
        // saving must not re-encode the image.
        assertEquals(1, saved.length);
        assertArrayEquals(expected, Files.readAllBytes(saved[0].toPath()));
        tap(ac, R.id.ivApply, R.string.setting_suc);
        // sameAs compares pixels, because the wallpaper shadow holds a Bitmap rather than the
        // file's bytes.
        assertTrue(shadowOf(WallpaperManager.getInstance(ac)).getBitmap(WallpaperManager.FLAG_SYSTEM)
            .sameAs(BitmapFactory.decodeByteArray(expected, 0, expected.length)));
    }

    @Test
    public void avatarTabPagerSavesAndApplies() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pager(home, R.id.rvAvatarList, 2, AvatarDetailActivity.class, R.id.avatarBanner, -200, "a4.png");
        assertEquals(3, AvatarDetailActivity.selPosition);
    }

    @Test
    public void wallpaperListPagerSavesAndApplies() throws Exception {
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        pager(list, R.id.rvWallpaperList, 1, WallpaperDetailActivity.class, R.id.wallpaperBanner, 200, "w1.png");
        assertEquals(0, WallpaperDetailActivity.selPosition);
    }

    @Test
    public void failedDownloadToastsWithoutDialog() {
        // The static list and selPosition are set directly instead of coming from a list tap. The
        // URL names a file missing on the server, so both downloads fail.
        AvatarDetailActivity.listAvatar = Collections.singletonList(
            new StkResBean("gone", System.getProperty("res.server") + "/img/missing.png", null));
        AvatarDetailActivity.selPosition = 0;
        AvatarDetailActivity ac = Robolectric.buildActivity(AvatarDetailActivity.class).setup().get();
        tap(ac, R.id.ivSave, R.string.save_failure);
        tap(ac, R.id.ivApply, R.string.setting_failure);
    }
}
