/*
 * Lets the user choose one project type from a list loaded from the server and returns the choice
 * to the calling screen as an activity result. initView builds the list, starts the request with
 * the company type id from the "companyTypeId" extra, and installs a tap handler that stores the
 * selected item's id and name in typeid and typecontent. The title-bar "完成" button calls click,
 * which reads those two fields. The caller reads the answer under FINISH_TYPE_ID and
 * FINISH_TYPE_CONTENT.
 */
package com.cydanix.pust.view.activity.module.BookModel

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.oldAdapter.XMTypeListAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTypeListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import kotlinx.android.synthetic.main.layout_list.*

import retrofit2.Call

class ChangeXMTypeActivity : BaseActivity() {

    private var typeid: String? = null
    private var typecontent: String? = null
    lateinit var xmTypeListAdapter: XMTypeListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        ButterKnife.bind(this)
    }

    override fun initView() {
        setTitle("管理项目类型")
        titleRightListener("完成", View.OnClickListener {
            click()
        })
        // The caller must supply this extra, because the nullable Java return is assigned to a
        // non-null String and fails here if it is absent.
        val companyid: String = intent.getStringExtra("companyTypeId")
        // The adapter starts with no data, so the empty view shows until the request fills the
        // list.
        xmTypeListAdapter = XMTypeListAdapter(null)
        listRecyclerView.layoutManager = LinearLayoutManager(mContext)
        xmTypeListAdapter.emptyView = inflate(R.layout.outlet_empty)
        listRecyclerView.adapter = xmTypeListAdapter
        // Single selection: only the tapped item stays checked
        xmTypeListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val list = xmTypeListAdapter.data
            // Example: if item 2 of 4 is tapped, items 0, 1 and 3 are unchecked, item 2 is
            // checked, and typeid and typecontent take item 2's values.
            for ((i, item) in list.withIndex()) {
                if (i == position) {
                    typeid = item.id
                    typecontent = item.getItemName()
                    item.isIscheck = true
                } else {
                    item.isIscheck = false
                }
            }
            // A full refresh is needed because the check flag of every row may have changed, not
            // just the tapped one.
            xmTypeListAdapter.notifyDataSetChanged()
        }
        getcompanyTypeItemlist(companyid)
    }

    private fun click() {
        // An empty or null typeid means nothing has been picked yet, so the screen stays open.
        if (!typeid.isNullOrEmpty()) {
            val intent = Intent()
            intent.putExtra(FINISH_TYPE_ID, typeid)
            intent.putExtra(FINISH_TYPE_CONTENT, typecontent)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            toast("请选择管理项目类型")
        }
    }

    private fun getcompanyTypeItemlist(ids: String) {
        showLoading()
        RetrofitClient.client().companyTypeItem(RetrofitClient.createBody(CommonTool.getIdParam(ids))).enqueue(object : BaseRetrofitCallback<CompanyTypeListBean>() {
            override fun onSuccess(call: Call<CompanyTypeListBean>?, response: CompanyTypeListBean?) {
                hideLoading()
                // Only httpCode "0" replaces the list, and any other code leaves the current data
                // in place. The loading indicator is hidden on both the success and the failure
                // path.
                if (response?.httpCode == "0") {
                    xmTypeListAdapter.setNewData(response.data)
                }
            }

            override fun onFailure(call: Call<CompanyTypeListBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

    companion object {
        /**
         * These keys name the result extras written by click.
         */
        const val FINISH_TYPE_ID = "finish_type_id"
        const val FINISH_TYPE_CONTENT = "finish_type_content"
    }
}
