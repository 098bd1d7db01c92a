/*
 * Lists change records fetched from the server in a RecyclerView and opens a detail screen for a
 * tapped record. The list is requested again on every onResume, so it refreshes whenever the
 * screen returns to the foreground. Requesting relies on initView having created changeListAdapter
 * first.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.ChangeListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ChangeListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import kotlinx.android.synthetic.main.layout_list.*

import retrofit2.Call

class UpdateListActivity : BaseActivity() {

    /**
     * Assigned in initView; any use before that throws.
     */
    lateinit var changeListAdapter: ChangeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }

    override fun initView() {
        super.initView()
        setTitle("变更记录")
        listRecyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no data, so the empty view shows until a successful load.
        changeListAdapter = ChangeListAdapter(null)
        changeListAdapter.setEmptyView(CommonTool.emptyView(this))
        listRecyclerView.adapter = changeListAdapter
        changeListAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val intent = Intent(this@UpdateListActivity,UpdateDetailActivity::class.java)
                // The cast assumes every adapter item is a ChangeListBean.DataEntity.
                intent.putExtra("mId",(changeListAdapter.data[position]as ChangeListBean.DataEntity).id)
                intent.putExtra("position",position)
                intent.putExtra("isUpdate",true)
                startActivity(intent)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen reappears, such as after the detail screen closes.
        loadData()
    }

    fun loadData() {
        RetrofitClient.client().changeCompanyList(RetrofitClient.createBody(CommonTool.getBaseParams()))
            .enqueue(object : BaseRetrofitCallback<ChangeListBean>() {
            override fun onSuccess(call: Call<ChangeListBean>, response: ChangeListBean) {
                // Only httpCode "0" replaces the rows; any other code leaves the current list as
                // it is.
                if (response.httpCode == "0") {
                    changeListAdapter.setNewData(response.data)
                }
            }

        })
    }
}
