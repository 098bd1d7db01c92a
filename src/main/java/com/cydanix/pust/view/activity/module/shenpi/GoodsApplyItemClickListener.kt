/*
 * Handles a tap on one goods row: it stores the row index in goodsPosition, then starts
 * SelectThings for a result under request code 1000.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.view.View

class GoodsApplyItemClickListener(
    private val listener: GoodsApplyItemListener,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.activity.goodsPosition = position
        val intent = Intent(listener.activity, SelectThings::class.java)
        listener.activity.startActivityForResult(intent, 1000)
    }
}
