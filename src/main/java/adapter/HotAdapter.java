package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import stark.common.bean.StkResBean;

/**
 * Hot items of the express tab and the items of a TabFragment (a grid): thumbnail and name.
 */
public class HotAdapter extends BaseRecyclerAdapter<StkResBean, BaseViewHolder> {

    public HotAdapter() {
        this(R.layout.item_hot);
    }

    protected HotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        ImageView image = holder.getView(R.id.ivExpressImg);
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(image);
        TextView name = holder.getView(R.id.tvExpressName);
        name.setText(item.getName());
    }
}
