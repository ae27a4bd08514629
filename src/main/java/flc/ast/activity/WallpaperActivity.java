/*
 * Lists wallpapers from a tag resource endpoint in a two-column grid, one page per request. A pull
 * to refresh resets to page 1 and replaces the list, while loading more increments the page and
 * appends. Tapping an item passes the whole loaded list and the tapped position to
 * WallpaperDetailActivity through its static fields.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.WallpaperListBase;

import cszf.ttdm.dhyhh.R;

import callback.ResourceResultCallback;

import flc.ast.BaseAc;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

import adapter.WallpaperAdapter;

public class WallpaperActivity extends BaseAc<WallpaperListBase> {

    private WallpaperAdapter wallpaperAdapter;
    /**
     * 1-based page number sent with each request; a result for page 1 replaces the list and any
     * later page is appended.
     */
    private int page = 1;
    /**
     * Milliseconds passed to finishLoadMore and finishRefresh; the indicators close after this
     * fixed time, not when the request returns.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        wallpaperAdapter = new WallpaperAdapter();
        mDataBinding.recycleView.setAdapter(wallpaperAdapter);
        wallpaperAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and never rolled back, so after a failed
                // or empty page, the next load-more asks for the page after it.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // The request parameters are built from the current page and 10.
        StkResApi.getTagResourceList(null, "https://api.example/api/tag/getTagResourceList/FnYidlnPAnc", StkResApi.createParamMap(page, 10), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean isSucceed, String errMsg, Object result) {
                // A failed, null or empty result leaves the adapter as it was, so a refresh that
                // returns nothing keeps the old items.
                List<StkResBean> list = (List<StkResBean>) result;
                if (isSucceed && list != null && list.size() > 0) {
                    // page is read when the result arrives, so it decides between replacing and
                    // appending at that moment.
                    if (page == 1) {
                        wallpaperAdapter.setList(list);
                    } else {
                        wallpaperAdapter.addData(list);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's full data list and the tapped index are handed over; the detail screen
        // reads both when building its pager.
        WallpaperDetailActivity.listWallpaper = wallpaperAdapter.getData();
        WallpaperDetailActivity.selPosition = position;
        startActivity(WallpaperDetailActivity.class);
    }
}
