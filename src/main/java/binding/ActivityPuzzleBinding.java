package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.ttdm.dhyhh.R;

public class ActivityPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivPuzzleSave;

    @NonNull
    public final android.widget.LinearLayout llLayout;

    @NonNull
    public final android.widget.LinearLayout llBorderText;

    @NonNull
    public final android.widget.TextView tvLayout;

    @NonNull
    public final android.widget.TextView tvBorderText;

    @NonNull
    public final android.widget.LinearLayout llLayoutPanel;

    @NonNull
    public final android.widget.LinearLayout llBorderPanel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLayout;

    @NonNull
    public final com.valtaza.jigsaw.puzzle.PuzzleView puzzleView;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivPuzzleSave, 3);
        sViewsWithIds.put(R.id.llLayout, 4);
        sViewsWithIds.put(R.id.llBorderText, 5);
        sViewsWithIds.put(R.id.tvLayout, 6);
        sViewsWithIds.put(R.id.tvBorderText, 7);
        sViewsWithIds.put(R.id.llLayoutPanel, 8);
        sViewsWithIds.put(R.id.llBorderPanel, 9);
        sViewsWithIds.put(R.id.rvColor, 10);
        sViewsWithIds.put(R.id.rvLayout, 11);
        sViewsWithIds.put(R.id.puzzleView, 12);
    }

    public ActivityPuzzleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityPuzzleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (stark.common.basic.view.container.StkEvent1Container) bindings[1];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivPuzzleSave = (android.widget.ImageView) bindings[3];
        this.llLayout = (android.widget.LinearLayout) bindings[4];
        this.llBorderText = (android.widget.LinearLayout) bindings[5];
        this.tvLayout = (android.widget.TextView) bindings[6];
        this.tvBorderText = (android.widget.TextView) bindings[7];
        this.llLayoutPanel = (android.widget.LinearLayout) bindings[8];
        this.llBorderPanel = (android.widget.LinearLayout) bindings[9];
        this.rvColor = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.rvLayout = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.puzzleView = (com.valtaza.jigsaw.puzzle.PuzzleView) bindings[12];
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
