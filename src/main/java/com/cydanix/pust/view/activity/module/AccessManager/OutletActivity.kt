/*
 * Lists door entries in a RecyclerView and reloads them through outletList every time the screen
 * resumes. Taps on a row open a QR preview dialog, a more-options dialog or AddOutletActivity,
 * with an integer "action" extra: 1 from the title button, 2 for detail, and 3 for edit or a row
 * tap. initView builds the adapter and its single child-click handler. loadData replaces the
 * adapter's data. Delete confirms in a dialog, calls outletDelete, and on success reloads the list
 * and closes the dialog.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.outletList
import com.cydanix.pust.R
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.OutletDetail
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.mode.net.response.DoorListBean.DataBean
import com.cydanix.pust.view.dialog.DeleteOutletDialog
import com.cydanix.pust.view.dialog.MoreDialog
import com.cydanix.pust.view.dialog.PreViewDialog

import kotlinx.android.synthetic.main.activity_outlet.*

import org.jetbrains.anko.startActivity

import retrofit2.Call

class OutletActivity : BaseActivity() {
    /**
     * Stays null until initView assigns it; loadData uses a safe call, so any result that arrives
     * before then is dropped.
     */
    var outletAdapter: OutletAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outlet)
    }

    override fun initView() {
        setTitle("出入口设置")
        titleRightListener("新增", View.OnClickListener {
            startActivity<AddOutletActivity>("action" to 1)
        })
        outletRecyclerView.layoutManager = LinearLayoutManager(this)
        outletAdapter = OutletAdapter(emptyList())

        // Shown whenever the data list is empty, including the initial emptyList() before the
        // first load returns.
        outletAdapter?.emptyView = layoutInflater.inflate(R.layout.outlet_empty, null)

        outletAdapter?.setOnItemChildClickListener { adapter, view, position ->

            val doorBean = outletAdapter?.data?.get(position)
            when (view.id) {
                R.id.previewCodeIv -> {
                    // Newlines are stripped from itemName, so "Gate\nA" becomes "GateA". itemName
                    // and itemDoorName are forced with !!, so a null in either throws here.
                    showCustomDialog(
                        this,
                        PreViewDialog(
                            this,
                            this,
                            if (doorBean?.itemName!!.contains("\n")) doorBean.itemName.replace(
                                "\n",
                                ""
                            ) else doorBean.itemName,
                            doorBean?.itemDoorName!!,
                            "https://error.doorportal.example/binding?type=7&id=${doorBean.id}"
                        )
                    )
                }
                R.id.editIv -> {
                    showCustomDialog(
                        mContext,
                        MoreDialog(this, object : MoreDialog.OutLetCallBack {
                            override fun detail() {
                                // "${doorBean?.id}" turns a missing id into the string "null"
                                // rather than omitting the extra.
                                startActivity<AddOutletActivity>(
                                    "action" to 2,
                                    "door_id" to "${doorBean?.id}"
                                )
                            }

                            override fun edit() {
                                startActivity<AddOutletActivity>(
                                    "action" to 3,
                                    "door_id" to "${doorBean?.id}",
                                    "door_name" to doorBean?.itemDoorName
                                )
                            }

                            override fun delete() {

                                showCustomDialog(
                                    mContext,
                                    DeleteOutletDialog(mContext, object :
                                        DeleteOutletDialog.OKCallback {
                                        override fun ok(dialog: DeleteOutletDialog) {

                                            // The body is an OutletDetail carrying the id as a
                                            // Long, plus 0 and "", and is built only when the id
                                            // is present; otherwise null is passed to
                                            // outletDelete.
                                            RetrofitClient.client().outletDelete(
                                                if (doorBean?.id != null) OutletDetail(
                                                    doorBean?.id?.toLong()!!,
                                                    0,
                                                    ""
                                                ) else null
                                            )
                                                .enqueue(object :
                                                    BaseRetrofitCallback<BaseResponse>() {
                                                    override fun onSuccess(
                                                        call: Call<BaseResponse>?,
                                                        response: BaseResponse?
                                                    ) {
                                                        // Only httpCode "0" counts as success, which
                                                        // refreshes the list and then closes the confirm
                                                        // dialog. Any other code toasts the server message
                                                        // and leaves the dialog open.
                                                        if (response?.httpCode == "0") {
                                                            loadData()
                                                            dialog.dismiss()
                                                        } else {
                                                            toast(response?.msg)
                                                        }
                                                    }
                                                })

                                        }

                                    })

                                )
                            }

                        })
                    )
                }
                // A row tap sends the same extras as edit() in the more-options dialog.
                R.id.ll_item -> {
                    startActivity<AddOutletActivity>(
                        "action" to 3,
                        "door_id" to "${doorBean?.id}",
                        "door_name" to doorBean?.itemDoorName
                    )
                }

            }
        }
        outletRecyclerView.adapter = outletAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up changes made in AddOutletActivity when the user returns.
        loadData()
    }

    fun loadData() {


        outletList(object : InterfaceCallback<List<DataBean>> {
            override fun result(result: List<DataBean>) {
                // Replaces the whole list rather than merging, so removed entries disappear.
                outletAdapter?.setNewData(result)
            }

        })
    }

    class OutletAdapter(data: List<DataBean>) :
        BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.outlte_item, data) {

        /**
         * Registering the three child ids routes their clicks to setOnItemChildClickListener. With
         * BaseQuickAdapter's setGone(id, visible), true keeps the preview icon visible and false
         * sets the edit icon to GONE.
         */
        override fun convert(helper: BaseViewHolder?, item: DataBean?) {

            helper?.addOnClickListener(R.id.previewCodeIv)
            helper?.addOnClickListener(R.id.editIv)
            helper?.addOnClickListener(R.id.ll_item)
            helper?.setText(R.id.doorNameTv, item?.itemDoorName)
            helper?.setGone(R.id.previewCodeIv, true)
            helper?.setGone(R.id.editIv, false)
        }

    }

    companion object {
        /**
         * Equals the "action" extra key, though the startActivity calls above pass the literal
         * string instead of this constant.
         */
        const val ACTION = "action"
    }

}
