/*
 * Shows a list of pending entries fetched from the server and lets each entry open
 * WorkJaojieActivity. The layout is set in onCreate and the list is wired up in initView. Every
 * onResume requests the list again, so it is refreshed when returning from the opened screen.
 * Clicking an entry's button passes that entry's fields to WorkJaojieActivity as intent extras.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydanix.pust.R
import com.cydanix.pust.mode.adapter.BackLogAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.UpcomingListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.contacts.WorkJaojieActivity
import kotlinx.android.synthetic.main.activity_backlog.*
import retrofit2.Call

class BacklogActivity : BaseActivity() {

    /**
     * Assigned in initView; the load callback reads it, so any access before that assignment
     * throws, as lateinit does.
     */
    lateinit var backLogAdapter: BackLogAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backlog)
    }

    override fun initView() {
        super.initView()
        setTitle("待办")
        recycler.layoutManager = LinearLayoutManager(this)
        backLogAdapter = BackLogAdapter(null)
        // Starting with null data makes this empty layout appear until a successful load supplies
        // entries.
        backLogAdapter.setEmptyView(inflate(R.layout.outlet_empty))
        recycler.adapter = backLogAdapter
        backLogAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = backLogAdapter.data[position] as UpcomingListBean.DataEntity
                when (view.id) {
                    R.id.tvBtn -> {
                        val intent = Intent(this@BacklogActivity, WorkJaojieActivity::class.java)
                        intent.putExtra("oldUserID", bean.upcomingId)
                        // The flag is true only when upcomingMatter equals "1". A null
                        // upcomingMatter gives false through Kotlin's nullable equals.
                        intent.putExtra("isBackLizhi", bean.upcomingMatter.equals("1"))
                        intent.putExtra("isBackLog", true)
                        intent.putExtra("id", bean.id)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return to this screen.
        loadData()
    }

    fun loadData() {
        RetrofitClient.client().upComingList(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(object : BaseRetrofitCallback<UpcomingListBean>() {
            override fun onSuccess(call: Call<UpcomingListBean>, response: UpcomingListBean?) {
                // A null response or a httpCode other than "0" skips the update, so the list keeps
                // its previous contents.
                if (response?.httpCode.equals("0") && response?.data != null) {
                    backLogAdapter.setNewData(response?.data)
                }
            }
        })
    }
}
