/*
 * Shows one source image in two renderings and lets the user save or share the result. Style 1
 * runs CartoonsController over cartoonImageView, and style 2 shows lineImageView with a
 * LineSizeFilter whose line size follows the seek bar. initData waits 500 ms and takes the view's
 * size. It then gets the bitmap from the static inputs (the camera bitmap, or a file decoded to
 * fit the view and rotated by EXIF) and, after another 500 ms, applies the cartoon model. Saving
 * goes through the controller or a background JPG write, depending on style, and records savePath,
 * which sharing requires; onDestroy releases the controller.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.binding.ActivityResultBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.cartoonutil.lib.BaseController;
import com.valtaza.cartoonutil.lib.CartoonsController;
import com.valtaza.cartoonutil.lib.utils.ImgUtil;

import cszf.ttdm.dhyhh.R;


import f9.LineSizeFilter;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import utils.FileUtilsWrapper;

public class ResultActivity extends BaseAc<ActivityResultBinding> {

    /**
     * Input comes in through static fields: resultImg is used unchanged when isCamera is true,
     * otherwise the image at resultPath is decoded. They must hold their values by the time
     * initData's first delayed step runs.
     */
    public static Bitmap resultImg;
    public static String resultPath;
    public static boolean isCamera;

    /**
     * Created in initData and set to null in onDestroy; the second delayed step checks for null so
     * it does nothing once the screen is gone.
     */
    private CartoonsController cartoonsController;
    /**
     * 1 means the cartoon view is shown and 2 means the line view is shown; it picks the save
     * routine. It starts at 1 to match the visibility initData sets.
     */
    private int style = 1;

    /**
     * The loaded source image. lineImageView gets this instance, while cartoonImageView always
     * receives a copy, so the two views never hold the same Bitmap object.
     */
    private Bitmap bitmap;

    /**
     * -1 marks the view size as not yet read; the first delayed load stores cartoonImageView's
     * measured width and height here once and reuses them afterwards.
     */
    private int defWidth = -1;
    private int defHeight = -1;

    /**
     * Maps a progress of 0 to 100 linearly onto a line size of 0 to 5; for example, progress 40
     * gives 40 * 5 / 100 = 2.0.
     */
    private float calLineSize(int progress) {
        final float min = 0, max = 5;
        return min + progress * (max - min) / 100;
    }

    /**
     * Resets both style tabs to no background and black text, so only the tab highlighted
     * afterwards looks selected.
     */
    private void clearSelection() {
        mDataBinding.llStyle1.setBackgroundResource(0);
        mDataBinding.llStyle2.setBackgroundResource(0);
        mDataBinding.tvStyle1.setTextColor(Color.parseColor("#FF000000"));
        mDataBinding.tvStyle2.setTextColor(Color.parseColor("#FF000000"));
    }

    /**
     * Empty until a save succeeds, then set to the saved file's path; the share button refuses
     * while it is empty, and a failed save leaves the previous value.
     */
    public String savePath = "";

    /**
     * Saves the cartoon rendering through the controller, passing the view's width-to-height ratio
     * (a 1080x1440 view gives 0.75). A null uri in the callback means failure: savePath is left
     * unchanged and the failure toast is shown.
     */
    private void saveImg1() {
        showDialog(getString(R.string.save_ing));
        final float imgRatio = mDataBinding.cartoonImageView.getWidth() * 1f / mDataBinding.cartoonImageView.getHeight();
        cartoonsController.save(imgRatio, new BaseController.SaveCallback() {
            @Override
            public void onComplete(Uri uri, Bitmap bitmap) {
                dismissDialog();
                if (uri != null) {
                    File file = UriUtils.uri2File(uri);
                    savePath = file.getPath();
                }
                ToastUtils.showShort(uri != null ? getString(R.string.save_to_album) :
                    getString(R.string.save_failure));
            }
        });
    }

    /**
     * Saves the line rendering: the filtered bitmap is taken from lineImageView and written as a
     * JPG off the main thread, and accept then handles the resulting uri. An interrupted read
     * leaves uri null, which shows the failure toast.
     */
    private void saveImg2() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = null;
                try {
                    Bitmap bitmap = mDataBinding.lineImageView.getBitmap();
                    uri = FileP2pUtil.saveBitmap2Jpg(mContext, bitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                if (uri != null) {
                    File file = UriUtils.uri2File(uri);
                    savePath = file.getPath();
                }
                ToastUtils.showShort(uri != null ? getString(R.string.save_to_album) :
                    getString(R.string.save_failure));
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_result;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.llStyle1.setOnClickListener(this);
        mDataBinding.llStyle2.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.sbLineSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Every progress change updates the filter's line size and redraws. The cast holds
            // because initData installs a LineSizeFilter on lineImageView.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((LineSizeFilter) mDataBinding.lineImageView.getFilter()).setLineSize(calLineSize(progress));
                mDataBinding.lineImageView.refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private String mTmpShareFilePath;//临时分享文件路径

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, any pending temporary share file is deleted and the field is cleared, so
        // the same file is deleted only once.
        if (!TextUtils.isEmpty(mTmpShareFilePath)) {
            FileUtilsWrapper.deleteFile(mTmpShareFilePath);//删除临时文件
            mTmpShareFilePath = null;
        }
    }

    @Override
    public void initData() {
        mDataBinding.lineImageView.setFilter(new LineSizeFilter());
        mDataBinding.cartoonImageView.setVisibility(View.VISIBLE);
        mDataBinding.lineImageView.setVisibility(View.GONE);
        cartoonsController = new CartoonsController(mContext, mDataBinding.cartoonImageView);
        showDialog(getString(R.string.loading));
        // The view's width and height are read inside this runnable; they are 0 until the view has
        // been laid out, which the 500 ms delay allows time for.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defWidth < 0) {
                    defWidth = mDataBinding.cartoonImageView.getWidth();
                    defHeight = mDataBinding.cartoonImageView.getHeight();
                }
                // A camera image is used as given, with no scaling or rotation.
                if (isCamera) {
                    bitmap = resultImg;
                } else {
                    // Decode the image scaled to the view size, honouring its EXIF orientation
                    Bitmap loaded = null;
                    InputStream stream = null;
                    try {
                        int degree = 0;
                        // The first pass reads only the EXIF orientation. ROTATE_180, ROTATE_90 and
                        // ROTATE_270 map to 180, 90 and 270 degrees, and any other value means no
                        // rotation. Each pass reopens the stream because reading consumes it.
                        stream = ImgUtil.Companion.openInputStream(resultPath, false);
                        if (stream != null) {
                            int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL);
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                degree = 180;
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                degree = 90;
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                degree = 270;
                            }
                            stream.close();
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode fills outWidth and outHeight without allocating
                        // pixels.
                        options.inJustDecodeBounds = true;
                        stream = ImgUtil.Companion.openInputStream(resultPath, false);
                        BitmapFactory.decodeStream(stream, null, options);
                        if (stream != null) {
                            stream.close();
                        }
                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Integer ratios of image to view size. A 4000x3000 image in a 1080x1920
                        // view gives max(3, 1) = 3, which BitmapFactory rounds down to a power of
                        // two, 2, decoding 2000x1500. A smaller image gives 0, which means no
                        // subsampling. A view of width or height 0 throws here, which the catch
                        // turns into a load failure.
                        decodeOptions.inSampleSize = Math.max(options.outWidth / defWidth, options.outHeight / defHeight);
                        stream = ImgUtil.Companion.openInputStream(resultPath, false);
                        Bitmap decoded = BitmapFactory.decodeStream(stream, null, decodeOptions);
                        if (stream != null) {
                            stream.close();
                        }
                        // createBitmap can return its input unchanged, so the decoded bitmap is
                        // recycled only when a separate rotated copy was made.
                        if (degree != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(degree);
                            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                                    matrix, true);
                            if (decoded != rotated) {
                                decoded.recycle();
                            }
                            decoded = rotated;
                        }
                        // Fits the image inside the view with CENTER, which uses one uniform scale
                        // held in MSCALE_X and MSCALE_Y. A 1000x750 image in a 1080x1920 view
                        // scales by 1.08 to 1080x810.
                        Matrix matrix = new Matrix();
                        matrix.setRectToRect(new RectF(0f, 0f, decoded.getWidth(), decoded.getHeight()),
                                new RectF(0f, 0f, defWidth, defHeight), Matrix.ScaleToFit.CENTER);
                        float[] values = new float[9];
                        matrix.getValues(values);
                        // As with the rotation, the intermediate bitmap is recycled only when
                        // scaling produced a new object. An image that failed to decode fails on
                        // getWidth and ends in the catch with loaded still null.
                        loaded = Bitmap.createScaledBitmap(decoded,
                                (int) (decoded.getWidth() * values[Matrix.MSCALE_X]),
                                (int) (decoded.getHeight() * values[Matrix.MSCALE_Y]), true);
                        if (loaded != decoded) {
                            decoded.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // A pass that failed leaves its stream open.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // Null after any failure in the decode passes.
                    bitmap = loaded;
                }
                // An unreadable image, or a view without size, leaves nothing to show.
                if (bitmap == null) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.load_failure);
                    finish();
                    return;
                }
                //可根据宽高改变
                ViewGroup.LayoutParams layoutParams = mDataBinding.cartoonImageView.getLayoutParams();
                layoutParams.width = bitmap.getWidth();
                layoutParams.height = bitmap.getHeight();
                mDataBinding.lineImageView.setImage(bitmap);
                mDataBinding.cartoonImageView.setLayoutParams(layoutParams);
                mDataBinding.cartoonImageView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
                // The cartoon model runs only after a further 500 ms, following the layout change
                // above; its onComplete closes the loading dialog opened in initData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Released when the screen was left before this ran.
                        if (cartoonsController == null) {
                            return;
                        }
                        cartoonsController.applyCartoonsModel(new BaseController.CompleteCallback() {
                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
                    }
                }, 500L);
            }
        }, 500L);
    }

    @Override
    public void onClickCallback(View view) {
        // Rapid repeated taps are ignored before any action is taken.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivSave:
                if (style == 1) {
                    saveImg1();
                } else if (style == 2) {
                    saveImg2();
                }
                break;
            // savePath keeps the last successful save from either style, so after switching
            // styles, share still sends that earlier file until a new save is made.
            case R.id.ivShare:
                if (TextUtils.isEmpty(savePath)) {
                    ToastUtils.showShort(getString(R.string.please_save));
                    return;
                }
                IntentUtil.shareImage(mContext, "", savePath);
                break;
            // Switching to the line style does no processing: lineImageView already holds the
            // bitmap, and the filter is applied live.
            case R.id.llStyle2:
                if (style == 2) {
                    return;
                }
                clearSelection();
                mDataBinding.cartoonImageView.setVisibility(View.GONE);
                mDataBinding.lineImageView.setVisibility(View.VISIBLE);
                mDataBinding.tvStyle2.setTextColor(Color.parseColor("#FFFFFFFF"));
                mDataBinding.llStyle2.setBackgroundResource(R.drawable.axuanzhong);
                mDataBinding.llLineSize.setVisibility(View.VISIBLE);
                style = 2;
                break;
            // Switching back to the cartoon style feeds a fresh copy of the source bitmap and
            // reruns the cartoon model each time, keeping the loading dialog up until it
            // completes.
            case R.id.llStyle1:
                if (style == 1) {
                    return;
                }
                showDialog(getString(R.string.loading));
                clearSelection();
                mDataBinding.cartoonImageView.setVisibility(View.VISIBLE);
                mDataBinding.lineImageView.setVisibility(View.GONE);
                mDataBinding.tvStyle1.setTextColor(Color.parseColor("#FFFFFFFF"));
                mDataBinding.llStyle1.setBackgroundResource(R.drawable.axuanzhong);
                mDataBinding.llLineSize.setVisibility(View.INVISIBLE);
                style = 1;
                mDataBinding.cartoonImageView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
                cartoonsController.applyCartoonsModel(new BaseController.CompleteCallback() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.convert_suc);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
    }
}
