/*
 * Wires each goods row's EditText in ApplyActivity so that tapping it opens the item picker for
 * that row's position.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.widget.EditText
import com.cydanix.pust.mode.adapter.WupinAdapter
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail

class WupinApplyListener constructor(val activity: ApplyActivity) :
    WupinAdapter.OnTipEditTextClickListener {
    override fun onItemClick(position: Int, detail: WorkflowArticleDetail, text: EditText) {
        // Each call replaces the field's click listener, so only the latest position is kept for a
        // reused EditText.
        text.setOnClickListener(
            WupinApplyClickListener(
                this,
                position
            )
        )
    }
}
