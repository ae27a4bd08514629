package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowToast;

import cszf.ttdm.dhyhh.R;
import flc.ast.activity.DrawCenterActivity;
import flc.ast.activity.DrawDetailActivity;
import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class DrawCenterTest {

    private static String save(String dir) throws Exception {
        Thread.sleep(5);
        String path = FileUtil.generateFilePath(dir, ".png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    private static DrawCenterActivity openWorks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnWorks).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DrawCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DrawCenterActivity.class, intent).setup().get();
    }

    @Test
    public void emptyShowsEmptyView() {
        DrawCenterActivity center = openWorks();
        assertEquals(View.VISIBLE, center.mDataBinding.emptyView.getVisibility());
        assertEquals(View.GONE, center.mDataBinding.recyclerView.getVisibility());
    }

    @Test
    public void listsOpensSavesAndShares() throws Exception {
        String puzzle = save("/myPuzzle");
        String draw1 = save("/draw");
        String draw2 = save("/draw");
        DrawCenterActivity center = openWorks();
        assertEquals(View.GONE, center.mDataBinding.emptyView.getVisibility());
        assertEquals(3, center.mDataBinding.recyclerView.getChildCount());
        TestUtil.waitFor(() -> ((ImageView) center.mDataBinding.recyclerView.getChildAt(2)
            .findViewById(R.id.ivDrawCenterImg)).getDrawable() != null);

        center.mDataBinding.recyclerView.getChildAt(0).performClick();
        assertEquals(draw1, DrawDetailActivity.imgPath);
        center.mDataBinding.recyclerView.getChildAt(1).performClick();
        assertEquals(draw2, DrawDetailActivity.imgPath);
        center.mDataBinding.recyclerView.getChildAt(2).performClick();
        assertEquals(puzzle, DrawDetailActivity.imgPath);
        shadowOf(center).getNextStartedActivity();
        shadowOf(center).getNextStartedActivity();
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(DrawDetailActivity.class.getName(), open.getComponent().getClassName());

        DrawDetailActivity detail = Robolectric.buildActivity(DrawDetailActivity.class, open).setup().get();
        TestUtil.waitFor(() -> detail.mDataBinding.previewImage.getDrawable() != null);

        detail.mDataBinding.saveImage.performClick();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            new File(puzzle).getName());
        assertEquals(new File(puzzle).length(), copy.length());
        assertEquals(detail.getString(R.string.save_to_album), ShadowToast.getTextOfLatestToast());

        detail.mDataBinding.shareImage.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(puzzle)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getType().startsWith("image/"));
    }
}
