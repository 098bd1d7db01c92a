/*
 * Lists vehicle types page by page and lets the user add, edit, view or delete one.
 * vehicleTypelist posts pageNum and pageSize 20 to the item or the company endpoint, chosen by
 * isItem(). Page 1 replaces the adapter data and later pages append, while mPages from the
 * response bounds load-more. A row click stores that row in mDataBean and opens a MoreDialog whose
 * callback acts on it: delete asks first, and edit and detail open AddCarTypeActivity. A
 * successful delete and an OK result from that screen both call onRefresh, which resets index to 1
 * and reloads.
 */
package com.cydanix.pust.view.activity.module.carManager

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.companyId
import com.cydanix.pust.mode.adapter.oldAdapter.CarTypeListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CarTypeBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.MoreDialog
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.layout_list.*

import retrofit2.Call

class CarTypeSettingActivity : BaseActivity() {
    private var carTypeListAdapter: CarTypeListAdapter? = null
    /**
     * Set on each row child click before the dialog opens. The dialog callbacks read it with !! to
     * get the id they act on.
     */
    var mDataBean: CarTypeBean.DataBean? = null
    /**
     * Total page count as text from the last response with httpCode "0". It stays null until the
     * first one arrives, and load-more parses it with toInt.
     */
    private var mPages: String? = null
    private var mOutLetCallBack: MoreDialog.OutLetCallBack = object : MoreDialog.OutLetCallBack {
        override fun delete() {
            showMessageDialog(
                mContext,
                "是否删除该类型",
                OnConfirmListener {
                    deleteItem(mDataBean!!.id)
                }
            )
        }

        override fun edit() {
            toAdd(mDataBean!!.id, "edit")
        }

        override fun detail() {
            toAdd(mDataBean!!.id, "see")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }

    /**
     * Current page, counted from 1. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    var index = 1

    override fun initView() {
        setTitle("车辆类型设置")

        listSmartRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        listRecyclerView.layoutManager = LinearLayoutManager(baseContext)
        carTypeListAdapter = CarTypeListAdapter(
            R.layout.item_cartype,
            null
        )
        carTypeListAdapter!!.setEmptyView(inflate(R.layout.outlet_empty))
        listRecyclerView.adapter = carTypeListAdapter
        setTitleBarRightView().setOnClickListener(View.OnClickListener {
            toAdd("", "add")
        })

        // Asks the adapter to start load-more while 15 rows remain before the end of the list.
        carTypeListAdapter!!.setPreLoadNumber(15)
        carTypeListAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Example: with mPages "3" and index 2, index becomes 3 and page 3 is requested. On
            // the next trigger 3 > 3 is false, so loadMoreEnd is called.
            if (mPages!!.toInt() > index) {
                index++
                vehicleTypelist()
            } else {
                carTypeListAdapter!!.loadMoreEnd()
            }

        }, listRecyclerView)

        // position indexes the adapter's current data, which holds every page loaded so far.
        carTypeListAdapter!!.setOnItemChildClickListener { _, _, position ->
            mDataBean = carTypeListAdapter!!.data[position] as CarTypeBean.DataBean
            // In item mode the dialog also gets the flags false and true. The company mode uses
            // MoreDialog's shorter constructor.
            showCustomDialog(
                mContext,
                if (isItem()) {
                    MoreDialog(
                        mContext,
                        mOutLetCallBack,
                        false,
                        true
                    )
                } else {
                    MoreDialog(
                        mContext,
                        mOutLetCallBack
                    )
                }
            )

        }

        onRefresh()

    }

    private fun onRefresh() {
        index = 1
        vehicleTypelist()
    }

    /**
     * For "add" the id is empty, so no "id" extra is sent and only page_Tag tells the target its
     * mode. Request code 123 links the result back to onActivityResult.
     */
    fun toAdd(id: String, tag: String) {
        startActivityForResult(Intent(this, AddCarTypeActivity::class.java).apply {
            if (!TextUtils.isEmpty(id)) {
                putExtra(
                    "id", id
                )
            }
            putExtra(
                "page_Tag", tag
            )
        }, 123)
    }

    /**
     * 车辆类型列表
     */
    private fun vehicleTypelist() {
        showLoading()
        val param = HashMap<String, String>()
        param["pageNum"] = index.toString()
        param["pageSize"] = "20"
        // Declared once and assigned in exactly one branch, so both endpoints share the same
        // callback below.
        val call: Call<CarTypeBean>

        if(isItem()){
            param["itemId"] = itemId
            call = RetrofitClient
                .client()
                .itemCarsType(
                    RetrofitClient.createBody(
                        param
                    )
                )
        }else{
            param["companyId"] = companyId
            call = RetrofitClient
                .client()
                .companyCars(
                    RetrofitClient.createBody(
                        param
                    )
                )
        }
        call.enqueue(object : BaseRetrofitCallback<CarTypeBean>() {
            override fun onFailure(call: Call<CarTypeBean>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
                listSmartRefreshLayout.finishRefresh()
                // A failed page 1 leaves index at 1. On later pages index goes back one, so the
                // next load-more asks for the same page again: index 3 fails, becomes 2, and the
                // retry requests 3.
                if (index > 1) {
                    index--
                    carTypeListAdapter!!.loadMoreFail()
                }
            }

            override fun onSuccess(call: Call<CarTypeBean>, body: CarTypeBean) {
                hideLoading()
                // Called on every success, including page 1 and non-"0" codes, so the load-more
                // footer never stays spinning.
                carTypeListAdapter!!.loadMoreComplete()
                listSmartRefreshLayout.finishRefresh()
                if (body.httpCode == "0") {
                    // mPages and the list change only on httpCode "0". Otherwise the server
                    // message is shown and the data stays as it was.
                    mPages = body.pages
                    if (index == 1) {
                        carTypeListAdapter!!.setNewData(body.data)
                    } else {
                        carTypeListAdapter!!.addData(body.data)
                    }
                } else {
                    toast(body.msg)
                }
            }

        })
    }


    /**
     * 删除车辆类型
     */
    fun deleteItem(id: String) {
        // Picks the delete endpoint by isItem(), in the same way vehicleTypelist picks the list
        // endpoint.
        val call: Call<BaseInfo>
        if (isItem()) {
            call = RetrofitClient
                .client()
                .itemDeleteCarType(RetrofitClient.createBody(CommonTool.getIdParam(id)))
        } else {
            call = RetrofitClient
                .client()
                .companyCarDelete(RetrofitClient.createBody(CommonTool.getIdParam(id)))
        }
        showLoading()
        call.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
            override fun onSuccess(call: Call<BaseInfo>, body: BaseInfo) {
                hideLoading()
                if (body.httpCode == "0") {
                    // Reloads the list from page 1 through onRefresh.
                    onRefresh();
                    toast("删除成功")
                } else {
                    toast(body.msg)
                }
            }

            override fun onFailure(call: Call<BaseInfo>, t: Throwable) {
                super.onFailure(call, t)
                // A failed delete only hides the loading indicator and leaves the list unchanged.
                hideLoading()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from toAdd's request 123 that come back with RESULT_OK reload the list. A
        // cancelled add or edit leaves it as it was.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            onRefresh()
        }
    }
}
