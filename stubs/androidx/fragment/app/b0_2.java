// Stand-in for androidx FragmentPagerAdapter: puts each page's fragment into that page's frame.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class b0_2 extends PagerAdapter {
    private final FragmentManager fm;

    public b0_2(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fm.beginTransaction().add(container.getId(), fragment).commit();
        fm.executePendingTransactions();
        return fragment;
    }
}
