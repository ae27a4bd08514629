// Stand-in for SmartRefreshLayout: holds one content child; a drag down with the content at its top
// calls onRefresh, a drag up with the content at its end calls onLoadMore. No header/footer drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import refreshkit.RefreshContainer;
import refreshlistener.RefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshContainer {
    private RefreshLoadMoreListener listener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View header) {
    }

    public void setRefreshFooter(View footer) {
    }

    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void finishRefresh(int delayed) {
    }

    public void finishLoadMore(int delayed) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && getChildCount() > 0) {
            float dy = ev.getY() - downY;
            float slop = 48 * getResources().getDisplayMetrics().density;
            if (Math.abs(dy) > slop) {
                ev.setAction(MotionEvent.ACTION_CANCEL); // a drag, not a tap on the content
            }
            if (dy > slop && !getChildAt(0).canScrollVertically(-1)) {
                listener.onRefresh(this);
            } else if (dy < -slop && !getChildAt(0).canScrollVertically(1)) {
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
