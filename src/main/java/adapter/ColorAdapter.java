package adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cszf.ttdm.dhyhh.R;

import flc.ast.bean.MyColorBean;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Border colour swatches; the empty entry shows a "no border" mark, the selected one a frame.
 */
public class ColorAdapter extends BaseRecyclerAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    public void convert(BaseViewHolder holder, MyColorBean item) {
        ImageView swatch = holder.getView(R.id.ivColor);
        if (item.getColor().isEmpty()) {
            swatch.setBackgroundColor(Color.WHITE);
            swatch.setImageResource(android.R.drawable.ic_delete);
        } else {
            swatch.setBackgroundColor(Color.parseColor(item.getColor()));
            swatch.setImageDrawable(null);
        }
        holder.itemView.setBackgroundColor(item.isSelect() ? Color.parseColor("#FF5920BC") : Color.TRANSPARENT);
    }
}
