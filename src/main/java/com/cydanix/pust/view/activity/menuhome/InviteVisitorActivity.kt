/*
 * Builds a visitor invitation form with name, phone, length of stay, visitor identity and an
 * optional plate number, then posts it to the server and opens a share screen with the returned
 * link. When launched with an access record id and type, it first fetches that record and fills
 * the form from it. The picker dialogs set both the visible labels and the numeric fields
 * selectHour and selectIndent: the request body reads the numbers, while validation checks the
 * labels. The plate number is typed on a custom on-screen keyboard panel that is created on first
 * touch. A successful return from the share screen clears the form.
 */
package com.cydanix.pust.view.activity.menuhome

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.getVisitor
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.KeyboardUtil
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.RegexUtils
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.requestbody.AccessDetailBody
import com.cydanix.pust.mode.net.requestbody.InvitationLinkBody
import com.cydanix.pust.mode.net.response.AccessDetailResponse
import com.cydanix.pust.mode.net.response.LinkResponse
import com.cydanix.pust.view.activity.module.inviteVisitor.InviteVisitorRecordActivity
import com.cydanix.pust.view.activity.module.inviteVisitor.SendShareLinkActivity
import kotlinx.android.synthetic.main.activity_invite_visitor.*
import org.jetbrains.anko.startActivity
import retrofit2.Call

class InviteVisitorActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the generated invitation link is handed to SendShareLinkActivity.
         */
        const val INVITE_QR_CODE_URL = "invite_qr_code_url"
    }

    /**
     * -1 means no stay length has been chosen. It is set from the time picker or a loaded record,
     * and reset after a successful share.
     */
    var selectHour=-1
    /**
     * Numeric identity code sent to the server, -1 until chosen. When picked from the dialog it is
     * always one of indentitys; a loaded record's value is taken as it comes.
     */
    var selectIndent=-1
    /**
     * Codes aligned by index with the identity picker labels, for example position 4 maps to code
     * 12.
     */
    val indentitys= listOf(1,2,3,4,12)
    /**
     * Record type from the launching intent; empty means a fresh form with nothing to load.
     */
    private var type = ""
    private var id_2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_visitor)
    }

    override fun onResume() {
        super.onResume()
        // Clears the plate every time the screen returns to the foreground, including after
        // onActivityResult, which Android runs before onResume.
        etCarNum.setText("")
    }

    override fun initView() {
        setTitle("邀请访客")
        findViewById<TextView>(R.id.communityTv).text=SpTool.getString("default_item_name")


        titleRightListener("历史",View.OnClickListener {
            startActivity<InviteVisitorRecordActivity>()
        })

        // Opened from an access record: load its details into the form
        if (intent.getStringExtra("access_record_id") != null) {
            id_2 = intent.getStringExtra("access_record_id")!!
            type = intent.getStringExtra("access_record_type")!!
        }
        // Type "1" loads through accessRecordDetail and any other non-empty type through
        // accessVisitDetail; both answer with the same AccessDetailResponse shape.
        if (!TextUtils.isEmpty(type)) {
            (if (type == "1") RetrofitClient.client().accessRecordDetail(AccessDetailBody(id_2))
            else RetrofitClient.client().accessVisitDetail(AccessDetailBody(id_2)))
                .enqueue(object : BaseRetrofitCallback<AccessDetailResponse>() {
                    override fun onSuccess(call: Call<AccessDetailResponse>?, response: AccessDetailResponse?) {
                        // A null response or a null httpCode compares unequal to "0" and goes to
                        // the else branch.
                        if (response?.httpCode.equals("0")) {
                            if (response!!.data != null) {
                                val data = response.data
                                findViewById<EditText>(R.id.nameEt).setText(data.visitorName)
                                findViewById<EditText>(R.id.phoneEt).setText(data.visitorPhone)
                                // lengthOfStay is a numeric string: "8" shows as 8小时 and sets
                                // selectHour to 8, while a non-numeric value would throw in toInt.
                                findViewById<TextView>(R.id.selectTimeTv).text = data.lengthOfStay + "小时"
                                selectHour = data.lengthOfStay.toInt()
                                findViewById<TextView>(R.id.selectIdentityTv).text = getVisitor(data.visitorIdentity)
                                // A code such as "12" shows getVisitor's label and becomes
                                // selectIndent 12.
                                selectIndent = data.visitorIdentity.toInt()
                                if (!TextUtils.isEmpty(data.carCode)) {
                                    findViewById<EditText>(R.id.etCarNum).setText(data.carCode)
                                }
                            }
                        } else {
                            toast(response?.msg)
                        }
                    }
                })
        }

        (findViewById<TextView>(R.id.selectTimeTv)).setOnClickListener {
            val stringList= mutableListOf("1小时","2小时","4小时","8小时","12小时","24小时")
            PickUtil.showListDialog(mContext,stringList, object :PickUtil.OnWheelViewClick{
                override fun onClick(position: Int) {
                  findViewById<TextView>(R.id.selectTimeTv).text=stringList[position]
                    // Strips the unit from the label, so "12小时" gives "12" and selectHour becomes
                    // 12; each option must therefore start with its number.
                    selectHour=stringList[position].substringBefore("小时").toInt()
                }

            },"请选择来访时长")
        }

        (findViewById<TextView>(R.id.selectIdentityTv)).setOnClickListener {
            val stringList= listOf("公务","客人","贵宾","工人","其他")
            PickUtil.showListDialog(mContext,stringList,object :PickUtil.OnWheelViewClick{
                override fun onClick(position: Int) {
                    findViewById<TextView>(R.id.selectIdentityTv).text=stringList[position]
                    //1，公务，2，客人  3 贵宾 4 工人  12其他
                    selectIndent=indentitys[position]
                }

            },"请选择访客身份")
        }

        //车牌信息
        etCarNum.setOnTouchListener({ v, event ->
            if (keyboardUtil == null) {
                // Created once on first touch and kept in keyboardUtil. The system input method is
                // suppressed so that only the custom plate keyboard appears.
                keyboardUtil = KeyboardUtil(this@InviteVisitorActivity, findViewById(R.id.etCarNum))
                keyboardUtil!!.hideSoftInputMethod()
                keyboardUtil!!.showKeyboard()
            } else {
                keyboardUtil!!.showKeyboard()
            }
            findViewById<LinearLayout>(R.id.ll_carnum).visibility = View.VISIBLE
            findViewById<Button>(R.id.bt_carnum_smbit).visibility = View.VISIBLE
            findViewById<Button>(R.id.bt_carnum_quxiao).visibility = View.VISIBLE
            hideSoftKeyboard()
            // Returning false lets the EditText still handle the touch itself.
            false
        })
        bt_carnum_smbit.setOnClickListener({
            // The confirm button only closes the panel once a plate has been entered.
            if (TextUtils.isEmpty(etCarNum.text)){
                toast("请输入车牌信息")
            }else{
                ll_carnum.setVisibility(View.GONE)
                keyboard_view.setVisibility(View.GONE)
                keyboardUtil!!.hideSoftInputMethod()
            }

        })
        bt_carnum_quxiao.setOnClickListener({
            hideSoftKeyboard()
            // Cancel hides the panel but keeps whatever was typed in the field.
            ll_carnum.setVisibility(View.GONE)
            keyboard_view.setVisibility(View.GONE)
            keyboardUtil!!.hideSoftInputMethod()
        })

        findViewById<Button>(R.id.okShareBtn).setOnClickListener {
            val phone=findViewById<EditText>(R.id.phoneEt).text.toString()
            val name=findViewById<EditText>(R.id.nameEt).text.toString()
            val hour=findViewById<TextView>(R.id.selectTimeTv).text.toString()
            val identity=findViewById<TextView>(R.id.selectIdentityTv).text.toString()

            // Checks run in this order, and the first failure shows a toast and stops. The time
            // and identity checks look at the labels, not at selectHour or selectIndent.
            if (TextUtils.isEmpty(name)){
                toast("姓名不能为空")
                return@setOnClickListener
            }else if (TextUtils.isEmpty(phone)){
                toast("手机号不能为空")
                return@setOnClickListener
            }else if (!RegexUtils.checkMobile(phone)){
                toast("手机号格式不正确")
                return@setOnClickListener
            }else if (TextUtils.isEmpty(hour)){
                toast("请选择来访时长")
                return@setOnClickListener
            }else if (TextUtils.isEmpty(identity)){
                toast("请选择访客身份")
                return@setOnClickListener
            }

            val body=InvitationLinkBody()
            body.companyId= companyId
            body.itemId= itemId
            body.lengthOfStay=selectHour
            body.linkType=2
            body.visitorIdentity=selectIndent
            body.visitorName=name
            body.visitorPhone=phone

            // The plate is optional, and carCode is set only when one was entered.
            if (!TextUtils.isEmpty(etCarNum.text.toString())){
                body.carCode=etCarNum.text.toString()
            }

            RetrofitClient.client().invitationLink(body).enqueue(object :BaseRetrofitCallback<LinkResponse>(){
                override fun onSuccess(call: Call<LinkResponse>?, response: LinkResponse?) {
                    if (response?.httpCode.equals("0")){
                        val link=response!!.data
                        val intent = Intent(mContext, SendShareLinkActivity::class.java)
                        intent.putExtra(INVITE_QR_CODE_URL, link)
                        // Request code 123 is matched in onActivityResult to clear the form after
                        // the share screen reports success.
                        startActivityForResult(intent, 123)
                    } else {
                        toast(response?.msg ?: null)
                    }
                }
            })


        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a share screen that does not return RESULT_OK, leaves the
        // form as it was.
        if (requestCode==123&& resultCode== RESULT_OK){
            findViewById<EditText>(R.id.nameEt).setText("")
            findViewById<EditText>(R.id.phoneEt).setText("")
            findViewById<TextView>(R.id.selectTimeTv).text=""
            findViewById<TextView>(R.id.selectIdentityTv).text=""
            selectHour=-1
            selectIndent=-1
        }
    }

    /**
     * Null until the plate field is first touched and reused on every later touch; the confirm and
     * cancel handlers dereference it with !!.
     */
    private var keyboardUtil: KeyboardUtil? = null

}
