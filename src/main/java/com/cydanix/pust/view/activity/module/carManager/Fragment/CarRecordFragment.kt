/*
 * Shows a paged vehicle record list that can be narrowed by status, vehicle type, entry gate, date
 * range and plate number. On start it fetches the type and gate lists for the filter dialog, wires
 * up every input, then loads page one. Each filter change sets num to 1 and calls loadData, which
 * sends all current filter fields and either replaces or appends adapter data. The pages value
 * from each response limits load-more, and a failed request steps num back.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.resetEndDate
import com.cydanix.pust.resetStartDate
import com.cydanix.pust.vehicleList
import com.cydanix.pust.mode.Util.KeyboardUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.adapter.CarRecordAdapter
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.CarListBody
import com.cydanix.pust.mode.bean.CarTypeBean
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.response.CarRecordResponse
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.activity.module.AccessManager.DateSelectActivity
import com.cydanix.pust.view.activity.module.carManager.CarRecordInfoActivity
import com.cydanix.pust.view.dialog.CarFiltrateDialog

import kotlinx.android.synthetic.main.fragment_car_record.*

import org.jetbrains.anko.startActivity

import retrofit2.Call

class CarRecordFragment : BaseFragment() {
    /**
     * mP1, mP2 and mP3 keep the last status, type and gate positions chosen in CarFiltrateDialog,
     * and are passed back in so the dialog reopens with the same selection.
     */
    var mP1: Int = 0
    var mP2: Int = 0
    var mP3: Int = 0
    var dataType: List<CarTypeBean.DataBean>? = null
    var mDoor: List<VehicleGateListDataBean.DataBean>? = null
    private var carRecordAdapter: CarRecordAdapter? = null
    /**
     * Total page count from the last successful response; load-more asks for another page only
     * while pages > num.
     */
    private var pages: Int = 0
    val yyyymmdd = PickUtil.YYYYMMDD()
    private var carCode = ""
    var vehicleStatus = ""
    var vehicleTypeId = ""
    var vehicleIntoGateId = ""
    /**
     * 1-based page number sent by loadData; 1 replaces the list, anything higher appends to it.
     */
    var num = 1
    /**
     * Both bounds start at the same yyyymmdd value shown in the date labels, and change only
     * through onActivityResult.
     */
    private var start = yyyymmdd
    private var end = yyyymmdd
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_record, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        startDateTv.text = yyyymmdd
        endDateTv.text = yyyymmdd
        //类型配置
        val observable = if (isItem()) {
            RetrofitClient.client().itemCarsTypeNotPage(RetrofitClient.createBody(CommonTool.getBaseParams()))
        } else {
            RetrofitClient.client().carsType(RetrofitClient.createBody(CommonTool.getBaseParams()))
        }
        // The type list is stored only when httpCode is "0"; until then dataType stays null and
        // the dialog receives null.
        observable.enqueue(object : BaseRetrofitCallback<CarTypeBean>() {
            override fun onSuccess(call: Call<CarTypeBean>, response: CarTypeBean?) {
                if (response?.httpCode == "0") {
                    dataType = response.data
                }
            }

        })
        RetrofitClient.client().vehicleGatelist(itemIdBean(itemId)).enqueue(object : BaseRetrofitCallback<VehicleGateListDataBean>() {
            override fun onSuccess(call: Call<VehicleGateListDataBean>, response: VehicleGateListDataBean?) {
                if (response?.httpCode == "0") {
                    mDoor = response.data
                }
            }

        })
        //筛选
        shaixuanTv.setOnClickListener {
            showCustomDialog(context, shaixuanTv, activity?.let {
                CarFiltrateDialog(it, mP1, mP2, mP3, dataType, mDoor, object : CarFiltrateDialog.TagCallback {
                    override fun onSelect(index: Int, typeindex: Int, doorindex: Int) {
                        mP1 = index
                        // Status position 1 sends "0", position 2 sends "1", and any other
                        // position (such as 0) sends an empty string.
                        vehicleStatus = when (index) {
                            1 -> {
                                "0"
                            }
                            2 -> {
                                "1"
                            }
                            else -> {
                                ""
                            }
                        }
                        // A typeindex of -1 leaves the previous type untouched and 0 clears it;
                        // any other position k reads entry k-1, so position 3 sends
                        // dataType[2].typeId.
                        if (typeindex != -1) {
                            mP2 = typeindex
                            vehicleTypeId = if (typeindex != 0) {
                                dataType?.get(typeindex - 1)?.typeId!!
                            } else {
                                ""
                            }
                        }
                        // The gate position follows the same rule as the type position, reading
                        // mDoor[doorindex - 1].
                        if (doorindex != -1) {
                            mP3 = doorindex
                            vehicleIntoGateId = if (doorindex != 0) {
                                mDoor!![doorindex - 1].id
                            } else {
                                ""
                            }
                        }
                        num = 1
                        loadData()
                    }
                })
            })
        }
        dateLl.setOnClickListener {
            // Request code 123 is the one onActivityResult checks before reading the chosen dates.
            startActivityForResult(DateSelectActivity::class.java, 123)
        }
        carRecordAdapter = CarRecordAdapter(null)
        recordRecyclerView.layoutManager = LinearLayoutManager(context)
        recordRecyclerView.adapter = carRecordAdapter
        carRecordAdapter?.emptyView = CommonTool.emptyView(context)
        carRecordAdapter?.setOnItemClickListener { adapter, view, position ->
            val dataBean = carRecordAdapter?.data?.get(position)
            dataBean?.let {
                requireActivity().startActivity<CarRecordInfoActivity>("item_id" to dataBean.id)
            }
        }
        carRecordAdapter?.setOnLoadMoreListener({
            // With pages = 3 and num = 3 the adapter is told there is no more data, and no request
            // is sent.
            if (pages > num) {
                num++
                loadData()
            } else {
                carRecordAdapter?.loadMoreEnd()
            }

        }, recordRecyclerView)
        smartLl.setOnRefreshListener {
            num = 1
            loadData()
        }

        //车牌搜索
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘搜索键的id号
                num = 1
                loadData()
                handled = true
            }
            handled
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field empties carCode at once, but non-empty text reaches carCode
                // only through the submit button. The keyboard search action therefore reloads
                // with whatever carCode already holds.
                if (TextUtils.isEmpty(s)) {
                    carCode = ""
                }
            }

        })
        // A touch shows the custom plate keyboard panel and hides the system keyboard; returning
        // false lets the EditText still handle the touch itself.
        searchEt.setOnTouchListener { _, _ ->
            val util = KeyboardUtil(activity, view, searchEt)
            util.hideSoftInputMethod()
            util.showKeyboard()
            ll_carnum.visibility = View.VISIBLE
            hideSoftKeyboard()
            false
        }
        bt_carnum_smbit.setOnClickListener {
            ll_carnum.visibility = View.GONE
            keyboard_view.visibility = View.GONE
            carCode = searchEt.text.toString()
            num = 1
            loadData()
        }
        bt_carnum_quxiao.setOnClickListener {
            hideSoftKeyboard()
            ll_carnum.visibility = View.GONE
            keyboard_view.visibility = View.GONE
        }
        loadData()
    }


    /**
     * Reads every filter field at call time, so each caller must set num and the filters before
     * calling.
     */
    fun loadData() {
        val body = CarListBody().apply {
            this.carCode = this@CarRecordFragment.carCode
            this.num = this@CarRecordFragment.num
            this.vehicleStatus = this@CarRecordFragment.vehicleStatus
            this.vehicleTypeId = this@CarRecordFragment.vehicleTypeId
            this.vehicleIntoGateId = this@CarRecordFragment.vehicleIntoGateId
            this.start = this@CarRecordFragment.start
            this.end = this@CarRecordFragment.end
        }
        vehicleList(body, object : InterfaceCall<CarRecordResponse> {
            override fun result(response: CarRecordResponse) {
                // The load-more and refresh indicators are both finished before httpCode is
                // checked, so neither keeps spinning after a rejected response.
                carRecordAdapter?.loadMoreComplete()
                smartLl.finishRefresh()
                if ("0" == response.httpCode) {
                    if (response.data != null) {
                        pages = response.pages.toInt()
                        // Page 1 replaces the adapter contents, so a refresh or a filter change
                        // drops rows from earlier pages.
                        if (num == 1) {
                            carRecordAdapter?.setNewData(response.data)
                        } else
                            carRecordAdapter?.addData(response.data!!)
                    }
                }
            }

            override fun failure() {
                // num is stepped back so that retrying load-more requests the same page again.
                if (num > 1) {
                    num--
                }
                // The adapter shows its load-more failure state, so the user can trigger the same
                // page again.
                carRecordAdapter?.loadMoreFail()
                smartLl.finishRefresh()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // The raw end time is read first. Then resetStartDate and resetEndDate set both
            // bounds, and those values are what the labels show and the next request sends.
            end = data!!.getStringExtra("end_time")
            start = resetStartDate(data.getStringExtra("start_time"))!!
            end = resetEndDate(end)!!
            startDateTv.text = start
            endDateTv.text = end
            num = 1
            loadData()
        }
    }
}
