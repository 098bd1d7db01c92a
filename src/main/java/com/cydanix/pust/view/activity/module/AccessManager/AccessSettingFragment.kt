/*
 * Inflates the access settings screen, whose two SettingBar rows each open a separate activity
 * when tapped.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.view.widget.SettingBar

import org.jetbrains.anko.support.v4.startActivity

class AccessSettingFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.access_setting_fragment, null)
        // The click listeners are attached to the freshly inflated view before it is returned. The
        // first row opens OutletActivity and the second opens HeatActivity.
        view.findViewById<SettingBar>(R.id.overSb1).setOnClickListener {
            startActivity<OutletActivity>()
        }
        view.findViewById<SettingBar>(R.id.overSb2).setOnClickListener {
            startActivity<HeatActivity>()
        }
        return view;
    }
}
