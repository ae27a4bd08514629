// Stand-in for material's TabLayout: a row of tab views; selecting one shows its ViewPager page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.b0_2;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<g_2> a = new ArrayList<>();
    public final ArrayList<d_2> H = new ArrayList<>();
    private g_2 selected;
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public g_2 h() {
        return new g_2();
    }

    public void a(g_2 tab, boolean select) {
        tab.d = a.size();
        a.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (select) {
            select(tab);
        }
    }

    public g_2 g(int index) {
        return a.get(index);
    }

    public int getTabCount() {
        return a.size();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        a.clear();
        removeAllViews();
        selected = null;
        pager = viewPager;
        b0_2 adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            a(h().a(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
        }
    }

    private void select(g_2 tab) {
        g_2 old = selected;
        selected = tab;
        for (d_2 listener : H) {
            if (old == tab) {
                listener.a(tab);
                continue;
            }
            if (old != null) {
                listener.c(old);
            }
            listener.b(tab);
        }
        if (pager != null) {
            pager.setCurrentItem(tab.d);
        }
    }

    public class g_2 {
        public View e;
        public int d;
        final FrameLayout view = new FrameLayout(getContext());
        private final TextView text = new TextView(getContext());

        g_2() {
            view.addView(text);
            view.setOnClickListener(v -> select(this));
        }

        public g_2 a(CharSequence title) {
            text.setText(title);
            return this;
        }

        public void b() {
            view.removeAllViews();
            view.addView(e);
        }
    }

    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }
}
