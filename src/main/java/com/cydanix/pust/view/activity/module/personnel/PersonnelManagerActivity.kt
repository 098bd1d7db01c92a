/*
 * Shows a personnel screen that creates a Manager2Helper with action 4 and displays a to-do badge
 * whose count comes from the server. initView sets up the status bar, the toolbar and the click
 * handlers, and creates the helper. onResume refreshes the helper and requests the count again
 * every time the screen comes back to the foreground.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfoString
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.contacts.Manager2Helper

import retrofit2.Call

class PersonnelManagerActivity : BaseActivity() {
    /**
     * Set only in initView; onResume reads it, and reading it before it is set throws.
     */
    private lateinit var managerHelper: Manager2Helper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personnel_manager)
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, findViewById(R.id.toolbar))
        isShowToolbar = false
        managerHelper = Manager2Helper(this, action = 4)
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvDaiBan).setOnClickListener { startActivity(BacklogActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning from BacklogActivity reloads the helper and
        // updates the badge.
        managerHelper.refresh()
        getCount()
    }


    fun getCount() {
        RetrofitClient.client().getUpComingNumber(RetrofitClient.createBody(CommonTool.getBaseParams()))
                .enqueue(object : BaseRetrofitCallback<BaseInfoString>() {
                    override fun onSuccess(call: Call<BaseInfoString>, response: BaseInfoString?) {
                        // Only httpCode "0" updates the badge; any other code leaves it as it was.
                        if (response != null && response.httpCode == "0") {
                            // Data must be a decimal integer string, since toInt throws otherwise.
                            val number = response.data.toInt()
                            if (number > 0) {
                                findViewById<TextView>(R.id.tvUserDetailBadge).visibility = View.VISIBLE
                                // The comparison is strict: 98 shows "98", while 99 or more shows
                                // "99+"; zero or a negative count hides the badge.
                                if (number < 99) {
                                    findViewById<TextView>(R.id.tvUserDetailBadge).text = number.toString()
                                } else {
                                    findViewById<TextView>(R.id.tvUserDetailBadge).text = "99+"
                                }
                            } else {
                                findViewById<TextView>(R.id.tvUserDetailBadge).visibility = View.GONE
                            }
                        }
                    }
                })
    }
}
