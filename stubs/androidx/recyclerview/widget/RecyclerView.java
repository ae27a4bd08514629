// Stand-in for androidx RecyclerView: lays out every item of its adapter (no recycling), in rows of the
// layout manager's span, or in one row when horizontal; a drag along that orientation past the touch slop
// scrolls the items within their content, a tap reaches the item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout = new LayoutManager(1, VERTICAL);
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private int mContentWidth;
    private int mContentHeight;
    private float mDownPos;
    private float mLastPos;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // The real setAdapter accepts null to detach the adapter; here a null adapter throws
        // NullPointerException.
        adapter.mRecyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Unlike the real RecyclerView, which recycles a few holders for the visible items, this
     * creates and binds one holder per item and throws them all away on every rebuild.
     */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        mHolders.clear();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position >= 0 && position < mHolders.size()) {
            mAdapter.onBindViewHolder(mHolders.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean horizontal = mLayout.mOrientation == HORIZONTAL;
        // A horizontal layout ignores the span and puts every item in one row, where a real
        // horizontal grid lays items out in span rows.
        int span = horizontal ? Integer.MAX_VALUE : mLayout.mSpan;
        int cellWidth = horizontal ? 0 : width / span;
        int totalWidth = 0;
        int totalHeight = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = horizontal
                    ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
            totalWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (!horizontal && (i % span == span - 1 || i == getChildCount() - 1)) {
                totalHeight += rowHeight;
                rowHeight = 0;
            }
        }
        mContentWidth = horizontal ? totalWidth : width;
        mContentHeight = horizontal ? rowHeight : totalHeight;
        setMeasuredDimension(resolveSize(mContentWidth, widthMeasureSpec), resolveSize(mContentHeight, heightMeasureSpec));
    }

    // View's canScrollVertically / canScrollHorizontally answer from these and the scroll position.
    @Override
    protected int computeHorizontalScrollRange() {
        return mContentWidth;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    @Override
    public void scrollTo(int x, int y) {
        // The real RecyclerView ignores scrollTo and only logs a warning; here it scrolls, clamped
        // to the content.
        super.scrollTo(Math.max(0, Math.min(x, mContentWidth - getWidth())),
                Math.max(0, Math.min(y, mContentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    private boolean drag(MotionEvent ev) {
        boolean horizontal = mLayout.mOrientation == HORIZONTAL;
        float pos = horizontal ? ev.getX() : ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownPos = mLastPos = pos;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            boolean scrolls = horizontal ? mContentWidth > getWidth() : mContentHeight > getHeight();
            if (!mDragging && scrolls && Math.abs(pos - mDownPos) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Scrolling stops when the finger lifts: there is no fling, unlike the real view.
            if (mDragging) {
                int delta = Math.round(mLastPos - pos);
                scrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
                mLastPos = pos;
            }
        }
        return mDragging;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollTo(getScrollX(), getScrollY()); // kept within content that may have shrunk
        boolean horizontal = mLayout.mOrientation == HORIZONTAL;
        int span = horizontal ? Integer.MAX_VALUE : mLayout.mSpan;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % span == span - 1) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.rebind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public static class LayoutManager {
        final int mSpan;
        final int mOrientation;

        LayoutManager(int span, int orientation) {
            mSpan = span;
            mOrientation = orientation;
        }
    }
}
