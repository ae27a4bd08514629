// Stand-in for androidx GridLayoutManager: spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount, RecyclerView.VERTICAL);
    }
}
