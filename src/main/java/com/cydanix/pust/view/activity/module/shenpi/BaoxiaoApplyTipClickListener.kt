/*
 * Handles a tap on one reimbursement row: it stores that row's index in baoXiaoPosition, then
 * starts UserHaveQingJiaPageActivity with extra type 2 for a result under request code 600.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.view.View

class BaoxiaoApplyTipClickListener(
    private val listener: BaoxiaoApplyTipListener,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.activity.baoXiaoPosition = position
        val intent2 = Intent(listener.activity, UserHaveQingJiaPageActivity::class.java)
        intent2.putExtra("type", 2)
        listener.activity.startActivityForResult(intent2, 600)
    }
}
