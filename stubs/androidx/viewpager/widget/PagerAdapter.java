// Stand-in for androidx PagerAdapter: the page count, titles and page content of a ViewPager.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Fills container (the page's own frame, with a view id) with page position. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
