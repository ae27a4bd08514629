/*
 * Binds the puzzle screen's views to final fields: the PuzzleView, the layout and border
 * LinearLayouts and texts, two RecyclerViews, and the save and back images. The id array sets each
 * view's slot, and the constructor reads the slots in the same order.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import cszf.ttdm.dhyhh.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPuzzleBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack, ivPuzzleSave;
    public final LinearLayout llLayout, llBorderText, llLayoutPanel, llBorderPanel;
    public final TextView tvLayout, tvBorderText;
    public final RecyclerView rvColor, rvLayout;
    public final PuzzleView puzzleView;
    /**
     * Initialized at declaration, so the map exists before the static block below fills it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twelve ids, each placed at its index plus one, from container at slot 1 through
        // puzzleView at slot 12. Adding a view means appending it here and reading the new slot in
        // the constructor.
        int[] ids = {R.id.container, R.id.ivBack, R.id.ivPuzzleSave, R.id.llLayout, R.id.llBorderText, R.id.tvLayout,
            R.id.tvBorderText, R.id.llLayoutPanel, R.id.llBorderPanel, R.id.rvColor, R.id.rvLayout, R.id.puzzleView};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    public ActivityPuzzleBinding(DataBindingComponent bindingComponent, View root) {
        // 13 = twelve ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityPuzzleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (StkEvent1Container) bindings[1];
        ivBack = (ImageView) bindings[2];
        ivPuzzleSave = (ImageView) bindings[3];
        llLayout = (LinearLayout) bindings[4];
        llBorderText = (LinearLayout) bindings[5];
        tvLayout = (TextView) bindings[6];
        tvBorderText = (TextView) bindings[7];
        llLayoutPanel = (LinearLayout) bindings[8];
        llBorderPanel = (LinearLayout) bindings[9];
        rvColor = (RecyclerView) bindings[10];
        rvLayout = (RecyclerView) bindings[11];
        puzzleView = (PuzzleView) bindings[12];
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Runs last, after the root StkLinearLayout's tag is cleared, so the root's tag then holds
        // this binding.
        setRootTag(root);
    }
}
