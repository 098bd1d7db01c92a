/*
 * Opens SelectThings for one goods row of ApplyActivity, with request code 1100.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.view.View

class WupinApplyClickListener constructor(
    private val listener: WupinApplyListener,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The row index is kept on the activity, since the picked result comes back to the
        // activity and not here.
        listener.activity.goodsTakenPosition = position
        val intent = Intent(listener.activity, SelectThings::class.java)
        listener.activity.startActivityForResult(intent, 1100)
    }
}
