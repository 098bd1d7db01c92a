/*
 * Builds a tabbed page of external contacts with a separate WaibuContactFragment per tab. Each
 * fragment gets an int "type" argument: 1 for "我的", 2 for the department tab and 0 for "全公司的". The
 * department tab is added only when the stored "user_depids" string is non-empty, so the page
 * shows two or three tabs. tabPagerInit then connects the tabs, the pager and the fragment
 * manager.
 */
package com.cydanix.pust.view.activity.module.BookModel

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.text.TextUtils

import com.cydanix.pust.R
import com.cydanix.pust.mode.TabFragment
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.tabPagerInit
import com.cydanix.pust.view.activity.homePage.contacts.WaibuContactFragment

class WaiBuLianXiRenPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wai_bu_lian_xi_ren_page)
    }
    override fun initView() {
        var tabLayout = findViewById<TabLayout>(R.id.mTabLayout) //获取tablayout控件
        var viewPager = findViewById<ViewPager>(R.id.viewPager1) //获取viewpager控件
        setTitle("外部联系人")
        val fragments = mutableListOf<TabFragment>()
        var f1 = setParam(WaibuContactFragment(),1)
        // This fragment is built even when its tab is left out.
        var f2 = setParam(WaibuContactFragment(),2)
        var f3 = setParam(WaibuContactFragment(),0)
        fragments.add(TabFragment(f1, "我的"))
        if(!TextUtils.isEmpty(SpTool.getString("user_depids"))){
            fragments.add(TabFragment(f2, "我部门的"))
        }
        fragments.add(TabFragment(f3, "全公司的"))


        tabPagerInit(
            fragments,
            tabLayout,
            viewPager,
            getSupportFragmentManager()
        ) //初始化
    }

    /**
     * Replaces any existing arguments with a fresh Bundle holding only "type". It returns the same
     * instance it was given, so the call can be used inline.
     */
    private fun setParam(waibuContactFragment: WaibuContactFragment, type: Int) :      WaibuContactFragment{
        var bundle = Bundle()
        bundle.putInt("type",type)
        waibuContactFragment.arguments =bundle
        return waibuContactFragment
    }
}
