/*
 * Lists frame color choices, filling each item's swatch from the bean's color string and darkening
 * the selected item.
 */
package adapter;

import android.graphics.Color;

import cszf.ttdm.dhyhh.R;

import flc.ast.bean.FrameBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FrameAdapter extends BaseQuickAdapter<FrameBean, BaseViewHolder> {

    public FrameAdapter() {
        super(R.layout.item_frame);
    }

    @Override
    protected void convert(BaseViewHolder holder, FrameBean item) {
        holder.getView(R.id.vFrameColor).setBackgroundColor(Color.parseColor(item.getFrameColor()));
        // Both branches set a color, so a recycled view never keeps a stale highlight.
        holder.itemView.setBackgroundColor(item.isSelected() ? Color.DKGRAY : Color.TRANSPARENT);
    }
}
