/*
 * Adapter callback that sets the reported field's click listener to a GoodsApplyItemClickListener
 * bound to that row's position. The model is ignored.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.widget.EditText
import com.cydanix.pust.mode.adapter.GoodsAdapter
import com.cydanix.pust.mode.bean.apply.GoodsDetail

class GoodsApplyItemListener(val activity: ApplyActivity) : GoodsAdapter.OnTipEditTextClickListener {
    override fun onItemClick(position: Int, model: GoodsDetail?, text: EditText) {
        text.setOnClickListener(GoodsApplyItemClickListener(this, position))
    }

}
