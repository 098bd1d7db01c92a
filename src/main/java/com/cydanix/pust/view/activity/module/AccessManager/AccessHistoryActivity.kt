/*
 * Shows a paged list of access registration records for a date range, narrowed by filter dialog
 * choices, a door device and a phone number search. initView wires every control, and each filter,
 * search, refresh or date change resets index to 1 and calls loadData. loadData sends all current
 * filter fields to accessRegistrationList, then replaces the adapter data when index is 1 or
 * appends it otherwise. Paging assumes pages of 20: load-more advances index only while total
 * exceeds index*20, and a failed or non-"0" response steps index back. The date range returns from
 * DateSelectActivity under request code 123.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.accessRegistrationList
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.adapter.newAdapter.RecordAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.response.AccessRegistrationListResponse
import com.cydanix.pust.mode.net.response.DoorListBean
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.outletList
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.view.dialog.FiltrateDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity

class AccessHistoryActivity : BaseActivity() {


    /**
     * Only sets the layout; all view wiring and the first load are in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.record_pager_item)
    }




    private var recordAdapter: RecordAdapter? = null
    /**
     * Total row count from the last successful response, compared with index*20 to decide whether
     * another page exists.
     */
    private var total: Int = 0

    /**
     * Last positions chosen in FiltrateDialog, passed back into the dialog each time it is opened.
     */
    var mP1 = 0
    var mP2 = 0
    var mP3 = 0
    var mP4 = 0

    /**
     * Query filters sent by loadData; dialog position 0 sets each of these to an empty string.
     */
    private var accessSignsTag: String = ""
    private var identityType: String = ""
    private var itemDoorId: String = ""//门禁设备
    private var userPhone: String = ""//手机号
    private var start: String = "";//开始时间
    private var end: String = "";//结束时间
    /**
     * 1-based page number sent with every request.
     */
    var index = 1


    /**
     * Door list from outletList; dialog door position p above 0 selects mResult[p-1].
     */
    var mResult: List<DoorListBean.DataBean>? = null
    /**
     * 2 is what dialog position 0 maps to; positions 1 and 2 map to 0 and 1.
     */
    private var isUnusualBodyTemperature: Int = 2 //是否异常体温
    override fun initView() {
        super.initView()
        setTitle("历史记录")

        // The filter button listener is only attached inside this callback, so the dialog cannot
        // open before mResult holds the door list.
        outletList(object : InterfaceCallback<List<DoorListBean.DataBean>> {
            override fun result(result: List<DoorListBean.DataBean>) {
                this@AccessHistoryActivity.mResult = result

                findViewById<TextView>(R.id.shaixuanTv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showCustomDialog(mContext, findViewById<TextView>(R.id.shaixuanTv), FiltrateDialog(mActivity, mP1, mP2, mP3, mP4, object : FiltrateDialog.TagCallback {
                            override fun onSelect(signsFilterPosition2: Int, identityFilterPosition2: Int, doorFilterPosition2: Int, isUnusualBodyTemperature2: Int) {
                                Logger.e("${mP1}___xx____${mP2}____${mP3}____${mP4}")
                                mP1 = signsFilterPosition2
                                mP2 = identityFilterPosition2
                                mP3 = doorFilterPosition2
                                mP4 = isUnusualBodyTemperature2

                                // Positions do not map in order: position 1 sends "2" and position
                                // 2 sends "1".
                                when (signsFilterPosition2) {
                                    0 -> accessSignsTag = ""
                                    1 -> accessSignsTag = "2"
                                    2 -> accessSignsTag = "1"
                                }

                                // For example, position 2 sends "4" and position 5 sends "2"; a
                                // position outside 0 to 7 keeps the previous value.
                                when (identityFilterPosition2) {
                                    0 -> identityType = ""
                                    1 -> identityType = "1"
                                    2 -> identityType = "4"
                                    3 -> identityType = "5"
                                    4 -> identityType = "6"
                                    5 -> identityType = "2"
                                    6 -> identityType = "3"
                                    7 -> identityType = "7"
                                }

                                // Example: doorFilterPosition2 = 3 takes mResult[2].id; position 0
                                // clears the door filter.
                                itemDoorId = if (doorFilterPosition2 == 0) "" else mResult?.get(doorFilterPosition2 - 1)?.id!!

                                when (isUnusualBodyTemperature2) {
                                    0 -> this@AccessHistoryActivity.isUnusualBodyTemperature = 2
                                    1 -> this@AccessHistoryActivity.isUnusualBodyTemperature = 0
                                    2 -> this@AccessHistoryActivity.isUnusualBodyTemperature = 1
                                }

                                // Back to page 1 so the response replaces the list instead of
                                // appending to it.
                                index = 1
                                loadData()
                            }

                        }))
                    }
                })
            }
        })

        // Request code 123 is the one onActivityResult checks before reading the dates.
        findViewById<LinearLayout>(R.id.dateLl).setOnClickListener {
            startActivityForResult(DateSelectActivity::class.java, 123)
        }




        //初始化内容适配器
        findViewById<RecyclerView>(R.id.recordRecyclerView).layoutManager = LinearLayoutManager(this)
        // Starts empty; loadData fills it through setNewData or addData.
        recordAdapter = RecordAdapter(emptyList(), this)
        /*设置空布局*/
        recordAdapter?.emptyView = CommonTool.emptyView(this)
        /*设置每项的点击监听*/
        recordAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = recordAdapter?.data?.get(position)
            // Opens the detail screen with the tapped record's id under "record_item_id".
            startActivity<PersonInoutInfoActivity>("record_item_id" to bean?.id)
        }
        /*刷新*/
        findViewById<SmartRefreshLayout>(R.id.smartLl).setOnRefreshListener {
            index = 1
            loadData()
        }

        //加载更多
        recordAdapter?.setPreLoadNumber(15)
        // Example: with total 45 and index 2, 45 > 40 loads page 3; at index 3, 45 > 60 fails and
        // loadMoreEnd stops further requests.
        recordAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (total > index * 20) {
                    index++
                    loadData()
                } else {
                    recordAdapter?.loadMoreEnd()
                }
            }
        }, findViewById<RecyclerView>(R.id.recordRecyclerView))

        // Turns off the refresh layout's own load-more, leaving paging to the adapter listener.
        findViewById<SmartRefreshLayout>(R.id.smartLl).setEnableAutoLoadMore(false)

        findViewById<RecyclerView>(R.id.recordRecyclerView).adapter = recordAdapter

        // Both ends of the range default to the same date string from PickUtil; only dates picked
        // later pass through resetStartDate and resetEndDate.
        findViewById<TextView>(R.id.startDateTv)?.text = PickUtil.YYYYMMDD()
        findViewById<TextView>(R.id.endDateTv)?.text = PickUtil.YYYYMMDD()
        start = PickUtil.YYYYMMDD()
        end = PickUtil.YYYYMMDD()

        // An empty number or one failing checkMobile only shows a toast, and userPhone keeps its
        // old value.
        findViewById<ImageView>(R.id.searchIv).setOnClickListener {
            val userPhone12 = findViewById<EditText>(R.id.searchEdit).text.toString()
            if (TextUtils.isEmpty(userPhone12)) {
                ToastUtils.show("手机号不能为空")
            } else {
                if (!RegexUtils.checkMobile(userPhone12)) {
                    ToastUtils.show("手机号格式不正确")
                } else {
                    userPhone = userPhone12
                    index = 1
                    loadData()
                }
            }
        }

        // Same validation as the search icon; the search action is consumed whether the number is
        // valid or not, and other actions return false.
        findViewById<EditText>(R.id.searchEdit).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val st11 = findViewById<EditText>(R.id.searchEdit).text.toString()
                    if (TextUtils.isEmpty(st11)) {
                        ToastUtils.show("手机号不能为空")
                    } else {
                        if (!RegexUtils.checkMobile(st11)) {
                            ToastUtils.show("手机号格式不正确")
                        } else {
                            userPhone = st11
                            index = 1
                            loadData()
                        }
                    }
                    return true
                }
                return false
            }
        })

        findViewById<EditText>(R.id.searchEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clearing the field drops the phone filter and reloads page 1; this runs on every
            // change that leaves the text empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    userPhone = ""
                    index = 1
                    loadData()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })
        // First load: page 1, today's range, no filters.
        loadData()
    }


    /**
     * Sends the current filter state for the current page; callers set index first, either 1 or
     * the next page.
     */
    private fun loadData() {
        accessRegistrationList(
            index,
            start,
            end,
            accessSignsTag,
            identityType,
            itemDoorId,
            userPhone,
            0,
            isUnusualBodyTemperature,
            object : InterfaceCall<AccessRegistrationListResponse> {
                // Stops both loading indicators and undoes a load-more increment so the same page
                // is requested again next time.
                override fun failure() {
                    recordAdapter?.loadMoreComplete()
                    findViewById<SmartRefreshLayout>(R.id.smartLl)?.finishRefresh()
                    if (index > 1) {
                        index--
                    }
                }

                override fun result(response: AccessRegistrationListResponse) {
                    findViewById<SmartRefreshLayout>(R.id.smartLl)?.finishRefresh()
                    if (response.httpCode == "0") {
                        val data = response.data
                        total = response.total.toInt()
                        // Page 1 replaces the list, for example after a refresh or a filter
                        // change; later pages are appended.
                        if (index == 1) recordAdapter?.setNewData(data) else recordAdapter?.addData(data)

                        recordAdapter?.loadMoreComplete()
                    } else if (index > 1) {
                        index--
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // The dates arrive under "start_time" and "end_time".
            start = data!!.getStringExtra("start_time")
            end = data.getStringExtra("end_time")
            Logger.e("$start" + "__________" + end)

            // The normalized values are both shown in the header and sent in the query.
            start = resetStartDate(start)
            end = resetEndDate(end)

            findViewById<TextView>(R.id.startDateTv)?.text = start
            findViewById<TextView>(R.id.endDateTv)?.text = end
            index = 1
            loadData()
        }
    }
}
