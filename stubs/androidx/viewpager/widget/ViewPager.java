// Stand-in for androidx ViewPager: one frame per page, only the current one shown (no swiping).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(generateViewId());
            page.setVisibility(i == current ? VISIBLE : GONE);
            addView(page);
            adapter.instantiateItem(page, i);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * An index out of range gives a null child and a NullPointerException here; the real ViewPager
     * clamps the index.
     */
    public void setCurrentItem(int item) {
        getChildAt(current).setVisibility(GONE);
        current = item;
        getChildAt(item).setVisibility(VISIBLE);
    }
}
