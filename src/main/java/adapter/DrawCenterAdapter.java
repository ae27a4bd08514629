package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import model.DrawItem;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Gallery cells of DrawCenterActivity: each shows the saved image at the item's path.
 */
public class DrawCenterAdapter extends BaseRecyclerAdapter<DrawItem, BaseViewHolder> {

    public DrawCenterAdapter() {
        super(R.layout.item_draw_center);
    }

    @Override
    public void convert(BaseViewHolder holder, DrawItem item) {
        ImageView imageView = holder.getView(R.id.ivDrawCenterImg);
        Glide.with(holder.itemView.getContext()).load(item.path).into(imageView);
    }
}
