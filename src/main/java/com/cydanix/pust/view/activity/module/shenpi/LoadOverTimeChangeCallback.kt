/*
 * Reacts to a row text change in JiabanAdapter by calling activity.sum for that position. While
 * overTimeRv is computing a layout, it defers the call by posting a LoadOverTimePostRunnable
 * instead.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.support.v7.widget.RecyclerView
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.JiabanAdapter

class LoadOverTimeChangeCallback(val activity: ApplyActivity) : JiabanAdapter.TextChangeCallback {
    override fun change(position: Int) {
        // 列表正在布局时推迟计算
        if (activity.findViewById<RecyclerView>(R.id.overTimeRv).isComputingLayout) {
            // Posting to the view's queue makes sum run after the current layout pass has
            // finished.
            activity.findViewById<RecyclerView>(R.id.overTimeRv).post(
                LoadOverTimePostRunnable(this, position)
            )
        } else {
            activity.sum(activity.jiabanAdapter!!, position)
        }
    }
}
