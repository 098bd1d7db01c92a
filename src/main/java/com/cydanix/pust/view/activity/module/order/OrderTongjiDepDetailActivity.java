/*
 * Shows the statistics detail for one department. The intent supplies the department id and name,
 * a start and end time, a mode and the title. Exactly one fragment is built and handed to
 * PageHelperKt.tabPagerInit, with the tab strip hidden. Mode "finish" selects the completion-rate
 * fragment; any other value, including a missing one, selects the type-statistics fragment.
 */
package com.cydanix.pust.view.activity.module.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.order.Fragment.Tongji_Dep_Finish2Fragment;
import com.cydanix.pust.view.activity.module.order.Fragment.Tongji_Dep_Type2Fragment;

import java.util.ArrayList;

/**
 * 部门统计详情
 */

public class OrderTongjiDepDetailActivity extends BaseActivity {
    /**
     * These defaults are overwritten in initView by getStringExtra, which returns null for an
     * absent extra.
     */
    private String depId = "";
    private String depname ="";
    private String typeorfinish ="";
    private String startime = "";
    private String endtime = "";


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tongji_detail);
    }

    @Override protected void initView() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        depId = getIntent().getStringExtra("depId");
        depname = getIntent().getStringExtra("depname");
        typeorfinish = getIntent().getStringExtra("typeorfinish");
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        setTitle(getIntent().getStringExtra("activity_title"));

        ArrayList<TabFragment> fragmentList = new ArrayList<>();
        // With a single page the tab strip is hidden.
        tabLayout.setVisibility(View.GONE);
        // For example, a typeorfinish of null or "type" fails this test, so the type fragment is
        // shown.
        if (!TextUtils.isEmpty(typeorfinish) && "finish".equals(typeorfinish)){
            fragmentList.add(new TabFragment(
                    Tongji_Dep_Finish2Fragment.newInstance(depId,depname,startime,endtime), "完成率统计"));
        }else {
            fragmentList.add(new TabFragment(
                    Tongji_Dep_Type2Fragment.newInstance(depId,depname,startime,endtime), "类型统计"));
        }

        PageHelperKt.tabPagerInit(fragmentList, tabLayout, viewPager, getSupportFragmentManager());
    }


}
