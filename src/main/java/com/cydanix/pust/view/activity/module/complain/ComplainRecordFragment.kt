/*
 * Shows a paged list of complaint records for a chosen date range, filtered by user type and item,
 * with one search box for phone or room. onActivityCreated connects the list, filter dialog,
 * search action, date picker and pull-to-refresh. Each of these resets num to 1 and calls
 * loadData, which builds the request from the fragment's shared state: start, end, type, itemId,
 * the search text and num. A first-page response replaces the list, later pages are appended, and
 * pages limits how far load-more goes. The item list for the filter dialog is requested once, and
 * only when getCompanyId() is not empty.
 */
package com.cydanix.pust.view.activity.module.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydanix.pust.R
import com.cydanix.pust.getCompanyId
import com.cydanix.pust.getItemId
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.ItemListByCompanyIdDataBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CompanyComplaintResponse
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.dialog.ComplainFiltrateDialog

import kotlinx.android.synthetic.main.complain_record_fragment.*

import org.jetbrains.anko.support.v4.startActivity

import retrofit2.Call

class ComplainRecordFragment : BaseFragment() {

    /**
     * Item list handed to the filter dialog; it stays null until listAndItem succeeds, so the
     * dialog may receive null.
     */
    var data: List<ItemListByCompanyIdDataBean.DataBean>? = null
    /**
     * Last chosen positions in the dialog's two lists, passed back in so the dialog reopens on
     * them.
     */
    internal var mP1: Int = 0
    internal var mP2: Int = 0
    /**
     * Total page count from the last successful response; load-more stops once num reaches it.
     */
    var pages: Int = 0
    private var recordAdapter: RecordAdapter? = null
    val yyyymmdd = PickUtil.YYYYMMDD()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.complain_record_fragment, null)
    }

    /**
     * Current page, starting at 1; every filter, search, date or refresh change resets it so the
     * next response replaces the list instead of appending.
     */
    var num = 1
    /**
     * start is PickUtil.YYYYMM() with "-01" appended, and end is PickUtil.YYYYMMDD(); both are
     * shown below and sent by loadData.
     */
    private var start = PickUtil.YYYYMM() + "-01"
    private var end = yyyymmdd
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startDateTv.text = start
        endDateTv.text = end
        recordRecyclerView.layoutManager = LinearLayoutManager(context)
        recordAdapter = RecordAdapter(null)
        recordRecyclerView.adapter = recordAdapter
        recordAdapter?.run {
            setPreLoadNumber(15)
            setEmptyView(CommonTool.emptyView(context))
            setOnLoadMoreListener({
                // With pages = 3, triggers fetch pages 2 and 3, and the next trigger calls
                // loadMoreEnd.
                if (pages > num) {
                    num++
                    loadData()
                } else {
                    loadMoreEnd()
                }
            }, recordRecyclerView)
            setOnItemClickListener { _, _, i ->
                val id = recordAdapter?.data?.get(i)?.id
                startActivity<ComplainRecordInfoActivity>("item_id" to id)
            }
        }
        shaixuanRecordTv.setOnClickListener {
            showCustomDialog(context, shaixuanRecordTv, activity?.run {
                ComplainFiltrateDialog(this, mP1, mP2, data, object : ComplainFiltrateDialog.TagCallback {
                    override fun onSelect(firstPosition: Int, secondPosition: Int) {
                        mP1 = firstPosition
                        mP2 = secondPosition
                        // Position 0 sends an empty type, meaning no filter; any other position is
                        // sent as its number, so 2 becomes "2".
                        type = if (mP1 == 0) "" else mP1.toString()
                        // Position 0 in the second list (全部) means the user's own item id, empty
                        // for a company user, so real items are shifted by one: mP2 = 3 picks
                        // data[2].id.
                        itemId = if (mP2 == 0) getItemId() else data?.get(mP2 - 1)?.id.toString()
                        num = 1
                        loadData()

                    }
                })
            })
        }

        searchRecordEt.setOnEditorActionListener { _, i, _ ->
            var boolean = false
            // Only the search action reloads and returns true to consume the event; other actions
            // return false.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                num = 1
                loadData()
                boolean = true
            }
            boolean
        }

        dateLl.setOnClickListener {
            // Request code 123 is the one handled in onActivityResult.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        smartLl.setOnRefreshListener {
            num = 1
            loadData()
        }
        // Without a company id listAndItem is never called, so data stays null.
        if (!TextUtils.isEmpty(getCompanyId())) {
            RetrofitClient.client().listAndItem(RetrofitClient.createBody(CommonTool.getBaseParams()))
                    .enqueue(object : BaseRetrofitCallback<ItemListByCompanyIdDataBean>() {
                        override fun onSuccess(call: Call<ItemListByCompanyIdDataBean>, response: ItemListByCompanyIdDataBean?) {
                            // An httpCode of "0" marks success; any other code leaves data
                            // unchanged.
                            if (response?.httpCode == "0") {
                                data = response.data
                            }
                        }
                    })
        }
        // The loading view shown here is hidden in both the success and failure callbacks.
        showLoading()
        loadData()
    }

    fun loadData() {
        val param = CommonTool.getParam()
        // The same search text is sent as both userPhone and roomCode; empty text sends neither
        // key.
        val searchKey = searchRecordEt.text.toString()
        if (!TextUtils.isEmpty(searchKey)) {
            param.put("userPhone", searchKey)
            param.put("roomCode", searchKey)
        }
        param.put("companyId", getCompanyId())
        param.put("pageNum", num.toString())
        param.put("pageSize", "20")
        param.put("userType", type)
        // Times are appended so the range runs from the start of start's day to the last second of
        // end's day.
        param.put("startTime", "$start 00:00:00")
        param.put("endTime", "$end 23:59:59")
        param.put("itemId", itemId)
        RetrofitClient.client().companyComplaintList(RetrofitClient.createBody(param))
                .enqueue(object : BaseRetrofitCallback<CompanyComplaintResponse>() {
                    override fun onSuccess(call: Call<CompanyComplaintResponse>, response: CompanyComplaintResponse?) {
                        // The indicators are cleared before the httpCode check, so a non-zero code
                        // still ends the refresh and load-more spinners.
                        hideLoading()
                        smartLl.finishRefresh()
                        recordAdapter?.loadMoreComplete()
                        if (response?.httpCode == "0") {
                            pages = response.pages.toInt()
                            if (num == 1) {
                                // With num = 1 the list is replaced, so a new filter never mixes
                                // with old rows.
                                recordAdapter?.setNewData(response.data)
                            } else {
                                recordAdapter?.addData(response.data)
                            }
                        }
                    }

                    override fun onFailure(call: Call<CompanyComplaintResponse>, e: Throwable) {
                        super.onFailure(call, e)
                        hideLoading()
                        smartLl.finishRefresh()
                        // Reverses the increment made by the load-more listener so the next
                        // attempt asks for the same page; page 1 is never decremented.
                        if (num > 1) num--
                        recordAdapter?.loadMoreFail()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> {
                    // The raw extras are passed through resetStartDate and resetEndDate, and their
                    // results become the shown and sent range.
                    start = data!!.getStringExtra("start_time")
                    end = data.getStringExtra("end_time")
                    start = resetStartDate(start)!!
                    end = resetEndDate(end)!!
                    startDateTv.text = start
                    endDateTv.text = end
                    num = 1
                    loadData()
                }
            }
        }
    }

    /**
     * An empty type sends no user-type filter, and itemId starts with, and 全部 goes back to, the
     * value from getItemId().
     */
    var type = ""
    var itemId = getItemId()

    /**
     * Binds one complaint per row and turns the userType code into a label through userType().
     */
    class RecordAdapter(data: List<CompanyComplaintResponse.DataBean>?) : BaseQuickAdapter<CompanyComplaintResponse.DataBean, BaseViewHolder>(R.layout.complain_record_item, data) {
        override fun convert(helper: BaseViewHolder?, item: CompanyComplaintResponse.DataBean?) {
            helper?.setText(R.id.roomIdTv, item?.roomCode)
            helper?.setText(R.id.actionNameTv, item?.run {
                // A null userType skips the lookup, so the label text is null.
                userType?.run {
                    userType(this)
                }
            })

            helper?.setText(R.id.complainInfoTv, item?.itemName)
            helper?.setText(R.id.lianxirenTv, item?.userName)
            helper?.setText(R.id.phoneNumberTv, CommonTool.blurPhone(item?.userPhone!!))
            helper?.setText(R.id.infoContentTv, item?.content)
        }

        // Codes "1" to "4" map to fixed labels; any other code shows empty text.
        fun userType(tag: String): String {
            return when (tag) {
                "1" -> "业主"
                "2" -> "租户"
                "3" -> "业主家属"
                "4" -> "租户家属"
                else -> ""
            }
        }
    }
}
