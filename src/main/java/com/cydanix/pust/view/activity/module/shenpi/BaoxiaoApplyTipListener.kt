/*
 * Adapter callback that sets the reported field's click listener to a BaoxiaoApplyTipClickListener
 * bound to that row's position. The model argument is not used.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.widget.EditText
import com.cydanix.pust.mode.adapter.BaoxiaoAdapter
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail

class BaoxiaoApplyTipListener(val activity: ApplyActivity) :
    BaoxiaoAdapter.OnTipEditTextClickListener {
    override fun onItemClick(position: Int, model: WorkflowReimburseDetail?, text: EditText) {
        text.setOnClickListener(BaoxiaoApplyTipClickListener(this, position))
    }
}
