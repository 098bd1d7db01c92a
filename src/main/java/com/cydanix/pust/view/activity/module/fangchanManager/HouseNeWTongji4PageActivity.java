/*
 * Builds a two-tab statistics screen. initView reads building, unit, company, item and department
 * values and a tag from the launching Intent, then wraps a household-count fragment and a
 * room-layout fragment as TabFragment entries. It hands them, with the bound TabLayout and
 * ViewPager, to PageHelperKt.tabPagerInit, and the tag then picks the starting page. initView
 * dereferences both view fields, so it relies on the ButterKnife binding in onCreate having run
 * first.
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
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseNewTongjiRoom4Fragment;
import com.cydanix.pust.view.activity.module.fangchanManager.Fragment.HouseholdStatistics3Fragment;

import java.util.ArrayList;
import java.util.List;

public class HouseNeWTongji4PageActivity extends BaseActivity {
    TabLayout tablayoutTongji;
    ViewPager vpFragmentTongji;
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();
    private String buildingId="";
    private String unitId="";
    private String depname="";
    private String depname1="";
    private String CompanyId,ItemId;
    private String tag="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_new_tongji_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("统计");
        buildingId=getIntent().getStringExtra("buildingId");
        unitId=getIntent().getStringExtra("unitId");
        CompanyId=getIntent().getStringExtra("CompanyId");
        ItemId=getIntent().getStringExtra("ItemId");
        depname=getIntent().getStringExtra("depname");
        depname1=getIntent().getStringExtra("depname1");
        tag=getIntent().getStringExtra("tag");

        ArrayList<TabFragment> list = new ArrayList<>();
        // The household-count tab receives buildingId and depname1, while the room-layout tab
        // below receives unitId and depname; both tabs share CompanyId and ItemId.
        list.add(new TabFragment(HouseholdStatistics3Fragment.newInstance(buildingId,CompanyId,ItemId,depname1),"户数统计"));
        list.add(new TabFragment(HouseNewTongjiRoom4Fragment.newInstance(unitId,CompanyId,ItemId,depname),"户型统计"));
        PageHelperKt.tabPagerInit(list,tablayoutTongji,vpFragmentTongji,getSupportFragmentManager());
        // Tag "0" opens the first tab and "1" the second; any other value leaves the pager on
        // whatever page it already shows.
        switch (tag) {
            case "0":
                vpFragmentTongji.setCurrentItem(0);
                tablayoutTongji.getTabAt(0);
                break;
            case "1":
                vpFragmentTongji.setCurrentItem(1);
                tablayoutTongji.getTabAt(1);
                break;
            default:
                break;
        }
    }

}
