/*
 * Shows a paged, filterable list of access records inside a two-tab pager, where only the first
 * page holds a list and the second page is a fixed layout. MyPagerAdapter builds the page views
 * and forwards every user action through ClickCallback to the activity. The activity keeps all
 * filter state in fields: the date range, sign tag, identity type, door id, phone, temperature
 * flag and page index. loadData sends that state to accessRegistrationList. A reply for page 1
 * replaces the list and a later page is appended, while a failed later page rolls index back. The
 * date range comes back from DateSelectActivity through onActivityResult with request code 123.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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

import kotlinx.android.synthetic.main.activity_access_record.*
import org.jetbrains.anko.startActivity

class AccessRecordActivity : BaseActivity() {

    /**
     * Set in initView. Its adapter property is only filled once page 0 is instantiated, so calls
     * made through it before then are null-safe no-ops.
     */
    var mAdapter: MyPagerAdapter? = null
    /**
     * mP1 to mP4 are the last chosen positions in FiltrateDialog, passed back in so the dialog
     * reopens on the previous choice; they are positions, not the values sent to the server.
     */
    var mP1 = 0
    var mP2 = 0
    var mP3 = 0
    var mP4 = 0

    /**
     * Door list delivered asynchronously by outletList. Door filter position n (n ≥ 1) maps to
     * element n-1, because position 0 stands for no door filter.
     */
    var mResult: List<DoorListBean.DataBean>? = null

    /**
     * Captured only when the user first pulls to refresh; until then the finishRefresh calls in
     * loadData do nothing.
     */
    var smartRefreshLayout: SmartRefreshLayout? = null

    /**
     * Record count from the last successful reply, compared against index * 20 in loadMore to
     * decide whether another page exists.
     */
    var total = 0

    /**
     * Filter values sent with each request; an empty string is stored for the "no filter" position
     * of each choice.
     */
    var accessSignsTag = ""
    var identityType = ""
    var itemDoorId = ""
    var userPhone = ""

    /**
     * Both start as today's date from PickUtil.YYYYMMDD and are replaced only after a date pick
     * returns.
     */
    private var start = ""
    private var end = ""

    /**
     * 1-based page number. Every filter, search, refresh or date change resets it to 1, so the
     * next reply replaces rather than appends.
     */
    var index = 1

    /**
     * The default of 2 is the same value that temperature position 0 maps to in the filter
     * callback.
     */
    var isUnusualBodyTemperature = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_record)
    }

    override fun initView() {
        setTitle("历史")
        tabLayout.addTab(tabLayout.newTab().setText("人员记录"))
        tabLayout.addTab(tabLayout.newTab().setText("车辆记录"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

        })

        // The door list arrives asynchronously, so mResult stays null until this callback runs.
        outletList(object : InterfaceCallback<List<DoorListBean.DataBean>> {
            override fun result(result: List<DoorListBean.DataBean>) {
                mResult = result
            }

        })

        mAdapter = MyPagerAdapter(this, object : MyPagerAdapter.ClickCallback {
            override fun itemClick(position: Int) {
                // Reads the id of the clicked row from the adapter's current data and opens the
                // detail screen with it as the "record_item_id" extra.
                val s1 = mAdapter?.adapter?.data?.get(position)?.id
                startActivity<PersonInoutInfoActivity>(
                        "record_item_id" to s1
                )
            }

            override fun shaixuan(view: View) {

                showCustomDialog(
                        mContext,
                        view,
                        FiltrateDialog(
                                mActivity,
                                mP1,
                                mP2,
                                mP3,
                                mP4,
                                object : FiltrateDialog.TagCallback {
                                    override fun onSelect(
                                            signIndex: Int,
                                            identityIndex: Int,
                                            doorIndex: Int,
                                            temperatureIndex: Int
                                    ) {
                                        // Logs the previous positions before they are overwritten
                                        // with the new selection.
                                        Logger.e(mP1.toString() + "___xx____" + mP2 + "____" + mP3 + "____" + mP4)
                                        mP1 = signIndex
                                        mP2 = identityIndex
                                        mP3 = doorIndex
                                        mP4 = temperatureIndex
                                        // Map the selected filter positions to request parameters
                                        when (signIndex) {
                                            // There is no else branch, so a position outside 0–2
                                            // leaves accessSignsTag unchanged.
                                            0 -> accessSignsTag = ""
                                            1 -> accessSignsTag = "2"
                                            2 -> accessSignsTag = "1"
                                        }
                                        // The mapping is not in position order; for example,
                                        // position 2 sends "4". Positions outside 0–7 keep the
                                        // previous identityType.
                                        when (identityIndex) {
                                            0 -> identityType = ""
                                            1 -> identityType = "1"
                                            2 -> identityType = "4"
                                            3 -> identityType = "5"
                                            4 -> identityType = "6"
                                            5 -> identityType = "2"
                                            6 -> identityType = "3"
                                            7 -> identityType = "7"
                                        }

                                        // Position 0 clears the door filter. Otherwise, for
                                        // example, doorIndex 3 takes the id of mResult[2].
                                        itemDoorId = if (doorIndex == 0) "" else mResult?.get(doorIndex - 1)?.id!!
                                        // Positions map as 0 → 2, 1 → 0 and 2 → 1.
                                        when (temperatureIndex) {
                                            0 -> isUnusualBodyTemperature = 2
                                            1 -> isUnusualBodyTemperature = 0
                                            2 -> isUnusualBodyTemperature = 1
                                        }
                                        // Back to the first page so the filtered reply replaces
                                        // the list.
                                        index = 1
                                        loadData()
                                    }

                                }
                        )
                )
            }

            override fun date() {
                // The same request code 123 is checked in onActivityResult to pick up the chosen
                // range.
                startActivityForResult(DateSelectActivity::class.java, 123)
            }

            override fun refresh(view: SmartRefreshLayout) {
                index = 1
                // Keeps the layout so loadData can stop its refresh animation when the reply
                // arrives.
                smartRefreshLayout = view
                loadData()
            }

            override fun loadMore() {
                // Assumes 20 records per page. With total 45 and index 2, 45 > 40, so page 3 is
                // requested. At index 3, 45 > 60 is false, so loadMoreEnd is called instead.
                if (total > index * 20) {
                    index++
                    loadData()
                } else {
                    mAdapter?.adapter?.loadMoreEnd()
                }
            }

            override fun phone(phone: String) {
                // Only called after the number passed the empty and format checks in the pager's
                // search handlers.
                userPhone = phone
                index = 1
                loadData()
            }

            override fun phoneEmpty() {
                // Fired whenever the search field becomes empty, so clearing it reloads the list
                // without a phone filter.
                userPhone = ""
                index = 1
                loadData()
            }

        })
        viewPager.adapter = mAdapter
        // Together with the tab listener above, this keeps the tab selection and the visible page
        // in step whichever one the user moves.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tabAt = tabLayout.getTabAt(position)
                tabAt?.select()
            }

        })
        // The first load uses today for both ends of the range, matching the dates the pager shows
        // initially.
        start = PickUtil.YYYYMMDD()
        end = PickUtil.YYYYMMDD()
        loadData()
    }

    /**
     * Sends all current filter fields plus a fixed 0 argument. The callback decides from index
     * whether to replace or append.
     */
    internal fun loadData() {
        accessRegistrationList(
                index, start, end, accessSignsTag, identityType, itemDoorId, userPhone, 0,
                isUnusualBodyTemperature,
                object : InterfaceCall<AccessRegistrationListResponse> {
                    override fun result(response: AccessRegistrationListResponse) {
                        // Stops the pull-to-refresh animation on both the success and non-success
                        // paths.
                        smartRefreshLayout?.finishRefresh()
                        // Only httpCode "0" counts as success; total is parsed from the reply for
                        // later loadMore checks.
                        if (response.httpCode == "0") {
                            val data = response.data
                            total = response.total.toInt()
                            // Page 1 replaces the data, which also clears rows left over from a
                            // previous filter; later pages append.
                            if (index == 1) {
                                mAdapter?.adapter?.setNewData(data)
                            } else {
                                mAdapter?.adapter?.addData(data)
                            }
                            mAdapter?.adapter?.loadMoreComplete()
                        } else if (index > 1) {
                            // A non-success reply for a later page steps index back, so the next
                            // loadMore asks for the same page again.
                            index--
                        }
                    }

                    // On failure, both the load-more and refresh indicators are released, and a
                    // later page is rolled back as in the non-success case.
                    override fun failure() {
                        mAdapter?.adapter?.loadMoreComplete()
                        smartRefreshLayout?.finishRefresh()
                        if (index > 1) {
                            index--
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the date picker changes the range; a cancelled pick leaves
        // start and end as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            start = data!!.getStringExtra("start_time")
            end = data.getStringExtra("end_time")
            Logger.e("$start" + "__________" + end)
            // The reset values replace the raw extras. They are both shown in the pager's date
            // labels and sent with the reload.
            start = resetStartDate(start)!!
            end = resetEndDate(end)!!

            mAdapter?.setBackData(start, end)
            index = 1
            loadData()
        }
    }

    /**
     * Builds the two pager pages and routes every interaction on page 0 to ClickCallback. It also
     * holds references to the list adapter and the date labels so the activity can update them.
     */
    class MyPagerAdapter constructor(val activity: BaseActivity, val callback: ClickCallback) :
            PagerAdapter() {

        private var recordAdapter: RecordAdapter? = null
        /**
         * instantiateItem returns the page view itself as the key, so a plain equality check
         * identifies it.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
        override fun getCount(): Int = 2
        private var startDateTv: TextView? = null
        private var endDateTv: TextView? = null
        val adapter: RecordAdapter?
            get() = recordAdapter

        /**
         * Does nothing until page 0 has been instantiated, because the labels are only found then.
         */
        fun setBackData(start: String, end: String) {
            startDateTv?.text = start
            endDateTv?.text = end
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Page views are removed from the container but kept nowhere else; a page that comes
            // back is inflated again.
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Only position 0 gets the list, search, filter and date controls.
            if (position == 0) {
                val view = LayoutInflater.from(activity).inflate(
                        R.layout.record_pager_item, null, false
                )
                val searchEdit: EditText = view.findViewById(R.id.otherEdit)
                val shaixuanTv: TextView = view.findViewById(R.id.shaixuanTv)
                val smartLl: SmartRefreshLayout = view.findViewById(R.id.smartLl)
                startDateTv = view.findViewById(R.id.startDateTv)
                endDateTv = view.findViewById(R.id.endDateTv)
                val layout1: LinearLayout = view.findViewById(R.id.layout1)
                val recordRecyclerView: RecyclerView =
                        view.findViewById(R.id.recordRecyclerView)
                recordRecyclerView.layoutManager = LinearLayoutManager(activity)
                startDateTv?.text = PickUtil.YYYYMMDD()
                endDateTv?.text = PickUtil.YYYYMMDD()
                // A fresh RecordAdapter replaces recordAdapter each time page 0 is instantiated,
                // so the activity always works with the newest list.
                val adapter = RecordAdapter(listOf(), activity)
                recordAdapter = adapter
                adapter.emptyView = CommonTool.emptyView(activity)
                adapter.setOnItemClickListener { _, _, position ->
                    callback.itemClick(position)
                }
                adapter.setPreLoadNumber(15)
                // Paging is driven by the adapter's load-more, bound to recordRecyclerView,
                // because SmartRefreshLayout's own auto-load is switched off below.
                adapter.setOnLoadMoreListener({
                    callback.loadMore()
                }, recordRecyclerView)
                recordRecyclerView.adapter = adapter
                shaixuanTv.setOnClickListener {
                    callback.shaixuan(shaixuanTv)
                }

                layout1.setOnClickListener {
                    callback.date()
                }
                smartLl.setOnRefreshListener {
                    callback.refresh(smartLl)
                }
                smartLl.setEnableAutoLoadMore(false)
                // Checks that the number is non-empty and passes RegexUtils.checkMobile before
                // searching; otherwise it shows a toast and sends no request.
                view.findViewById<ImageView>(R.id.imageView140).setOnClickListener {
                    val s = searchEdit.text.toString()
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.show("手机号不能为空")
                    } else {
                        if (!RegexUtils.checkMobile(s)) {
                            ToastUtils.show("手机号格式不正确")
                        } else {
                            callback.phone(s)
                        }
                    }
                }
                // Applies the same checks when the keyboard's search action is pressed. It returns
                // true only for that action, so other editor actions get the default handling.
                searchEdit.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val s = searchEdit.text.toString()
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.show("手机号不能为空")
                        } else {
                            if (!RegexUtils.checkMobile(s)) {
                                ToastUtils.show("手机号格式不正确")
                            } else {
                                callback.phone(s)
                            }
                        }
                        return@setOnEditorActionListener true
                    }
                    false
                }

                searchEdit.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {

                    }

                    // Only an empty result triggers a reload. Typing never searches by itself, but
                    // clearing the field drops the phone filter at once.
                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        if (TextUtils.isEmpty(s)) {
                            callback.phoneEmpty()
                        }
                    }
                })
                container.addView(view)
                return view
            } else {
                // The second page has no controls and no callbacks.
                val view = LayoutInflater.from(activity).inflate(
                        R.layout.record_pager_item_empty, null, false
                )
                container.addView(view)
                return view
            }

        }

        /**
         * Every user action on page 0 goes through this interface to the activity, which owns the
         * filter state and loading.
         */
        interface ClickCallback {
            fun shaixuan(view: View)
            fun date()
            fun refresh(view: SmartRefreshLayout)
            fun loadMore()
            fun phone(phone: String)
            fun phoneEmpty()
            fun itemClick(position: Int)
        }
    }
}
