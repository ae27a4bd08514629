/*
 * Shows each resource bean's thumbnail, loaded by Glide, in a single image view per item.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import stark.common.bean.StkResBean;

public class WallpaperTabAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {

    public WallpaperTabAdapter() {
        this(R.layout.item_wallpaper_tab);
    }

    /**
     * WallpaperAdapter uses this to swap in a larger item. Any layout passed here must contain
     * ivWallpaperImg.
     */
    protected WallpaperTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(holder.<ImageView>getView(R.id.ivWallpaperImg));
    }
}
