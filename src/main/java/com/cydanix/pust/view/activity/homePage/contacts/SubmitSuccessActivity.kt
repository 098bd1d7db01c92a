/*
 * Shows a submit-success screen whose finish button and back key both leave through finishOk, so
 * either way out ends the screen the same way.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.os.Bundle
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity

class SubmitSuccessActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_success)
        setTitle("提交成功")

        findViewById<View>(R.id.finishTv).setOnClickListener {
            finishOk()
        }
    }

    override fun onBackPressed() {
        finishOk()
    }
}
