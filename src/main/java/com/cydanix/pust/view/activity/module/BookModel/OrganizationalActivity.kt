/*
 * Shows the organisation structure for the department named by the "depid" and "depname" extras,
 * which must both be present. The list work is handed to Manager2Helper, built in initView.
 * onResume calls refresh on that helper, which must already exist.
 */
package com.cydanix.pust.view.activity.module.BookModel

import android.os.Bundle

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.view.activity.homePage.contacts.Manager2Helper

class OrganizationalActivity : BaseActivity() {
    private lateinit var managerHelper: Manager2Helper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }

    override fun initView() {
        setTitle("组织架构")
        val dataOrgid: String = intent.getStringExtra("depid")
        val dataOrgName: String = intent.getStringExtra("depname")
        managerHelper = Manager2Helper(this,dataOrgid,dataOrgName , 1)
    }

    override fun onResume() {
        super.onResume()
        managerHelper.refresh()
    }
}
