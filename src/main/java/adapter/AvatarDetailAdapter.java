package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Banner pages of the detail screens: one full-size image per resource.
 */
public class AvatarDetailAdapter extends BannerAdapter<StkResBean, AvatarDetailAdapter.ImageHolder> {

    public AvatarDetailAdapter(List<StkResBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, StkResBean data, int position, int size) {
        Glide.with(holder.imageView.getContext()).load(data.getUrl()).into(holder.imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
