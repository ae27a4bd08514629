/*
 * A drawing screen built on DrawingView where the user draws with a pen, erases, picks one of
 * eight shape brushes from a horizontal list, changes color, undoes and redoes, and saves the
 * canvas as a PNG. A single PenBrush serves as both pen and eraser, switched by its eraser flag,
 * while mSelectBrush holds the current shape brush. The click handler moves the view between these
 * brushes, and the two seek bars resize the pen. initView sets the starting color and creates the
 * shape adapter, and initData then builds the pen and fills the shape list, so initData needs
 * initView to have run first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.ActivityDrawBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.EllipseBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.brush.drawing.PolygonBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.vilyever.drawingview.brush.drawing.RoundedRectangleBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;
import flc.ast.bean.PolygonBean;
import flc.ast.dialog.ColorDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import utils.DrawImageSaver;

import adapter.PolygonAdapter;

public class DrawActivity extends BaseAc<ActivityDrawBinding> {

    ///画笔颜色
    private String mSelectColor;
    /**
     * Shape brush last chosen from the list. It starts as a default PolygonBrush that is not set
     * on the view until a shape is tapped, but it still receives color and eraser changes.
     */
    private ShapeBrush mSelectBrush;

    ///画笔
    private PenBrush mPenBrush;

    ///画笔宽度
    private int paintWidth = 15;
    /**
     * Eraser width from its seek bar, put back on the pen when the eraser button is pressed; 15
     * matches the bar's starting progress of 5, since 2 * 5 + 5 = 15.
     */
    private int eraserWidth = 15;
    private boolean isFirst = false;

    ///图形
    private List<PolygonBean> mPolygonBeanList = new ArrayList<>();
    private int mSelectPolygonPos;
    private PolygonAdapter mPolygonAdapter;
    /**
     * Index of the highlighted shape in the list; initData highlights item 0, and each shape tap
     * moves the highlight from this index to the tapped one.
     */
    private int tmpPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    /**
     * Builds the one pen brush in the current color at size 15 and sets it on the view, then wires
     * both seek bars; it needs mSelectColor already set by initView.
     */
    private void initPen() {
        mPenBrush = PenBrush.defaultBrush();
        mPenBrush.setColor(Color.parseColor(mSelectColor));
        mPenBrush.setSize(15f);
        mDataBinding.drawingView.setBrush(mPenBrush);

        // Progress 0..50 maps through 2 * progress + 5 to widths 5..105; the starting progress of
        // 5 gives 15, which is the pen's initial size.
        mDataBinding.paintSeekBar.setMax(50);
        mDataBinding.paintSeekBar.setProgress(5);
        mDataBinding.paintSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = 2 * progress + 5;
                mPenBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.eraserSeekBar.setMax(50);
        mDataBinding.eraserSeekBar.setProgress(5);
        mDataBinding.eraserSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 2 * progress + 5;
                // The eraser is this same PenBrush with its eraser flag set; the pen and eraser
                // buttons put their own bar's width back on it.
                mPenBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Hides every tool panel and resets the three tool icons to their unselected images, so each
     * tool case in onClickCallback starts from the same state before highlighting itself.
     */
    private void clearSelection() {
        mDataBinding.paintSeekBar.setVisibility(View.GONE);
        mDataBinding.eraserSeekBar.setVisibility(View.GONE);
        mDataBinding.polygonLayout.setVisibility(View.GONE);

        mDataBinding.ivDrawPaint.setImageResource(R.drawable.ahb);//画笔
        mDataBinding.ivDrawEraser.setImageResource(R.drawable.axpc);//橡皮
        mDataBinding.ivDrawPolygon.setImageResource(R.drawable.adbx);//图形
    }

    @Override
    public void initData() {
        initPen();

        // The eight brushes are paired with names by index from the polygon_name array, which must
        // therefore hold at least eight entries.
        String[] polygonName = getResources().getStringArray(R.array.polygon_name);
        mPolygonBeanList.add(new PolygonBean(PolygonBrush.defaultBrush(), R.drawable.amoren, polygonName[0]));
        mPolygonBeanList.add(new PolygonBean(RectangleBrush.defaultBrush(), R.drawable.azhenfangx, polygonName[1]));
        mPolygonBeanList.add(new PolygonBean(IsoscelesTriangleBrush.defaultBrush(), R.drawable.asanjiaox, polygonName[2]));
        mPolygonBeanList.add(new PolygonBean(CircleBrush.defaultBrush(), R.drawable.ayuanx, polygonName[3]));
        mPolygonBeanList.add(new PolygonBean(EllipseBrush.defaultBrush(), R.drawable.atuoyuan, polygonName[4]));
        mPolygonBeanList.add(new PolygonBean(RoundedRectangleBrush.defaultBrush(), R.drawable.azhijsjx, polygonName[5]));
        mPolygonBeanList.add(new PolygonBean(RightAngledTriangleBrush.defaultBrush(), R.drawable.azhijiaosjx, polygonName[6]));
        mPolygonBeanList.add(new PolygonBean(LineBrush.defaultBrush(), R.drawable.azhixian, polygonName[7]));

        // Item 0, the polygon brush, starts highlighted to match tmpPos; mPolygonAdapter already
        // exists here because initView created it.
        mPolygonBeanList.get(tmpPos).setSelected(true);
        mPolygonAdapter.setList(mPolygonBeanList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Default color is black; initPen and every later color change parse this string.
        mSelectColor = "#000000";
        mSelectPolygonPos = 0;
        mSelectBrush = PolygonBrush.defaultBrush();

        mDataBinding.ivDrawSave.setOnClickListener(this);
        mDataBinding.ivDrawSelectColor.setOnClickListener(this);
        mDataBinding.ivDrawPaint.setOnClickListener(this);
        mDataBinding.ivDrawEraser.setOnClickListener(this);
        mDataBinding.ivDrawRevocation.setOnClickListener(this);
        mDataBinding.ivDrawRecover.setOnClickListener(this);
        mDataBinding.ivDrawPolygon.setOnClickListener(this);

        mDataBinding.polygonList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPolygonAdapter = new PolygonAdapter();
        mDataBinding.polygonList.setAdapter(mPolygonAdapter);
        mPolygonAdapter.setOnItemClickListener(this);

        // The undo and redo icons switch between their enabled and disabled images whenever the
        // view reports a change in what can be undone or redone.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivDrawRevocation.setImageResource(canUndo ? R.drawable.acheh : R.drawable.achehuiqian);
                mDataBinding.ivDrawRecover.setImageResource(canRedo ? R.drawable.achehuihou : R.drawable.afanhuisjwei);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Taps that FastClickUtil reports as too quick are dropped before any tool changes.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivDrawSelectColor:
                ColorDialog colorDialog = new ColorDialog(mContext);
                colorDialog.setListener(new ColorDialog.ColorSelectListener() {
                    @Override
                    public void onColorSelected(String color) {
                        // The new color goes to the pen (and so to the eraser), the current shape
                        // brush and the color swatch together, so whichever brush is active next
                        // draws in it.
                        mSelectColor = color;
                        mPenBrush.setColor(Color.parseColor(mSelectColor));
                        mSelectBrush.setColor(Color.parseColor(mSelectColor));
                        mDataBinding.colorView.setColor(Color.parseColor(mSelectColor));
                    }
                });
                colorDialog.show();
                break;
            case R.id.ivDrawRevocation:
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivDrawRecover:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivDrawPaint:
                clearSelection();
                mDataBinding.ivDrawPaint.setImageResource(R.drawable.axuanzhb);
                // The pen leaves eraser mode (picking a shape does too); putting the pen back on
                // the view also switches away from any shape.
                mPenBrush.setIsEraser(false);
                mPenBrush.setSize(paintWidth);
                mDataBinding.drawingView.setBrush(mPenBrush);
                mDataBinding.paintSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawEraser:
                clearSelection();
                mDataBinding.ivDrawEraser.setImageResource(R.drawable.axuanzxpc);
                // The view's brush is not changed here; flagging both the pen and the current
                // shape brush as eraser makes whichever of them is set on the view erase.
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(eraserWidth);
                mSelectBrush.setIsEraser(true);
                mDataBinding.eraserSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawPolygon:
                clearSelection();
                mDataBinding.ivDrawPolygon.setImageResource(R.drawable.axuanzhongxz);
                // This only opens the shape list; the view's brush changes when a shape is tapped,
                // in onItemClickCallback.
                mDataBinding.polygonLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawSave:
                saveImg();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the saving dialog and waits one second on the main thread. It then renders the drawing
     * view to a bitmap in the background and writes it as a PNG to a new path in a folder named
     * draw. The emitted value only triggers accept, which closes the dialog and shows the success
     * toast.
     */
    private void saveImg() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        Bitmap bitmap = DrawImageSaver.viewToBitmap(mDataBinding.drawingView);
                        DrawImageSaver.save(bitmap, FileUtil.generateFilePath("/draw", ".png"), Bitmap.CompressFormat.PNG);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Moves the highlight: the old item is cleared and redrawn first, then the tapped one is
        // marked and redrawn; tapping the item that is already selected clears and re-marks the
        // same entry, so it stays highlighted.
        mPolygonAdapter.getItem(tmpPos).setSelected(false);
        mPolygonAdapter.notifyItemChanged(tmpPos);
        tmpPos = position;
        mPolygonAdapter.getItem(tmpPos).setSelected(true);
        mPolygonAdapter.notifyItemChanged(tmpPos);

        //getItem(position)位置一一对应
        mSelectBrush = mPolygonAdapter.getItem(position).getShapeBrush();
        // Each shape brush takes the current color but always size 15, not the seek bar's width,
        // and draws even if the eraser flagged it before.
        mSelectBrush.setColor(Color.parseColor(mSelectColor));
        mSelectBrush.setSize(15f);
        mSelectBrush.setIsEraser(false);
        mDataBinding.drawingView.setBrush(mSelectBrush);
    }

}
