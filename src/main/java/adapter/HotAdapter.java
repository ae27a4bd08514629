/*
 * Shows resource beans as an image with a name, with the thumbnail loaded by Glide.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import stark.common.bean.StkResBean;

public class HotAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {

    public HotAdapter() {
        this(R.layout.item_hot);
    }

    /**
     * Lets subclasses such as RecAdapter use another layout. That layout must still hold
     * ivExpressImg and tvExpressName, since convert looks them up by those ids.
     */
    protected HotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(holder.<ImageView>getView(R.id.ivExpressImg));
        holder.<TextView>getView(R.id.tvExpressName).setText(item.getName());
    }
}
