/*
 * Previews one saved image whose path DrawCenterActivity places in imgPath, and lets the user copy
 * it to the public album or share it.
 */
package flc.ast.activity;

import android.view.View;

import app.binding.ActivityDrawDetailBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;

public class DrawDetailActivity extends BaseAc<ActivityDrawDetailBinding> {

    public static String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_draw_detail;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.shareImage.setOnClickListener(this);
        mDataBinding.saveImage.setOnClickListener(this);

        // Glide loads the image directly from the file path.
        Glide.with(mContext).load(imgPath).into(mDataBinding.previewImage);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            // The toast is shown as soon as the copy call returns.
            FileP2pUtil.copyPrivateImgToPublic(mContext, imgPath);
            ToastUtils.showShort(getString(R.string.save_to_album));
        } else if (id == R.id.ivShare) {
            // Shares the same private file path that is being previewed.
            IntentUtil.shareImage(mContext, "", imgPath);
        }
    }
}
