/*
 * Abstract binding holding apply, save and back image views and a banner for one detail screen. A
 * subclass finds them and the constructor stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class WallpaperDetailBase extends ViewDataBinding {
    @NonNull
    public final ImageView applyImage;

    @NonNull
    public final ImageView saveImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Banner banner;
    /**
     * The three ImageView parameters share a type, so a swapped order still compiles.
     */
    public WallpaperDetailBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView applyImage, ImageView saveImage, ImageView backImage, Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyImage = applyImage;
        this.saveImage = saveImage;
        this.backImage = backImage;
        this.banner = banner;
    }
}
