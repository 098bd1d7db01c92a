/*
 * Shows the result a user submitted for a work plan. It reads an id from the launching intent,
 * fetches the record through RetrofitClient, and fills a remark, a completion time and an image
 * grid. The loading indicator is shown before the request and hidden in both the success and the
 * failure callback. Tapping an image passes the adapter's list and the tapped position to
 * preViewImg.
 */
package com.cydanix.pust.view.activity.module.workplan

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.cydanix.pust.R
import com.cydanix.pust.mode.FullyGridLayoutManager
import com.cydanix.pust.mode.adapter.ImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.PlanUserTaskDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool

import retrofit2.Call

class ExecutorInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_executor_info)
        setTitle("详情")

        // This id is the only input. CommonTool.getIdParam wraps it into the request body for
        // getUserWorkPlan.
        val actionId = intent.getStringExtra("user_plan_id")
        showLoading()
        RetrofitClient.client().getUserWorkPlan(
                RetrofitClient.createBody(CommonTool.getIdParam(actionId))
        ).enqueue(object : BaseRetrofitCallback<PlanUserTaskDetailBean>() {
            override fun onSuccess(call: Call<PlanUserTaskDetailBean>?, response: PlanUserTaskDetailBean?) {
                hideLoading()
                // Only httpCode "0" counts as success. A null response or any other code leaves
                // the views as the layout defines them.
                if (response?.httpCode == "0") {
                    val bean = response.data
                    findViewById<TextView>(R.id.beizhuTv).text = bean.userPlanRemark
                    findViewById<TextView>(R.id.timeTv).text = bean.completeTime

                    val images = CommonTool.strToList(bean.userPlanPhotos)
                    // The grid has three spans, scrolls vertically and is not reversed, so seven
                    // photos fill three rows.
                    val gridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
                    val adapter = ImageAdapter(images)
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                    // The click reads adapter.data at tap time rather than the local images list.
                    adapter.setOnItemClickListener { _, _, position ->
                        preViewImg(adapter.data, position)
                    }
                }
            }

            override fun onFailure(call: Call<PlanUserTaskDetailBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }

}
