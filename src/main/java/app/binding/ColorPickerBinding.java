/*
 * Binds the colour picker layout. Ten ids map to slots 1 to 10, mapBindings fills an 11-slot array
 * from the root, and the private constructor casts the slots into the base fields. With no layout
 * variables, the only binding state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears. hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.ttdm.dhyhh.R;

public class ColorPickerBinding extends ColorPickerBase  {

    /**
     * Each id has its own slot. Adding an id means raising the 11 passed to mapBindings by one,
     * since slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llColorView, 1);
        sViewsWithIds.put(R.id.etColorContent, 2);
        sViewsWithIds.put(R.id.ivColorConfirm, 3);
        sViewsWithIds.put(R.id.redSeekBar, 4);
        sViewsWithIds.put(R.id.redToolTip, 5);
        sViewsWithIds.put(R.id.greenSeekBar, 6);
        sViewsWithIds.put(R.id.greenToolTip, 7);
        sViewsWithIds.put(R.id.blueSeekBar, 8);
        sViewsWithIds.put(R.id.blueToolTip, 9);
        sViewsWithIds.put(R.id.rvColor, 10);
    }

    public ColorPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Casts run in base-constructor order: slots 8 and 9 are the blue seek bar and tooltip, 2 the
     * text field, 6 and 7 green, 3 confirm, 1 colour view, 4 and 5 red, and 10 the list.
     */
    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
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

    /**
     * Accepts any variable id and reports it as set, without storing anything.
     */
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
