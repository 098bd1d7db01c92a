/*
 * Hosts two bottom-navigation pages, a complaint record page and a complaint statistics page, and
 * keeps the screen title in step with the selected tab.
 */
package com.cydanix.pust.view.activity.menuhome

import android.os.Bundle
import com.cydanix.pust.R
import com.cydanix.pust.mode.PageFragmentMode
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.OnTabSelectedListener
import com.cydanix.pust.mode.tool.navigationPagerInit
import com.cydanix.pust.view.activity.module.complain.ComplainRecordFragment
import com.cydanix.pust.view.activity.module.complain.ComplainStatisticsFragment

class ComplainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complain)
    }

    override fun initView() {
        // Page order matters: index 0 is the record page and index 1 the statistics page, matching
        // the positions showTitle switches on. Each entry pairs a fragment with its selected icon,
        // unselected icon and tab label.
        val fragments=ArrayList<PageFragmentMode>()
        fragments.add(PageFragmentMode(ComplainRecordFragment(),R.drawable.complain_record_icon_sel,R.drawable.complain_record_icon,"记录"))
        fragments.add(PageFragmentMode(ComplainStatisticsFragment(),R.mipmap.tongji,R.mipmap.tongjiweixuanzhong,"统计"))
        navigationPagerInit(fragments,this,object:OnTabSelectedListener{
            override fun onTabSelected(position: Int) {
                showTitle(position)
            }

        })
    }

    /**
     * Positions other than 0 or 1 leave the current title unchanged.
     */
    private fun showTitle(position: Int) {
        when(position){
            0->setTitle("记录")
            1->setTitle("统计")
        }
    }
}
