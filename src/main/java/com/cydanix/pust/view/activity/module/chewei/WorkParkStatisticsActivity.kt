/*
 * Statistics screen host. It copies the item_bean and title extras it receives into the arguments
 * of a new WorkParkStatisticsFragment and places that fragment in rootLl.
 */
package com.cydanix.pust.view.activity.module.chewei

import android.os.Bundle
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.CountParkingSpaceBean

class WorkParkStatisticsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        setTitle("统计")
        // The cast is to a non-null type, so a missing or differently typed item_bean extra throws
        // here.
        val item = intent.getSerializableExtra("item_bean") as CountParkingSpaceBean.SubListBean
        val title = intent.getStringExtra("title")
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val mFragment = WorkParkStatisticsFragment()
        val b = Bundle()
        b.putSerializable("item_bean", item)
        b.putString("title", title)
        mFragment.arguments = b
        // replace swaps out any fragment already in rootLl, so at most one statistics fragment is
        // added there by this call.
        transaction.replace(R.id.rootLl, mFragment)
        transaction.commit()
    }
}
