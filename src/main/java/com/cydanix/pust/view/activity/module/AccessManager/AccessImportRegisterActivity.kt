/*
 * This activity records one manual access entry. The user picks an identity category, enters name,
 * phone, an optional plate number and a temperature, adds room and visit details where the
 * category needs them, and selects a single entrance or exit. The entry is then sent as an
 * AddRecordBody through RetrofitClient. The click handlers set up in initView write their choices
 * into the shared fields selectId, identityType, selectIndent, selectHour and roomId. heatDetails
 * decides whether a temperature is required, and loadData fills mResult and the flow layout. add
 * validates the input and then calls addData, which looks up the selected door by its position in
 * mResult, so the door list must have loaded before a submit.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.app.Activity
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.companyName
import com.cydanix.pust.heatDetails
import com.cydanix.pust.isItem
import com.cydanix.pust.itemName
import com.cydanix.pust.outletList
import com.cydanix.pust.mode.Util.KeyboardUtil
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AddRecordBody
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.mode.net.response.DoorListBean
import com.cydanix.pust.mode.net.response.HeatResponse
import com.cydanix.pust.view.activity.module.notice.WaiBuFanWeiPageActivity
import com.cydanix.pust.view.dialog.ExceptionDialog
import com.cydanix.pust.view.dialog.TipDialog
import com.zhy.view.flowlayout.TagFlowLayout

import retrofit2.Call

class AccessImportRegisterActivity : BaseActivity() {
    /**
     * Set true only when heatDetails reports isOpenDete "1". While true, add requires a
     * temperature and checks it against the two bounds below.
     */
    private var isHeat:Boolean = false
    /**
     * Door list from outletList. addData uses the selected tag position as an index into this
     * list, so it must keep the same order as the flow layout adapter.
     */
    var mResult: List<DoorListBean.DataBean>? = null
    /**
     * Created on the first touch of the plate field and reused after that.
     */
    private var keyboardUtil: KeyboardUtil? = null

    /**
     * Last parsed temperature. It stays 0f while heat checks are off, so such records send
     * bodyTemperature "0.0".
     */
    var tempFloat: Float = 0f
    /**
     * Visitor identity code from the second picker. It is reset to -1 whenever the category
     * changes.
     */
    private var selectIndent:Int = -1
    /**
     * Index into the category picker list (0 to 3), or -1 until chosen. add refuses to submit
     * while it is -1.
     */
    private var selectId:Int = -1
    /**
     * Hours parsed from the duration label, or -1 until a duration is picked.
     */
    private var selectHour:Int = -1
    /**
     * Lower temperature bound kept as a string. It is parsed with toFloat only when isHeat is
     * true.
     */
    var microtherm:String = ""
    var highTemperature:String = ""
    var roomName = ""
    /**
     * Room id returned by the room picker. An empty string means no room has been chosen yet.
     */
    var roomId= ""
    /**
     * Category code sent to the server. Picker index 0 maps to 2, index 1 maps to 1, and indexes 2
     * and 3 both map to 3.
     */
    var identityType= -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access_import_register)

    }

    /**
     * Wires every picker and button, then starts the heat settings request and the door list load.
     * Both are handled asynchronously through callbacks.
     */
    override fun initView() {
        super.initView()
        setTitle("详情")
        findViewById<TextView>(R.id.selectIdTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                val list = listOf("工作人员","业主","物业访客","业主访客")
                PickUtil.showListDialog(mContext, list, object :PickUtil.OnWheelViewClick{
                    override fun onClick(index: Int) {
                        findViewById<TextView>(R.id.selectIdTv).text = list[index]
                        // Choosing a different category clears the visitor identity. The two
                        // visitor categories use different code lists, so a previously chosen code
                        // might not belong to the new list.
                        if (selectId != index){
                            findViewById<TextView>(R.id.selectIdentityTv).text = ""
                            selectIndent = -1
                        }
                        selectId = index
                        // Each branch shows or hides the room, visitor identity and duration rows
                        // for its category. For example, index 2 shows the identity and duration
                        // rows and hides the room row.
                        when(selectId){
                            0 -> {
                                identityType = 2
                                findViewById<LinearLayout>(R.id.roomLl).visibility = View.GONE
                                findViewById<TextView>(R.id.roomLine).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.selectIdentityLl).visibility = View.GONE
                                findViewById<TextView>(R.id.selectIdentityLine).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.timeLl).visibility = View.GONE
                                findViewById<TextView>(R.id.tvNameText).text = "姓名"
                                findViewById<TextView>(R.id.tvRoomText).text = "房号"
                            }
                            1 ->{
                                identityType = 1
                                findViewById<LinearLayout>(R.id.selectIdentityLl).visibility = View.GONE
                                findViewById<TextView>(R.id.selectIdentityLine).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.timeLl).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.roomLl).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.roomLine).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvNameText).text = "姓名"
                                findViewById<TextView>(R.id.tvRoomText).text = "房号"
                            }
                            2 ->{
                                identityType = 3
                                findViewById<LinearLayout>(R.id.selectIdentityLl).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.selectIdentityLine).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.timeLl).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.roomLl).visibility = View.GONE
                                findViewById<TextView>(R.id.roomLine).visibility = View.GONE
                                // Only the name label changes here. tvRoomText keeps its earlier
                                // text, but the room row is hidden in this branch anyway.
                                findViewById<TextView>(R.id.tvNameText).text = "访客姓名"
                            }
                            3 ->{
                                identityType = 3
                                findViewById<LinearLayout>(R.id.roomLl).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.roomLine).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.selectIdentityLl).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.selectIdentityLine).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.timeLl).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvRoomText).text = "到访地址"
                                findViewById<TextView>(R.id.tvNameText).text = "访客姓名"
                            }
                        }
                    }
                },"请选择身份类型")
            }

        })
        findViewById<TextView>(R.id.selectRoomTv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(mContext, WaiBuFanWeiPageActivity::class.java)
                intent.putExtra("isSingleSelect",true)
                intent.putExtra("isHomeSelect",true)
                // Request code 456 is matched in onActivityResult to read the chosen room.
                startActivityForResult(intent,456)
            }
        })
        findViewById<TextView>(R.id.selectIdentityTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                var list: List<String>
                var indent: List<Int>
                // Category 2 uses the first code list. Every other category, including 3, uses the
                // second.
                if (selectId == 2){
                    list = listOf("公务","客人","贵宾","工人","其他")
                    // indent runs parallel to list, so a picked position maps straight to a code.
                    // For example, position 4 gives 12.
                    indent = listOf(1,2,3,4,12)
                }else{
                    list = listOf("亲属","朋友","外卖","快递","家政","装修","中介","工人","其它")
                    indent = listOf(5,6,7,8,9,10,11,4,12)
                }
                PickUtil.showListDialog(mContext, list, object :PickUtil.OnWheelViewClick{
                    override fun onClick(index: Int) {
                        findViewById<TextView>(R.id.selectIdentityTv).text = list[index]
                        selectIndent = indent[index]
                    }
                },"请选择访客身份")
            }

        })
        findViewById<TextView>(R.id.selectTimeTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                val list = mutableListOf("1小时","2小时","4小时","8小时","12小时","24小时")
                PickUtil.showListDialog(mContext, list, object :PickUtil.OnWheelViewClick{
                    override fun onClick(index: Int) {
                        findViewById<TextView>(R.id.selectTimeTv).text = list[index]
                        // The hour count comes from the label itself. For example, "8小时" has the
                        // suffix stripped and parses to 8.
                        selectHour = list[index].replace("小时","").toInt()
                    }
                },"请选择来访时长")
            }

        })

        findViewById<TextView>(R.id.projectNameTv).text = if (isItem()) itemName else companyName
        heatDetails(object : InterfaceCallback<HeatResponse>{
            override fun result(result: HeatResponse) {
                // Only httpCode "0" with non-null data is applied. Any isOpenDete other than "1"
                // or "0" leaves isHeat and the row unchanged.
                if (result.httpCode == "0"){
                    if (result.data != null){
                        if (result.data!!.isOpenDete == "1"){
                            isHeat = true
                            findViewById<LinearLayout>(R.id.heatLl).visibility = View.VISIBLE
                            microtherm = result.data!!.microtherm
                            highTemperature = result.data!!.highTemperature
                        }else if (result.data!!.isOpenDete == "0"){
                            findViewById<LinearLayout>(R.id.heatLl).visibility = View.GONE
                            isHeat = false
                        }
                    }

                }
            }

        })
        findViewById<Button>(R.id.btn1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // true becomes accessSignsTag "1" in addData.
                add(true)
            }

        })
        findViewById<Button>(R.id.btn2).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // false becomes accessSignsTag "2" in addData.
                add(false)
            }

        })

        // The listener returns false, so the EditText still handles the touch event itself.
        findViewById<EditText>(R.id.etCarNum).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                if (keyboardUtil == null) {
                    keyboardUtil = KeyboardUtil(this@AccessImportRegisterActivity,findViewById<EditText>(R.id.etCarNum))
                    keyboardUtil!!.hideSoftInputMethod(); // 隐藏系统键盘
                    keyboardUtil!!.showKeyboard(); // 显示键盘
                } else {
                    keyboardUtil!!.showKeyboard(); // 显示键盘
                }
                findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_carnum_smbit).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_carnum_quxiao).visibility = View.VISIBLE
                // The system keyboard is hidden after each touch, so only the custom plate
                // keyboard stays on screen.
                hideSoftKeyboard()
                return false
            }

        })

        //车牌号提交按钮
        findViewById<Button>(R.id.bt_carnum_smbit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val car = findViewById<EditText>(R.id.etCarNum)
                // The panel closes only when a plate has been entered. With an empty field it
                // stays open and a toast is shown.
                if (!TextUtils.isEmpty(car.text.toString())){
                    findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.GONE
                    findViewById<KeyboardView>(R.id.keyboard_view).visibility = View.GONE
                    keyboardUtil!!.hideSoftInputMethod()
                }else{
                    toast("请输入车牌信息")
                }
            }

        })

        //车牌号取消
        findViewById<Button>(R.id.bt_carnum_quxiao).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                hideSoftKeyboard()
                findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.GONE
                findViewById<KeyboardView>(R.id.keyboard_view).visibility = View.GONE
                keyboardUtil!!.hideSoftInputMethod()
            }

        })

        // Only one tag can be selected, so the first element getSelectInt returns is the only
        // selection.
        findViewById<TagFlowLayout>(R.id.flowlayout).setMaxSelectCount(1)
        loadData()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. No request is sent
     * until every check passes and an entrance is selected.
     */
    fun add(isOutlet:Boolean){
        if (selectId == -1){
            toast("请选择身份类型")
            return
        }
        val name = findViewById<EditText>(R.id.nameEt).text.toString()
        val phone = findViewById<EditText>(R.id.phoneEt).text.toString()
        val heat = findViewById<EditText>(R.id.heatEt).text.toString()
        if (TextUtils.isEmpty(name)){
            toast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(phone)){
            toast("请输入姓名")
            return
        }
        // Non-empty phone text must also pass PhoneFormatCheckUtils before the checks continue.
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)){
            toast("您输入的手机号格式错误")
            return
        }

        // Extra checks depend on the category. Category 0 has none. Category 1 needs a room.
        // Category 2 checks the duration and identity label texts. Category 3 checks roomId,
        // selectHour and the identity label.
        when(selectId){
            2 ->{
                val timeText = findViewById<TextView>(R.id.selectTimeTv).text.toString()
                val identityText = findViewById<TextView>(R.id.selectIdentityTv).text.toString()
                if (TextUtils.isEmpty(timeText)){
                    toast("请选择来访时长")
                    return
                }
                if (TextUtils.isEmpty(identityText)){
                    toast("请选择访客身份")
                    return
                }
            }
            1 ->{
                if (roomId == ""){
                    toast("请选择房号")
                    return
                }
            }
            3 ->{
                val identityText = findViewById<TextView>(R.id.selectIdentityTv).text.toString()
                if (roomId == ""){
                    toast("请选择房号")
                    return
                }
                if (selectHour == -1){
                    toast("请选择来访时长")
                    return
                }
                if (TextUtils.isEmpty(identityText)){
                    toast("请选择访客身份")
                    return
                }
            }
        }

        // Holds the positions of the selected tags. An empty set stops the submit with a toast.
        val list = findViewById<TagFlowLayout>(R.id.flowlayout).getSelectedList()
        if (list.size > 0){
            // With bounds 36.0 and 37.3, an input of 36.5 is sent directly with unusual 0. An
            // input of 37.8 opens ExceptionDialog instead.
            if (isHeat){
                if (TextUtils.isEmpty(heat)){
                    toast("请输入体温")
                    return
                }
                // Both bounds are parsed from strings again on every submit.
                val high = highTemperature.toFloat()
                val low = microtherm.toFloat()
                val tempValue = heat.toFloatOrNull()
                if (tempValue == null){
                    toast("请输入体温")
                    return
                }
                tempFloat = tempValue
                if (!(tempFloat >= low && tempFloat <= high)){
                    // The record is sent with unusual 1 only if the dialog's record callback runs.
                    // Otherwise nothing is sent.
                    showCustomDialog(mContext, ExceptionDialog(mContext,
                        tempFloat, object : ExceptionDialog.Callback {
                            override fun record() {
                                addData(list,tempFloat.toString(), 1,isOutlet)
                            }

                        }))
                }else{
                    addData(list,tempFloat.toString(), 0,isOutlet)
                }
            }else{
                // Without heat checks the current tempFloat value is sent, which is 0f unless a
                // temperature was parsed earlier.
                addData(list,tempFloat.toString(), 0,isOutlet)
            }

        }else{
            toast("请选择出入口")
        }
    }

    /**
     * Builds the request and reads the name, phone, plate and address again straight from the
     * views. A successful send closes the screen through the tip dialog.
     */
    fun addData(list: MutableSet<Int>?, heat:String, unusual:Int, isOutlet:Boolean){
        val carNum = findViewById<EditText>(R.id.etCarNum).text.toString()
        val name = findViewById<EditText>(R.id.nameEt).text.toString()
        val phone = findViewById<EditText>(R.id.phoneEt).text.toString()
        val address = findViewById<TextView>(R.id.selectRoomTv).text.toString()
        // This local value comes from SpTool and hides the imported companyName for the rest of
        // the method.
        val companyName = SpTool.getString("default_company_name")
        val addRecordRequest = AddRecordBody()
        addRecordRequest.companyId = com.cydanix.pust.companyId
        addRecordRequest.companyName = companyName
        addRecordRequest.itemId = com.cydanix.pust.itemId
        addRecordRequest.itemName = itemName
        addRecordRequest.bodyTemperature = heat
        addRecordRequest.userName = name
        addRecordRequest.userPhone = phone
        addRecordRequest.isUnusualBodyTemperature = unusual.toString()
        addRecordRequest.identityType = identityType.toString()
        // passageTag and isRealIntoOrOut are fixed for every record sent from this screen.
        addRecordRequest.passageTag = "6"
        addRecordRequest.isRealIntoOrOut = "1"
        addRecordRequest.accessSignsTag = if (isOutlet) "1" else "2"
        // mResult must already be loaded. For example, tag position 2 takes the id and name of the
        // third door in mResult.
        val selectInt = getSelectInt(list!!)
        addRecordRequest.itemDoorId = mResult!![selectInt].id
        addRecordRequest.itemDoorName = mResult!![selectInt].itemDoorName
        // carCode is set only when a plate was entered. Otherwise the field is left as
        // AddRecordBody sets it by default.
        if (!TextUtils.isEmpty(carNum)) addRecordRequest.carCode = carNum
        // Both visitor categories send the stay length and the visitor identity code.
        if (selectId==2 || selectId==3){
            addRecordRequest.lengthOfStay = selectHour.toString()
            addRecordRequest.visitorIdentity = selectIndent.toString()
        }
        // The owner and owner-visitor categories send the picked roomId and the room text shown in
        // selectRoomTv.
        if (selectId == 1 || selectId==3){
            addRecordRequest.roomId = roomId
            addRecordRequest.address = address
        }
        RetrofitClient.client().add(addRecordRequest).enqueue(object :
            BaseRetrofitCallback<BaseResponse>(){
            override fun onSuccess(call: Call<BaseResponse>?, response: BaseResponse?) {
                // httpCode "0" shows TipDialog, whose callback finishes the activity. Any other
                // response shows the server message as a toast.
                if (response?.httpCode == "0") {
                    showCustomDialog(mContext, TipDialog(
                        mContext, 1, object : TipDialog.TipCallback {
                            override fun call() {
                                finish()
                            }
                        }
                    ))
                } else {
                    toast(response?.msg)
                }
            }

        })
    }

    /**
     * Returns the first element the set iterates over, or 0 for an empty set. add only calls
     * addData with a non-empty set.
     */
    private fun getSelectInt(indices: Set<Int>): Int {
        var index = 0
        for (tmp in indices) {
            index = tmp
            break
        }
        return index
    }

    /**
     * The adapter is built from the same list stored in mResult, so tag positions line up with
     * mResult indexes.
     */
    fun loadData(){
        outletList(object : InterfaceCallback<List<DoorListBean.DataBean>> {
            override fun result(result: List<DoorListBean.DataBean>) {
                mResult =result
                findViewById<TagFlowLayout>(R.id.flowlayout).setAdapter(FlowAdapter(mContext, R.layout.info_outlet_item,result))
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 456 is handled. roomId comes from the "id"
        // extra and the shown text from the "name" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 456) {
            roomId = data?.getStringExtra("id").toString()
            findViewById<TextView>(R.id.selectRoomTv).text = data?.getStringExtra("name")
        }
    }
}
