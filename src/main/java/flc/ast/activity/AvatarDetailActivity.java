/*
 * Shows the avatars handed over by AvatarActivity in a non-looping banner opened at the tapped
 * item, and lets the user save the visible one or set it as wallpaper. Both actions download the
 * image at selPosition to public storage with Downloader. Saving only reports the outcome, while
 * applying passes the downloaded Uri to a WallpaperSetTask run through RxUtil. selPosition is
 * shared between the banner's page listener and the click handler, so each action works on the
 * page currently shown.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import app.binding.AvatarDetailBase;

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

public class AvatarDetailActivity extends BaseAc<AvatarDetailBase> {

    /**
     * Set by AvatarActivity before this screen starts; initView reads it to build the banner, and
     * both download actions read it to pick the url.
     */
    public static List<StkResBean> listAvatar;
    /**
     * Index of the avatar acted on: it starts as the tapped grid position and is updated by
     * onPageSelected as the user swipes.
     */
    public static int selPosition;
    private AvatarDetailAdapter avatarAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_avatar_detail;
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

        // Auto looping is turned off, so the page moves only when the user swipes and selPosition
        // stays in step with what is on screen.
        mDataBinding.banner.isAutoLoop(false);
        avatarAdapter = new AvatarDetailAdapter(listAvatar);

        mDataBinding.banner.setAdapter(avatarAdapter, false);
        mDataBinding.banner.setCurrentItem(selPosition, false);//设置位置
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
        int id = view.getId();
        if (id == R.id.ivApply) {
            // Apply: the image is downloaded first under a name made of the current epoch
            // milliseconds plus .jpg, and only the resulting Uri is given to the wallpaper task.
            Downloader.newTask(mContext)
                    .url(listAvatar.get(selPosition).getUrl())
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + "" + ".jpg")
                    .start(new Downloader.ICallback() {
                        @Override
                        public void onStart(int id) {
                        }

                        @Override
                        public void onProgress(long current, long total, int progress) {
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            WallpaperCallback wallpaperCallback = new WallpaperCallback() {
                                @Override
                                public void showSettingDialog() {
                                    showDialog(getString(R.string.setting_wallpaper));
                                }

                                @Override
                                public void onSetResult(boolean result) {
                                    dismissDialog();
                                    if (result) {
                                        ToastUtils.showShort(getString(R.string.setting_suc));
                                    } else {
                                        ToastUtils.showShort(R.string.setting_failure);
                                    }
                                }
                            };
                            // The progress dialog is opened by calling the callback directly; the
                            // task then reports back through onSetResult, which closes the dialog
                            // and shows the outcome.
                            wallpaperCallback.showSettingDialog();
                            RxUtil.create(new WallpaperSetTask(uri, wallpaperCallback));
                        }

                        @Override
                        public void onFail(FailCause failCause) {
                            // A failed download ends the apply action with the same toast as a
                            // failed wallpaper set; no dialog is open yet at this point, so none
                            // is dismissed.
                            ToastUtils.showShort(R.string.setting_failure);
                        }
                    });

        } else if (id == R.id.ivSave) {
            // Save: the dialog opens before the download starts, and both onComplete and onFail
            // close it, so it is dismissed whichever way the download ends.
            showDialog(getString(R.string.save_ing));
            Downloader.newTask(mContext)
                    .url(listAvatar.get(selPosition).getUrl())
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + "" + ".jpg")
                    .start(new Downloader.ICallback() {
                        @Override
                        public void onStart(int id) {
                        }

                        @Override
                        public void onProgress(long current, long total, int progress) {
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            dismissDialog();
                            ToastUtils.showShort(getString(R.string.save_to_album));
                        }

                        @Override
                        public void onFail(FailCause failCause) {
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_failure);
                        }
                    });
        }
    }
}
