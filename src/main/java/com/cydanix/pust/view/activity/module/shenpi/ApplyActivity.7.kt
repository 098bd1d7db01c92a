package com.cydanix.pust.view.activity.module.shenpi

import android.app.DatePickerDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.cydanix.pust.companyId
import com.cydanix.pust.itemId
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.SolveEditTextScrollClash
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.MapIntent
import com.cydanix.pust.mode.bean.QingjiaRequestBody
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.view.widget.NoDoubleListener
import com.cydanix.pust.view.widget.TipTextView
import kotlinx.android.synthetic.main.activity_apply.*
import java.util.Calendar

class ApplyActivity : BaseActivity() {

    /**
     * Both id lists are lateinit and must be assigned before any submit click reads them.
     */
    lateinit var shengPiUserIds: MutableList<String>
    lateinit var chaosongUserIds: MutableList<String>
    private lateinit var attendanceId: String
    private var sealType = ""

    private fun matter() {
        matterApplyLL.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        addFileLl.visibility = View.VISIBLE
        matterContentEt.setOnTouchListener(SolveEditTextScrollClash(matterContentEt.getmEditView()))
        matterDetailEt.setOnTouchListener(SolveEditTextScrollClash(matterDetailEt.getmEditView()))
        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                var isOk = checkTipView(matterContentEt)
                if (isOk) {
                    val body = ApplyRequestBody(companyId, itemId)
                    // Cc ids are set only when the list is non-empty, so an empty list leaves the
                    // body's own noticeIds untouched. writerIds is always set, even when empty.
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }
                    body.writerIds = shengPiUserIds
                    body.setMatterContent(matterContentEt.text.toString())
                    // An empty detail field is left off the body rather than sent as an empty
                    // string.
                    if (!TextUtils.isEmpty(matterDetailEt.text.toString())) {
                        body.setDetail(matterDetailEt.text.toString())
                    }
                    applyRequest(body)
                }

            }
        })
    }

    private fun buka() {
        bukaApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        et_qj_yuanying.setOnTouchListener(SolveEditTextScrollClash(et_qj_yuanying.getmEditView()))
        val attendanceName = intent.getStringExtra("attendanceName")
        if (!TextUtils.isEmpty(attendanceName)) {
            tv_qj_type.text = attendanceName
            // attendanceId is lateinit and is assigned here only when attendanceName was passed
            // in. It must hold a value before submit reaches setAttendanceId, or reading it
            // throws.
            attendanceId = intent.getStringExtra("attendanceId")
            tv_qj_type.isHide(true)
            titleRightListener("补卡记录", View.OnClickListener {
                startActivity(BuKajiLvPageActivity::class.java)
            })
        } else {
            setBarRightViewInVis()
            tv_qj_type.setOnClickListener {
                startActivityForResult(UserQueKaPageActivity::class.java, 400)
            }
        }

        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {

                var isOk = checkTipView(et_qj_yuanying, tv_qj_type)
                if (isOk) {
                    val body = QingjiaRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }

                    body.writerIds = shengPiUserIds
                    body.setAttendanceId(attendanceId)
                    body.setReason(et_qj_yuanying.text.toString())

                    // The leave-style body goes in the second argument, with the first left null.
                    applyRequest(null, body)
                }


            }
        })
    }

    // Removes the first entry whose key equals mkey
    private fun deleteMap(mIntent: MapIntent, mkey: String) {
        // Returning right after the removal means the key set is never iterated again once it has
        // changed. Without the early exit the loop would keep walking keys it has just modified.
        run breaking@{
            mIntent.map.keys.forEach {
                if (mkey == it) {
                    mIntent.map.remove(it)
                    return@breaking
                }
            }
        }
    }

    private fun userCarApply() {
        useCarApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        addFileLl.visibility = View.VISIBLE
        useCarDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(useCarDescriptionEt.getmEditView()))
        useCarStartDateTv.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                dateCheck(String.format("%d-%02d-%02d", year, month + 1, day), useCarStartDateTv, useCarStartDateTv, useCarEndDateTv, useCarTimeLongTv)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        useCarEndDateTv.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                dateCheck(String.format("%d-%02d-%02d", year, month + 1, day), useCarEndDateTv, useCarStartDateTv, useCarEndDateTv, useCarTimeLongTv)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                val content = useCarDescriptionEt.text.toString()
                val start = useCarStartDateTv.text.toString()
                val end = useCarEndDateTv.text.toString()
                val time = useCarTimeLongTv.text.toString()
                val purpose = useCarPurposeEt.text.toString()
                val need = useCarNeedEt.text.toString()
                // Only description, both dates and destination are checked. Car demand and the day
                // count may still be empty when sent.
                var isOk = checkTipView(useCarDescriptionEt, useCarStartDateTv, useCarEndDateTv, useCarPurposeEt)
                if (isOk) {
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }

                    body.writerIds = shengPiUserIds
                    body.setCarDemand(need)
                    body.setCarReason(content)
                    body.setDestination(purpose)
                    body.setStartTime(start)
                    body.setEndTime(end)
                    body.setOften(time)
                    applyRequest(body)
                }
            }


        })


    }

    // Shows the picked date and, once both ends are set, fills in the day count between them
    fun dateCheck(date: String, textView: TipTextView, startTv: TipTextView, endTv: TipTextView, timeLong: EditText) {
        // textView is always one of startTv or endTv, so it is set first. That way the new date is
        // already included in the values read just below.
        textView.text = date

        val start = startTv.text.toString()
        val end = endTv.text.toString()
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            // end is passed before start.
            val date = PickUtil.calculateDays(end, start)
            timeLong.setText(date.toString())
        }
    }

    private fun userSealApply() {
        useSealApplyLl.visibility = View.VISIBLE
        addLl.visibility = View.VISIBLE
        // Seal requests hide the image picker but keep the file attachment row.
        imgRecyclerView.visibility = View.GONE
        img_ll.visibility = View.GONE
        addFileLl.visibility = View.VISIBLE
        useSealTypeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@ApplyActivity, UserHaveQingJiaPageActivity::class.java)
                // Request code 800 marks this result as the seal type choice, separate from code
                // 400 used for the missed-punch pick.
                intent.putExtra("type", 7)
                startActivityForResult(intent, 800)
            }
        })
        useSealDescriptionEt.setOnTouchListener(SolveEditTextScrollClash(useSealDescriptionEt.getmEditView()))
        useSealDateTv.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                useSealDateTv.text = String.format("%d-%02d-%02d", year, month + 1, day)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        submit.setOnClickListener(object : NoDoubleListener() {
            override fun onNoDoubleClick(v: View) {
                val content = useSealDescriptionEt.text.toString()
                val date = useSealDateTv.text.toString()
                val fileName = useSealFileNameEt.text.toString()
                val fileNumber = useSealFileNumsEt.text.toString()
                // Both file fields are required here, along with the description, date and seal
                // type view.
                var isOk = checkTipView(useSealDescriptionEt, useSealDateTv, useSealTypeTv, useSealFileNameEt, useSealFileNumsEt)
                if (isOk) {
                    val body = ApplyRequestBody(companyId, itemId)
                    if (chaosongUserIds.size > 0) {
                        body.noticeIds = chaosongUserIds
                    }

                    body.writerIds = shengPiUserIds
                    body.setFileName(fileName)
                    body.setFileNumber(fileNumber)
                    body.setSealDate(date)
                    body.setSealReason(content)
                    // sealType starts as "" and is sent as it stands at submit time.
                    body.setSealTypeId(sealType)
                    applyRequest(body)
                }
            }
        })
    }

}
