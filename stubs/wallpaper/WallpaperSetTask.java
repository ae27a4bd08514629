// Stand-in for the SDK's set-wallpaper task: sets the image at a Uri through WallpaperManager in the background.
package wallpaper;

import android.app.Application;
import android.app.WallpaperManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

public class WallpaperSetTask implements RxUtil.Callback<Boolean> {
    private final Uri uri;
    private final WallpaperCallback callback;

    public WallpaperSetTask(Uri uri, WallpaperCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Application app = Utils.getApp();
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(app).setStream(in);
            emitter.onNext(true);
        } catch (Exception e) {
            emitter.onNext(false);
        }
    }

    @Override
    public void accept(Boolean result) {
        callback.onSetResult(result);
    }
}
