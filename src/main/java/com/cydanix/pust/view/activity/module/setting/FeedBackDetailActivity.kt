/*
 * Shows one feedback entry and its reply. initView reads the "id" extra, shows a loading indicator
 * and sends the id to the feedback-detail request. The callback hides the indicator and, only when
 * httpCode is "0", fills the category title, time and content. It shows the reply block when
 * feedbackType is "2", and lists the images in a three-column grid or hides the grid when there
 * are none. On failure it runs the base handling and then hides the indicator.
 */
package com.cydanix.pust.view.activity.module.setting

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.ImageAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.FeedbackDetailBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import retrofit2.Call

class FeedBackDetailActivity : BaseActivity() {
    /**
     * Empty until initView reads the "id" extra, which FeedbackListActivity sets from the tapped
     * row.
     */
    private var feedbackId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
    }

    override fun initView() {
        super.initView()
        title = "详情"
        feedbackId = intent.getStringExtra("id")
        showLoading()
        RetrofitClient.client().feedbackDetail(RetrofitClient.createBody(CommonTool.getIdParam(feedbackId))).enqueue(object : BaseRetrofitCallback<FeedbackDetailBean>() {
            override fun onSuccess(call: Call<FeedbackDetailBean>?, response: FeedbackDetailBean?) {
                hideLoading()
                // Any other httpCode leaves every view at its layout default, with the indicator
                // already hidden.
                if ("0" == response?.httpCode) {
                    val data: FeedbackDetailBean.DataEntity? = response?.data
                    // The list screen's filter labels type 2 as replied, so only those entries
                    // show reply text and reply time.
                    if ("2" == data?.feedbackType) {
                        findViewById<LinearLayout>(R.id.llReplay).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvReplayContent).text = data?.feedbackReply
                        findViewById<TextView>(R.id.tvReplayTime).text = data?.updateTime
                    }
                    if (!TextUtils.isEmpty(data?.feedbackImages)) {
                        // feedbackImages arrives as one string, and CommonTool.strToList splits it
                        // into the adapter's list.
                        val adapter = ImageAdapter(CommonTool.strToList(data?.feedbackImages))
                        findViewById<RecyclerView>(R.id.rvImg).layoutManager = GridLayoutManager(mContext, 3);
                        findViewById<RecyclerView>(R.id.rvImg).adapter = adapter
                    } else {
                        findViewById<RecyclerView>(R.id.rvImg).visibility = View.GONE
                    }
                    // The numeric category becomes the title text through CommonTool.getType.
                    findViewById<TextView>(R.id.tvTitle).text = CommonTool.getType(data?.categories)
                    findViewById<TextView>(R.id.tvTime).text = data?.createTime
                    findViewById<TextView>(R.id.tvContent).text = data?.feedbackContent
                }
            }

            override fun onFailure(call: Call<FeedbackDetailBean>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }

        })
    }

}
