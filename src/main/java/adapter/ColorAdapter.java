/*
 * Shows color swatches and marks the selected one by tinting the whole item.
 */
package adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cszf.ttdm.dhyhh.R;

import flc.ast.bean.MyColorBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    public void convert(BaseViewHolder holder, MyColorBean item) {
        ImageView swatch = holder.getView(R.id.ivColor);
        // An empty color string is drawn as a white swatch with a delete icon. Any other string
        // goes to Color.parseColor, which throws on a format it cannot read.
        boolean none = item.getColor().isEmpty();
        swatch.setBackgroundColor(none ? Color.WHITE : Color.parseColor(item.getColor()));
        swatch.setImageResource(none ? android.R.drawable.ic_delete : 0);
        holder.itemView.setBackgroundColor(item.isSelect() ? 0xFF5920BC : 0);
    }
}
