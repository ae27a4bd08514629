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
    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final Runnable loopTask = this::loop;
    private BannerAdapter adapter;
    private boolean infiniteLoop;
    private boolean autoLoop;
    private int current;
    private float downX;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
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
            postDelayed(loopTask, 3000);
        }
    }

    // This stub ignores smooth and switches pages at once, while Banner animates the scroll when
    // it is true.
    public void setCurrentItem(int position, boolean smooth) {
        show(position);
    }

    // This stub only calls onPageSelected, while Banner also reports scroll offsets and scroll
    // state to these listeners.
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        setOnClickListener(v -> listener.OnBannerClick(adapter.getData(current), current));
    }

    private void loop() {
        page(1);
        isAutoLoop(true);
    }

    private void page(int step) {
        if (adapter != null) {
            int count = adapter.getRealCount();
            show(infiniteLoop ? (current + step + count) % count : current + step);
        }
    }

    private void show(int position) {
        if (position < 0 || position >= adapter.getRealCount() || position == current) {
            return;
        }
        current = position;
        removeAllViews();
        RecyclerView.ViewHolder holder = adapter.onCreateHolder(this, 0);
        adapter.onBindView(holder, adapter.getData(position), position, adapter.getRealCount());
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (OnPageChangeListener l : pageListeners) {
            l.onPageSelected(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                performClick();
            } else {
                page(dx < 0 ? 1 : -1);
                isAutoLoop(autoLoop);
            }
        }
        return true;
    }
}
