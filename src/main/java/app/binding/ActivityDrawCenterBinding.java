/*
 * Binds the drawing list screen's three views (a back image, a RecyclerView and an empty-state
 * text) to final fields by slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.ttdm.dhyhh.R;

public class ActivityDrawCenterBinding extends ViewDataBinding {
    public final android.widget.ImageView backImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyView;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDrawCenterBack, 1);
        sViewsWithIds.put(R.id.rvDrawCenter, 2);
        sViewsWithIds.put(R.id.tvDrawCenterEmpty, 3);
    }

    public ActivityDrawCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers slots 1 to 3 plus slot 0 for the root, which is cast to
        // StkRelativeLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityDrawCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because there is no observable data here. The slot reads below
        // must match the numbers in sViewsWithIds.
        super(bindingComponent, root, 0);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.emptyView = (android.widget.TextView) bindings[3];
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
