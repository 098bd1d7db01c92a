/*
 * Shows the user's project applications in a paged, pull-to-refresh list, with a tip line whose
 * phone number copies to the clipboard when tapped. Each page request goes through loadData, which
 * posts the page number held in index and either replaces the list (page 1) or appends to it.
 * onLoadMoreRequested advances index while pages remain, and failed or rejected page loads roll it
 * back so the same page is asked for again. Refresh, onResume and a RESULT_OK return from the
 * detail screen all reset index to 1 and reload from the first page.
 */
package com.cydanix.pust.view.activity.module.BookModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.XmApplyListBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.contacts.ItemXufeiActivity
import com.cydanix.pust.view.activity.homePage.contacts.UpdateDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call

class XmApplyListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {


    private var mXmApplyAdapter: XmApplyAdapter? = null
    /**
     * Total page count from the last successful response; zero until one arrives, so load-more
     * ends at once before any data is in.
     */
    private var mPages = 0
    /**
     * Page number of the most recent request, starting at 1; only onLoadMoreRequested raises it,
     * and only a failed later page lowers it.
     */
    var index = 1

    companion object {
        /**
         * Appended as the last part of the tip text; the clickable span covers exactly the final
         * 11 characters, so this value must stay 11 characters long and stay at the end of the
         * text.
         */
        var CALL_PPHONE = "13000000000"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xm_apply)



        titleRightListener("添加",object :View.OnClickListener{
            override fun onClick(v: View?) {

                startActivity(CreateProjectActivity::class.java)

            }
        })
        val tipsTv = findViewById<TextView>(R.id.tipsTv)
        val text = "提示：项目审核时长为1个工作日，如有疑问请联系客服电话/微信：${CALL_PPHONE}"
        val spannableString = SpannableStringBuilder(text)
        // The trailing 11 characters (the phone number) are clickable and copy it
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color(R.color.base_color)
            }

            override fun onClick(widget: View) {
                val cm = mActivity!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // 将文本内容放到系统剪贴板里。
                cm.primaryClip = ClipData.newPlainText(null, CALL_PPHONE)
                toast("手机号已复制")
            }
        }, text.length - 11, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipsTv.text = spannableString
        tipsTv.movementMethod = LinkMovementMethod.getInstance();





        title = "项目列表"
        val mRecyclerView = findViewById<RecyclerView>(R.id.listRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mXmApplyAdapter = XmApplyAdapter(null)
        mRecyclerView.adapter = mXmApplyAdapter
        // Load-more fires once the list is within 15 items of its end, before the user reaches the
        // last row.
        mXmApplyAdapter!!.setPreLoadNumber(15)
        mXmApplyAdapter!!.emptyView = inflate(R.layout.outlet_empty)

        mXmApplyAdapter!!.setOnLoadMoreListener(this, mRecyclerView)
        // Opens the detail screen for the tapped row under request code 106, which
        // onActivityResult matches to reload the list.
        mXmApplyAdapter!!.setOnItemClickListener { adapter, view, position ->
            val use = mXmApplyAdapter!!.data.get(position)
            val intent = Intent(this, UpdateDetailActivity::class.java)
            intent.putExtra("mId", use.id)
            intent.putExtra("isItem", true)
            startActivityForResult(intent, 106)
        }


        // Fires only for views registered with addOnClickListener in convert, which here is the
        // renewal label alone.
        mXmApplyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.daoqiTv) {
                startActivity(ItemXufeiActivity::class.java)

            }
        }


        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setEnableRefresh(true)
        // A pull resets to the first page; finishRefresh in both callbacks stops the spinner
        // whatever the outcome.
        findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).setOnRefreshListener { refreshlayout ->
            index = 1
            loadData()
        }
        showLoading()
        loadData()
    }

    /**
     * Runs after onCreate and again on each return to the screen, so the list is refetched from
     * page 1 every time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        index = 1
        loadData()
    }


    private fun loadData() {
        val map = CommonTool.getBaseParams()
        // Captured so the callback knows which page it is answering even if index has changed
        // since the request was sent.
        val page = index
        map["pageNum"] = page
        map["pageSize"] = "20"
        RetrofitClient.client().userItemApplication(
            RetrofitClient.createBody(map)
        )
            .enqueue(object : BaseRetrofitCallback<XmApplyListBean>() {
                override fun onSuccess(call: Call<XmApplyListBean>, bmData: XmApplyListBean) {
                    hideLoading()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                    mXmApplyAdapter!!.loadMoreComplete()
                    // Only an httpCode of "0" counts as success; any other code leaves the list
                    // unchanged.
                    if (bmData.httpCode == "0") {
                        // Throws NumberFormatException if the server sends a non-numeric pages
                        // value.
                        mPages = bmData.pages.toInt()
                        val list = bmData.getData()
                        if (page == 1) {
                            mXmApplyAdapter!!.setNewData(list)
                        } else {
                            mXmApplyAdapter!!.addData(list)
                        }
                    } else if (page > 1 && index == page) {
                        index--
                    }
                }


                override fun onFailure(call: Call<XmApplyListBean>, t: Throwable) {
                    super.onFailure(call, t)
                    hideLoading()
                    findViewById<SmartRefreshLayout>(R.id.listSmartRefreshLayout).finishRefresh()
                    mXmApplyAdapter!!.loadMoreComplete()
                    if (page > 1 && index == page) {
                        index--
                    }
                }
            })


    }


    override fun onLoadMoreRequested() {
        // For example, with mPages 3 and index 2, page 3 is requested; with index already 3, the
        // adapter shows its end-of-list state instead.
        if (mPages > index) {
            index++
            loadData()
        } else {
            mXmApplyAdapter!!.loadMoreEnd()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the detail screen under code 106 triggers a fresh page-1 load with
        // the loading indicator shown.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                106 -> {
                    index = 1
                    showLoading()
                    loadData()
                }
            }

        }
    }


    /**
     * Binds each application row: the name, the expiry/renewal label and the review status.
     */
    class XmApplyAdapter(data: List<XmApplyListBean.DataBean>?) :
        BaseQuickAdapter<XmApplyListBean.DataBean, BaseViewHolder>(R.layout.xm_apply_item, data) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: XmApplyListBean.DataBean) {
            helper.setText(
                R.id.nuitNameTv,
                item!!.itemName
            )

            item!!.itemValidPeriodEndTime
            val itemValidPeriodEndTime = item!!.itemValidPeriodEndTime
            // With no end time the renewal label is hidden; otherwise it is visible only when
            // PickUtil.isValid returns true, and its text shows the formatted date followed by the
            // renewal wording.
            if (TextUtils.isEmpty(itemValidPeriodEndTime)) {
                helper.setGone(R.id.daoqiTv, false)

            } else {
                helper.setGone(R.id.daoqiTv, PickUtil.isValid(itemValidPeriodEndTime))
                if (!TextUtils.isEmpty(itemValidPeriodEndTime))
                    helper.setText(
                        R.id.daoqiTv,
                        PickUtil.YYYYMMDD_text(itemValidPeriodEndTime) + "到期 " + "续费"
                    )
            }
            // Registers the label so the activity's child-click listener receives its taps.
            helper.addOnClickListener(R.id.daoqiTv)
            // Maps "0", "1" and "2" to in-review, approved and failed, each with its own colour;
            // any other value leaves applyStatusTv's text and colour as they were.
            when (item!!.checkStatus) {
                "0" -> {
                    helper.setText(R.id.applyStatusTv, "认证中")
                    helper.setTextColor(R.id.applyStatusTv, Color.parseColor("#4799fd"))
                }
                "1" -> {
                    helper.setText(R.id.applyStatusTv, "已认证")
                    helper.setTextColor(R.id.applyStatusTv, Color.parseColor("#3BC03F"))
                }
                "2" -> {
                    helper.setText(R.id.applyStatusTv, "认证失败")
                    helper.setTextColor(R.id.applyStatusTv, Color.parseColor("#E74949"))
                }
            }

        }
    }
}
