// Stand-in for SmartRefreshLayout: holds one content child; a drag down that starts with the content at its
// top calls onRefresh, a drag up that starts with it at its end onLoadMore; other drags scroll the content.
// No header/footer drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private float downY;
    private boolean atTop;
    private boolean atEnd;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(View header) {
    }

    public void setRefreshFooter(View footer) {
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void finishRefresh(int delayed) {
    }

    public void finishLoadMore(int delayed) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTop = !getChildAt(0).canScrollVertically(-1);
            atEnd = !getChildAt(0).canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > 48 * getResources().getDisplayMetrics().density
                && (dy > 0 ? atTop : atEnd)) {
            ev.setAction(MotionEvent.ACTION_CANCEL); // a pull, not a tap on the content
            if (dy > 0) {
                listener.onRefresh(this);
            } else {
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
