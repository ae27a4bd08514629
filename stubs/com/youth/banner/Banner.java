// Stand-in for the Banner library's pager: one page at a time, swipe to page, tap to click, optional auto loop.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {
    private static final long LOOP_TIME = 3000;
    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final int touchSlop;
    private BannerAdapter adapter;
    private OnBannerListener bannerListener;
    private boolean infiniteLoop;
    private boolean autoLoop;
    private int current;
    private float downX;
    private boolean dragging;
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (autoLoop && adapter != null && adapter.getRealCount() > 1) {
                show((current + 1) % adapter.getRealCount());
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BannerAdapter adapter, boolean infiniteLoop) {
        this.adapter = adapter;
        this.infiniteLoop = infiniteLoop;
        current = -1;
        show(0);
        isAutoLoop(autoLoop);
    }

    public void isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        removeCallbacks(loopTask);
        if (autoLoop) {
            postDelayed(loopTask, LOOP_TIME);
        }
    }

    public void setCurrentItem(int position, boolean smooth) {
        show(position);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
    }

    private void show(int position) {
        if (adapter == null || position < 0 || position >= adapter.getRealCount() || position == current) {
            return;
        }
        current = position;
        removeAllViews();
        RecyclerView.ViewHolder holder = adapter.onCreateHolder(this, 0);
        adapter.onBindView(holder, adapter.getData(position), position, adapter.getRealCount());
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (OnPageChangeListener l : new ArrayList<>(pageListeners)) {
            l.onPageSelected(position);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (bannerListener == null || adapter == null || current < 0) {
            return false;
        }
        bannerListener.OnBannerClick(adapter.getData(current), current);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(ev.getX() - downX) > touchSlop;
                return true;
            case MotionEvent.ACTION_UP:
                if (adapter == null || adapter.getRealCount() == 0) {
                    return true;
                }
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) <= touchSlop) {
                    performClick();
                    return true;
                }
                int count = adapter.getRealCount();
                int next = current + (dx < 0 ? 1 : -1);
                show(infiniteLoop ? (next + count) % count : next);
                isAutoLoop(autoLoop);
                return true;
            default:
                return true;
        }
    }
}
