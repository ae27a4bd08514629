package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carrier.CarrierImageView;

import cszf.ttdm.dhyhh.R;

import f9.LineImageView;

public class ActivityResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llStyle1;
    @NonNull
    public final LinearLayout llStyle2;
    @NonNull
    public final TextView tvStyle1;
    @NonNull
    public final TextView tvStyle2;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final SeekBar sbLineSize;
    @NonNull
    public final LinearLayout llLineSize;
    @NonNull
    public final CarrierImageView cartoonImageView;
    @NonNull
    public final LineImageView lineImageView;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llStyle1, 2);
        sViewsWithIds.put(R.id.llStyle2, 3);
        sViewsWithIds.put(R.id.tvStyle1, 4);
        sViewsWithIds.put(R.id.tvStyle2, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.ivSave, 7);
        sViewsWithIds.put(R.id.sbLineSize, 8);
        sViewsWithIds.put(R.id.llLineSize, 9);
        sViewsWithIds.put(R.id.cartoonImageView, 10);
        sViewsWithIds.put(R.id.lineImageView, 11);
    }

    public ActivityResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
