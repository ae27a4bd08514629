/*
 * Supplies banner pages for resource beans. onCreateHolder builds each page in code as a
 * full-size, center-cropped ImageView, and onBindView has Glide load the bean's url into it.
 * ExpressBannerAdapter overrides only the bind step, to load the thumbnail instead.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import stark.common.bean.StkResBean;

public class AvatarDetailAdapter extends BannerAdapter<StkResBean, BaseViewHolder> {

    public AvatarDetailAdapter(List<StkResBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The holder wraps the ImageView itself, which is why onBindView can cast itemView
        // straight back to ImageView.
        return new BaseViewHolder(imageView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, StkResBean data, int position, int size) {
        Glide.with(holder.itemView.getContext()).load(data.getUrl()).into((ImageView) holder.itemView);
    }
}
