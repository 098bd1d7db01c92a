/*
 * Shows how many people viewed one notice, split into internal and external viewers, and opens a
 * list of those viewers for either group. initView reads the notice id, makes both rows open
 * NoticeLiuLanPageActivity with that id and an isInterior flag, then calls loadData. loadData
 * sends the id to getNoticeBrowsingRecordListById and writes the two counts into the row labels
 * when httpCode is "0".
 */
package com.cydanix.pust.view.activity.module.notice

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.NoticeLiuBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.activity_notice_browse.*

import retrofit2.Call

class NoticeBrowseActivity : BaseActivity() {

    /**
     * Notice id from the "id" extra; it feeds the request body and both click handlers, which read
     * it when clicked.
     */
    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_browse)
    }

    override fun initView() {
        super.initView()
        setTitle("浏览记录")
        // The caller must supply the "id" extra, since loadData builds its request from this
        // value.
        id = intent.getStringExtra("id")
        ll_interior.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@NoticeBrowseActivity, NoticeLiuLanPageActivity::class.java)
                intent.putExtra("id", id)
                // The flag tells the list screen which group to show: true for the internal row,
                // false for the external one.
                intent.putExtra("isInterior", true)
                startActivity(intent)
            }

        })
        ll_external.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@NoticeBrowseActivity, NoticeLiuLanPageActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("isInterior", false)
                startActivity(intent)
            }

        })
        // Runs only after id is set, because the request body is built from it.
        loadData()
    }

    fun loadData() {
        val client: Call<NoticeLiuBean> = RetrofitClient.client().getNoticeBrowsingRecordListById(
            RetrofitClient.createBody(CommonTool.getIdParam(id))
        )
        client.enqueue(object : BaseRetrofitCallback<NoticeLiuBean>() {
            override fun onSuccess(call: Call<NoticeLiuBean?>?, response: NoticeLiuBean?) {
                hideLoading()
                // Only code "0" updates the labels; e.g. internalPeopleNum 3 gives the internal
                // row a "(3)" suffix. Any other code keeps the layout text.
                when (response!!.httpCode) {
                    "0"->{
                        ll_interior.text = "内部公告(${response.data.internalPeopleNum})"
                        ll_external.text = "外部公告(${response.data.externalPeopleNum})"
                    }
                }
            }

            // The base callback handles the failure first; the labels keep their layout text.
            override fun onFailure(call: Call<NoticeLiuBean?>, e: Throwable) {
                super.onFailure(call, e)
                hideLoading()
            }
        })
    }
}
