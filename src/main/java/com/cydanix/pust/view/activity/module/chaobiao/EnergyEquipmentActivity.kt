/*
 * Shows four energy categories and opens EnergyListActivity from whichever row is tapped, passing
 * an "equipmentType" number so one list screen serves all four; initView binds the rows by id, so
 * the layout must already be set.
 */
package com.cydanix.pust.view.activity.module.chaobiao

import android.os.Bundle
import android.widget.LinearLayout
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity

class EnergyEquipmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enerhy_equipment)
    }

    override fun initView() {
        super.initView()
        setTitle("能耗设备设置")
        findViewById<LinearLayout>(R.id.ll_water).setOnClickListener {
            // The number alone tells the list screen which category to show: ll_water sends 0,
            // ll_electricity 1, ll_air 2 and ll_warm 3.
            startActivity(EnergyListActivity::class.java, "equipmentType", 0)
        }
        findViewById<LinearLayout>(R.id.ll_electricity).setOnClickListener {
            startActivity(EnergyListActivity::class.java, "equipmentType", 1)
        }
        findViewById<LinearLayout>(R.id.ll_air).setOnClickListener {
            startActivity(EnergyListActivity::class.java, "equipmentType", 2)
        }
        findViewById<LinearLayout>(R.id.ll_warm).setOnClickListener {
            startActivity(EnergyListActivity::class.java, "equipmentType", 3)
        }
    }

}
