/*
 * Shows external contacts in three tabs: mine, my department's and the whole company's, each
 * backed by its own fragment in a ViewPager. initDate adds the tabs and the fragments in the same
 * order, so tab i and page i match. initViewPager then wires a listener each way: choosing a tab
 * moves the pager, and swiping the pager selects the tab.
 */
package com.cydanix.pust.activity2.BookModel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.fragment_two.waibulianxiren.AllCompanyPageFragment;
import com.cydanix.pust.fragment_two.waibulianxiren.WoDeBuMengPageFragment;
import com.cydanix.pust.fragment_two.waibulianxiren.WoDePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部联系人
 */
public class WaiBuLianXiRenPageActivity extends BaseActivity {
    @BindView(R.id.tablayout_wblxr)
    TabLayout tablayoutWblxr;
    @BindView(R.id.vp_fragment_wblxr)
    ViewPager vpFragmentWblxr;


    /**
     * Holds the page fragments. Its order must match the tab order in initDate, because tabs and
     * pages are addressed by the same index.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_bu_lian_xi_ren);
        ButterKnife.bind(this);

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("外部联系人");
        // INVISIBLE hides the left toolbar text but still keeps its space in the layout, unlike
        // GONE.
        mBarLeftTxt.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initView() {

        initDate();
    }

    private void initDate() {

        TabLayout.Tab tab1 = tablayoutWblxr.newTab();
        TabLayout.Tab tab2 = tablayoutWblxr.newTab();
        TabLayout.Tab tab3 = tablayoutWblxr.newTab();

        tab1.setText("我的");
        tab2.setText("我部门的");
        tab3.setText("全公司的");

        tablayoutWblxr.addTab(tab1);
        tablayoutWblxr.addTab(tab2);
        tablayoutWblxr.addTab(tab3);

        mPhotoDetailFragmentList.add(new WoDePageFragment());
        mPhotoDetailFragmentList.add(new WoDeBuMengPageFragment());
        mPhotoDetailFragmentList.add(new AllCompanyPageFragment());


        initViewPager();

    }

    /**
     * Serves pages straight from the given list. getPageTitle returns an empty string because the
     * titles come from the tabs added by hand, not from the pager.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called, so it asks getItem for the pages again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }

    private void initViewPager() {

        FragmentManager fm = getSupportFragmentManager();
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, mPhotoDetailFragmentList);
        vpFragmentWblxr.setAdapter(mfpa);
        // With three pages, a limit of 3 keeps every fragment alive after its first load, so
        // switching tabs does not rebuild them.
        vpFragmentWblxr.setOffscreenPageLimit(3);

        tablayoutWblxr.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The two listeners call each other, but only for one round: selecting a tab that
                // is already selected reaches onTabReselected, which does nothing.
                vpFragmentWblxr.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpFragmentWblxr.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for an index that has no tab. The three tabs and three
                // pages keep every position valid.
                tablayoutWblxr.getTabAt(position).select();


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
