/*
 * Shows the user's company and organization applications as a paged list, with each entry's review
 * status in its own color. loadData fetches 20 entries per page for the shared index field and
 * stores the total page count in mPages. Load-more moves index forward. Pull-to-refresh, onResume
 * and a RESULT_OK for request 106 all set index back to 1. Responses whose page no longer matches
 * index are dropped. The "添加" title button chooses its screen from isHaveQiye and the stored
 * user_checkStatus.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.isHaveQiye
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.QyApplyListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.CreateCompanyActivity
import com.cydanix.pust.view.activity.module.BookModel.XmApplyListActivity
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import retrofit2.Call

class QyApplyListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Total page count from the last accepted response. It stays 0 until one arrives, so a
     * load-more before that calls loadMoreEnd.
     */
    private var mPages: Int = 0
    /**
     * The 1-based page that is currently wanted. loadData sends it, and the success callback
     * compares its captured page against it.
     */
    var index = 1
    private var mQyApplyAdapter: QyApplyAdapter?=null
    private var mListSmartRefreshLayout: SmartRefreshLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qy_apply_list)
        val tv: TextView = findViewById(R.id.tipsTv)
        val saveContent = "提示：企业/组织审核时长为1个工作日，如有疑问请联系客服电话/微信：${XmApplyListActivity.CALL_PPHONE}"
        val style = SpannableStringBuilder(saveContent)
        style.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The color is set after super, so base_color replaces the default link color
                    // on the span.
                    ds.color = color(R.color.base_color)
                }

                override fun onClick(widget: View) {
                    val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText(null, XmApplyListActivity.CALL_PPHONE))
                    toast("手机号已复制")
                }
            },
            saveContent.length - 11,
            saveContent.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = style
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan's
        // onClick.
        tv.movementMethod = LinkMovementMethod.getInstance()
        setTitle("企业/组织列表")
        titleRightListener("添加", object :View.OnClickListener{
            override fun onClick(v: View?) {
                // If checkStatus is null, the let block is skipped and the tap does nothing.
                val checkStatus = SpTool.getString("user_checkStatus")
                // "1" opens company creation, "2" shows the pending-review dialog, "0" and "3"
                // prompt for real-name authentication, and any other value does nothing.
                if (isHaveQiye()){
                    checkStatus?.let {
                        when(it){
                            "1"->{
                                startActivity(CreateCompanyActivity::class.java)
                            }
                            "2"->{
                                showMessageDialog(this@QyApplyListActivity,"您的实名认证正在审核中,审核通过后可新建企业")
                            }
                            "0","3"->{
                                personAuth()
                            }
                            else->{}

                        }
                    }
                }else{
                    startActivity(AuthenticationActivity::class.java)
                }
            }
        })
        val recyclerView: RecyclerView = findViewById(R.id.listRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mQyApplyAdapter = QyApplyAdapter(null)
        recyclerView.adapter = mQyApplyAdapter
        // Once the list scrolls within 15 items of its end, onLoadMoreRequested is triggered.
        mQyApplyAdapter!!.setPreLoadNumber(15)
        mQyApplyAdapter!!.setEmptyView(inflate(R.layout.outlet_empty))
        mQyApplyAdapter!!.setOnLoadMoreListener(this, recyclerView)
        //点击事件
        mQyApplyAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // The tapped entry's id is passed as "mId" under request code 106, and
                // onActivityResult handles that code.
                val mMap = mQyApplyAdapter!!.data[position]
                val intent = Intent(this@QyApplyListActivity, UpdateDetailActivity::class.java)
                intent.putExtra("mId", mMap.id)
                intent.putExtra("isItem", false)
                startActivityForResult(intent, 106)
            }
        })
        mListSmartRefreshLayout = findViewById(R.id.list_SmartRefreshLayout)
        mListSmartRefreshLayout?.setEnableRefresh(true)

        mListSmartRefreshLayout?.setOnRefreshListener {
            // Resetting index to 1 makes the success path call setNewData, so the list is replaced
            // rather than appended.
            index = 1
            loadData()
        }
        showLoading()
        loadData()
    }

    private fun loadData() {
        val map = CommonTool.getBaseParams()
        // The page is captured when the request is sent, so the callback can tell whether index
        // has moved since then.
        val page = index
        map["pageNum"] = index.toString() + ""
        map["pageSize"] = "20"
        RetrofitClient.client().userCompanyApplication(RetrofitClient.createBody(map))
            .enqueue(object : BaseRetrofitCallback<QyApplyListBean>() {
                override fun onSuccess(call: Call<QyApplyListBean>, response: QyApplyListBean) {
                    //数据处理
                    hideLoading()
                    // Both indicators are stopped even when httpCode is not "0", so a rejected
                    // response does not leave a spinner running.
                    mListSmartRefreshLayout!!.finishRefresh()
                    mQyApplyAdapter!!.loadMoreComplete()
                    // Example: a page-2 request is in flight when the user pulls to refresh, which
                    // sets index to 1. When the page-2 reply arrives, its page 2 does not equal 1,
                    // so it is ignored instead of being appended to the new first page.
                    if (response.httpCode == "0" && page == index) {
                        mPages = response.pages.toInt()
                        val listBeans =response.data
                        // Page 1 replaces the adapter data, and any later page is appended after
                        // the rows already shown.
                        if (index == 1) {
                            mQyApplyAdapter!!.setNewData(listBeans)
                        } else {
                            mQyApplyAdapter!!.addData(listBeans)
                        }
                    }
                }

                override fun onFailure(call: Call<QyApplyListBean>, e: Throwable) {
                    super.onFailure(call, e)
                    hideLoading()
                    mListSmartRefreshLayout!!.finishRefresh()
                    // A failed request only stops the indicators and leaves index and the existing
                    // rows unchanged.
                    mQyApplyAdapter!!.loadMoreComplete()
                }
            })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                106 -> {
                    // The detail screen reports RESULT_OK, and the list is then reloaded from page
                    // 1 with the loading indicator shown.
                    index = 1
                    showLoading()
                    loadData()
                }
                else -> {
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Example: with mPages 3 and index 2, index becomes 3 and page 3 is fetched. With index 3,
        // loadMoreEnd is called and no request is made.
        if (mPages > index) {
            index++
            loadData()
        } else {
            mQyApplyAdapter!!.loadMoreEnd()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreate as well, so on first start two page-1 requests are sent, and
        // each of their replies passes the page check.
        index = 1
        loadData()
    }
    private fun personAuth() {
        // The dialog only opens real-name authentication when the user confirms.
        showMessageDialog(this,"请您实名认证后新建企业项目","去认证",object :OnConfirmListener{
            override fun onConfirm() {
                startActivity(RealNameAuthenticationPageActivity::class.java)
            }
        })
    }

    class QyApplyAdapter  //构造方法，传入数据
        (data: List<QyApplyListBean.DataBean>?) :
        BaseQuickAdapter<QyApplyListBean.DataBean, BaseViewHolder>(R.layout.xm_apply_item, data) {

        // 数据绑定回调
        override fun convert(helper: BaseViewHolder, item: QyApplyListBean.DataBean) {
            helper.setText(R.id.nuitNameTv, item.companyName)
            // Statuses "0" and "1" both show as in review. Any other unlisted value leaves the
            // status text and color as they are.
            when(item.checkStatus){
                "0","1"->{
                    helper.setText(R.id.applyStatusTv, "认证中")
                    helper.setTextColor(R.id.applyStatusTv,Color.parseColor("#4799fd"))
                }
                "2"->{
                    helper.setText(R.id.applyStatusTv, "已认证")
                    helper.setTextColor(R.id.applyStatusTv,Color.parseColor("#3BC03F"))
                }
                "3"->{
                    helper.setText(R.id.applyStatusTv, "认证失败")
                    helper.setTextColor(R.id.applyStatusTv,Color.parseColor("#E74949"))
                }
                else->{}
            }
        }
    }
}
