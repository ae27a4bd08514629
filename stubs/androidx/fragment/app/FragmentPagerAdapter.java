// Stand-in for androidx FragmentPagerAdapter (with its PagerAdapter base): page count and titles, and each
// page's fragment put into that page's frame.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    public abstract Fragment getItem(int position);

    public void instantiateItem(ViewGroup container, int position) {
        fm.beginTransaction().add(container.getId(), getItem(position)).commit();
        fm.executePendingTransactions();
    }
}
