/*
 * Lets the user pick a colour by dragging red, green and blue sliders, typing a six-digit hex
 * code, or tapping one of sixteen preset swatches, and reports it as a "#"-prefixed string to a
 * ColorSelectListener. The sliders write the hex text, and the text watcher repaints the preview
 * whenever that text is six characters long, so slider and swatch changes both pass through the
 * text field. A swatch tap reports at once and closes the dialog. Typed or slider colours are
 * reported only from the confirm click. If no listener is set before the user picks, the choice is
 * dropped.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.FrameAdapter;

import app.binding.ColorPickerBase;

import com.blankj.utilcode.util.ToastUtils;

import cszf.ttdm.dhyhh.R;

import flc.ast.bean.FrameBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseSmartDialog;

public class ColorDialog extends BaseSmartDialog<ColorPickerBase> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnItemClickListener {
    private static final String COLOR_STRING_FORMAT = "%02x%02x%02x";
    /**
     * Current channel values, written by the slider callback. initView starts them at 255, 0, 0.
     */
    private int red, green, blue;
    private FrameAdapter mFrameAdapter;
    private List<FrameBean> mFrameBeanList;
    /**
     * Adapter position of the swatch currently marked selected, kept so the next tap can clear it.
     * It starts at 0, the first swatch.
     */
    private int tmpFramePos;
    private ColorSelectListener listener; // 颜色回调

    public ColorDialog(Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    /**
     * Fills the swatch list with sixteen fixed hex colours and hands it to the adapter. It must
     * run after mFrameAdapter and mFrameBeanList exist, which initView ensures by calling it last.
     * With eight grid columns the swatches form two rows.
     */
    private void getFrameData() {
        mFrameBeanList.add(new FrameBean("#FFFFFF"));
        mFrameBeanList.add(new FrameBean("#000000"));
        mFrameBeanList.add(new FrameBean("#FFDF8D"));
        mFrameBeanList.add(new FrameBean("#3A52BD"));
        mFrameBeanList.add(new FrameBean("#9BA9DE"));
        mFrameBeanList.add(new FrameBean("#00B8AB"));
        mFrameBeanList.add(new FrameBean("#63CDC3"));
        mFrameBeanList.add(new FrameBean("#CDA163"));
        mFrameBeanList.add(new FrameBean("#FF6159"));
        mFrameBeanList.add(new FrameBean("#FF5592"));
        mFrameBeanList.add(new FrameBean("#D990DE"));
        mFrameBeanList.add(new FrameBean("#8455C7"));
        mFrameBeanList.add(new FrameBean("#4C78FF"));
        mFrameBeanList.add(new FrameBean("#00E9FF"));
        mFrameBeanList.add(new FrameBean("#BEE29E"));
        mFrameBeanList.add(new FrameBean("#9AFFDA"));
        mFrameAdapter.setList(mFrameBeanList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color;
    }

    @Override
    public void initView(View view) {
        red = 255;
        green = 0;
        blue = 0;

        mFrameBeanList = new ArrayList<>();
        tmpFramePos = 0;

        mDataBinding.redSeekBar.setProgress(red);
        mDataBinding.greenSeekBar.setProgress(green);
        mDataBinding.blueSeekBar.setProgress(blue);
        mDataBinding.colorView.setBackgroundColor(Color.rgb(red, green, blue));
        // %02x pads each channel to two lowercase hex digits, so (255, 0, 0) becomes "ff0000" and
        // (10, 0, 5) becomes "0a0005". The watcher is attached only afterwards, so this first text
        // does not pass through it.
        mDataBinding.colorContent.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.redSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.greenSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.blueSeekBar.setOnSeekBarChangeListener(this);

        mDataBinding.colorContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a complete six-character code is parsed, with "#" prepended, and shorter
                // partial input leaves the preview unchanged. Separately, the confirm icon
                // switches to its other drawable as soon as the field is non-empty.
                if (s.length() == 6) {
                    mDataBinding.colorView.setBackgroundColor(Color.parseColor("#" + s));
                }

                if (s.length() == 0) {
                    mDataBinding.confirmImage.setImageResource(R.drawable.aquedhui);
                } else {
                    mDataBinding.confirmImage.setImageResource(R.drawable.aquedd);
                }
            }
        });

        mDataBinding.colorList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.colorList.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        getFrameData();
    }

    @Override
    public void onClick(View view) {
        // An empty field shows one tip and fewer than six characters shows another. Otherwise the
        // dialog closes and the listener gets the text with "#" prepended, so "ff0000" becomes
        // "#ff0000".
        if (view.getId() == R.id.ivColorConfirm) {
            String s = mDataBinding.colorContent.getText().toString();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(R.string.et_color_tips);
            } else {
                if (s.length() >= 6) {
                    dismiss();
                    if (listener != null) {
                        listener.onColorSelected("#" + s);
                    }
                } else {
                    ToastUtils.showShort(R.string.color_tips2);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FrameBean frameBean = mFrameAdapter.getItem(position);
        // Clears the previous selection before marking the new one, then refreshes the whole list
        // so both swatches redraw.
        mFrameAdapter.getItem(tmpFramePos).setSelected(false);
        frameBean.setSelected(true);
        tmpFramePos = position;
        mFrameAdapter.notifyDataSetChanged();

        // Writing the code without "#" keeps the field in the same six-digit form the sliders
        // produce, and it also triggers the text watcher.
        mDataBinding.colorContent.setText(frameBean.getFrameColor().replace("#", ""));
        mDataBinding.colorView.setBackgroundColor(Color.parseColor(frameBean.getFrameColor()));

        // Unlike typed or slider colours, a swatch is reported immediately in its stored "#RRGGBB"
        // form, without pressing confirm.
        dismiss();
        if (listener != null) {
            listener.onColorSelected(frameBean.getFrameColor());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only the moved slider's channel and tooltip change, and the other two keep their last
        // values. Moving green to 128 from the start gives (255, 128, 0) and the text "ff8000".
        // Setting that text then runs the watcher, which repaints the preview from it as well.
        if (seekBar.getId() == R.id.redSeekBar) {
            red = i;
            mDataBinding.redToolTip.setText(red + "");
        } else if (seekBar.getId() == R.id.greenSeekBar) {
            green = i;
            mDataBinding.greenToolTip.setText(green + "");
        } else if (seekBar.getId() == R.id.blueSeekBar) {
            blue = i;
            mDataBinding.blueToolTip.setText(blue + "");
        }
        mDataBinding.colorView.setBackgroundColor(Color.rgb(red, green, blue));
        mDataBinding.colorContent.setText(String.format(COLOR_STRING_FORMAT, red, green, blue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public interface ColorSelectListener {
        void onColorSelected(String color);
    }
}
