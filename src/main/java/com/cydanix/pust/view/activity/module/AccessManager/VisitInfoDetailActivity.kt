/*
 * Shows the details of one access or visit record, then lets the operator log an entry or exit for
 * that visitor at a chosen gate, with an optional body temperature and plate number. initView
 * reads the intent extras and starts three async loads: the record details into bean, the
 * temperature-check settings into isOpen, microtherm and highTemperature, and the gate list into
 * mResult. It also wires the buttons and the plate keyboard panel. A tap on an entry or exit
 * button goes through inout, then outlet, which checks the gate choice and the temperature range,
 * then request, which builds an AddRecordBody from the loaded state and posts it. The screen
 * closes only after the server accepts the record.
 */
package com.cydanix.pust.view.activity.module.AccessManager

import android.annotation.SuppressLint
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
import com.cydanix.pust.companyId
import com.cydanix.pust.heatDetails
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.KeyboardUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AccessDetailBody
import com.cydanix.pust.mode.net.requestbody.AddRecordBody
import com.cydanix.pust.mode.net.response.AccessDetailResponse
import com.cydanix.pust.mode.net.response.BaseResponse
import com.cydanix.pust.mode.net.response.DoorListBean
import com.cydanix.pust.mode.net.response.HeatResponse
import com.cydanix.pust.outletList
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.view.dialog.ExceptionDialog
import com.cydanix.pust.view.dialog.TipDialog
import com.cydanix.pust.view.widget.SettingBar
import com.zhy.view.flowlayout.TagFlowLayout
import retrofit2.Call

class VisitInfoDetailActivity : BaseActivity() {
    /**
     * Null until the detail request succeeds; request reads it through safe calls, so fields not
     * yet loaded are sent as null.
     */
    var bean: AccessDetailResponse.DataBean? = null
    /**
     * Taken from the "item_type" extra: "1" loads the record endpoint, "2" means an
     * application-style entry (application time, passage tag 3), and "3" or "4" switch the header
     * to show audit status.
     */
    var type = ""
    var userType = ""
    var id = ""
    /**
     * Every branch of the accessType when assigns "3", so the value sent in request stays "3".
     */
    var identityType = "3"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visi_info)
    }

    override fun hideSoftByEditViewIds(): IntArray {
        val ids = intArrayOf(R.id.etCarNum)
        return ids
    }

    override fun initView() {
        // item_id is the record id used for the detail call and later sent back as
        // passageTagAccessId.
        id = intent.getStringExtra("item_id")
        type = intent.getStringExtra("item_type")
        userType = intent.getStringExtra("item_usertype")
        setTitle("详情")
        var call: Call<AccessDetailResponse>?
        if (type == "1") {
            call = RetrofitClient.client().accessRecordDetail(AccessDetailBody(id))
        } else {
            call = RetrofitClient.client().accessVisitDetail(AccessDetailBody(id))
        }
        call.enqueue(object : BaseRetrofitCallback<AccessDetailResponse>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(call: Call<AccessDetailResponse>, result: AccessDetailResponse?) {
                if (result?.getHttpCode() == "0") {
                    bean = result!!.getData()
                    setText(bean?.getVisitorName(), findViewById(R.id.nameStb))
                    setText(bean?.getAddress(), findViewById(R.id.addressStb))
                    setText(bean?.getVisitorPhone(), findViewById(R.id.phoneStb))
                    setText(bean?.getItemName(), findViewById(R.id.projectNameStb))
                    // The stay-length row shows only for a non-empty value other than "0"; for
                    // example "4" is shown as "4小时".
                    if (!TextUtils.isEmpty(bean?.getLengthOfStay()) && bean?.getLengthOfStay() != "0") {
                        findViewById<SettingBar>(R.id.timeLongStb).visibility = View.VISIBLE
                        setText(bean?.getLengthOfStay() + "小时", findViewById(R.id.timeLongStb))
                    } else {
                        findViewById<SettingBar>(R.id.timeLongStb).visibility = View.GONE
                    }
                    // For example, type "2" gives "3" whatever the room, while any other type with
                    // a roomId gives "1" and one without gives "2". request derives its passage
                    // tag by the same rule, so the two must be changed together.
                    val accessType = if (type == "2") {
                        "3"
                    } else if (!TextUtils.isEmpty(bean?.getRoomId())) {
                        "1"
                    } else {
                        "2"
                    }
                    when (accessType) {
                        "1" -> {
                            identityType = "3"
                            findViewById<SettingBar>(R.id.timeStb).setLeftText("邀请时间")
                            setText(bean?.getInvitationTime(), findViewById(R.id.timeStb))
                        }
                        "2" -> {
                            identityType = "3"
                            // Case "2" has no room, so the address row is hidden.
                            findViewById<SettingBar>(R.id.addressStb).visibility = View.GONE
                            findViewById<SettingBar>(R.id.timeStb).setLeftText("邀请时间")
                            setText(bean?.getInvitationTime(), findViewById(R.id.timeStb))
                        }
                        "3" -> {
                            identityType = "3"
                            findViewById<SettingBar>(R.id.timeStb).setLeftText("申请时间")
                            setText(bean?.getApplicationTime(), findViewById(R.id.timeStb))
                        }
                    }
                    // Types other than "3" and "4" always get the verified header. For those two,
                    // audit status "0", "1" or "2" picks the header, and any other status leaves
                    // the header as the layout defines it.
                    if (type != "3" && type != "4") {
                        findViewById<LinearLayout>(R.id.head_ll).setBackgroundResource(R.drawable.head_bg_1)
                        findViewById<TextView>(R.id.statusTv).setText("身份信息验证成功")
                    } else {
                        when (bean?.getAuditStatus()) {
                            "0" -> {
                                findViewById<LinearLayout>(R.id.head_ll).setBackgroundResource(R.drawable.head_bg_2)
                                findViewById<TextView>(R.id.statusTv).setText("信息已提交")
                            }
                            "1" -> {
                                findViewById<LinearLayout>(R.id.head_ll).setBackgroundResource(R.drawable.head_bg_4)
                                findViewById<TextView>(R.id.statusTv).setText("已同意")
                            }
                            "2" -> {
                                findViewById<LinearLayout>(R.id.head_ll).setBackgroundResource(R.drawable.head_bg_3)
                                findViewById<TextView>(R.id.statusTv).setText("不同意")
                            }
                        }
                    }

                    // Pre-fills the plate field so request sends the stored plate unless the
                    // operator edits it.
                    findViewById<EditText>(R.id.etCarNum).setText(bean?.getCarCode() ?: "")
                } else {
                    toast(result?.getMsg())
                }
            }
        })


        //是否开启温度检测
        heatDetails(object : InterfaceCallback<HeatResponse> {
            override fun result(result: HeatResponse) {
                if (result.getHttpCode() == "0") {
                    // Detection counts as on only when isOpenDete is exactly "1". The bounds stay
                    // as strings and are parsed in outlet; isOpen makes the temperature field
                    // required in inout.
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().getIsOpenDete()) && result.getData().getIsOpenDete() == "1") {
                        microtherm = result.getData().getMicrotherm()
                        highTemperature = result.getData().getHighTemperature()
                        isOpen = true
                        findViewById<LinearLayout>(R.id.temperatureLl).visibility = View.VISIBLE
                    }
                }
            }
        })


        //出入口
        val tagFlowLayout = findViewById<TagFlowLayout>(R.id.id_flowlayout)
        // Only one gate can be selected, which is why getSelectInt can take the first element of
        // the selection.
        tagFlowLayout.setMaxSelectCount(1)
        outletList(object : InterfaceCallback<List<DoorListBean.DataBean>> {
            override fun result(result: List<DoorListBean.DataBean>) {
                // Kept so the selected tag positions, which come from this same list through the
                // adapter, can index into it in request.
                mResult = result
                findViewById<TagFlowLayout>(R.id.id_flowlayout).adapter = FlowAdapter(mContext, R.layout.info_outlet_item, result)
            }
        })

        //入园
        findViewById<Button>(R.id.btn1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                inout(1)
            }
        })
        //出园
        findViewById<Button>(R.id.btn2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                inout(2)
            }
        })
        //车牌信息
        findViewById<EditText>(R.id.etCarNum).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // The custom plate keyboard is created on the first touch and reused afterwards.
                if (keyboardUtil == null) {
                    keyboardUtil = KeyboardUtil(this@VisitInfoDetailActivity, findViewById<EditText>(R.id.etCarNum))
                    keyboardUtil!!.hideSoftInputMethod()
                    keyboardUtil!!.showKeyboard()
                } else {
                    keyboardUtil!!.showKeyboard()
                }

                findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_carnum_smbit).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_carnum_quxiao).visibility = View.VISIBLE
                hideSoftKeyboard()
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally.
                return false
            }
        })

        //弹出层完成
        findViewById<Button>(R.id.bt_carnum_smbit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Done closes the panel only when a plate has been typed; an empty field keeps the
                // panel open and shows a prompt.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etCarNum).text)) {
                    findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.GONE
                    findViewById<KeyboardView>(R.id.keyboard_view).visibility = View.GONE
                    keyboardUtil!!.hideSoftInputMethod()
                } else {
                    toast("请输入车牌信息")
                }
            }
        })

        //弹出层取消
        findViewById<Button>(R.id.bt_carnum_quxiao).setOnClickListener(object : View.OnClickListener {
            // Cancel closes the panel whether or not a plate was typed; the typed text stays in
            // the field and is still sent by request.
            override fun onClick(v: View?) {
                hideSoftKeyboard()
                findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.GONE
                findViewById<KeyboardView>(R.id.keyboard_view).visibility = View.GONE
                keyboardUtil!!.hideSoftInputMethod()
            }
        })
    }

    /**
     * 出入口列表
     */
    var mResult: List<DoorListBean.DataBean>? = null
    var exception = false
    var isOpen = false
    /**
     * Holds the last parsed temperature, so it can carry over between taps when the field is later
     * cleared.
     */
    var tempFloat = 0f//临时体温
    var microtherm = "" //检测最低温度
    var highTemperature = "" //检测最高温度
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * When detection is on, an empty temperature field stops the action with a prompt. Otherwise
     * the action, 1 for entry and 2 for exit, goes on to outlet.
     */
    private fun inout(action: Int) {
        if (isOpen) { //有检测
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.temperatureEt).text.toString())) {
                toast("请输入体温")
            } else {
                outlet(action)
            }
        } else {
            outlet(action)
        }
    }

    private fun outlet(action: Int) {
        val selectedList = findViewById<TagFlowLayout>(R.id.id_flowlayout).selectedList
        if (selectedList.size > 0) {
            //体温
            var temperature = findViewById<EditText>(R.id.temperatureEt).text.toString()
            // If the temperature field or either bound is empty, an entered temperature is parsed
            // and tempFloat is sent flagged normal (isUnusual 0). With an empty field, tempFloat
            // is 0 until a temperature has been parsed, and after that it keeps the last parsed value.
            if (TextUtils.isEmpty(temperature) || TextUtils.isEmpty(microtherm) || TextUtils.isEmpty(highTemperature)) {
                if (!TextUtils.isEmpty(temperature)) {
                    tempFloat = temperature.toFloatOrNull() ?: run { toast("请输入体温"); return }
                }
                request(selectedList, tempFloat.toString(), 1, 0, action)
            } else {
                // Both bounds are non-empty in this branch, because the empty cases were taken
                // above.
                val highTt = highTemperature.toFloat()
                val lowTt = microtherm.toFloat()
                // A non-numeric entry shows a prompt and returns without sending anything.
                val newTt = temperature.toFloatOrNull() ?: run { toast("请输入体温"); return }
                tempFloat = newTt
                // For example, with bounds 36.0 and 37.3, an entry of 37.5 opens ExceptionDialog,
                // and a record is sent with isUnusual 1 only if the dialog calls record(). An
                // entry of 36.5 is sent at once with isUnusual 0.
                if (newTt < lowTt || newTt > highTt) {
                    showCustomDialog(mContext, ExceptionDialog(mContext, tempFloat, object : ExceptionDialog.Callback {
                        override fun record() {
                            request(selectedList, tempFloat.toString(), 1, 1, action)
                        }
                    }))
                } else {
                    request(selectedList, tempFloat.toString(), 1, 0, action)
                }
            }
        } else {
            toast("请选择出入口")
        }
    }

    /**
     * Builds the record from the loaded bean, the form fields and the selected gate. Both callers
     * pass isReal 1, so the gate and the entry or exit tag are always filled in.
     */
    private fun request(selectedList: Set<Int>, heat: String, isReal: Int, isUnusual: Int, action: Int) {
        var carCode = findViewById<EditText>(R.id.etCarNum).text.toString()
        // The company name comes from stored preferences, while companyId and itemId come from the
        // package-level values imported above.
        val default_company_name = SpTool.getString("default_company_name")
        val body = AddRecordBody()
        body.setAddress(bean?.getAddress())
        body.setApplicationTime(bean?.getApplicationTime())
        body.setBodyTemperature(heat)
        body.setIdentityType(identityType)
        body.setCompanyId(companyId)
        body.setCompanyName(default_company_name)
        body.setItemId(itemId)
        body.setInvitationTime(bean?.getInvitationTime())
        // The plate is set only when non-empty, so an empty field leaves the body's carCode unset.
        if (!TextUtils.isEmpty(carCode)) {
            body.setCarCode(carCode)
        }
        if (isReal == 1) {
            // The selection holds tag positions; they index mResult because the adapter was built
            // from that list.
            var selectInt = getSelectInt(selectedList)
            body.setAccessSignsTag(action.toString())
            body.setItemDoorId(mResult!![selectInt].getId())
            body.setItemDoorName(mResult!![selectInt].getItemDoorName())
        }
        body.setVisitorIdentity(bean?.getVisitorIdentity())
        body.setIsRealIntoOrOut(isReal.toString())
        body.setIsUnusualBodyTemperature(isUnusual.toString())
        body.setItemName(bean?.getItemName())
        body.setLengthOfStay(bean?.getLengthOfStay())
        // Must match the accessType rule in initView: type "2" gives 3, a record without a room
        // gives 2, and one with a room gives 1.
        if (type == "2") {
            body.setPassageTag("3")
        } else if (TextUtils.isEmpty(bean?.getRoomId())) {
            body.setPassageTag("2")
        } else {
            body.setPassageTag("1")
        }

        body.setPassageTagAccessId(id)
        body.setRoomId(bean?.getRoomId())
        body.setUserName(bean?.getVisitorName())
        body.setUserPhone(bean?.getVisitorPhone())
        RetrofitClient.client().add(body).enqueue(object : BaseRetrofitCallback<BaseResponse>() {
            override fun onSuccess(call: Call<BaseResponse>, response: BaseResponse?) {
                if (response?.getHttpCode() == "0") {
                    // On success the tip dialog's callback closes this screen. On failure the
                    // message is shown and the form stays, so the operator can try again.
                    showCustomDialog(mContext, TipDialog(mContext, 1, object : TipDialog.TipCallback {
                        override fun call() {
                            this@VisitInfoDetailActivity.finish()
                        }
                    }))
                } else {
                    toast(response?.getMsg())
                }
            }
        }
        )
    }

    /**
     * Returns the first position in the set's iteration order, which is the only one since at most
     * one gate can be selected. An empty set gives 0, but outlet calls request only when something
     * is selected.
     */
    private fun getSelectInt(selectedList: Set<Int>): Int {
        for (aInt in selectedList) {
            return aInt
        }
        return 0
    }
}
