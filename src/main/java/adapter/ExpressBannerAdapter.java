package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import stark.common.bean.StkResBean;

// AvatarDetailAdapter's full-size pages, showing each item's thumbnail (its url is a web page).
public class ExpressBannerAdapter extends AvatarDetailAdapter {

    public ExpressBannerAdapter(List<StkResBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BaseViewHolder holder, StkResBean data, int position, int size) {
        Glide.with(holder.itemView.getContext()).load(data.getThumbUrl()).into((ImageView) holder.itemView);
    }
}
