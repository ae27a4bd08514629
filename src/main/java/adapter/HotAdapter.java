package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import stark.common.bean.StkResBean;

public class HotAdapter extends BaseRecyclerAdapter<StkResBean, BaseViewHolder> {

    public HotAdapter() {
        this(R.layout.item_hot);
    }

    protected HotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(holder.<ImageView>getView(R.id.ivExpressImg));
        holder.<TextView>getView(R.id.tvExpressName).setText(item.getName());
    }
}
