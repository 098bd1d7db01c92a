/*
 * Lists service phone numbers fetched from the server and lets the user add, view, edit or delete
 * them through AddTelActivity. initView builds an empty adapter and wires the click handlers.
 * onResume calls loadData, which replaces the rows when the server answers with code "0", so the
 * list refreshes whenever the screen comes back into view. Each route into AddTelActivity passes a
 * "tel_action" string: the add button sends "1", detail sends "2" and edit sends "3". Deleting
 * asks for confirmation first and then reloads the list.
 */
package com.cydanix.pust.view.activity.menuhome

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CompanyPhoneListResponse
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.workTel.AddTelActivity
import com.cydanix.pust.view.dialog.MoreDialog
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_tel.*
import org.jetbrains.anko.startActivity
import retrofit2.Call

class WorkTelActivity : BaseActivity() {
    private var telAdapter: TelAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tel)
    }

    override fun initView() {
        title = "便民电话"
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no rows; data arrives only through loadData.
        telAdapter = TelAdapter(null)
        recyclerView.adapter = telAdapter

        //添加
        addBtn.setOnClickListener {
            startActivity<AddTelActivity>("tel_action" to "1", "item_bean" to null)
        }

        // Child clicks come only from views registered in convert, which is the edit icon, so this
        // handler opens edit mode "3" directly without showing the menu dialog.
        telAdapter?.setOnItemChildClickListener { _, _, i ->
            val dataBean = telAdapter?.data?.get(i)
            startActivity<AddTelActivity>("tel_action" to "3", "item_bean" to dataBean)
        }

        // Tapping the row itself opens MoreDialog. Its callbacks use the item that was read at the
        // tapped position when the tap happened.
        telAdapter?.setOnItemClickListener { _, _, i ->
            val dataBean = telAdapter?.data?.get(i)

            //详情、编辑和删除
            showCustomDialog(mContext, MoreDialog(this, object : MoreDialog.OutLetCallBack {
                override fun detail() {
                    startActivity<AddTelActivity>("tel_action" to "2", "item_bean" to dataBean)
                }

                override fun edit() {
                    startActivity<AddTelActivity>("tel_action" to "3", "item_bean" to dataBean)
                }

                override fun delete() {
                    deleteItem(dataBean)
                }

            }))
        }
    }

    //刷新便民电话列表
    fun loadData() {
        val body = RetrofitClient.createBody(CommonTool.getBaseParams())
        RetrofitClient.client().companyPhone(body).enqueue(object : BaseRetrofitCallback<CompanyPhoneListResponse>() {
            override fun onSuccess(call: Call<CompanyPhoneListResponse>, response: CompanyPhoneListResponse?) {
                // Only httpCode "0" counts as success; with any other code the list keeps its
                // previous rows.
                if (response?.httpCode == "0") {
                    telAdapter?.setNewData(response?.data)
                }
            }
        })
    }


    //删除项
    fun deleteItem(dataBean: CompanyPhoneListResponse.DataBean?) {
        showMessageDialog(mContext, "您确定要执行此操作吗?", object : OnConfirmListener {
            override fun onConfirm() {
                // This runs only after the user confirms, and the request body carries just the
                // item id.
                val body = RetrofitClient.createBody(CommonTool.getIdParam(dataBean?.id!!))
                RetrofitClient.client().companyPhoneDelete(body)?.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                        if (response?.httpCode == "0") {
                            // Reloading after a delete makes the removed row disappear; for any
                            // other code, the server's message is shown instead.
                            loadData()
                        } else {
                            toast(response?.msg)
                        }
                    }
                })
            }
        })
    }

    /**
     * Reloading on every resume covers both the first display and the return from AddTelActivity
     * after a save.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    companion object {
        /**
         * This constant matches the "tel_action" literal that is passed as an extra in the calls
         * above.
         */
        const val TEL_ACTION = "tel_action"
    }

    /**
     * The adapter is an inner class, so it holds a reference to this activity. The cast passes the
     * incoming list, or null, to BaseQuickAdapter as a MutableList.
     */
    inner class TelAdapter(data: List<CompanyPhoneListResponse.DataBean>?) :
        BaseQuickAdapter<CompanyPhoneListResponse.DataBean, BaseViewHolder>(
            R.layout.outlte_item,
            data as MutableList<CompanyPhoneListResponse.DataBean>?
        ) {
        /**
         * Registering editIv here is what routes taps on that icon to the item-child click
         * listener instead of the row click.
         */
        override fun convert(helper: BaseViewHolder?, item: CompanyPhoneListResponse.DataBean?) {
            helper?.addOnClickListener(R.id.editIv)
            helper?.setText(R.id.doorNameTv, "名称：${item?.serviceName}")
            helper?.setText(R.id.storeNameTv, "电话：${item?.servicePhone}")
        }
    }
}
