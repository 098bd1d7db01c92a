/*
 * Creates, shows or renames an outlet (door), with the mode picked by the integer intent extra
 * "action": 1 adds, 2 shows details read-only, and 3 edits. initView sets the title and the field
 * for that mode. The confirm button checks the name and sends an add or update request through
 * RetrofitClient. Both write requests end in response, which on success shows a tip dialog that
 * can close the activity and otherwise toasts the server message.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.OutletBean
import com.cydanix.pust.mode.net.requestbody.OutletDetail
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.mode.net.response.OutletResponse
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.TipDialog
import kotlinx.android.synthetic.main.activity_add_outlet.*
import retrofit2.Call

class AddOutletActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_outlet)

    }

    override fun initView() {

        // door_id is used by modes 2 and 3, and door_name only by mode 3; both are read once here
        // and captured by the callbacks below.
        val doorId = intent.getStringExtra("door_id")
        val doorName = intent.getStringExtra("door_name")
        when (intent.getIntExtra("action", -1)) {
            1 -> { //新增出入口
                title = "新增出入口"
                setEditText(outletEt, this@AddOutletActivity)
            }
            2 -> { //出入口详情
                title = "出入口详情"
                ok_btn.visibility = View.GONE
                // For the lookup the door id goes in the first OutletDetail argument, while the
                // update below puts it in the second, with 0 and an empty name filling the unused
                // slots.
                RetrofitClient.client().outletDetail(OutletDetail(doorId.toLong(), 0, ""))
                    .enqueue(object : BaseRetrofitCallback<OutletResponse>() {
                        override fun onSuccess(call: Call<OutletResponse>, response: OutletResponse?) {
                            // An httpCode of "0" counts as success; anything else, including a
                            // null response, shows the message instead and leaves the field as it
                            // was.
                            if (response?.httpCode == "0") {
                                outletEt.setText(response.data.itemDoorName)
                                outletEt.isEnabled=false
                            } else toast(response?.msg)
                        }
                    })
            }
            3 -> { //编辑出入口
                title = "编辑出入口"
                // Line breaks are stripped before the name is shown, so a stored "Gate\nA" appears
                // as "GateA".
                val replaceName = doorName.replace("\n", "")
                outletEt.setText(replaceName)
                setEditText(outletEt, this@AddOutletActivity)
            }
        }

        ok_btn.setOnClickListener {
            val outLet = outletEt.text.toString()
            if (TextUtils.isEmpty(outLet)) {
                toast("出入口名称不能为空!")
            } else if (outLet.length > 8) {
                toast("出入口名称最多为八个字符!")
            } else {
                val replaceName = outLet.replace("\n", "")
                // Only modes 1 and 3 send anything; mode 2 hides the button, and any other action
                // value does nothing.
                when (intent.getIntExtra("action", -1)) {
                    1 -> { //新增出入口
                        val outletBean = OutletBean()
                        // itemId and companyId are package-level values; itemId is copied only
                        // when non-empty, otherwise the bean keeps its own default.
                        if (!TextUtils.isEmpty(itemId))
                            outletBean.itemId = itemId
                        outletBean.companyId = companyId
                        outletBean.itemDoorName = replaceName
                        RetrofitClient.client().addOutlet(outletBean)
                            .enqueue(object : BaseRetrofitCallback<BaseResponse>() {
                                override fun onSuccess(call: Call<BaseResponse>, response: BaseResponse?) {
                                    this@AddOutletActivity.response(response)
                                }
                            })
                    }
                    3 -> { //编辑出入口
                        RetrofitClient.client()
                            .outletUpdate(OutletDetail(0, doorId.toLong(), replaceName))
                            .enqueue(object : BaseRetrofitCallback<BaseResponse>() {
                                override fun onSuccess(call: Call<BaseResponse>, response: BaseResponse?) {
                                    this@AddOutletActivity.response(response)
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Shared result handler for add and update: on success, TipDialog type 1 gets a callback that
     * finishes the activity when it fires.
     */
    fun response(response: BaseResponse?) {
        if (response?.httpCode == "0") {
            showCustomDialog(mContext, TipDialog(mContext, 1, object : TipDialog.TipCallback {
                override fun call() {
                    finish()
                }
            }))
        } else {
            toast(response?.msg)
        }
    }
}
