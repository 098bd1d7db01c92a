/*
 * Shows the details of one pass record and sends an entry or exit record for it to the server.
 * initView starts three lookups whose results arrive through callbacks: person details fill the
 * fields and decide identityType, temperature settings decide whether a reading is required, and
 * the door list feeds the single-choice flow layout. The two action buttons go through inout, then
 * outlet, then request, so the checks for reading and door run before any record is built. request
 * reads the state those callbacks left behind: bean, identityType, mResult and the temperature
 * bounds.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.heatDetails
import com.cydanix.pust.outletList
import com.cydanix.pust.personInfo
import com.cydanix.pust.mode.Util.KeyboardUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AddRecordBody
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.mode.net.response.DoorListBean
import com.cydanix.pust.mode.net.response.HeatResponse
import com.cydanix.pust.mode.net.response.ScanCodeResponse
import com.cydanix.pust.view.dialog.ExceptionDialog
import com.cydanix.pust.view.dialog.TipDialog

import kotlinx.android.synthetic.main.activity_visi_info.*

import retrofit2.Call

/**
 * State filled by the lookup callbacks in initView and read again when a record is sent.
 */
class VisitInfoActivity : BaseActivity() {

    /**
     * Person details from the last successful personInfo response; it stays null if that call
     * fails, and every field built from it is then null.
     */
    var bean: ScanCodeResponse.DataBean? = null
    var exception = false
    /**
     * True only after heatDetails reports isOpenDete as "1", which makes a temperature reading
     * required.
     */
    var isOpen = false
    /**
     * Door list behind the flow layout; its positions match the layout's selected positions.
     */
    var mResult: List<DoorListBean.DataBean>? = null
    /**
     * Last parsed reading, kept between presses.
     */
    var tempFloat = 0f
    var type = ""
    var userType = ""
    var id = ""
    /**
     * Sent as the record's identityType; initView changes it by type, and stays "3" for an
     * unlisted type or a failed lookup.
     */
    var identityType = "3"
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Lower and upper bounds of a normal reading, kept as the strings the server returned.
     */
    var microtherm = ""
    var highTemperature = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before the synthetic view fields used in initView and its
        // handlers are touched.
        super.onCreate(savedInstanceState)
        (setContentView(R.layout.activity_visi_info))
    }

    /**
     * Gives BaseActivity the id of the plate field, which uses its own plate keyboard.
     */
    override fun hideSoftByEditViewIds(): IntArray {
        return intArrayOf(R.id.etCarNum)
    }

    /**
     * Reads the record id, type and user type from the intent extras, then starts the three
     * lookups and wires the handlers.
     */
    override fun initView() {
        id = intent.getStringExtra("item_id")
        type = intent.getStringExtra("item_type")
        userType = intent.getStringExtra("item_usertype")

        setTitle("详情")

        personInfo(id, type, object :InterfaceCallback<ScanCodeResponse>{
            override fun result(response: ScanCodeResponse) {
                if (response.httpCode=="0"){
                    bean = response.data
                    setText(bean?.userName, nameStb)
                    setText(bean?.address, addressStb)
                    setText(bean?.userPhone, phoneStb)

                    setText(bean?.itemName, projectNameStb)

                    // Stay length shows only when it is non-empty and not "0"; for example "2"
                    // shows as "2小时".
                    if(!TextUtils.isEmpty(bean?.lengthOfStay) && bean?.lengthOfStay!="0" ){
                        timeLongStb.visibility = View.VISIBLE
                        setText(bean?.lengthOfStay + "小时", timeLongStb)
                    }else{
                        timeLongStb.visibility = View.GONE
                    }

                    // Each type picks the time label and the time field it shows and hides the
                    // rows that do not apply; types 1 to 4 all send identityType "3".
                    when(type){
                        "1"->{
                            identityType = "3"
                            timeStb.setLeftText("邀请时间")
                            setText(bean?.invitationTime, timeStb)

                        }
                        "2"->{
                            identityType = "3"
                            addressStb.visibility = View.GONE
                            timeStb.setLeftText("邀请时间")
                            setText(bean?.invitationTime, timeStb)
                        }
                        "3"->{
                            identityType = "3"
                            timeStb.setLeftText("申请时间")
                            setText(bean?.applicationTime, timeStb)
                        }
                        "4"->{
                            identityType = "3"
                            timeStb.setLeftText("申请时间")
                            setText(bean?.applicationTime, timeStb)
                        }
                        "5"->{
                            // Type 5 sends the caller's user type, or "1" if none was passed.
                            identityType = if (TextUtils.isEmpty(userType)) "1" else userType
                            timeStb.setLeftText("申请时间")
                            setText(bean?.applicationTime, timeStb)
                            addressStb.setLeftText("房号")
                            nameStb.setLeftText("姓名")
                        }
                        "6"->{
                            identityType = "2"
                            nameStb.setLeftText("姓名")
                            addressStb.visibility =View.GONE
                            timeCard.visibility = View.GONE
                        }
                        "7"->{
                            identityType = "7"
                            nameStb.setLeftText("姓名")
                            addressStb.visibility =View.GONE
                            timeCard.visibility = View.GONE
                        }
                    }

                    // Only types 3 and 4 show the audit state. An auditStatus other than "0", "1"
                    // or "2" leaves the header as it was.
                    if (type == "3" || type=="4"){
                        when(bean?.auditStatus){
                            "0"->{
                                head_ll.setBackgroundResource(R.drawable.head_bg_2)
                                statusTv.text = "信息已提交"
                            }
                            "1" -> {
                                head_ll.setBackgroundResource(R.drawable.head_bg_4)
                                statusTv.text = "已同意"
                            }
                            "2"->{
                                head_ll.setBackgroundResource(R.drawable.head_bg_3)
                                statusTv.text = "不同意"
                            }
                        }
                    }else{
                        head_ll.setBackgroundResource(R.drawable.head_bg_1)
                        statusTv.text = "身份信息验证成功"
                    }

                    etCarNum.setText(bean?.carCode)
                }else{
                    toast(response.msg)
                }
            }
        })

        heatDetails(object :InterfaceCallback<HeatResponse>{
            override fun result(response: HeatResponse) {
                // If this call fails or checking is off, isOpen stays false, the temperature row
                // stays as the layout set it, and a reading is optional.
                if (response.httpCode == "0" && response.data !=null){
                    if (!TextUtils.isEmpty(response.data.isOpenDete) && response.data.isOpenDete=="1"){
                        microtherm = response.data.microtherm
                        highTemperature = response.data.highTemperature
                        isOpen = true
                        temperatureLl.visibility = View.VISIBLE
                    }
                }
            }
        })

        /*
                车牌
         */
        etCarNum.setOnTouchListener { view, motionEvent ->
            if (keyboardUtil == null) {
                // The plate keyboard helper is made once on the first touch and reused after that.
                keyboardUtil = KeyboardUtil(this@VisitInfoActivity, etCarNum)
                keyboardUtil!!.hideSoftInputMethod()
                keyboardUtil!!.showKeyboard()
            } else {
                keyboardUtil!!.showKeyboard()
            }

            ll_carnum.visibility = View.VISIBLE
            bt_carnum_smbit.visibility = View.VISIBLE
            bt_carnum_quxiao.visibility = View.VISIBLE

            hideSoftKeyboard()
            // Returning false lets the field still handle the touch itself.
            return@setOnTouchListener false
        }

        bt_carnum_smbit.setOnClickListener {
            // Confirming needs a non-empty plate; it closes the plate panel but keeps the text for
            // request.
            if (!TextUtils.isEmpty(etCarNum.text)) {
                ll_carnum.visibility = View.GONE
                keyboard_view.visibility = View.GONE
                keyboardUtil!!.hideSoftInputMethod()
            } else {
                toast("请输入车牌信息")
            }
        }

        // Cancel closes the panel without clearing the field, so any text typed is still sent.
        bt_carnum_quxiao.setOnClickListener{
            hideSoftKeyboard()
            ll_carnum.visibility = View.GONE
            keyboard_view.visibility = View.GONE
            keyboardUtil!!.hideSoftInputMethod()
        }

        /**
         * 出入口选择
         */
        id_flowlayout.setMaxSelectCount(1)

        // The adapter gets the same list as mResult, so a selected position indexes straight into
        // mResult.
        outletList(object: InterfaceCallback<List<DoorListBean.DataBean>>{
            override fun result(response: List<DoorListBean.DataBean>) {
                mResult = response
                id_flowlayout.adapter = FlowAdapter(mContext, R.layout.info_outlet_item, response)
            }

        })

        // Action 1 or 2 is sent as accessSignsTag.
        btn1.setOnClickListener {
            inout(1)
        }

        btn2.setOnClickListener {
            inout(2)
        }

    }

    /**
     * When checking is on, an empty reading is refused before the door is checked; when it is off
     * the reading may be left empty.
     */
    private fun inout(action: Int) {
        if(isOpen) {
            if (TextUtils.isEmpty(temperatureEt.text.toString())) {
                toast("请输入体温")
            } else {
                outlet(action)
            }
        }else{
            outlet(action)
        }
    }

    /**
     * A door must be selected. A reading is range-checked only when both bounds are known.
     */
    private fun outlet(action: Int) {
        val selectedList = id_flowlayout.selectedList
        if (selectedList.size > 0) {

            val string = temperatureEt.text.toString()
            // microtherm and highTemperature must parse as floats, or toFloat() throws. A reading
            // that does not parse is refused with a prompt.
            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(microtherm) && !TextUtils.isEmpty(highTemperature)) {

                val high = highTemperature.toFloat()
                val micro = microtherm.toFloat()
                tempFloat = string.toFloatOrNull() ?: run { toast("请输入体温"); return }
                // Both bounds are inclusive: with bounds 35.0 and 37.3, a reading of 37.3 is sent
                // as normal, while 37.4 opens the exception dialog.
                if (tempFloat >= micro && tempFloat <= high) {
                    request(selectedList, tempFloat.toString(), 1, 0 , action )
                } else {
                    showCustomDialog(mContext,
                        ExceptionDialog(mContext, tempFloat, object : ExceptionDialog.Callback {
                            override fun record() {
                                // An out-of-range reading is sent only from this callback, flagged
                                // with isUnusual 1.
                                request(selectedList, tempFloat.toString(), 1, 1, action)
                            }
                        }))
                }
            } else {
                // An entered reading is parsed and sent as normal. With an empty field tempFloat
                // keeps whatever value it last had. Before any reading has been parsed it is 0f
                // and is sent as "0.0".
                if (!TextUtils.isEmpty(string)) {
                    tempFloat = string.toFloatOrNull() ?: run { toast("请输入体温"); return }
                }
                // A reading sent from this branch is never range-checked and always goes with
                // isUnusual 0.
                request(selectedList, tempFloat.toString(), 1, 0, action)
            }

        } else {
            toast("请选择出入口")
        }
    }

    /**
     * Builds the record from the screen and from bean, then sends it. Every call in this class
     * passes isReal 1, so the door fields are always filled.
     */
    private fun request(selectedList: MutableSet<Int>, heat: String, isReal: Int, isUnusual: Int, action: Int) {

        var carCode = etCarNum.text.toString()
        // The company name comes from shared preferences, while companyId and itemId come from
        // package-level values.
        val company_name = SpTool.getString("default_company_name")

        RetrofitClient.client().add(
            AddRecordBody().apply {
                address = bean?.address
                applicationTime = bean?.applicationTime
                bodyTemperature = heat
                identityType = this@VisitInfoActivity.identityType
                companyId = com.cydanix.pust.companyId
                companyName = company_name
                itemId = com.cydanix.pust.itemId
                invitationTime = bean?.invitationTime

                // The plate is set only when it is non-empty, so an empty field leaves carCode as
                // AddRecordBody sets it.
                if (!TextUtils.isEmpty(carCode)) {
                    this.carCode = carCode
                }

                if (isReal == 1) {
                    val int = getSelectInt(selectedList)
                    accessSignsTag = action.toString()
                    // The position comes from the flow layout, and mResult comes from outletList,
                    // which also built that layout.
                    itemDoorId = mResult!![int].id
                    itemDoorName = mResult!![int].itemDoorName
                }
                isRealIntoOrOut = isReal.toString()
                isUnusualBodyTemperature = isUnusual.toString()

                itemName = bean?.itemName
                lengthOfStay = bean?.lengthOfStay
                passageTag = this@VisitInfoActivity.type
                passageTagAccessId = this@VisitInfoActivity.id
                roomId = bean?.roomId
                userName = bean?.userName
                userPhone = bean?.userPhone
            }
        ).enqueue(object : BaseRetrofitCallback<BaseResponse>(){
            override fun onSuccess(call: Call<BaseResponse>?, response: BaseResponse?) {
                // On success a tip dialog is shown and the screen closes only when that dialog
                // calls back; any other code shows the server message and leaves the screen open.
                if (response?.httpCode=="0"){
                    showCustomDialog(mContext,TipDialog(mContext, 1, object : TipDialog.TipCallback {
                        override fun call() {
                            finish()
                        }
                    }))


                }else{
                    toast(response?.msg)
                }

            }

        })
    }

    //得到第一个选中的位置
    private fun getSelectInt(selectedList: MutableSet<Int>):Int {
        // A set's iterator order is not its insertion order. With at most one selection allowed,
        // there is only one position to return.
        val iterator = selectedList.iterator()
        if (iterator.hasNext()) {
            return iterator.next()
        }

        // An empty set gives 0, but outlet only calls request after checking that a door is
        // selected.
        return 0
    }
}
