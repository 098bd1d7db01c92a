/*
 * Shows a project or company record in one of two modes: plain details or change details. initView
 * reads the launch extras and builds a RecyclerView whose DetailAdapter carries a header view and
 * a footer view. It then calls loadData, which picks one of four network requests and hands this
 * activity and an empty list to the matching callback. Image previews from adapter rows are routed
 * to preViewImg, and an OK result for request 102 ends the screen through finishOk.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.ChangeDetailBean
import com.cydanix.pust.mode.bean.DetailsMode
import com.cydanix.pust.mode.bean.ItemUpdateBean
import com.cydanix.pust.mode.bean.QyApplyDetailBean
import com.cydanix.pust.mode.bean.XmApplyListBean
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import kotlinx.android.synthetic.main.layout_list.*

class UpdateDetailActivity : BaseActivity() {
    // Chooses between the item and company requests when isUpdate is false; set from the "isItem"
    // extra, default false.
    var isItem = false
    /**
     * 是否显示变更结果
     */
    var isUpdate = false
    var mId = ""
    lateinit var detailAdapter: DetailAdapter
    var footer: View? = null
    // Index passed by the caller in the "position" extra; stays -1 when the extra is absent.
    var position = -1
    var inflate: View? = null

    var bean: ChangeDetailBean.DataEntity? = null
    var bean2: ItemUpdateBean.DataEntity? = null
    var itemBean: XmApplyListBean.DataBean? = null
    var companyBean: QyApplyDetailBean.DataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
    }


    override fun initView() {
        super.initView()

        // The launching Intent is expected to carry "mId"; loadData sends it as the id in
        // whichever request it makes.
        mId = intent.getStringExtra("mId")
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        position = intent.getIntExtra("position", -1)
        isItem = intent.getBooleanExtra("isItem", false)
        // With isUpdate the title depends on isItem(), giving a project heading or a
        // company/organization heading; otherwise a generic details title.
        setTitle(if (isUpdate) if (isItem()) "项目信息" else "企业/组织信息" else "详情")
        inflate = inflate(R.layout.details_item_head)
        listRecyclerView.layoutManager = LinearLayoutManager(this@UpdateDetailActivity)
        detailAdapter = DetailAdapter(null, true)
        footer = inflate(R.layout.layout_update_detail_footer)
        // Header and footer are attached before the adapter is set on the list, so they frame
        // whatever rows the callbacks later add.
        detailAdapter.addHeaderView(inflate)
        detailAdapter.addFooterView(footer)
        listRecyclerView.adapter = detailAdapter
        loadData()
        detailAdapter.setmListener(object : DetailAdapter.ClickListener {
            override fun preView(path: List<String>, position: Int) {
                preViewImg(path, position)
            }

            override fun preView(list: String) {
                preViewImg(list)
            }
        })
    }

    fun loadData() {

        // Each call makes a fresh empty list; the chosen callback receives it together with this
        // activity.
        val list = ArrayList<DetailsMode>()
        if (isUpdate) {
            if (isItem()) {
                RetrofitClient.client().itemMsgChangeDetail(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                        .enqueue(UpdateDetailLoadDataCallback(this, list))
            } else {
                RetrofitClient.client().changeCompanyDetail(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                        .enqueue(DetailLoadCallback(this, list))
            }
        } else {
            if (isItem) {
                RetrofitClient.client().itemDetail(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                        .enqueue(ItemDetailCallback(this, list))
            } else {
                RetrofitClient.client().companyDetail(RetrofitClient.createBody(CommonTool.getIdParam(mId)))
                        .enqueue(CompanyDetailCallback(this, list))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            finishOk()
        }
    }
}
