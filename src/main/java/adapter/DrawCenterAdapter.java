/*
 * Lists drawings: each bind hands the item's path to Glide, which loads it into the item's image
 * view. The layout must contain ivDrawCenterImg, since convert looks the view up by that id.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import model.DrawItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DrawCenterAdapter extends BaseQuickAdapter<DrawItem, BaseViewHolder> {

    public DrawCenterAdapter() {
        super(R.layout.item_draw_center);
    }

    @Override
    public void convert(BaseViewHolder holder, DrawItem item) {
        Glide.with(holder.itemView.getContext()).load(item.path).into(holder.<ImageView>getView(R.id.ivDrawCenterImg));
    }
}
