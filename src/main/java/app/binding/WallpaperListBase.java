/*
 * Abstract binding holding a back image, a pull-to-refresh layout and a recycler view for a
 * wallpaper list screen. A subclass finds the views and the constructor stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class WallpaperListBase extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StkRecycleView recycleView;
    /**
     * This parameter order fixes the order of the subclass's casts.
     */
    public WallpaperListBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, SmartRefreshLayout refreshLayout, StkRecycleView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
    }
}
