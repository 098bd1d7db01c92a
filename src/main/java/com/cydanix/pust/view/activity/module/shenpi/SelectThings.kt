/*
 * Lets the user pick one entry from a two-level list fetched by queryArticleTypeList and hands it
 * back to the caller. On a successful response it builds a SelectThingAdapter from the data,
 * attaches it and registers the child click handler. A child click returns that SysDicListVO under
 * "result_bean" with RESULT_OK and closes the screen. An error code or a failed request only shows
 * a toast and leaves the screen open without a list.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.mode.SelectThingAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.QueryArticleListBean
import com.cydanix.pust.mode.bean.SysDicListVO
import com.cydanix.pust.queryArticleTypeList

class SelectThings : BaseActivity() {

    var expandableListView: ExpandableListView? = null
    var expandableListAdapter: ExpandableListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_things_activity)
        // The view must be looked up before loadData, because the response callback uses it.
        expandableListView = findViewById<View>(R.id.expandableListView) as ExpandableListView
        loadData()
    }

    private fun loadData() {
        queryArticleTypeList(object : InterfaceCall<QueryArticleListBean> {
            override fun result(response: QueryArticleListBean) {
                if (response.httpCode == "0") {
                    expandableListAdapter = SelectThingAdapter(this@SelectThings
                        , response.data
                    )
                    expandableListView!!.setAdapter(expandableListAdapter)
                    // The click handler is registered only after the adapter exists, since it
                    // reads children through it.
                    expandableListView!!.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                        val child =
                            expandableListAdapter!!.getChild(groupPosition, childPosition) as SysDicListVO
                        val intent = Intent()
                        intent.putExtra("result_bean", child)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        // Returning true marks the click as handled.
                        true
                    }
                } else {
                    toast(response.msg)
                }
            }

            override fun failure() {
                toast("请求接口失败!!")
            }
        })
    }

}
