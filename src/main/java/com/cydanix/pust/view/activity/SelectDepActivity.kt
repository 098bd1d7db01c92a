/*
 * Lets the user pick one entry from a list and returns its name and id to the calling screen. When
 * isItem() is false, the list comes from the listAndItem request with company parameters;
 * otherwise it comes from myDeps with base parameters. Both responses are copied into
 * CompanylistAndItemDateBean.DataBean objects, so one CompanyTreeAdapter can show either. Tapping
 * a child view checks only that row, and the title-bar "完成" action reads the checked row and hands
 * it back through finish(companyName, id).
 */
package com.cydanix.pust.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.adapter.newAdapter.CompanyTreeAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.MyDepsBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

class SelectDepActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        if (!isItem()) {
            setTitle("选择")
        } else {
            setTitle("选择部门")

        }
        findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager = LinearLayoutManager(this)
        val depTreeAdapter = CompanyTreeAdapter(null)
        findViewById<RecyclerView>(R.id.listRecyclerView).adapter = depTreeAdapter
        // Single choice: only the clicked entry stays checked
        depTreeAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int ->
            for (index in depTreeAdapter.data.indices) {
                (depTreeAdapter.data.get(index)as CompanylistAndItemDateBean.DataBean).isCheck = index == position
            }
            // Every row's isCheck may have changed, so the whole list is redrawn; for example,
            // tapping position 2 of four rows leaves rows 0, 1 and 3 unchecked.
            depTreeAdapter.notifyDataSetChanged()
        }
        // Both callback paths below call hideLoading(), on success as well as on failure.
        showLoading()
        if (!isItem()) {
            RetrofitClient.client().listAndItem(RetrofitClient.createBody(CommonTool.getCompanyBaseParams())).enqueue(object : BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
                override fun onSuccess(call: Call<ItemListByCompanyIdDataBean?>?, response: ItemListByCompanyIdDataBean?) {
                    hideLoading()
                    // The empty layout is assigned only after the request returns. It stays shown
                    // when httpCode is not "0" or data is null or empty, because setNewData is
                    // then never called.
                    depTreeAdapter.emptyView = this@SelectDepActivity.inflate(R.layout.outlet_empty)
                    if (response?.httpCode == "0") {
                        val data = response.data
                        if (null != data && data.size > 0) {
                            val dataBeanList = ArrayList<CompanylistAndItemDateBean.DataBean>()
                            for (item in data) {
                                val dataBean = CompanylistAndItemDateBean.DataBean()
                                dataBean.id = item.id
                                // itemName goes into companyName because the adapter rows are the
                                // shared DataBean type; the myDeps branch does the same with name.
                                dataBean.companyName = item.itemName
                                dataBeanList.add(dataBean)
                            }
                            depTreeAdapter.setNewData(dataBeanList)
                        }
                    }
                }

                override fun onFailure(call: Call<ItemListByCompanyIdDataBean>, t: Throwable) {
                    super.onFailure(call, t)
                    depTreeAdapter.emptyView = this@SelectDepActivity.inflate(R.layout.outlet_empty)
                    hideLoading()
                }
            })
        } else {
            RetrofitClient.client().myDeps(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(object : BaseRetrofitCallback<MyDepsBean>() {
                override fun onSuccess(call: Call<MyDepsBean?>?, response: MyDepsBean?) {
                    hideLoading()
                    depTreeAdapter.emptyView = this@SelectDepActivity.inflate(R.layout.outlet_empty)
                    if (response?.httpCode == "0") {
                        val data = response.data
                        if (null != data && data.size > 0) {
                            val dataBeanList = ArrayList<CompanylistAndItemDateBean.DataBean>()
                            for (item in data) {
                                val dataBean = CompanylistAndItemDateBean.DataBean()
                                dataBean.id = item.id
                                dataBean.companyName = item.name
                                dataBeanList.add(dataBean)
                            }
                            depTreeAdapter.setNewData(dataBeanList)
                        }
                    }
                }

                override fun onFailure(call: Call<MyDepsBean>, t: Throwable) {
                    super.onFailure(call, t)
                    hideLoading()
                    depTreeAdapter.emptyView = this@SelectDepActivity.inflate(R.layout.outlet_empty)
                }
            }
            )
        }
        // Scans every row for a checked one; if none is checked, companyName and id stay as empty
        // strings.
        titleRightListener("完成") {
            var companyName = ""
            var id = ""
            // The cast holds because setNewData is only ever given DataBean lists here.
            for (item in depTreeAdapter.data as List<CompanylistAndItemDateBean.DataBean>) {
                if (item.isCheck) {
                    companyName = item.companyName
                    id = item.id
                }
            }
            // When isItem() is false, the screen closes even with nothing chosen and returns the
            // empty strings. Otherwise an empty companyName keeps the screen open and shows a
            // prompt.
            if (!isItem()) {
                finish(companyName, id)
            } else {
                if (!companyName.isEmpty()) {
                    finish(companyName, id)
                } else {
                    toast("请选择部门")
                }
            }
        }
    }

    /**
     * Packs the choice into result_dep_name and result_dep_id extras, sets RESULT_OK and closes,
     * so the caller receives both in the result Intent.
     */
    private fun finish(companyName: String?, id: String?) {
        var data = Intent()
        data.putExtra("result_dep_name", companyName)
        data.putExtra("result_dep_id", id)
        setResult(RESULT_OK, data)
        finish()
    }
}
