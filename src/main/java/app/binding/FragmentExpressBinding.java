/*
 * Binds the express fragment's views to final fields in one mapBindings pass over the inflated
 * layout: a banner, a TextView, two StkRecycleView lists and an event container.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.ttdm.dhyhh.R;

public class FragmentExpressBinding extends ViewDataBinding {
    public final com.youth.banner.Banner banner;
    public final android.widget.TextView moreExpress;
    public final stark.common.basic.view.container.StkRecycleView recList;
    public final stark.common.basic.view.container.StkRecycleView hotList;
    public final stark.common.basic.view.container.StkEvent5Container eventContainer5;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5. The id event5Container feeds the field eventContainer5, so the id and
        // field names differ, and renaming one does not rename the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tvMoreExpress, 2);
        sViewsWithIds.put(R.id.recList, 3);
        sViewsWithIds.put(R.id.hotList, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
    }

    public FragmentExpressBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: five mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentExpressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.moreExpress = (android.widget.TextView) bindings[2];
        this.recList = (stark.common.basic.view.container.StkRecycleView) bindings[3];
        this.hotList = (stark.common.basic.view.container.StkRecycleView) bindings[4];
        this.eventContainer5 = (stark.common.basic.view.container.StkEvent5Container) bindings[5];
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // This layout's root is a ScrollView, cast and its tag cleared just above, and this
        // binding then becomes its tag.
        setRootTag(root);
    }
}
