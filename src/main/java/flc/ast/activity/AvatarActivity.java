/*
 * Shows a three-column grid of avatar images fetched page by page from a remote tag resource list,
 * with pull-to-refresh and load-more. Refresh resets the page counter to 1 so that getData
 * replaces the adapter's list, while load-more increments the counter so that getData appends.
 * Tapping an item hands the whole loaded list and the tapped index to AvatarDetailActivity through
 * its static fields, then starts that screen.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.AvatarListBase;

import callback.ResourceResultCallback;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

import adapter.AvatarAdapter;

public class AvatarActivity extends BaseAc<AvatarListBase> {

    private AvatarAdapter avatarAdapter;
    /**
     * Page counter sent with each request; it starts at 1 so the first load from initData replaces
     * the list rather than appending.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore; the header or footer
     * closes after it whether or not the request has answered yet.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_avatar;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        avatarAdapter = new AvatarAdapter();
        avatarAdapter.layoutManager = gridLayoutManager;
        mDataBinding.recyclerView.setAdapter(avatarAdapter);
        avatarAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        StkResApi.getTagResourceList(null, "https://api.example/api/tag/getTagResourceList/MIQU8SYzGil", StkResApi.createParamMap(page, 15), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object result) {
                List<StkResBean> listResult = (List<StkResBean>) result;
                // A failed, null or empty page changes nothing and the grid keeps what it had; the
                // page counter is not rolled back in that case.
                if (success && listResult != null && listResult.size() > 0) {
                    // Page 1, from a refresh or the first load, replaces the list; any later page
                    // is appended, so page 3 adds its items after those of pages 1 and 2.
                    if (page == 1) {
                        avatarAdapter.setList(listResult);
                    } else {
                        avatarAdapter.addData(listResult);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both static fields must be set before startActivity, since AvatarDetailActivity reads
        // them while building its banner.
        AvatarDetailActivity.listAvatar = avatarAdapter.getData();
        AvatarDetailActivity.selPosition = position;
        startActivity(AvatarDetailActivity.class);
    }

}
