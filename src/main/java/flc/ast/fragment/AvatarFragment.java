/*
 * Shows a horizontal strip of wallpaper items and a three-column grid of avatars, both filled from
 * remote tag resource lists when initData runs. The result callbacks write into the adapters, so
 * initView must build them first. A tap either opens a full listing screen or puts the tapped list
 * and position into AvatarDetailActivity's static fields and then starts that activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AvatarAdapter;
import adapter.WallpaperTabAdapter;

import app.binding.EventListBase;

import callback.ResourceResultCallback;

import cszf.ttdm.dhyhh.R;

import flc.ast.activity.AvatarActivity;
import flc.ast.activity.AvatarDetailActivity;
import flc.ast.activity.WallpaperActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class AvatarFragment extends BaseNoModelFragment<EventListBase> {
    private WallpaperTabAdapter wallpaperTabAdapter;
    private AvatarAdapter avatarAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer5);
        mDataBinding.wallpaperList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        wallpaperTabAdapter = new WallpaperTabAdapter();
        mDataBinding.wallpaperList.setAdapter(wallpaperTabAdapter);
        wallpaperTabAdapter.setOnItemClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mDataBinding.avatarList.setLayoutManager(gridLayoutManager);
        avatarAdapter = new AvatarAdapter();
        avatarAdapter.layoutManager = gridLayoutManager;
        avatarAdapter.showTitle = true;
        mDataBinding.avatarList.setAdapter(avatarAdapter);
        avatarAdapter.setOnItemClickListener(this);
    }

    private void getAvatarData() {
        // Requests the avatar list with parameters (0, 9). The grid is replaced only on a
        // successful, non-empty result, so a failure leaves whatever it already shows. The data
        // object is cast unchecked to a list of StkResBean.
        StkResApi.getTagResourceList(null, "https://api.resource.example/api/tag/getTagResourceList/MIQU8SYzGil", StkResApi.createParamMap(0, 9), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> stkResBeans = (List<StkResBean>) data;
                if (success && stkResBeans != null && stkResBeans.size() > 0) {
                    avatarAdapter.setList(stkResBeans);
                }
            }
        });
    }

    private void getWallpaperData() {
        // Same pattern for the wallpaper strip, with parameters (0, 3).
        StkResApi.getTagResourceList(null, "https://api.resource.example/api/tag/getTagResourceList/FnYidlnPAnc", StkResApi.createParamMap(0, 3), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> stkResBeans = (List<StkResBean>) data;
                if (success && stkResBeans != null && stkResBeans.size() > 0) {
                    wallpaperTabAdapter.setList(stkResBeans);
                }
            }
        });
    }

    @Override
    public void initData() {
        getWallpaperData();
        getAvatarData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_avatar;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Class<?> clazz = null;
        if (adapter == wallpaperTabAdapter) {
            // In the wallpaper strip, position 2 (the third item) opens WallpaperActivity rather
            // than a detail page. Any other position opens the detail screen over the whole strip
            // list.
            if (position == 2) {
                clazz = WallpaperActivity.class;
            } else {
                AvatarDetailActivity.listAvatar = wallpaperTabAdapter.getData();
                AvatarDetailActivity.selPosition = position;
                clazz = AvatarDetailActivity.class;
            }
        } else if (adapter == avatarAdapter) {
            // In the avatar grid, position 8 (the ninth cell) opens AvatarActivity. Other cells
            // put the grid list and index into AvatarDetailActivity's static fields, which must be
            // assigned before startActivity.
            if (position == 8) {
                clazz = AvatarActivity.class;
            } else {
                AvatarDetailActivity.listAvatar = avatarAdapter.getData();
                AvatarDetailActivity.selPosition = position;
                clazz = AvatarDetailActivity.class;
            }
        } else {
            // Clicks from any other adapter start nothing.
            return;
        }
        startActivity(clazz);
    }
}
