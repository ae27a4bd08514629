/*
 * Lists shape choices with an icon and a name, highlighting the selected one.
 */
package adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cszf.ttdm.dhyhh.R;

import flc.ast.bean.PolygonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PolygonAdapter extends BaseQuickAdapter<PolygonBean, BaseViewHolder> {

    public PolygonAdapter() {
        super(R.layout.item_polygon);
    }

    @Override
    protected void convert(BaseViewHolder holder, PolygonBean item) {
        holder.<ImageView>getView(R.id.ivPolygonIcon).setImageResource(item.getIconRes());
        holder.<TextView>getView(R.id.tvPolygonName).setText(item.getName());
        // Every bind sets the background either way, so recycled rows drop an old highlight. Only
        // the selected item gets the fixed highlight color.
        holder.itemView.setBackgroundColor(item.isSelected() ? Color.parseColor("#FFDF8D") : Color.TRANSPARENT);
    }
}
