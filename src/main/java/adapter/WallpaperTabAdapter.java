package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import stark.common.bean.StkResBean;

/**
 * The avatar tab's horizontal row of wallpapers.
 */
public class WallpaperTabAdapter extends BaseRecyclerAdapter<StkResBean, BaseViewHolder> {

    public WallpaperTabAdapter() {
        super(R.layout.item_wallpaper_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        ImageView image = holder.getView(R.id.ivWallpaperTabImg);
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(image);
    }
}
