/*
 * Pages through wallpapers taken from the static listWallpaper, opening at selPosition and keeping
 * selPosition on the page shown. One action downloads the current item's URL to public storage
 * under a timestamped name. The other downloads it too, then runs WallpaperSetTask on the
 * downloaded Uri while a settings dialog is shown. Each branch only prepares a downloader and its
 * callback; a single start call at the end of onClickCallback runs it.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import app.binding.WallpaperDetailBase;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;
import com.youth.banner.listener.OnPageChangeListener;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;

import java.util.List;

import wallpaper.WallpaperCallback;
import wallpaper.WallpaperSetTask;

import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

import adapter.AvatarDetailAdapter;

public class WallpaperDetailActivity extends BaseAc<WallpaperDetailBase> {

    /**
     * Set by the wallpaper list before this screen opens; selPosition is then rewritten on every
     * page change, so it always indexes the wallpaper on screen.
     */
    public static List<StkResBean> listWallpaper;
    public static int selPosition;

    private AvatarDetailAdapter wallpaperDetailAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.applyImage.setOnClickListener(this);
        mDataBinding.saveImage.setOnClickListener(this);
        // Auto looping is off, so the page changes only when the user swipes.
        mDataBinding.banner.isAutoLoop(false);
        wallpaperDetailAdapter = new AvatarDetailAdapter(listWallpaper);
        // Infinite looping is disabled, so banner positions equal list indexes and selPosition can
        // index listWallpaper directly.
        mDataBinding.banner.setAdapter(wallpaperDetailAdapter, false);
        // Opens on the tapped wallpaper without a scroll animation.
        mDataBinding.banner.setCurrentItem(selPosition, false);
        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Each handled branch assigns both of these; the default branch returns first, so a click
        // on any other id starts nothing.
        Downloader downloader;
        Downloader.ICallback callback;

        switch (view.getId()) {
            case R.id.ivSave:
                showDialog(getString(R.string.save_ing));
                // The file name comes from the current time in milliseconds, so repeated saves of
                // the same wallpaper produce separate files.
                downloader = Downloader.newTask(mContext)
                    .url(listWallpaper.get(selPosition).getUrl())
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + ".jpg");
                callback = new Downloader.ICallback() {
                    @Override
                    public void onStart(int totalBytes) {

                    }

                    @Override
                    public void onProgress(long bytesDone, long bytesTotal, int progress) {

                    }

                    @Override
                    public void onComplete(Uri filepath) {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_album));
                    }

                    @Override
                    public void onFail(FailCause cause) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                    }
                };
                break;
            case R.id.ivApply:
                // Unlike saving, no dialog is opened during the download; one appears only once
                // setting the wallpaper begins.
                downloader = Downloader.newTask(mContext)
                    .url(listWallpaper.get(selPosition).getUrl())
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + ".jpg");
                callback = new Downloader.ICallback() {
                    @Override
                    public void onStart(int totalBytes) {

                    }

                    @Override
                    public void onProgress(long bytesDone, long bytesTotal, int progress) {

                    }

                    @Override
                    public void onComplete(Uri filepath) {
                        // Bridges the set-wallpaper task to this screen: showSettingDialog opens
                        // the settings dialog, and onSetResult closes it and reports success or
                        // failure.
                        WallpaperCallback wallpaperCallback = new WallpaperCallback() {
                            @Override
                            public void showSettingDialog() {
                                showDialog(getString(R.string.setting_wallpaper));
                            }

                            @Override
                            public void onSetResult(boolean success) {
                                dismissDialog();
                                if (success) {
                                    ToastUtils.showShort(getString(R.string.setting_suc));
                                } else {
                                    ToastUtils.showShort(R.string.setting_failure);
                                }
                            }
                        };
                        // Called directly so the dialog appears before the set-wallpaper task
                        // runs. onSetResult closes it.
                        wallpaperCallback.showSettingDialog();
                        // The task works on the Uri of the file just downloaded and reports back
                        // through onSetResult.
                        RxUtil.create(new WallpaperSetTask(filepath, wallpaperCallback));
                    }

                    @Override
                    public void onFail(FailCause cause) {
                        // There is no dialog to dismiss here, because this branch opens none
                        // before the download finishes.
                        ToastUtils.showShort(R.string.setting_failure);
                    }
                };
                break;
            default:
                return;
        }
        // The same start call runs whichever downloader and callback the chosen branch prepared.
        downloader.start(callback);
    }
}
