/*
 * Shows two tabs in a ViewPager paired with a TabLayout, each backed by a TabFragment created with
 * one of two fixed resource-list URLs. initView fills the parallel tabTitle and tabUrl arrays and
 * initData reads them, so initView has to run first; with the empty default arrays no fragments or
 * tabs are made. initData builds the fragments, wires the pager through TabPagerAdapter, then
 * replaces each tab's content with a custom view from getTabView and restyles those views as tabs
 * are selected and unselected.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import binding.ActivityExpressBinding;

import com.google.android.material.tabs.TabLayout;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;
import flc.ast.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.container.StkLinearLayout;

public class ExpressActivity extends BaseAc<ActivityExpressBinding> {

    /**
     * Pages in tab order; TabPagerAdapter serves them straight from this list, so its size is the
     * page count.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed in step with tabUrl: entry i titles the tab whose fragment loads tabUrl[i], so
     * tabUrl must be at least as long.
     */
    private String[] tabTitle = new String[]{};
    private String[] tabUrl = new String[]{};

    @Override
    public int onCreate() {
        return R.layout.activity_express;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabTitle = new String[]{getString(  R.string.caricature_express), getString(R.string.caricature_video)};
        tabUrl = new String[]{
                "https://api.example/api/tag/getTagResourceList/84yNJ2RhZwp",
                "https://api.example/api/tag/getTagResourceList/MTyOhmwwIs9",
        };
    }

    @Override
    public void initData() {
        // Each pass creates page i and a plain text tab for it. That tab is only temporary, since
        // setupWithViewPager below rebuilds the tab list from the adapter.
        for (int i = 0; i < tabTitle.length; i++) {
            fragments.add(TabFragment.newInstance(tabUrl[i]));
            TabLayout tabLayout = mDataBinding.tabLayout;
            TabLayout.Tab wTab = tabLayout.newTab();
            wTab.setText(tabTitle[i]);
            tabLayout.addTab(wTab);
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mDataBinding.viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager clears the existing tabs and adds one per page titled by
        // getPageTitle, which is why the custom views are attached only after this call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        // Gives every tab the view built by getTabView; the selection listener below looks up its
        // children through tab.getCustomView().
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab wTab = mDataBinding.tabLayout.getTabAt(i);
            if (wTab != null) {
                View tabView = getTabView(i);
                wTab.setCustomView(tabView);
            }
        }

        // setupWithViewPager already selected tab 0 before the listener below exists, so
        // onTabSelected never runs for it. Its selected look (white text, highlight background,
        // left padding) is applied here by hand.
        View view = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvTabItemName = view.findViewById(R.id.tvTabItemName);
        tvTabItemName.setTextColor(Color.parseColor("#FFFFFFFF"));
        StkLinearLayout stkLinearLayout = view.findViewById(R.id.llTabItem);
        stkLinearLayout.setBackgroundResource(R.drawable.axuanzhong);
        LinearLayout ll_tab_view = view.findViewById(R.id.llTabItemBg);
        ll_tab_view.setPadding(10, 10, 0, 10);
        TabLayout tabLayout = mDataBinding.tabLayout;
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTabItemName = view.findViewById(R.id.tvTabItemName);
                tvTabItemName.setTextColor(Color.parseColor("#FFFFFFFF"));
                StkLinearLayout stkLinearLayout = view.findViewById(R.id.llTabItem);
                stkLinearLayout.setBackgroundResource(R.drawable.axuanzhong);
                LinearLayout ll_tab_view = view.findViewById(R.id.llTabItemBg);
                // The first tab gets its 10-pixel side padding on the left, every other tab on the
                // right; onTabUnselected leaves padding as it is.
                if (tab.getPosition() == 0) {
                    ll_tab_view.setPadding(10, 10, 0, 10);
                } else {
                    ll_tab_view.setPadding(0, 10, 10, 10);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTabItemName = view.findViewById(R.id.tvTabItemName);
                tvTabItemName.setTextColor(Color.parseColor("#FF000000"));
                StkLinearLayout stkLinearLayout = view.findViewById(R.id.llTabItem);
                // A resource id of 0 removes the background, restoring the look getTabView gives
                // unselected tabs.
                stkLinearLayout.setBackgroundResource(0);
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Inflates item_tab with no parent and gives it the unselected style: tabTitle[i] as text, in
     * black, with no background.
     */
    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
        TextView tvTabItemName = view.findViewById(R.id.tvTabItemName);
        tvTabItemName.setText(tabTitle[i]);
        tvTabItemName.setTextColor(Color.parseColor("#FF000000"));
        StkLinearLayout stkLinearLayout = view.findViewById(R.id.llTabItem);
        stkLinearLayout.setBackgroundResource(0);
        return view;
    }

    /**
     * getCount follows fragments while getPageTitle indexes tabTitle, so both must hold the same
     * number of entries.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
