// Stand-in for androidx StaggeredGridLayoutManager: laid out as a plain grid of spanCount columns.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setAutoMeasureEnabled(boolean enabled) {
    }
}
