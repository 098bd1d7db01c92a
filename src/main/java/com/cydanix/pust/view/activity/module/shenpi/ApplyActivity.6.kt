package com.cydanix.pust.view.activity.module.shenpi

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.SolveEditTextScrollClash
import com.cydanix.pust.mode.adapter.JiabanAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.QingjiaRequestBody
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipEditView
import com.cydanix.pust.view.widget.TipTextView
import kotlinx.android.synthetic.main.activity_apply.*
import java.util.HashMap

class ApplyActivity : BaseActivity() {
    private lateinit var attendanceGroupId: String
    private lateinit var unit: String
    private lateinit var unitid: String //假条类型
    private var payType: String = ""
    private lateinit var shengPiUserIds: List<String>
    /**
     * 检查所需的布局不为空
     * TipText 可能为EditText TextView
     */
    private fun checkTipView(vararg tipTexts: TipText): Boolean {
        // Every field shows its tip before any is tested, so all of them mark themselves and not
        // just the first that fails.
        tipTexts.forEach {
            it.showTip()
        }
        for (item in tipTexts) {
            // Validation fails as soon as any item's isEmpty() returns false; the result is true
            // only when all return true and a receiver is set.
            if (!item.isEmpty()) {
                return false
            }
        }

        // checkUser() returns true when there is no receiver, so it is negated. It is reached only
        // after the fields pass, and it also shows or hides the receiver tip.
        return !checkUser()
    }

    private lateinit var chaosongUserIds: List<String>

    // tipEdits 中下标 0..number 的每组输入框都要检查
    private fun checkTipView(number: Int, tipEdits: HashMap<Int, MutableList<TipEditView>>?, vararg tipTexts: TipText): Boolean {
        tipTexts.forEach {
            it.showTip()
        }
        // The range is inclusive, so number + 1 groups (keys 0 to number) are checked. A null map
        // or a missing key throws at the !! operator.
        for (i in 0..number) {
            val mutableList = tipEdits?.get(i)!!
            mutableList.forEach {
                it.showTip()
            }
        }
        for (item in tipTexts) {
            if (!item.isEmpty()) {
                return false
            }
        }
        // Field tips and all edit groups are shown before this check, so each invalid group is
        // marked even though the first failure returns.
        for (i in 0..number) {
            val arrayList = tipEdits?.get(i)!!
            for (item in arrayList) {
                if (!item.isEmpty()) {
                    return false
                }
            }
        }
        return !checkUser()
    }

    private fun checkTipView(number: Int, tipEdits: HashMap<Int, MutableList<TipEditView>>?): Boolean {
        for (i in 0..number) {
            val mutableList = tipEdits?.get(i)!!
            mutableList.forEach {
                it.showTip()
            }
        }

        for (i in 0..number) {
            val arrayList = tipEdits?.get(i)!!
            for (item in arrayList) {
                if (!item.isEmpty()) {
                    return false
                }
            }
        }
        return !checkUser()
    }

    /**
     * 不能没有接收人
     */
    private fun checkUser(): Boolean {
        // shengPiUserIds is lateinit, so reading it before assignment throws instead of counting
        // as empty.
        if (shengPiUserIds.isEmpty()) {
            tip.visibility = View.VISIBLE
            return true
        } else {
            tip.visibility = View.GONE
            return false
        }
    }

    private lateinit var timeLong : String
    private lateinit var mStartTime : String
    private lateinit var mEndTime : String


    private fun paymentApply() {
        paymentApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        addFileLl.visibility = View.VISIBLE

        paymentDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(paymentDescriptionEt.getmEditView()))


        paymentTypeTv.setOnClickListener {
            val userHaveQingJiaPageIntent = Intent(this, UserHaveQingJiaPageActivity::class.java)
            userHaveQingJiaPageIntent.putExtra("type", 4)
            // This screen reuses the leave-type picker with type 4. Request code 700 keeps its
            // result apart from the leave-type pick, which uses 500.
            startActivityForResult(userHaveQingJiaPageIntent, 700)
        }


        paymentDateTv.setOnClickListener(PaymentDateClickListener(mContext = this))

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {

                val description = paymentDescriptionEt.text.toString()
                val money = paymentMoneyEt.text.toString()
                val paymentDate = paymentDateTv.text.toString()

                val accept = paymentAcceptEt.text.toString()
                val bank = paymentBankEt.text.toString()
                val bankAccount = paymentBankAccountEt.text.toString()

                // The length and bank-account rules run before checkTipView, so an empty bank
                // account gets the 8-30 toast rather than the field tips.
                if (description.length > 200) {
                    toast("请填写付款事由,最多200个字")
                    return
                }

                // The accepted account length is 8 to 30 inclusive. For example, 7 digits and 31
                // digits are both rejected.
                if (bankAccount.length < 8) {
                    toast("银行卡位数在8-30位之间")
                    return
                }

                if (bankAccount.length > 30) {
                    toast("银行卡位数在8-30位之间")
                    return
                }

                if (checkTipView(paymentDescriptionEt,paymentMoneyEt,paymentDateTv,paymentTypeTv,paymentAcceptEt,paymentBankEt,paymentBankAccountEt)){
                    val applyRequestBody  = ApplyRequestBody(companyId, itemId)
                    applyRequestBody.apply {
                        // noticeIds is left at the body's own value when nobody is copied.
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                        //付款事由
                        receiveReason = description
                        //付款金额
                        paymentAmount = CommonTool.yuan2Min(money)
                        //到款时间
                        this.paymentDate = paymentDate
                        //付款方式
                        paymentMethodId = payType
                        //收款银行name
                        receivePaymentBankName = bank
                        //收款银行卡号
                        receivePaymentBankNumber = bankAccount
                        //收款人name
                        receivePaymentName = accept
                    }
                    applyRequest(applyRequestBody)
                }

            }

        })

    }

    private fun imprestApply() {
        useImprestApplyLl.visibility = View.VISIBLE
        // Imprest applications hide the image section, while payment applications show the file
        // section.
        imgRecyclerView.visibility = View.GONE
        img_ll.visibility = View.GONE

        imprestReturnDateTv.setOnClickListener(ImprestReturnDateClickListener(mContext = this))
        imprestDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(imprestDescriptionEt.getmEditView()))

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {
                val description = imprestDescriptionEt.text.toString()
                val money = imprestMoneyEt.text.toString()
                val returnDate = imprestReturnDateTv.text.toString()

                if (checkTipView(imprestDescriptionEt,imprestMoneyEt,imprestReturnDateTv)){
                    val applyRequestBody  = ApplyRequestBody(companyId, itemId)
                    applyRequestBody.apply {
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                        //申请金额
                        applicationAmount = CommonTool.yuan2Min(money)
                        //原因
                        applicationReason = description
                        //归还日期
                        this.returnDate = returnDate
                    }
                    applyRequest(applyRequestBody)
                }

            }

        })

    }

    private fun qingjia() {
        qingjiaLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE

        holidayTypeTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivityForResult(UserHaveQingJiaPageActivity::class.java,
                        500)
            }

        })

        causeEt.setOnTouchListener(SolveEditTextScrollClash(causeEt.getmEditView()))

        dateTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A leave type must be chosen before either date, because unit is set by that
                // choice. Until then the type field shows its tip.
                if (unit.isNotEmpty()) {
                    setRiQiData("qj_startime")
                } else {
                    holidayTypeTv.showTip()
                }
            }

        })

        endTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (unit.isNotEmpty()) {
                    setRiQiData("qj_endtime")
                } else {
                    holidayTypeTv.showTip()
                }
            }

        })

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {

                // mStartTime, mEndTime, timeLong, unitid and attendanceGroupId are all lateinit.
                // Submitting before they are assigned throws, even if the visible fields pass.
                if (checkTipView(holidayTypeTv,dateTv,endTv,causeEt)){
                    val qingjiaRequestBody  = QingjiaRequestBody(companyId, itemId)
                    qingjiaRequestBody.apply {
                        startTip = mStartTime
                        endTip = mEndTime
                        // 时间长度
                        length = timeLong
                        //请假原因
                        reason = causeEt.text.toString()
                        typeId = unitid
                        // 考勤组id
                        attendanceGroupId = this@ApplyActivity.attendanceGroupId
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                    }
                    // A leave request is passed as the second argument, with null in the first
                    // slot for the general body.
                    applyRequest(null,qingjiaRequestBody)
                }

            }

        })

    }

    private fun jiaban() {
        overTimeApplyLl.visibility = View.VISIBLE
        imgRecyclerView.visibility = View.GONE
        img_ll.visibility = View.GONE

        overTimedateTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getOverTime("startTime")
            }

        })

        overTimeendTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getOverTime("endTime")
            }

        })

        overTimecauseEt.setOnTouchListener(SolveEditTextScrollClash(overTimecauseEt.getmEditView()))

        overTimeRv.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data, so overTimeAddList may be null if no rows were added.
        jiabanAdapter = JiabanAdapter(null)
        overTimeRv.adapter = jiabanAdapter

        submit.setOnClickListener(object :NoDoubleListener(){
            override fun onNoDoubleClick(v: View?) {

                // Only the reason is validated here. The start and end times and the duration text
                // are sent as they are shown, even if empty.
                if (checkTipView(overTimecauseEt)){
                    val applyRequestBody  = ApplyRequestBody(companyId, itemId)
                    applyRequestBody.apply {
                        if (chaosongUserIds.isNotEmpty()) {
                            noticeIds = chaosongUserIds
                        }
                        //接收人
                        writerIds = shengPiUserIds
                        //加班原因
                        reason = overTimecauseEt.text.toString()
                        //加班时长
                        length = overTimedaysTv.text.toString()
                        startTime = overTimedateTv.text.toString()
                        endTime = overTimeendTv.text.toString()
                        overTimeAddList = jiabanAdapter?.data
                    }
                    applyRequest(applyRequestBody)
                }

            }

        })

    }

    var jiabanAdapter: JiabanAdapter? = null


}
