/*
 * Builds a page with an auto-looping banner, a horizontal recommended list and a two-column hot
 * grid, each filled from its own remote tag resource list when initData runs. The recommended and
 * hot adapters are created in initView and filled in place. The banner adapter is created only
 * once its data arrives. Taps on recommended or hot items open the item's URL in a web view titled
 * with its name, and the more button opens ExpressActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ExpressBannerAdapter;
import adapter.HotAdapter;
import adapter.RecAdapter;

import app.binding.FragmentExpressBinding;

import callback.ResourceResultCallback;

import cszf.ttdm.dhyhh.R;

import flc.ast.activity.ExpressActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class ExpressFragment extends BaseNoModelFragment<FragmentExpressBinding> {
    /**
     * Package-private and null until the banner data arrives, because the adapter takes its items
     * in the constructor.
     */
    ExpressBannerAdapter expressBannerAdapter;
    private RecAdapter recAdapter;
    private HotAdapter hotAdapter;

    private void getExpressBannerData() {
        // Uses parameters (0, 10). On a successful, non-empty result the banner gets a new adapter
        // built from the items and a click listener built around this callback object. Otherwise
        // the banner is left without an adapter.
        StkResApi.getTagResourceList(null, "https://api.resource.example/api/tag/getTagResourceList/KUJu7rWCE6H", StkResApi.createParamMap(0, 10), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> stkResBeans = (List<StkResBean>) data;
                if (success && stkResBeans != null && stkResBeans.size() > 0) {
                    expressBannerAdapter = new ExpressBannerAdapter(stkResBeans);
                    mDataBinding.banner.setAdapter(expressBannerAdapter, true);
                    mDataBinding.banner.setOnBannerListener(new BannerClickListener(this));
                }
            }
        });
    }

    private void getRecData() {
        // Recommended list with parameters (0, 10), replaced only on success with at least one
        // item. It relies on recAdapter having been created by initView.
        StkResApi.getTagResourceList(null, "https://api.resource.example/api/tag/getTagResourceList/teWWqHF2vH0", StkResApi.createParamMap(0, 10), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> stkResBeans = (List<StkResBean>) data;
                if (success && stkResBeans != null && stkResBeans.size() > 0) {
                    recAdapter.setList(stkResBeans);
                }
            }
        });
    }

    private void getHotData() {
        // Hot grid with parameters (0, 4), following the same success rule as the other lists.
        StkResApi.getTagResourceList(null, "https://api.resource.example/api/tag/getTagResourceList/e3OtdFMNXux", StkResApi.createParamMap(0, 4), false, new ResourceResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> stkResBeans = (List<StkResBean>) data;
                if (success && stkResBeans != null && stkResBeans.size() > 0) {
                    hotAdapter.setList(stkResBeans);
                }
            }
        });
    }

    @Override
    public void initData() {
        getExpressBannerData();
        getRecData();
        getHotData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer5);
        mDataBinding.moreExpress.setOnClickListener(this);
        // Looping is switched on here, before any adapter is set. The adapter itself is attached
        // later in getExpressBannerData.
        mDataBinding.banner.isAutoLoop(true);
        mDataBinding.recList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recAdapter = new RecAdapter();
        mDataBinding.recList.setAdapter(recAdapter);
        recAdapter.setOnItemClickListener(this);
        mDataBinding.hotList.setLayoutManager(new GridLayoutManager(mContext, 2));
        hotAdapter = new HotAdapter();
        mDataBinding.hotList.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the more button is handled, and any other view passed here is ignored.
        if (view.getId() == R.id.tvMoreExpress) {
            startActivity(ExpressActivity.class);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_express;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Shared by the recommended and hot adapters, both registered with this fragment. Each
        // item is cast to StkResBean, so both adapters must hold StkResBean items.
        StkResBean itemStk = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, itemStk.getUrl(), itemStk.getName());
    }
}
