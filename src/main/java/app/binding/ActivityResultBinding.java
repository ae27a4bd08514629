/*
 * Binds the result screen's controls to final fields: style toggles, share and save images, a
 * line-size SeekBar with its layout, a CarrierImageView and a LineImageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carrier.CarrierImageView;

import cszf.ttdm.dhyhh.R;

import f9.LineImageView;

public class ActivityResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llStyle1;
    public final LinearLayout llStyle2;
    public final TextView tvStyle1;
    public final TextView tvStyle2;
    public final ImageView ivShare;
    public final ImageView ivSave;
    public final SeekBar sbLineSize;
    public final LinearLayout llLineSize;
    public final CarrierImageView cartoonImageView;
    public final LineImageView lineImageView;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot is its position in this array plus one, so the order here must match the
        // indices cast in the constructor. ivBack lands in slot 1, and lineImageView, the eleventh
        // entry, lands in slot 11.
        int[] ids = {R.id.ivBack, R.id.llStyle1, R.id.llStyle2, R.id.tvStyle1, R.id.tvStyle2, R.id.ivShare, R.id.ivSave,
                R.id.sbLineSize, R.id.llLineSize, R.id.cartoonImageView, R.id.lineImageView};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public ActivityResultBinding(DataBindingComponent bindingComponent, View root) {
        // 12 = the 11 ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * Reads slots 1 to 11 into fields in the same order as the id array. Reordering only one of
     * the two would cast views into the wrong fields or throw.
     */
    private ActivityResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.llStyle1 = (LinearLayout) bindings[2];
        this.llStyle2 = (LinearLayout) bindings[3];
        this.tvStyle1 = (TextView) bindings[4];
        this.tvStyle2 = (TextView) bindings[5];
        this.ivShare = (ImageView) bindings[6];
        this.ivSave = (ImageView) bindings[7];
        this.sbLineSize = (SeekBar) bindings[8];
        this.llLineSize = (LinearLayout) bindings[9];
        this.cartoonImageView = (CarrierImageView) bindings[10];
        this.lineImageView = (LineImageView) bindings[11];
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
