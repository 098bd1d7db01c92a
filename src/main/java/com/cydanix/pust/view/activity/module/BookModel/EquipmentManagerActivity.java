/*
 * Screen titled "登录管理" with two tabs, "正常" and "异常", each backed by its own fragment. The
 * fragments are wrapped in TabFragment entries and passed, with the TabLayout, ViewPager and
 * support fragment manager, to PageHelperKt.tabPagerInit, which wires the pager and tabs together.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.TabFragment;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.tool.PageHelperKt;
import com.cydanix.pust.view.activity.module.BookModel.Fragment.SheBeiYiChangPageFragment;
import com.cydanix.pust.view.activity.module.BookModel.Fragment.SheBeiZhengChangPageFragment;

import java.util.ArrayList;

public class EquipmentManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_manager);
        TabLayout mTabLayout=findViewById(R.id.id_tablayout);
        ViewPager  mViewPager = findViewById(R.id.viewpager_order);
        setTitle("登录管理");
        // The list is handed to tabPagerInit in this order: the normal tab first, then the
        // abnormal one.
        ArrayList<TabFragment> tabFragments=new ArrayList<>();
        tabFragments.add(new TabFragment(new SheBeiZhengChangPageFragment(),"正常"));
        tabFragments.add(new TabFragment(new SheBeiYiChangPageFragment(),"异常"));
        PageHelperKt.tabPagerInit(tabFragments,mTabLayout,mViewPager,getSupportFragmentManager());
    }
}
