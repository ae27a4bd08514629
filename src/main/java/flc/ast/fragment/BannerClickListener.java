package flc.ast.fragment;

import com.blankj.utilcode.util.Utils;
import com.youth.banner.listener.OnBannerListener;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

// Opens the tapped banner item in the web screen; the owner passed in holds no context.
public class BannerClickListener implements OnBannerListener<StkResBean> {

    public BannerClickListener(Object owner) {
    }

    @Override
    public void OnBannerClick(StkResBean data, int position) {
        BaseWebviewActivity.open(Utils.getApp(), data.getUrl(), data.getName());
    }
}
