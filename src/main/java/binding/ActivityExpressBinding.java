/*
 * Binds the express screen's back image, TabLayout and ViewPager to final fields, found by id in
 * one pass over the layout.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.ttdm.dhyhh.R;

public class ActivityExpressBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivExpressBack, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityExpressBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: back image at 1, tabs at 2, pager at 3, and the StkLinearLayout root at 0,
        // whose own tag is cleared before setRootTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityExpressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[2];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[3];
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
