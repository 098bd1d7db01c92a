/*
 * Shows the units of one building as a list and sends taps to household or room pages, or to unit
 * add and edit screens. initView reads the building context from the launching intent, sets up the
 * title bar add button and the adapter click handlers, then loads the unit list. The building
 * context fields are filled in initView and reused by every forwarded intent and by each reload.
 * The is_edit flag decides whether the add button shows, and is_zuhu decides which page a row tap
 * opens. Any result from a screen started for result reloads the list from the server.
 */
package com.cydanix.pust.view.activity.module.fangchanManager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.ItemDyAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean.DataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.zhuhuManager.HouseHoldDetailListPageActivity

import retrofit2.Call

class HouseUnitActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_list)
    }

    override fun initView() {
        super.initView()
        setTitle("单元列表")
         mIsEdit = intent.getBooleanExtra("is_edit", false)
        mIsZuhu = intent.getBooleanExtra("is_zuhu", false)
        mID = intent.getStringExtra("buildId")
        bulidtype = intent.getStringExtra("bulidtype")
        buildName = intent.getStringExtra("buildName")
        buildTypeCode = intent.getStringExtra("buildTypeCode")
        string = intent.getStringExtra("string")
        item_id = intent.getStringExtra("item_id")


        // The add button shows only in edit mode and passes the building context on to
        // AddCellPageActivity.
        if (mIsEdit) {
            setTitleBarRightView().visibility = View.VISIBLE
            setTitleBarRightView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val intent = Intent(this@HouseUnitActivity, AddCellPageActivity::class.java)
                    intent.putExtra("bulidtype", bulidtype)
                    intent.putExtra("buildTypeCode", buildTypeCode)
                    intent.putExtra("buildName", buildName)
                    intent.putExtra("buildId", mID)
                    intent.putExtra("item_id", item_id)
                    startActivityForResult(intent,REQUEST_CODE)
                }
            })

        } else {
            setTitleBarRightView().visibility = View.GONE
        }

         // The text is a breadcrumb path: a row tap appends ">" and the unit name, so "A>B"
         // becomes "A>B>Unit 1" for the next page.
         findViewById<TextView>(R.id.tv_recycler_house_heng).text = string
        findViewById<RecyclerView>(R.id.recycler_houselist).setLayoutManager(LinearLayoutManager(this));
        // The adapter starts with no data, so the empty view below shows until the load fills it.
        simpleTreeRecyclerAdapter = ItemDyAdapter(null, mIsEdit)
        val inflate = inflate(R.layout.house_empty);
        inflate.findViewById<TextView>(com.zp.z_file.R.id.text).setText("暂无单元，请先添加单元数据")
        simpleTreeRecyclerAdapter?.setEmptyView(inflate)
        findViewById<RecyclerView>(R.id.recycler_houselist).adapter = simpleTreeRecyclerAdapter
        simpleTreeRecyclerAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, p1: View?, position: Int) {
                // Rows are cast to DataBean because the adapter data comes from the setNewData
                // call in itemUnitListByBuildingId.
                val get = simpleTreeRecyclerAdapter?.data!!.get(position) as DataBean
              
                // Tenant mode opens the household list with only the unit id and path. Otherwise
                // it opens the room list with the full building context, started for result so
                // that coming back reloads the units.
                if (mIsZuhu) {
                    val intent = Intent(mContext, HouseHoldDetailListPageActivity::class.java)
                    intent.putExtra("id", get.id)
                    intent.putExtra("string", string + ">" + get.unitName)
                    startActivity(intent)
                } else {
                    val intent = Intent(mContext, RooMListPageActivity::class.java)
                    intent.putExtra("page_tag", mIsEdit)
                    intent.putExtra("id", get.id)
                    intent.putExtra("bulidtype", bulidtype)
                    intent.putExtra("buildTypeCode", buildTypeCode)
                    intent.putExtra("buildName", buildName)
                    intent.putExtra("buildId", mID)
                    intent.putExtra("unitName", get.unitName)
                    intent.putExtra("string", string + ">" + get.unitName)
                    intent.putExtra("item_id", item_id)
                    startActivityForResult(intent,REQUEST_CODE)
                }
            }
        })
        simpleTreeRecyclerAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(p0: BaseQuickAdapter<Any, BaseViewHolder>?, p1: View?, p2: Int) {
                // Only the edit icon reacts to child clicks, and other child views are ignored.
                if (p1!!.id==R.id.icon_edit){
                    val get = simpleTreeRecyclerAdapter?.data!!.get(p2) as DataBean
                    val intent = Intent(mContext, EditCellPageActivity::class.java)
                    intent.putExtra("bulidtype", bulidtype)
                    intent.putExtra("louname", buildName)
                    intent.putExtra("id", get.id)
                    startActivityForResult(intent,REQUEST_CODE)
                }

            }

        })
        itemUnitListByBuildingId()
    }

    private fun itemUnitListByBuildingId() {
        // The request body is the shared parameter map from CommonTool plus this building's id.
        val param = CommonTool.getParam()
        param["id"] = mID
        showLoading()
        RetrofitClient.client().getItemUnitListByBuildingId(RetrofitClient.createBody(param)).enqueue(object :
            BaseRetrofitCallback<ItemUnitListByBuildingIdDataBean>() {
            override fun onSuccess(call: Call<ItemUnitListByBuildingIdDataBean>?, response: ItemUnitListByBuildingIdDataBean?) {
                // Loading is hidden before the code check, so the spinner clears even when the
                // server answers with a non-"0" httpCode.
                hideLoading()
              
                // The list is replaced only when httpCode is "0". Otherwise the rows already shown
                // stay.
                if (response?.httpCode == "0") {
                    simpleTreeRecyclerAdapter!!.setNewData(response!!.data)
                }
            }

            override fun onFailure(call: Call<ItemUnitListByBuildingIdDataBean>, e: Throwable) {
                // On failure the list is left as it was, and only the spinner is cleared.
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

    var simpleTreeRecyclerAdapter: ItemDyAdapter? = null
    private var mIsZuhu = false
    private var mIsEdit = false
    private var mID = ""
    private var bulidtype = ""
    private var buildName = ""
    private var buildTypeCode = ""
    private var string = ""
    private var item_id = ""
    /**
     * The value 120 is shared by all three for-result launches, and onActivityResult does not
     * check it.
     */
    val REQUEST_CODE=120

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload runs for every request and result code, including a cancelled return, so
        // changes made on the add, edit or room screens appear here.
        itemUnitListByBuildingId()
    }
}
