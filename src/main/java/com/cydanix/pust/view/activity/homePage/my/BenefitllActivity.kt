/*
 * Displays the charity page: onCreate sets its layout and initView sets the toolbar title; it
 * holds no data or state of its own.
 */
package com.cydanix.pust.view.activity.homePage.my

import android.os.Bundle
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity

/**
 * 公益页
 */
class BenefitllActivity :BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_benefitll)
    }

    override fun initView() {
        super.initView()
        setTitle("晴禾公益")
    }

}
