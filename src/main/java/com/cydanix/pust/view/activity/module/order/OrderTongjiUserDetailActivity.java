/*
 * Shows one person's statistics detail within a department. The intent gives the department id and
 * name, takeUserId, a start and end time, a mode and the title. A single fragment is built from
 * these values and passed to PageHelperKt.tabPagerInit. The tab strip is not hidden here.
 */
package com.cydanix.pust.view.activity.module.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.order.Fragment.Tongji_User_FinishFragment;
import com.cydanix.pust.view.activity.module.order.Fragment.Tongji_User_TypeFragment;

import java.util.ArrayList;

/**
 * 个人统计详情
 */

public class OrderTongjiUserDetailActivity extends BaseActivity {

    /**
     * Each default is replaced in initView by the matching extra, or by null if that extra is
     * absent.
     */
    private String depId = "";
    private String depname = "";
    private String takeUserId = "";
    private String startime = "";
    private String endtime = "";
    private String typeorfinish = "";


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tongji_detail);
    }

    @Override protected void initView() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        depId = getIntent().getStringExtra("depId");
        depname = getIntent().getStringExtra("depname");
        takeUserId = getIntent().getStringExtra("takeUserId");
        startime = getIntent().getStringExtra("startime");
        endtime = getIntent().getStringExtra("endtime");
        typeorfinish = getIntent().getStringExtra("typeorfinish");
        setTitle(getIntent().getStringExtra("activity_title"));

        ArrayList<TabFragment> fragmentList = new ArrayList<>();

        // Putting the literal first makes a missing mode safe: null or any value other than
        // "finish" falls to the type fragment.
        if ("finish".equals(typeorfinish)){
            fragmentList.add(new TabFragment(
                    Tongji_User_FinishFragment.newInstance(depId, depname,takeUserId,startime,endtime), "完成率统计"));
        }
        else {
            fragmentList.add(new TabFragment(
                    Tongji_User_TypeFragment.newInstance(depId, depname,takeUserId,startime,endtime), "类型统计"));
        }

        // Hands the one-page list, tab strip, pager and fragment manager to the shared pager
        // setup.
        PageHelperKt.tabPagerInit(fragmentList, tabLayout, viewPager, getSupportFragmentManager());
    }


}
