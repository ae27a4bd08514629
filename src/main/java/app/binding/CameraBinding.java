/*
 * Binds the camera layout. Eight view ids map to slots 1 to 8, and mapBindings fills a 9-slot
 * array from the root. The private constructor casts each slot to its view type (camera view,
 * event container, four image views, a round image view and a vertical range seek bar) and hands
 * them to the base class. With no layout variables, binding only tracks mDirtyFlags between
 * invalidateAll and executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.ttdm.dhyhh.R;

public class CameraBinding extends CameraBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCameraBack, 1);
        sViewsWithIds.put(R.id.ivCameraFlash, 2);
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.rsb_brightness, 4);
        sViewsWithIds.put(R.id.event1Container, 5);
        sViewsWithIds.put(R.id.ivSelPic, 6);
        sViewsWithIds.put(R.id.ivCameraStart, 7);
        sViewsWithIds.put(R.id.ivCameraReversal, 8);
    }

    public CameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameters, not slot order: slot 3 cameraView, 5
     * event1Container, 1 ivCameraBack, 2 ivCameraFlash, 8 ivCameraReversal, 7 ivCameraStart, 6
     * ivSelPic, 4 rsb_brightness. If the layout has a different view type at one of these ids,
     * construction fails here with ClassCastException.
     */
    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (stark.common.basic.view.RoundImageView) bindings[6]
            , (com.jaygoo.widget.VerticalRangeSeekBar) bindings[4]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings hold while
        // writing them, so a check can't interleave with a write.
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
