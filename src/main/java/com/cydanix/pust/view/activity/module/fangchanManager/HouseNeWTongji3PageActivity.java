/*
 * Shows a statistics screen with two tabs, household counts and household types. Both are built
 * from the same building, company, item and department values taken from the launching intent. The
 * tabs go to a shared helper that joins the tab layout with the pager, and the tag extra then
 * picks which tab opens first.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseholdStatistics3Fragment;
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseholdTypeStatistics3Fragment;

import java.util.ArrayList;
import java.util.List;

public class HouseNeWTongji3PageActivity extends BaseActivity {
    TabLayout tablayoutTongji;
    ViewPager vpFragmentTongji;
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();
    /**
     * The defaults here are replaced by the intent values in initView, and those values are null
     * when an extra is absent.
     */
    private String buildingId = "";
    private String CompanyId;
    private String ItemId;
    private String depname = "";
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_new_tongji_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("统计");
        buildingId = getIntent().getStringExtra("buildingId");
        CompanyId = getIntent().getStringExtra("CompanyId");
        ItemId = getIntent().getStringExtra("ItemId");
        depname = getIntent().getStringExtra("depname");
        tag = getIntent().getStringExtra("tag");
        ArrayList<TabFragment> tabs = new ArrayList<>();

        // Each fragment gets the same four values, so the two tabs describe the same scope.
        tabs.add(new TabFragment(HouseholdStatistics3Fragment.newInstance(buildingId, CompanyId, ItemId, depname), "户数统计"));
        tabs.add(new TabFragment(HouseholdTypeStatistics3Fragment.newInstance(buildingId, CompanyId, ItemId, depname), "户型统计"));
        PageHelperKt.tabPagerInit(tabs, tablayoutTongji, vpFragmentTongji, getSupportFragmentManager());
        // Tag 0 opens household counts and tag 1 opens household types. Any other value leaves the
        // pager where the helper put it.
        switch (tag) {
            case "0":
                vpFragmentTongji.setCurrentItem(0);
                tablayoutTongji.getTabAt(0);
                break;
            case "1":
                vpFragmentTongji.setCurrentItem(1);
                tablayoutTongji.getTabAt(1);
                break;
        }

    }


}
