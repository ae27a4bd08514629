// Stand-in for material's TabLayout: a row of tab views; selecting one shows its ViewPager page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private Tab selected;
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) {
            select(tab);
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /**
     * A null pager throws NullPointerException here, where the real TabLayout accepts null to
     * detach.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabs.clear();
        removeAllViews();
        selected = null;
        pager = viewPager;
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
        }
    }

    private void select(Tab tab) {
        Tab old = selected;
        selected = tab;
        // Each listener gets the unselect and then the select in turn; the real TabLayout tells
        // every listener of the unselect before any of them hears of the select.
        for (OnTabSelectedListener listener : selectedListeners) {
            if (old == tab) {
                listener.onTabReselected(tab);
                continue;
            }
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
        if (pager != null) {
            pager.setCurrentItem(tab.position);
        }
    }

    public class Tab {
        private View customView;
        private int position;
        final FrameLayout view = new FrameLayout(getContext());
        private final TextView text = new TextView(getContext());

        Tab() {
            view.addView(text);
            view.setOnClickListener(v -> select(this));
        }

        public Tab setText(CharSequence title) {
            text.setText(title);
            return this;
        }

        public Tab setCustomView(View view) {
            customView = view;
            this.view.removeAllViews();
            this.view.addView(view);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
