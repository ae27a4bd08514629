/*
 * Builds a collage from the image paths in listPath. setPic loads each one as a bitmap at half the
 * screen's size on a background thread, then applyLayout places them in the PuzzleView under a
 * layout matching the image count. A horizontal list offers the other layouts for that count, and
 * a nine-column grid of colours sets the line colour, with the first entry turning lines off. Two
 * bottom buttons toggle between the layout and border panels, and the save button renders the
 * PuzzleView to a PNG in the background. mBmpList is filled off the main thread and read by
 * applyLayout only after setPic's result is posted back.
 */
package flc.ast.activity;

import adapter.ColorAdapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ActivityPuzzleBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;
import flc.ast.bean.MyColorBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import utils.DrawImageSaver;

public class PuzzleActivity extends BaseAc<ActivityPuzzleBinding> {
    /**
     * Static and shared: it must hold the image paths before this activity builds its layouts,
     * since both the layout list and the piece count use its size.
     */
    public static List<String> listPath = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    /**
     * Theme index for the first layout shown by initData.
     */
    private int defaultSel = 0;
    private ColorAdapter colorAdapter;
    
    /**
     * Holds the loaded bitmaps in listPath order; applyLayout hands the whole list to the
     * PuzzleView as its pieces.
     */
    List<Bitmap> mBmpList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_puzzle;
    }

    /**
     * Blocks on Glide's future until the image is decoded at the requested size, so it is only
     * called from setPic's background callback. If Glide fails or the wait is interrupted, the
     * file is decoded directly and stretched to exactly width by height, so its aspect ratio is
     * not kept.
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(filePath);
            FutureTarget<Bitmap> futureTarget = requestBuilder.submit(width, height);
            return futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        //如果上述逻辑没有返回就走这里
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPuzzleSave.setOnClickListener(this);
        mDataBinding.llLayout.setOnClickListener(this);
        mDataBinding.llBorderText.setOnClickListener(this);
        // Nine columns put the seventeen colour entries from initData on two rows, nine and eight.
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 9));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        mDataBinding.puzzleView.setLineSize(10);
        // Starts the background image load; its result calls applyLayout with the puzzleLayout
        // field, which initData assigns.
        setPic();
    }

    @Override
    public void onClickCallback(View view) {
        // Taps closer together than FastClickUtil allows are dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivPuzzleSave:
                saveImg();
                break;
            case R.id.llLayout:
                // Both buttons reset through clearSelection first, so only one panel is visible
                // and only one button is highlighted at a time.
                clearSelection();
                mDataBinding.llLayout.setBackgroundColor(Color.parseColor("#FF5920BC"));
                mDataBinding.tvLayout.setTextColor(Color.parseColor("#FFFFFFFF"));
                mDataBinding.llLayoutPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.llBorderText:
                clearSelection();
                mDataBinding.llBorderText.setBackgroundColor(Color.parseColor("#FF5920BC"));
                mDataBinding.tvBorderText.setTextColor(Color.parseColor("#FFFFFFFF"));
                mDataBinding.llBorderPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void clearSelection() {
        mDataBinding.llLayout.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        mDataBinding.llLayoutPanel.setVisibility(View.GONE);
        mDataBinding.tvLayout.setTextColor(Color.parseColor("#FF84868A"));
        mDataBinding.llBorderText.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        mDataBinding.tvBorderText.setTextColor(Color.parseColor("#FF84868A"));
        mDataBinding.llBorderPanel.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mDataBinding.rvLayout.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        // Offers every layout PuzzleUtils has for the current number of images; picking one goes
        // through applyLayout.
        puzzleLayoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        puzzleLayoutAdapter.setListener(layout -> applyLayout(layout));
        mDataBinding.rvLayout.setAdapter(puzzleLayoutAdapter);

        // First argument 1 is the value applyLayout passes for a NumberStraightLayout, so the
        // initial layout is a straight one using theme defaultSel.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, listPath.size(), defaultSel);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);

        List<MyColorBean> myColors = new ArrayList<>();
        // The empty colour at position 0 starts selected; onItemClickCallback treats that position
        // as no lines and never parses its colour.
        myColors.add(new MyColorBean("", true));
        myColors.add(new MyColorBean("#333333", false));
        myColors.add(new MyColorBean("#FFFFFF", false));
        myColors.add(new MyColorBean("#E12D2D", false));
        myColors.add(new MyColorBean("#FFA8A8", false));
        myColors.add(new MyColorBean("#FFB652", false));
        myColors.add(new MyColorBean("#FFF62C", false));
        myColors.add(new MyColorBean("#79BA56", false));
        myColors.add(new MyColorBean("#35B9B0", false));
        myColors.add(new MyColorBean("#3F68BC", false));
        myColors.add(new MyColorBean("#9F45F1", false));
        myColors.add(new MyColorBean("#E85C90", false));
        myColors.add(new MyColorBean("#C0C0C0", false));
        myColors.add(new MyColorBean("#CA58C9", false));
        myColors.add(new MyColorBean("#8A72E1", false));
        myColors.add(new MyColorBean("#46D5AF", false));
        myColors.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(myColors);
    }


    /**
     * Position of the selected colour, starting at 0 to match the entry initData marks selected.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clears the old selection before marking the new one: tapping position 3 after 0
        // deselects 0, selects 3, stores 3 and sets the line colour to #E12D2D. Tapping the same
        // entry twice leaves it selected.
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);
        // Both line kinds are switched on for every colour and switched off again only for
        // position 0.
        mDataBinding.puzzleView.setNeedDrawLine(true);
        mDataBinding.puzzleView.setNeedDrawOuterLine(true);
        // the first entry means "no border"
        if (position == 0) {
            mDataBinding.puzzleView.setLineColor(Color.TRANSPARENT);
            mDataBinding.puzzleView.setNeedDrawOuterLine(false);
            mDataBinding.puzzleView.setNeedDrawLine(false);
        } else {
            mDataBinding.puzzleView.setLineColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        // The Handler is made on the main thread, so the save starts there one second after the
        // dialog shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        String filePath = FileUtil.generateFilePath("/myPuzzle", ".png");
                        // Renders the PuzzleView as it currently looks into a bitmap and writes it
                        // as PNG to a newly generated path under myPuzzle.
                        DrawImageSaver.save(
                            DrawImageSaver.viewToBitmap(mDataBinding.puzzleView),
                            filePath, Bitmap.CompressFormat.PNG);
                        // Only true is ever emitted, so accept always shows the success toast.
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean isSuccess) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }
                });
            }
        }, 1000);
    }

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Every image is requested at half the screen width and half its height, whatever
                // its own size.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;

                for (String path : listPath) {
                    Bitmap scaleBmp = getScaleBitmap(path, width, height);
                    mBmpList.add(scaleBmp);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isSuccess) {
                dismissDialog();
                // post runs applyLayout on the UI thread after work already queued for the view,
                // and only once every bitmap is in mBmpList.
                mDataBinding.puzzleView.post(new Runnable() {
                    @Override
                    public void run() {
                        applyLayout(puzzleLayout);
                    }
                });
            }
        });
    }

    /**
     * The parameter shadows the field, which stays unchanged. Instead of using the given layout
     * object, a new one is requested from PuzzleUtils using its kind (0 for slant, 1 for straight)
     * and its theme, with the current image count. A NumberStraightLayout with theme 2 and three
     * images gives getPuzzleLayout(1, 3, 2); any other layout type falls back to 0 and theme 0.
     */
    private void applyLayout(PuzzleLayout puzzleLayout) {
        int borderColor = 0;
        int themeIdx = 0;

        if (puzzleLayout instanceof NumberSlantLayout) {
            borderColor = 0;
            themeIdx = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            borderColor = 1;
            themeIdx = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(borderColor, listPath.size(),
            themeIdx));
        // The pieces are added only after the new layout is set, so the bitmaps fill that layout's
        // areas.
        mDataBinding.puzzleView.addPieces(mBmpList);
    }

    /**
     * Item layout resource that initData passes to the layout picker's adapter.
     */
    public int getPuzzleItemLayoutId() {
        return R.layout.item_jigsaw_puzzle_layout_night;
    }
}
