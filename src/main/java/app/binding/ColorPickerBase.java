/*
 * Abstract binding holding the views of a colour picker. There are three seek bars, each paired
 * with a tooltip text view, plus a text field, a confirm image, a colour view container and a
 * colour list. A subclass looks up the views and passes them to the constructor, which stores each
 * in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ColorPickerBase extends ViewDataBinding {
    @NonNull
    public final SeekBar blueSeekBar;

    @NonNull
    public final TextView blueToolTip;

    @NonNull
    public final EditText colorContent;

    @NonNull
    public final SeekBar greenSeekBar;

    @NonNull
    public final TextView greenToolTip;

    @NonNull
    public final ImageView confirmImage;

    @NonNull
    public final StkLinearLayout colorView;

    @NonNull
    public final SeekBar redSeekBar;

    @NonNull
    public final TextView redToolTip;

    @NonNull
    public final RecyclerView colorList;
    /**
     * The three SeekBar and three TextView parameters share types, so a swap in the caller
     * compiles and only shows up as the wrong channel's control. Callers must match this order
     * exactly.
     */
    public ColorPickerBase(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar blueSeekBar, TextView blueToolTip, EditText colorContent
        , SeekBar greenSeekBar, TextView greenToolTip, ImageView confirmImage
        , StkLinearLayout colorView, SeekBar redSeekBar, TextView redToolTip, RecyclerView colorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueSeekBar = blueSeekBar;
        this.blueToolTip = blueToolTip;
        this.colorContent = colorContent;
        this.greenSeekBar = greenSeekBar;
        this.greenToolTip = greenToolTip;
        this.confirmImage = confirmImage;
        this.colorView = colorView;
        this.redSeekBar = redSeekBar;
        this.redToolTip = redToolTip;
        this.colorList = colorList;
    }
}
