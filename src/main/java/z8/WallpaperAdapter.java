package z8;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import stark.common.bean.StkResBean;

public class WallpaperAdapter extends BaseRecyclerAdapter<StkResBean, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(holder.<ImageView>getView(R.id.ivWallpaperItemImg));
    }
}
