/*
 * Abstract binding holding a banner and three image views for one screen. A subclass finds the
 * views and hands them to the constructor, which stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class AvatarDetailBase extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView applyImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView saveImage;
    /**
     * The three ImageView parameters share a type, so passing them in the wrong order still
     * compiles.
     */
    public AvatarDetailBase(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, ImageView applyImage, ImageView backImage, ImageView saveImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.applyImage = applyImage;
        this.backImage = backImage;
        this.saveImage = saveImage;
    }
}
