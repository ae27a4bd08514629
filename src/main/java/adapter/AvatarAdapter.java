/*
 * Binds resource beans to grid items. For each row shown, convert loads the bean's thumbnail with
 * Glide and sets its name, hiding the name unless showTitle is set.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import stark.common.bean.StkResBean;

public class AvatarAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {
    public GridLayoutManager layoutManager;
    /**
     * Read in each convert call, so a change reaches visible items only once they are bound again.
     */
    public boolean showTitle;

    public AvatarAdapter() {
        super(R.layout.item_avatar);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getThumbUrl()).into(holder.<ImageView>getView(R.id.ivAvatarItemImg));
        TextView name = holder.getView(R.id.tvAvatarItemName);
        name.setText(item.getName());
        name.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
