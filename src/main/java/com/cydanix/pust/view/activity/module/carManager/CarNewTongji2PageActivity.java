package com.cydanix.pust.view.activity.module.carManager;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarNewTongji_Num2Fragment;
import com.cydanix.pust.view.activity.module.carManager.Fragment.CarNewTongji_Type2Fragment;

import java.util.ArrayList;

/**
 * Vehicle statistics of one project, opened from a project row of the company statistics: a
 * count tab (per gate) and a type tab, for the project "ItemId" (shown as "ItemName") between
 * "startime" and "endtime". "Tag" "1" opens on the type tab, anything else on the count tab.
 */
public class CarNewTongji2PageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_new_tongji2_page);
    }

    @Override
    protected void initView() {
        setTitle("车辆统计");
        String tag = getIntent().getStringExtra("Tag");
        String itemId = getIntent().getStringExtra("ItemId");
        String itemName = getIntent().getStringExtra("ItemName");
        String startime = getIntent().getStringExtra("startime");
        String endtime = getIntent().getStringExtra("endtime");

        TabLayout tabLayout = findViewById(R.id.carTongjiTabLayout);
        ViewPager viewPager = findViewById(R.id.carTongjiViewPager);
        ArrayList<TabFragment> fragments = new ArrayList<>();
        fragments.add(new TabFragment(CarNewTongji_Num2Fragment.newInstance(itemId, itemName, startime, endtime), "数量统计"));
        fragments.add(new TabFragment(CarNewTongji_Type2Fragment.newInstance(itemId, itemName, startime, endtime), "类型统计"));
        PageHelperKt.tabPagerInit(fragments, tabLayout, viewPager, getSupportFragmentManager());
        if ("1".equals(tag)) {
            viewPager.setCurrentItem(1);
        }
    }
}
