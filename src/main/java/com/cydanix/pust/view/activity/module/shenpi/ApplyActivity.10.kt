package com.cydanix.pust.view.activity.module.shenpi

import android.widget.TextView
import com.google.gson.Gson
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.R
import com.cydanix.pust.getApplyType
import com.cydanix.pust.loadingAttendance
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.adapter.CompanyGridImageAdapter
import com.cydanix.pust.mode.adapter.FileAdapter
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.AttendanceBean
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.DepAndRoleBean
import com.cydanix.pust.mode.bean.FileBody
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataString1Bean
import com.cydanix.pust.mode.bean.QingjiaRequestBody
import com.cydanix.pust.mode.bean.RequestBean.UserConfigrationGethourByUserBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.callback.NewsCallBack.BaseDataString1Callback
import com.cydanix.pust.mode.net.requestbody.ApplyRequestBody
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.FileSizeUtil
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ApplyActivity : BaseActivity() {
    private var applyType = ""
    private lateinit var timeLong: String
    var fileAdapter: FileAdapter ?= null
    private var data: DepAndRoleBean.DataEntity ?= null
    private var imgAdapter: CompanyGridImageAdapter ?= null
    private var isInAttendanceGroup = false
    private val alreadyInAttendanceGroup: MutableList<String> = ArrayList()
    private val notInAttendanceGroup: MutableList<String> = ArrayList()
    private var attendanceTimeList: MutableList<String> = ArrayList()
    private var attendanceRosterId: String? = null
    private var attendanceGroupId: String? = null
    private var attendanceRosterType = 0

    /**
     * 比较两个时间的先后
     */
    private fun beforeOrEqual(time1: String, time2: String, ): Boolean{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date1: Date
        val date2: Date
        // 半天
        if (time1.contains("上午|下午".toRegex()) || time2.contains("上午|下午".toRegex())){
            // Half-day values look like "yyyy-MM-dd 上午"; only the date part before the space is
            // parsed, and the half is compared below.
            simpleDateFormat.applyPattern("yyyy-MM-dd")
            date1 = simpleDateFormat.parse(time1.split(" ")[0])
            date2 = simpleDateFormat.parse(time2.split(" ")[0])
            return if (date1.before(date2)) {
                true
            } else if (date1 == date2) {
                val halfAmOrPm1 = time1.split(" ")[1]
                val halfAmOrPm2 = time2.split(" ")[1]
                // On the same day this is false only when the first is 下午 and the second is 上午, so
                // equal halves count as before-or-equal.
                return !(halfAmOrPm1 != halfAmOrPm2 && halfAmOrPm1 == "下午" && halfAmOrPm2 == "上午")
            } else false
        }
        date1 = simpleDateFormat.parse(time1)
        date2 = simpleDateFormat.parse(time2)
        // Equal times count as true, so a start equal to the end is accepted.
        return date1.before(date2) || date1 == date2
    }

    /**
     * 申请时长获取
     */
    private fun workflowRecordlength(endTip: String, startTip: String, rosterType: Int, rosterId: String) {
        showLoading()

        // The body takes start before end, the reverse of this method's parameter order.
        val body = UserConfigrationGethourByUserBean(startTip, endTip, rosterType, rosterId,)
        OkHttpUtils.postString().url("https://item.example/property-item-web/workflowRecord/lengthV2")
            .tag(this)
            .addHeader("Accept-Language", "zh-CN,zh")
            .content(Gson().toJson(body))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build().execute(object : BaseDataString1Callback() {
                override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                    hideLoading()
                }

                override fun onResponse(response: BaseDataString1Bean, id: Int) {
                    hideLoading()
                    if (response.httpCode == "0") {
                        findViewById<TextView>(R.id.daysTv).text = response.data
                        // timeLong is set only on a successful reply; reading it before then
                        // throws.
                        timeLong = response.data
                    } else toast(response.msg)
                }
            })
    }

    /**
     * 申请提交逻辑
     */
    private fun applyRequest(body: ApplyRequestBody?, qingjiaBody: QingjiaRequestBody ?= null) {
        showLoading()
        val resultUris = fileAdapter?.data
        val imageResultUris: List<LocalMedia>? = imgAdapter?.list
        val assetResultUris: MutableList<String> = ArrayList()
        // Both adapters must be set before submitting; a null list throws here.
        if (imageResultUris!!.isNotEmpty()) {
            for (localMedia in imageResultUris) {
                val url = localMedia.compressPath
                assetResultUris.add(url)
            }
        }
        if (resultUris!!.isNotEmpty()) {
            for (resultUri in resultUris) {
                assetResultUris.add(resultUri)
            }
        }
        if (assetResultUris.isNotEmpty()){
            CommonTool.uploadEditFile(assetResultUris, object : InterfaceCall<List<String>>() {
                override fun result(result: List<String>) {
                    // Types 8 and 9 use QingjiaRequestBody, whose pic is one string built from the
                    // image URLs rather than a list.
                    if (applyType.toInt() != 8 && applyType.toInt() != 9){
                        // Uploaded URLs come back in upload order, images first and then files.
                        // With 2 images and 3 files, result has 5 entries: pic gets result[0..2)
                        // and the files get result[2..5).
                        body?.pic = result.subList(0, imageResultUris.size)

                        val fileName = result.subList(imageResultUris.size, result.size)
                        if (fileName.isNotEmpty()) {
                            val annexList: MutableList<FileBody> = ArrayList()
                            for (filePath in fileName.indices) {
                                // The index into fileName lines up with resultUris because
                                // fileName already skips the image entries.
                                val file = File(resultUris[filePath])
                                val fileSize = FileSizeUtil.getAutoFileOrFilesSize(resultUris[filePath])
                                annexList.add(FileBody(file.name, fileSize, fileName[filePath]))
                            }
                            body?.annexList = annexList
                        }
                        createRequestBody(body)
                    }else{
                        qingjiaBody!!.pic = CommonTool.listToString(result.subList(0, imageResultUris.size))
                        createRequestBody(qingjiaBody)
                    }

                }

                // A failed upload only hides the loading view and submits nothing.
                override fun failure() {
                    hideLoading()
                }
            })
        }else when (applyType.toInt()) {
            8, 9 -> createRequestBody(qingjiaBody)
            else -> createRequestBody(body)
        }
    }

    private fun createRequestBody(body: ApplyRequestBody?) {
        val josn = GsonTool.toJson(body)
        submit(RetrofitClient.createBody(josn))
    }

    private fun createRequestBody(body: QingjiaRequestBody?) {
        val josn = GsonTool.toJson(body)
        submit(RetrofitClient.createBody(josn))
    }

    /**
     * 申请提交请求
     * @param body 提交内容体
     */
    private fun submit(body: RequestBody) {
        // applyType must hold a number by now; the initial "" makes toInt() throw.
        val call = RetrofitClient.client().appApply(getApplyType(applyType.toInt()), body)
        call.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
            override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
                hideLoading()
                if (response?.httpCode == "0") {
                    toast("提交成功")
                    // The screen closes only on httpCode "0"; otherwise it stays open with the
                    // message shown.
                    finish()
                } else {
                    toast(response?.msg)
                }
            }

            override fun onFailure(call: Call<BaseInfo?>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
            }
        })
    }

    /**
     * 加载考勤时间
     */
    private fun loadingAttendanceTime() {
        loadingAttendance(object : InterfaceCall<AttendanceBean>(){
            override fun failure() {
                // When the attendance request fails, the not-in-group time list is used.
                attendanceTimeList = notInAttendanceGroup
            }

            override fun result(data: AttendanceBean?) {
                if (data == null){
                    attendanceTimeList = notInAttendanceGroup
                }else{
                    // Code 170009 means the user is in no attendance group, so roster type 0 is
                    // used.
                    if (data.httpCode == "170009") {
                        isInAttendanceGroup = false
                        attendanceTimeList = notInAttendanceGroup
                        attendanceRosterType = 0
                    } else if (data.httpCode == "0") {
                        // attendanceTimeList may still point to one of the shared lists, and
                        // clear() empties that list as well.
                        attendanceTimeList.clear()
                        data.data?.let {
                            attendanceRosterId = data.data?.id
                            isInAttendanceGroup = true
                            attendanceGroupId = data.data?.attendanceGroupId
                            val punchTimes = it.attendancePunchTimes.toInt()
                            // With fewer than 2 punch times, the in-group list is used and
                            // result() returns, leaving attendanceRosterType as it was.
                            if (punchTimes < 2) {
                                attendanceTimeList = alreadyInAttendanceGroup
                                return
                            }
                            attendanceTimeList.add(it.firstWorkTime)
                            attendanceTimeList.add(it.firstTimeOffWork)
                            // 2 punches give type 1 with one pair of times, and 4 give type 2 with
                            // two pairs. Other counts keep the first pair and leave the roster
                            // type unchanged.
                            when (punchTimes) {
                                2 -> attendanceRosterType = 1
                                4 -> {
                                    attendanceRosterType = 2
                                    attendanceTimeList.add(it.secondWorkingTime)
                                    attendanceTimeList.add(it.secondTimeOffWork)
                                }
                            }
                        }
                    }
                }



            }

        })
    }
}
