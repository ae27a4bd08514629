/*
 * Binds the drawing detail screen's back, share, save and preview images to final fields, each
 * looked up once by id through mapBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.ttdm.dhyhh.R;

public class ActivityDrawDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView backImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.ImageView saveImage;
    public final android.widget.ImageView previewImage;
    /**
     * Maps ids to slots 1 to 4. For example, ivShare goes to slot 2, which the constructor reads
     * into shareImage.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDrawDetailBack, 1);
        sViewsWithIds.put(R.id.ivShare, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.ivDrawDetailPreview, 4);
    }

    public ActivityDrawDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the four mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityDrawDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0), so the binding holds views only.
        super(bindingComponent, root, 0);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.shareImage = (android.widget.ImageView) bindings[2];
        this.saveImage = (android.widget.ImageView) bindings[3];
        this.previewImage = (android.widget.ImageView) bindings[4];
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once all fields are set.
        setRootTag(root);
    }
}
