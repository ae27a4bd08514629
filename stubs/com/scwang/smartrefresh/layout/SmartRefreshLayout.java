// Stand-in for SmartRefreshLayout: holds one content child; a drag down (content at its top) calls
// onRefresh, a drag up (content at its end) calls onLoadMore; header/footer show until finish*(delay).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import refreshkit.RefreshContainer;
import refreshlistener.RefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshContainer {
    private View header;
    private View footer;
    private RefreshLoadMoreListener listener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View view) {
        header = addEdge(view, Gravity.TOP);
    }

    public void setRefreshFooter(View view) {
        footer = addEdge(view, Gravity.BOTTOM);
    }

    private View addEdge(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float slop = 48 * getResources().getDisplayMetrics().density;
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && content != null) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > slop) {
                ev.setAction(MotionEvent.ACTION_CANCEL); // a drag, not a tap on the content
            }
            if (dy > slop && !content.canScrollVertically(-1) && !busy()) {
                show(header);
                listener.onRefresh(this);
            } else if (dy < -slop && !content.canScrollVertically(1) && !busy()) {
                show(footer);
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean busy() {
        return header != null && header.getVisibility() == VISIBLE || footer != null && footer.getVisibility() == VISIBLE;
    }

    private void show(View edge) {
        if (edge != null) {
            edge.setVisibility(VISIBLE);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        hideLater(header, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        hideLater(footer, delayed);
    }

    private void hideLater(View edge, int delayed) {
        if (edge != null) {
            postDelayed(() -> edge.setVisibility(GONE), delayed);
        }
    }
}
