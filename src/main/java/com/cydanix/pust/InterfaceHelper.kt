/*
 * Top-level functions that send the app's backend requests and hand the parsed beans back through
 * InterfaceCall, InterfaceCallback or InterfaceCallLoginBack listeners, plus a few pure helpers
 * that normalize date strings and turn numeric codes into display labels. Each request builds its
 * body from the arguments, from package-level values such as companyId, itemId, roleList and
 * pollingItemId, and from SpTool preferences, then sends it asynchronously through RetrofitClient
 * or OkHttpUtils. Many wrappers pass any non-null response to result() whatever its httpCode and
 * call failure() only from onFailure; a few check for httpCode "0" first. Login and getUserInfo
 * share state: getUserInfo writes the signed-in user, default company and default item into
 * SpTool, and later calls read keys such as default_item_depid back. When the user-info httpCode
 * is not "0", getUserInfo logs in again through userLogin using the stored password, and the
 * package-level loginCount caps how many times this can happen.
 */
package com.cydanix.pust

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.Util.SystemUtil
import com.cydanix.pust.mode.Util.sp.EncryptUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.Util.sp.SpUser
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.bean.AssignPlanBody
import com.cydanix.pust.mode.bean.AttendanceBean
import com.cydanix.pust.mode.bean.AttendanceMachineListData
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.CarListBody
import com.cydanix.pust.mode.bean.CompanyDepResponse
import com.cydanix.pust.mode.bean.CompanyListBean
import com.cydanix.pust.mode.bean.DepTreeBean
import com.cydanix.pust.mode.bean.ExportDetailBean
import com.cydanix.pust.mode.bean.FastOrderStatisticsBean
import com.cydanix.pust.mode.bean.ItemListBean
import com.cydanix.pust.mode.bean.ListParkingLotBean
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockFastDetailDataBean
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceStatisticsTeamYiChangDataBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanyPicPublicListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean
import com.cydanix.pust.mode.bean.NewDateBean.NoticeGetCountMsgNoticeByParamsDataBean
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean
import com.cydanix.pust.mode.bean.NewDateBean.PaiBanDetailBean
import com.cydanix.pust.mode.bean.NewDateBean.UserInfo
import com.cydanix.pust.mode.bean.PlanStatisticsBean
import com.cydanix.pust.mode.bean.QueryArticleListBean
import com.cydanix.pust.mode.bean.QueryFileBean
import com.cydanix.pust.mode.bean.RequestBean.AttenDancerosterListBean
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockFastDetailBean
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockUpdateBean
import com.cydanix.pust.mode.bean.RequestBean.AttendanceFreePunchBean
import com.cydanix.pust.mode.bean.RequestBean.CheckCodeBean
import com.cydanix.pust.mode.bean.RequestBean.CompanyPicPublicListBean
import com.cydanix.pust.mode.bean.RequestBean.EquipmentListBean
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.bean.RequestBean.ItemCheckNameBean
import com.cydanix.pust.mode.bean.RequestBean.LoginBean
import com.cydanix.pust.mode.bean.RequestBean.MsgNoticeByTypeAndStateBean
import com.cydanix.pust.mode.bean.RequestBean.NoticeSeeListBean
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeBean
import com.cydanix.pust.mode.bean.RequestBean.SendCheckCodeBean
import com.cydanix.pust.mode.bean.RequestBean.TreeBody
import com.cydanix.pust.mode.bean.RequestBean.TreeBody2
import com.cydanix.pust.mode.bean.RequestBean.WorkflowRecordNoOrOk
import com.cydanix.pust.mode.bean.ThemeBean
import com.cydanix.pust.mode.bean.UserDepListBean
import com.cydanix.pust.mode.bean.VersionUpdateBean
import com.cydanix.pust.mode.bean.WebBean
import com.cydanix.pust.mode.bean.WorkFlowTypeList
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.mode.net.callback.BaseCallback
import com.cydanix.pust.mode.net.callback.NewsCallBack.CaoGapCallback
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyPicPublicListtCallback
import com.cydanix.pust.mode.net.callback.NewsCallBack.NotcieSeeCallback
import com.cydanix.pust.mode.net.callback.VersionCheckCallBack
import com.cydanix.pust.mode.net.requestbody.AccessRegistrationBody
import com.cydanix.pust.mode.net.requestbody.Heatbody
import com.cydanix.pust.mode.net.requestbody.OutletBean
import com.cydanix.pust.mode.net.requestbody.OwnerOrStaffByPhone
import com.cydanix.pust.mode.net.requestbody.ScanCodeBean
import com.cydanix.pust.mode.net.requestbody.StatisticsBody
import com.cydanix.pust.mode.net.response.AccessRegistrationListResponse
import com.cydanix.pust.mode.net.response.CarRecordResponse
import com.cydanix.pust.mode.net.response.DoorListBean
import com.cydanix.pust.mode.net.response.GpsResponse
import com.cydanix.pust.mode.net.response.HeatResponse
import com.cydanix.pust.mode.net.response.QueryPhoneResponse
import com.cydanix.pust.mode.net.response.ScanCodeResponse
import com.cydanix.pust.mode.net.response.StatisticsResponse
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.homePage.home.HomeActivity
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCallback
import com.zhy.http.okhttp.OkHttpUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call

/**
 * Fetches the outlet list for the package-level company and, when set, item, and passes only the
 * inner data list to the callback.
 */
fun outletList(callback: InterfaceCallback<List<DoorListBean.DataBean>>) {
    val bean = OutletBean()
    bean.companyId = companyId
    // itemId is copied only when non-empty, so an empty package-level itemId leaves the bean's own
    // default in place instead of sending an empty string.
    if (!TextUtils.isEmpty(itemId)) {
        bean.itemId = itemId
    }
    RetrofitClient.client().outletList(bean).enqueue(object : BaseRetrofitCallback<DoorListBean>() {
        override fun onSuccess(call: Call<DoorListBean>, response: DoorListBean?) {
            val httpCode = response?.httpCode
            // Only httpCode "0" with at least one entry reaches the callback. An empty list, any
            // other code or a null response ends silently. There is no onFailure override, so a
            // transport error is never reported to the caller either.
            if (httpCode == "0") {
                val data = response!!.data
                if (data != null && data.size > 0) {
                    callback.result(data)
                }
            }
        }

    })
}

/**
 * Looks up an owner or staff member by phone, scoped by companyId, the stored default_item_depid
 * preference and itemId. Any non-null response is forwarded whatever its httpCode, and a failure
 * is never reported back.
 */
fun searchPhone(phone: String, callback: InterfaceCallback<QueryPhoneResponse>) {
    RetrofitClient.client().queryPhone(OwnerOrStaffByPhone(companyId,
            SpTool.getString("default_item_depid"), itemId, phone)).enqueue(object : BaseRetrofitCallback<QueryPhoneResponse>() {
        override fun onSuccess(call: Call<QueryPhoneResponse>, response: QueryPhoneResponse?) {
            if (response != null) {
                callback.result(response)
            }
        }

    })
}

/**
 * Resolves a scanned id of the given type into person details. It needs a default item department
 * id, which getUserInfo stores when the user has a default item.
 */
fun personInfo(id: String, type: String,
               callback: InterfaceCallback<ScanCodeResponse>) {
    val defaultItemDepId = SpTool.getString("default_item_depid")
    // With no stored default item department id, the user sees a toast and the request is never
    // sent, so the callback is not called at all.
    if (TextUtils.isEmpty(defaultItemDepId)) {
        ToastUtils.show("请切换到项目下使用")
        return
    }
    val body = ScanCodeBean(id,
            itemId,
            type,
            defaultItemDepId)
    RetrofitClient.client().scanCode(body).enqueue(object : BaseRetrofitCallback<ScanCodeResponse>() {

        override fun onSuccess(call: Call<ScanCodeResponse>, response: ScanCodeResponse?) {
            if (response != null) {
                callback.result(response)
            }
        }

    })
}

/**
 * Requests temperature details for the current company and item and forwards any non-null
 * response. A failure produces no callback.
 */
fun heatDetails(callback: InterfaceCallback<HeatResponse>) {
    RetrofitClient.client().tiwenDetail(Heatbody(companyId, itemId)).enqueue(object : BaseRetrofitCallback<HeatResponse>() {
        override fun onSuccess(call: Call<HeatResponse>, response: HeatResponse?) {
            if (null != response) {
                callback.result(response)
            }
        }

    })
}

/**
 * Loads one page of access-registration records, 20 per page, for the current company and item
 * within the start-to-end range. The start and end strings are passed through CommonTool.start and
 * CommonTool.end before they are sent.
 */
fun accessRegistrationList(pageNum: Int,
                         start: String,
                         end: String,
                         accessSignsTag: String,
                         identityType: String,
                         itemDoorId: String,
                         userPhone: String,
                         isUnusual: Int,
                         isUnusualBodyTemperature: Int,
                         callback: InterfaceCall<AccessRegistrationListResponse>) {
    val body = AccessRegistrationBody()
    body.companyId = companyId
    body.itemId = itemId
    body.accessSignsTag = accessSignsTag
    body.endTime = CommonTool.end(end)
    body.startTime = CommonTool.start(start)
    body.identityType = identityType
    // isUnusual is a flag where 0 asks for abnormal records by setting isRealIntoOrOut to "1". Any
    // other value leaves that field at the bean's default.
    if (isUnusual == 0) { //异常
        body.isRealIntoOrOut = "1"
    }
    // The value 2 means no temperature filter: 0 sends "0", 1 sends "1", and 2 leaves
    // isUnusualBodyTemperature unset on the body.
    if (isUnusualBodyTemperature != 2) {
        body.isUnusualBodyTemperature = isUnusualBodyTemperature.toString()
    }
    body.itemDoorId = itemDoorId
    body.pageNum = pageNum.toString()
    // The page size is fixed here, so callers paging through results should advance pageNum by one
    // per call and treat a short page as the end.
    body.pageSize = "20"
    body.userPhone = userPhone
    RetrofitClient.client().accessRegistrationList(body).enqueue(object : BaseRetrofitCallback<AccessRegistrationListResponse>() {
        override fun onSuccess(call: Call<AccessRegistrationListResponse>, response: AccessRegistrationListResponse?) {
            if (response != null) {
                callback.result(response)
            }
        }

        // Unlike outletList, this listener uses InterfaceCall, so a network failure reaches the
        // caller through failure() after the base class has handled it.
        override fun onFailure(call: Call<AccessRegistrationListResponse>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }


    })
}

/**
 * Sends the registered-person statistics request for the range and forwards only the inner data. A
 * null body, null data or a failed call leaves the callback uncalled.
 */
fun statistics(start: String, end: String, callback: InterfaceCallback<StatisticsResponse.DataBean>) {
    val body = StatisticsBody(companyId, itemId, CommonTool.start(start), CommonTool.end(end))
    RetrofitClient.client().statisticsOfRegisteredPer(body).enqueue(object : BaseRetrofitCallback<StatisticsResponse>() {
        override fun onSuccess(call: Call<StatisticsResponse>, response: StatisticsResponse?) {
            if (response != null && response.data != null) {
                val data = response.data
                callback.result(data)
            }
        }
    })

}
/**
 * Normalizes a year, month or day string to a yyyy-MM month. The branch is chosen by length: 4
 * characters, such as YYYY, becomes YYYY-01; 7 characters, such as YYYY-MM, is returned unchanged;
 * anything else is parsed as a full day.
 */
fun resetStartDateMonth(start: String): String {
            return when (start.length) {
                4 -> {
                    //年
                    "$start-01"
                }
                7 -> {
                    //月
                    start
                }
                else -> {
                    // This branch parses with the default-locale yyyy-MM-dd pattern, so a string
                    // that does not begin with that shape throws ParseException instead of
                    // returning.
                    DateUtils.formatDatetime(SimpleDateFormat("yyyy-MM-dd").parse(start),
                    "yyyy-MM")
                }
            }
            
        }

 /**
  * The end-of-range counterpart of resetStartDateMonth. A bare year maps to its last month, so
  * YYYY becomes YYYY-12. A month passes through, and a full day is cut down to its month.
  */
 fun resetEndDateMonth(end: String): String {
            return when (end.length) {
                4 -> {
                    //年
                    "$end-12"
                }
                7 -> {
                    //月
                    end
                }
                else -> {
                    DateUtils.formatDatetime(SimpleDateFormat("yyyy-MM-dd").parse(end),
                    "yyyy-MM")
                }
            }
        }

/**
 * Expands a year or month into the first day of the period so it can serve as a range start. YYYY
 * becomes YYYY-01-01, YYYY-MM becomes YYYY-MM-01, and any other length, including a full day, is
 * returned as is.
 */
fun resetStartDate(start: String): String {
        return when (start.length) {
            4 -> {
                //年
                "$start-01-01"
            }
            7 -> {
                //月
                "$start-01"
            }
            else -> {
                //日
                start
            }
        }
    }

    /**
     * Expands a year or month into the last day of the period. YYYY becomes YYYY-12-31, and
     * YYYY-MM gets its real month length appended, so an April input ends in -30 and a leap-year
     * February ends in -29. Other lengths pass through unchanged.
     */
    fun resetEndDate(end: String): String {
        return when (end.length) {
            4 -> {
                //年
                "$end-12-31"
            }
            7 -> {
                //月
                val sdf = SimpleDateFormat("yyyy-MM")
                // The month string is parsed back into a Date so that Calendar can work out 28,
                // 29, 30 or 31. A 7-character value that is not yyyy-MM throws ParseException
                // here.
                val dayOfMonth = getDaysOfMonth(sdf.parse(end))
                "$end-$dayOfMonth"
            }
            else -> {
                //日
                end
            }
        }
    }


    /**
     * Returns the number of days in the month containing the date.
     * Calendar.getActualMaximum(Calendar.DATE) accounts for leap years and so yields a value from
     * 28 to 31.
     */
    fun getDaysOfMonth(date: Date?): Int {
        val aCalendar = Calendar.getInstance()
        aCalendar.time = date

        return aCalendar.getActualMaximum(Calendar.DATE)
    }

/**
 * Maps the identity code strings "1" to "7" to their Chinese display labels. Null or any other
 * code falls through to an empty string, so callers can show the result directly without a null
 * check.
 */
fun identityType(identityType: String?): String {
    //类型 1-业主, 2-员工 3-访客 4-业主家属 5-租户 6-租户家属 7临时访客
    when (identityType) {
        "1" -> {
            return "业主"
        }
        "2" -> {
            return "工作人员"
        }
        "3" -> {
            return "访客"
        }
        "4" -> {
            return "业主家属"
        }
        "5" -> {
            return "租户"
        }
        "6" -> {
            return "租户家属"
        }
        "7" -> {
            return "临时访客"
        }
    }
    return ""
}

/**
 * Maps visitor purpose codes "1" to "12" to Chinese labels. The match is on exact strings, so "01"
 * or a null input yields an empty string.
 */
fun getVisitor(visitorIdentity: String?): String {
    // 1-公务, 2-客人, 3-贵宾, 4-工人, 5-亲属, 6-朋友, 7-外卖, 8-快递, 9-家政, 10-装修, 11-中介, 12-其他
    when (visitorIdentity) {
        "1" -> {
            return "公务"
        }
        "2" -> {
            return "客人"
        }
        "3" -> {
            return "贵宾"
        }
        "4" -> {
            return "工人"
        }
        "5" -> {
            return "亲属"
        }
        "6" -> {
            return "朋友"
        }
        "7" -> {
            return "外卖"
        }
        "8" -> {
            return "快递"
        }
        "9" -> {
            return "家政"
        }
        "10" -> {
            return "装修"
        }
        "11" -> {
            return "中介"
        }
        "12" -> {
            return "其他"
        }

    }
    return ""
}

/**
 * Thin wrappers that leave the single-file and multi-file uploads entirely to CommonTool, passing
 * the callback straight through.
 */
fun uploadFile(path: String, callback: InterfaceCall<String>) {
    CommonTool.uploadFile(path, callback)
}
fun uploadEditFile(paths: List<String>, callback: InterfaceCall<List<String>>) {
    CommonTool.uploadEditFile(paths, callback)
}

/**
 * Posts a JSON CompanyPicPublicListBean of the given type with OkHttpUtils instead of Retrofit, so
 * the request is shaped only by the explicit URL, the Accept-Language header and the media type
 * set here.
 */
fun imgs(type: Int, callback: InterfaceCall<CompanyPicPublicListDataBean>) {
    OkHttpUtils
            .postString()
            .url("https://system.propertycloud.example/property-system-web/company/pic/public/list")
            .addHeader("Accept-Language", "zh-CN,zh")
            .content(Gson().toJson(CompanyPicPublicListBean(type)))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : CompanyPicPublicListtCallback() {
                override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                    callback.failure()
                }

                override fun onResponse(response: CompanyPicPublicListDataBean, id: Int) {
                    val httpCode = response.httpCode
                    // A response with any code other than "0" is dropped without calling
                    // failure(), so the caller gets no signal in that case.
                    if ("0" == httpCode) {
                        callback.result(response)
                    }
                }
            })
}

/**
 * Asks the server whether location is enabled for the user's base params. It reports true only
 * when locationStatus equals "1"; any other status reports false, and a non-"0" code, null data or
 * a failed call reports nothing.
 */
fun gps(callback: InterfaceCallback<Boolean>) {
    RetrofitClient.client().gps(RetrofitClient.createBody(CommonTool.getBaseParams()))
            .enqueue(object : BaseRetrofitCallback<GpsResponse>() {
                override fun onSuccess(call: Call<GpsResponse>, response: GpsResponse?) {
                    val httpCode = response?.httpCode
                    if (httpCode == "0" && response!!.data != null) {
                        val data = response.data
                        val locationStatus = data.locationStatus
                        callback.result(locationStatus == "1")
                    }
                }
            })

}

@JvmOverloads
fun userLogin(pwd: String, phone: String, type: Int, callback: InterfaceCall<BaseInfo>?,newPwd:String=SpTool.getString("password_code")) {
    val device = SystemUtil.getSystemDevice()
    val model = SystemUtil.getSystemModel()
    // The device fingerprint is SHA-hashed and sent with device and model so the server can
    // identify the device. It is computed before the input checks, so it runs even when the call
    // then returns early.
    val sha = EncryptUtil.getInstance(App.instance?.getApplicationContext()).SHA(SystemUtil.gettSystemFINGERPRINT())
    Log.d("fingerprint", "userLogin: $sha | $device |$model");
    // An empty phone, or an empty pwd together with an empty newPwd, returns without sending and
    // without calling either callback method. The caller must not wait on a result in that case.
    if (TextUtils.isEmpty(phone)) {
        return;
    }

    if(TextUtils.isEmpty(pwd)&&TextUtils.isEmpty(newPwd)){
     return
    }
    // Type 2 uses newPwd and any other type uses pwd, each encrypted by CommonTool.encryptPwd. The
    // early check only needs one of the two to be non-empty, so type 2 still sends newPwd even if
    // only pwd was supplied.
    var loginBean: LoginBean = if (type == 2){
        LoginBean(CommonTool.encryptPwd(newPwd), phone, 1, device, model, sha)
    } else {
        LoginBean(CommonTool.encryptPwd(pwd), phone, 1, device, model, sha)
    }
    // The same type decides the endpoint: type 2 goes to loginWithCaptcha and every other value
    // goes to the password login. Both carry the phone as a separate argument.
    var loginCall:Call<BaseInfo> = if (type == 2){
         RetrofitClient.client().loginWithCaptcha(loginBean,phone)
    }else{
         RetrofitClient.client().login(loginBean,phone)
    }
    loginCall.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
            if (null != response) {
                callback?.result(response)
            }
        }

        // The callback is nullable, so a fire-and-forget login, such as the silent re-login in
        // getUserInfo, can pass null and simply ignore the outcome.
        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback?.failure()
        }
    })

}

/**
 * A variant of userLogin that picks the mode from whether newPwd is non-empty instead of from a
 * type argument, and that reports missing input through the listener instead of returning
 * silently.
 */
@JvmOverloads
fun userNewLogin(pwd: String, phone: String, callback: InterfaceCallLoginBack<BaseInfo>?,newPwd:String=SpTool.getString("password_code")) {
    val device = SystemUtil.getSystemDevice()
    val model = SystemUtil.getSystemModel()
    val sha = EncryptUtil.getInstance(App.instance?.getApplicationContext()).SHA(SystemUtil.gettSystemFINGERPRINT())
    // noPwd() is the only callback for missing input, and neither result() nor failure() follows
    // it. For example, phone "" fires noPwd even if a password is present.
    if(TextUtils.isEmpty(phone) || (TextUtils.isEmpty(pwd)&&TextUtils.isEmpty(newPwd))){
        callback?.noPwd()
        return
    }
    // A non-empty newPwd, including the password_code default, always wins. It is sent through
    // loginWithCaptcha, and pwd is used with the password endpoint only when newPwd is empty.
    var loginBean: LoginBean = if ((!TextUtils.isEmpty(newPwd))){
        LoginBean(CommonTool.encryptPwd(newPwd), phone, 1, device, model, sha)
    } else {
        LoginBean(CommonTool.encryptPwd(pwd), phone, 1, device, model, sha)
    }
    var loginCall:Call<BaseInfo> = if ((!TextUtils.isEmpty(newPwd))){
        RetrofitClient.client().loginWithCaptcha(loginBean,phone)
    }else{
        RetrofitClient.client().login(loginBean,phone)
    }
    loginCall.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
            if (null != response) {
                callback?.result(response)
            }
        }
        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback?.failure()
        }
    })

}

/**
 * Package-level counter of the automatic re-logins started by getUserInfo's resetToken. Once it
 * reaches 6, resetToken stops logging in again.
 */
var loginCount = 0
/**
 * Fetches the signed-in user's profile and copies its fields into SpTool so later requests and
 * screens can read them back. A non-"0" code first starts a silent re-login, but the body is still
 * processed and forwarded, so the caller should check httpCode itself.
 */
fun getUserInfo(context: Context, callback: InterfaceCall<UserInfo>?) {
    RetrofitClient.client().userInfo().enqueue(object : BaseRetrofitCallback<UserInfo>() {
        override fun onSuccess(call: Call<UserInfo>, response: UserInfo?) {
            if (null != response) {
                // Only a "0" response replaces the cached user JSON in SpUser. On any other code
                // the previously cached user stays in place while resetToken runs.
                if (response.httpCode != "0") {
                    resetToken()
                } else {
                    SpUser.putUser(GsonTool.toJson(response.data))
                }
                val data = response.data
                // With null data the function returns before the preference writes and before
                // callback.result, so the caller hears nothing in this case, not even failure().
                if (data == null) {
                    return
                }
                SpTool.put("address", data.regionName)
                SpTool.put("userType", data.userType)
                SpTool.put("Name", data.name)
                SpTool.put("user_items", data.items)
                SpTool.put("userId", data.id)
                SpTool.put("user_name", data.userName)
                SpTool.put("userPhone", data.userPhone)
                SpTool.put("Image", data.userAvatar)
                SpTool.put("user_checkStatus", data.checkStatus)
                SpTool.put("idcard", data.userCertNo)
                SpTool.put("userBirthday", data.userBirthday)
                SpTool.put("userSex", data.userSex)
                SpTool.put("userNickname", data.userNickname)
                // The user id becomes the push alias so messages can be addressed to this user.
                // The registration id is fetched asynchronously and stored only when non-empty, so
                // an earlier stored id is kept otherwise.
                MobPush.setAlias(data.id)
                MobPush.getRegistrationId(MobPushCallback<String> { registrationId ->
                    if (!TextUtils.isEmpty(registrationId)) {
                        SpTool.put("mob_push_register_id", registrationId)
                    }
                })
                // companys is read without a null check, so the server must always send a list,
                // even an empty one, for the flag to be written.
                SpTool.put("ishaveQiye", data.companys.size > 0)
                // Starts the chained agreement lookup on every profile load that has data. It runs
                // regardless of this response's httpCode.
                loadagreementData()
                if (data.defaultCompany != null) {
                    val defaultCompany = data.defaultCompany
                    SpTool.put("companyTypeId", defaultCompany.companyTypeId)
                    SpTool.put("companyLogo", defaultCompany.companyLogo)
                    SpTool.put("userCompanyId", defaultCompany.id)
                    SpTool.put("default_company_name", defaultCompany.companyName)
                    SpTool.put("user_default_company_check_status", defaultCompany.checkStatus)
                    SpTool.put("companyLicenseCode", defaultCompany.companyLicenseCode)
                    SpTool.put("is_set_main_company", true)
                } else {
                    // With no default company, only the name and the is_set_main_company flag are
                    // reset. The other company keys keep whatever an earlier login stored, so
                    // readers should check is_set_main_company first.
                    SpTool.put("default_company_name", "")
                    SpTool.put("is_set_main_company", false)
                }
                if (data.defaultItem != null) {
                    val defaultItem = data.defaultItem
                    SpTool.put("current_is_item", true)
                    SpTool.put("defaultItem_id", defaultItem.id)
                    // Two differently named fields of the default item feed two separate keys:
                    // depId fills polling_only_depid and depid fills default_item_depid. The
                    // values are copied as they stand without assuming they match.
                    SpTool.put("polling_only_depid", defaultItem.depId)
                    SpTool.put("default_item_name", defaultItem.itemName)
                    SpTool.put("default_item_depid", defaultItem.depid)
                    SpTool.put("default_item_dep_name", defaultItem.itemDepName)
                    SpTool.put("user_default_item_check_status", defaultItem.checkStatus)
                    // The server may send the literal text "null". Both the empty case and that
                    // text are skipped so they don't overwrite an earlier valid value.
                    if (!TextUtils.isEmpty(defaultItem.itemIsExpired) && "null" != defaultItem.itemIsExpired) {
                        SpTool.put("user_default_item_is_expired", defaultItem.itemIsExpired)
                    }
                    if (!TextUtils.isEmpty(defaultItem.itemValidPeriodEndTime) && "null" != defaultItem.itemValidPeriodEndTime) {
                        SpTool.put("user_default_item_valid_period_time", defaultItem.itemValidPeriodEndTime)
                    }
                } else {
                    // current_is_item is set to false so that code such as personInfo, which reads
                    // default_item_depid, treats the user as outside any item.
                    SpTool.put("current_is_item", false)
                    SpTool.put("defaultItem_id", "")
                    SpTool.put("default_item_name", "")
                    SpTool.put("default_item_depid", "")
                    SpTool.put("polling_only_depid", "")
                    SpTool.put("user_default_item_is_expired", "")
                    SpTool.put("user_default_item_valid_period_time", "")
                }
                // The master department ids are joined into one string by CommonTool.listToString.
                // A null or empty list stores an empty string instead of leaving the old value.
                if (data.masterDepIds != null && data.masterDepIds.size > 0) {
                    SpTool.put("masterDepIds", CommonTool.listToString(data.masterDepIds))
                } else {
                    SpTool.put("masterDepIds", "")
                }
                // When there is no message record, only the title is cleared and noticeid keeps
                // its previous value.
                if (data.msgMessageRecord != null) {
                    SpTool.put("noticetitle", data.msgMessageRecord.title)
                    SpTool.put("noticeid", data.msgMessageRecord.msgId)
                } else {
                    SpTool.put("noticetitle", "")
                }
            }
            // Any non-null response is forwarded here, including one with a failing httpCode that
            // has just started resetToken.
            if (response != null) {
                callback?.result(response)
            }
        }

        // Logs in again with the stored password and phone, then fetches the profile again. The
        // shared loginCount bounds this to six attempts, so a server that keeps rejecting the
        // session cannot cause an endless login and profile loop.
        private fun resetToken() {
            if (loginCount < 6) {
                loginCount += 1
                val pwd = SpTool.getString("password")
                val phone = SpTool.getString("userPhone")
                // Type 1 selects the password endpoint. The @JvmOverloads default for newPwd is
                // still read from preferences but goes unused for this type.
                userLogin(pwd, phone, 1, object : InterfaceCall<BaseInfo> {
                    override fun result(result: BaseInfo) {
                        // The profile is fetched again with a null callback so the original
                        // caller's listener is not called a second time.
                        getUserInfo(context, null)
                    }

                    override fun failure() {}
                })
            }
        }

        override fun onFailure(call: Call<UserInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback?.failure()
        }
    })
}

/**
 * Looks up the latest agreement of type 1 and then of type 2, with one item per page, and stores
 * both ids together. The second request starts only after the first has returned at least one
 * entry.
 */
fun loadagreementData() {
    val map = CommonTool.getParam()
    map.put("agreementType", 1)
    map.put("clientType", 1)
    map.put("pageNum", 1)
    map.put("pageSize", 1)
    RetrofitClient.client().agreementList(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<WebBean?>() {
        override fun onSuccess(call: Call<WebBean?>, response: WebBean?) {
            val httpCode = response?.httpCode
            if ("0" == httpCode) {
                // Walks the nullable chain to a size, which is null when the response or its data
                // is missing. A null or zero size stops the chain without writing anything.
                val size = if (response == null) null else if (response.data == null) null else response.data!!.size
                if (size != null && size > 0) {
                    val id = response!!.data.get(0).id
                    val map = CommonTool.getParam()
                    map.put("agreementType", 2)
                    map.put("clientType", 1)
                    map.put("pageNum", 1)
                    map.put("pageSize", 1)
                    // The inner map deliberately shadows the outer one so the second body has
                    // agreementType 2 while the other fields stay the same.
                    RetrofitClient.client().agreementList(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<WebBean?>() {
                        override fun onSuccess(call: Call<WebBean?>, response: WebBean?) {
                            // 保存两份协议的 id
                            if (response != null && "0" == response.httpCode && response.data != null && response.data.size > 0) {
                                // Stores the ids as "firstId,secondId", type 1 then type 2. The
                                // key is written only when both lookups succeed, so a partial
                                // result leaves any earlier value unchanged.
                                SpTool.put("agreement_ids", "$id,${response.data[0].id}")
                            }
                        }
                    })
                }
            }
        }
    })
}

/**
 * Requests the clock-in details for the company and, if set, the item. The integer flag is sent as
 * its decimal string, for example 1 as "1", and any non-null response is forwarded without a
 * failure path.
 */
fun clockDetail(isOnlyGetClockFast: Int, callback: InterfaceCallback<AttendanceClockFastDetailDataBean?>) {
    val bean = AttendanceClockFastDetailBean(companyId)
    if (!TextUtils.isEmpty(itemId)) bean.itemId = itemId
    bean.isOnlyGetClockFast = isOnlyGetClockFast.toString()
    RetrofitClient.client().clockfastDetail(bean).enqueue(object : BaseRetrofitCallback<AttendanceClockFastDetailDataBean>() {
        override fun onSuccess(call: Call<AttendanceClockFastDetailDataBean>, response: AttendanceClockFastDetailDataBean?) {
            if (response != null) {
                callback.result(response)
            }
        }
    })
}

/**
 * Fetches the message list, adds up the unread counts of all conversations and shows the total on
 * the home screen's shared badge, if that badge exists.
 */
fun messageList(activity: BaseActivity) {
    messageList(object : InterfaceCall<MutableList<MsgListBean.DataBean.NoTopVOListBean>> {
        override fun result(response: MutableList<MsgListBean.DataBean.NoTopVOListBean>) {
            var notReadnum = 0
            if (response.isNotEmpty()) {
                response.forEach {
                    if (!TextUtils.isEmpty(it.unreadNumber)) {
                        // Each non-empty unreadNumber must be a decimal integer, because toInt()
                        // throws NumberFormatException on any other text. Empty values are skipped
                        // and count as zero.
                        notReadnum += it.unreadNumber.toInt()
                    }
                }
            }
            if ((HomeActivity.mBadgeItem != null)) {
                // For example, unread counts "5" and "97" add up to 102 and show "99+", while 42
                // shows "42" on red. A negative total matches no branch and leaves the badge
                // unchanged.
                if (1 <= notReadnum && notReadnum <= 99) {
                    HomeActivity.mBadgeItem!!.run {
                        setBackgroundColor("#ff0000")
                        setTextColor("#ffffff")
                        setText(notReadnum.toString())
                    }
                } else if (notReadnum > 99) {
                    HomeActivity.mBadgeItem!!.run {
                        setText("99+")
                        setBackgroundColor("#ff0000")
                        setTextColor("#ffffff")
                    }
                } else if (notReadnum == 0) {
                    // A zero total hides the badge by clearing its text and making both its colors
                    // fully transparent instead of removing it.
                    HomeActivity.mBadgeItem!!.run {
                        setText("")
                        setBackgroundColor("#00000000")
                        setTextColor("#00000000")
                    }
                }
            }
        }

        override fun failure() {

        }
    })
}

/**
 * Submits a clock update and forwards any non-null response. On failure the base class runs first
 * and then the caller's failure().
 */
fun clock(body: AttendanceClockUpdateBean, callback: InterfaceCall<BaseInfo>) {
    RetrofitClient.client().clockUpdate(body).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Sends a free-punch clock-in with the same callback contract as clock: non-null responses are
 * forwarded unchecked and failures reach failure().
 */
fun freePunch(body: AttendanceFreePunchBean, callback: InterfaceCall<BaseInfo>) {
    RetrofitClient.client().freePunch(body).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Sends the caller-built calendar statistics body unchanged. There is no onFailure override, so
 * errors never reach this InterfaceCallback.
 */
fun calendarSta(body: RequestBody, callback: InterfaceCallback<AttendanceStatisticsTeamYiChangDataBean?>) {
    RetrofitClient.client().getCalendarSta(body).enqueue(object : BaseRetrofitCallback<AttendanceStatisticsTeamYiChangDataBean?>() {
        override fun onSuccess(call: Call<AttendanceStatisticsTeamYiChangDataBean?>, response: AttendanceStatisticsTeamYiChangDataBean?) {
            if (response != null) {
                callback.result(response)
            }
        }
    })
}

/**
 * Wraps the caller's NotEmptyHashMap into a JSON body with RetrofitClient.createBody and forwards
 * the company-department response.
 */
fun companyDep(body: NotEmptyHashMap<String, Any?>, callback: InterfaceCall<CompanyDepResponse>) {
    RetrofitClient.client().companyDep(RetrofitClient.createBody(body)).enqueue(object : BaseRetrofitCallback<CompanyDepResponse>() {
        override fun onSuccess(call: Call<CompanyDepResponse>, response: CompanyDepResponse?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<CompanyDepResponse>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Requests the detail of a single order by id. The param map comes from CommonTool.getParam, is
 * extended with the id and handed to CommonTool.setParam before the body is built.
 */
fun orderInfo(id: String, callback: InterfaceCall<OrderDetailBean?>) {
    val map = CommonTool.getParam()
    map["id"]=id
    CommonTool.setParam(map)
    RetrofitClient.client().detail_v2(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<OrderDetailBean>() {
        override fun onSuccess(call: Call<OrderDetailBean>, response: OrderDetailBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<OrderDetailBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Fetches ticket types for the given company and item. The action is a path segment that defaults
 * to "itemList", and the response is passed on without a null or httpCode check.
 */
@JvmOverloads
fun ticketTypeList(companyId:String,itemId:String,callback: InterfaceCall<OrderTypeDataBean>,action:String="itemList") {
    RetrofitClient.client().ticketType(action,OrderTypeBean(companyId,itemId)).enqueue(object : BaseRetrofitCallback<OrderTypeDataBean>() {
        override fun onSuccess(call: Call<OrderTypeDataBean>, response: OrderTypeDataBean) {
            callback.result(response)
        }

        override fun onFailure(call: Call<OrderTypeDataBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Counts fast orders between start and end, either for one department or for the whole company. An
 * empty companyId falls back to the package-level value of the same name.
 */
fun orderStatisticsClient(start:String,end:String,depId:String,companyId:String,callback: InterfaceCall<FastOrderStatisticsBean>) {
    val param = CommonTool.getParam()
    if (!TextUtils.isEmpty(companyId)) {
        param["companyId"] = companyId
    } else {
        param["companyId"] = com.cydanix.pust.companyId
    }
    param["startTime"] = CommonTool.start(start)
    param["endTime"] = CommonTool.end(end)
    param["roleDepList"] = roleList

    // A blank depId or "0" means no department filter. For example, depId "0" goes to
    // countByCompany without a depId field, while "12" adds depId to the body and goes to
    // countByDep.
    val countCall: Call<FastOrderStatisticsBean> = if ((!TextUtils.isEmpty(depId) && "0" != depId)) {
        param["depId"] = depId
        RetrofitClient.client().countByDep(RetrofitClient.createBody(param))
    } else {
        RetrofitClient.client().countByCompany(RetrofitClient.createBody(param))
    }
    countCall.enqueue(object : BaseRetrofitCallback<FastOrderStatisticsBean>() {
        override fun onSuccess(call: Call<FastOrderStatisticsBean>, response: FastOrderStatisticsBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<FastOrderStatisticsBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Assigns a plan to the given users and forwards the response as is. Java callers need all three
 * arguments.
 */
fun assignPlan(id: String, userIds: MutableList<String>, callback: InterfaceCall<BaseInfo>) {
    RetrofitClient.client().assignPlan(AssignPlanBody(id, userIds)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo) {
            callback.result(response)
        }

        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Requests plan statistics for a department between start and end, which are sent as given with no
 * date normalization. id defaults to the package-level pollingItemId, and roleList2 is used here
 * instead of roleList.
 */
fun planCount(start: String, end: String, callback: InterfaceCall<PlanStatisticsBean>, id: String = pollingItemId) {
    val param = CommonTool.getParam()
    param["companyId"] = companyId
    param["depId"] = id
    param["startDay"] = start
    param["endDay"] = end
    param["roleDepList"] = roleList2
    RetrofitClient.client().planCount2(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<PlanStatisticsBean>() {
        override fun onSuccess(call: Call<PlanStatisticsBean>, response: PlanStatisticsBean) {
            callback.result(response)
        }

        override fun onFailure(call: Call<PlanStatisticsBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Lists vehicle records, 20 per page, for an item. action is a path segment that defaults to
 * "list", and itemId defaults to the package-level value.
 */
@JvmOverloads
fun vehicleList(body: CarListBody, callback: InterfaceCall<CarRecordResponse>, action: String = "list", itemId: String = com.cydanix.pust.itemId) {
    val param = CommonTool.getParam()
    // Each optional filter is added only when non-empty, so an unset field is left out of the JSON
    // body entirely instead of being sent as an empty string.
    if (!TextUtils.isEmpty(body.carCode)) {
        param["carCode"] = body.carCode
    }
    param["itemId"] = itemId
    param["pageNum"] = body.num.toString()
    param["pageSize"] = "20"
    if (!TextUtils.isEmpty(body.vehicleStatus)) {
        param["vehicleStatus"] = body.vehicleStatus as Any
    }
    if (!TextUtils.isEmpty(body.vehicleTypeId)) {
        param["vehicleTypeId"] = body.vehicleTypeId as Any
    }
    if (!TextUtils.isEmpty(body.vehicleIntoGateId)) {
        param["vehicleIntoGateId"] = body.vehicleIntoGateId as Any
    }
    if (!TextUtils.isEmpty(body.vehicleOutGateId)) {
        param["vehicleOutGateId"] = body.vehicleOutGateId as Any
    }
    if (!TextUtils.isEmpty(body.start)) {
        param["startTime"] = CommonTool.start(body.start)
    }
    if (!TextUtils.isEmpty(body.end)) {
        param["endTime"] = CommonTool.end(body.end)
    }

    RetrofitClient.client().vehiclelist(action, RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<CarRecordResponse>() {
        override fun onSuccess(call: Call<CarRecordResponse>, response: CarRecordResponse) {
            callback.result(response)
        }

        override fun onFailure(call: Call<CarRecordResponse>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Converts per-item ticket counts into UserTicketCountVOListBean rows, keeping their order.
 * publicTicketCount becomes numTotal and personalTicketCount becomes numFinish. A null input gives
 * an empty list.
 */
fun handlerList(itemCountList: List<FastOrderStatisticsBean.DataBean.ItemCountListBean>?): MutableList<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean> {
    val list = mutableListOf<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean>()
    itemCountList?.forEach {
        list.add(OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean().apply {
            depId = it.depId
            numTotal = it.publicTicketCount
            numFinish = it.personalTicketCount
            name = it.name
        })
    }
    return list
}

/**
 * Merges reporter counts and sub-department counts into one row list with the same numTotal and
 * numFinish mapping. Reporter rows carry an id with isPerson set to true, and department rows
 * carry depId instead.
 */
fun handlerList(reporterCounts: List<FastOrderStatisticsBean.DataBean.CountByReporterAndTypeListBean>?, subDepCounts: List<FastOrderStatisticsBean.DataBean.SubDepFastTicketCountListBean>?): MutableList<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean> {
    val list = mutableListOf<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean>()
    reporterCounts?.forEach {
        list.add(OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean().apply {
            id = it.reporterId
            isPerson = true
            numTotal = it.publicTicketCount
            numFinish = it.personalTicketCount
            name = it.reporterName
        })
    }
    // Department rows are added after all reporter rows, so callers can rely on the persons coming
    // before the departments. Either list may be null and then contributes nothing.
    subDepCounts?.forEach {
        list.add(OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean().apply {
            depId = it.id
            numTotal = it.publicFastTicketCount
            numFinish = it.personalFastTicketCount
            name = it.depName
        })
    }
    return list
}

/**
 * Downloads the update descriptor with a plain GET, which VersionCheckCallBack parses into a
 * VersionUpdateBean. Any HTTP or parse error reaches failure().
 */
fun versionCheck(callback: InterfaceCall<VersionUpdateBean>) {
    OkHttpUtils.get().url("https://img.propertycloud.example/android/updata.json").build().execute(object : VersionCheckCallBack() {
        override fun onError(call: okhttp3.Call?, e: Exception?, id: Int) {
            callback.failure()
        }

        override fun onResponse(response: VersionUpdateBean, id: Int) {
            callback.result(response)
        }
    })
}

/**
 * Fetches the message list and flattens the pinned and unpinned groups into one list.
 */
fun messageList(callback: InterfaceCall<MutableList<MsgListBean.DataBean.NoTopVOListBean>>) {
    RetrofitClient.client().msgList().enqueue(object : BaseRetrofitCallback<MsgListBean>() {
        override fun onSuccess(call: Call<MsgListBean>, response: MsgListBean) {
            val httpCode = response.httpCode
            if ("0" == httpCode) {
                //消息列表
                val data = response.data
                val noTopVOList = data.noTopVOList
                val topVOList = data.topVOList
                // Pinned entries (topVOList) go first, so the list order matches display order.
                // Either group may be null, and an empty result is still delivered through
                // result().
                val list: MutableList<MsgListBean.DataBean.NoTopVOListBean> = mutableListOf()
                if (topVOList != null) {
                    list.addAll(topVOList)
                }
                if (noTopVOList != null) {
                    list.addAll(noTopVOList)
                }
                callback.result(list)
            } else {
                // A non-"0" code is turned into failure(), so this wrapper, unlike most, never
                // hands a failing response to the caller.
                callback.failure()
            }
        }

        override fun onFailure(call: Call<MsgListBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Approves or rejects a workflow record by posting its id and note as JSON. isAccept picks the ok
 * endpoint or the no endpoint, and everything else is the same for both.
 */
fun applyAction(id: String, note: String, isAccept: Boolean, callback: InterfaceCall<BaseInfo>) {
    val builder = OkHttpUtils
            .postString()
    if (isAccept) {
        builder.url("https://item.propertycloud.example/property-item-web/workflowRecord/ok")
    } else {
        builder.url("https://item.propertycloud.example/property-item-web/workflowRecord/no")

    }
    builder.addHeader("Accept-Language", "zh-CN,zh")
            .content(Gson().toJson(WorkflowRecordNoOrOk(id, note)))
            .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
            .build()
            .execute(object : BaseCallback() {
                override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                    callback.failure()
                }

                override fun onResponse(response: BaseInfo, id: Int) {
                    callback.result(response)
                }
            })
}

/**
 * Asks the third Retrofit client to export a workflow record's details. sendMsg defaults to "0"
 * and is sent unchanged.
 */
@JvmOverloads
fun generatePdf(recordId: String, callback: InterfaceCall<ExportDetailBean?>,sendMsg:String="0") {
    val param = CommonTool.getParam()
    param["workflowRecordId"] = recordId
    param["sendMsg"] = sendMsg
    RetrofitClient.client3().exportDetail(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<ExportDetailBean>() {
        override fun onSuccess(call: Call<ExportDetailBean>, response: ExportDetailBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<ExportDetailBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Loads the attendance group list for the caller's request bean and forwards any non-null
 * response.
 */
fun kqzList(body: AttenDancerosterListBean, callback: InterfaceCall<AttendanceGroupListDataBean>) {
    RetrofitClient.client().attendancegrouplist(body).enqueue(object : BaseRetrofitCallback<AttendanceGroupListDataBean>() {
        override fun onSuccess(call: Call<AttendanceGroupListDataBean>, response: AttendanceGroupListDataBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<AttendanceGroupListDataBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Loads the attendance machines for the given request and forwards any non-null response.
 * Transport failures reach failure().
 */
fun equipmentList(body: EquipmentListBean, callback: InterfaceCall<AttendanceMachineListData?>) {
    RetrofitClient.client().equipment(body).enqueue(object : BaseRetrofitCallback<AttendanceMachineListData>() {
        override fun onSuccess(call: Call<AttendanceMachineListData>, response: AttendanceMachineListData?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<AttendanceMachineListData>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Fetches an attendance report's file details by id. Only code "0" reaches result(). Any other
 * code shows the server's msg in a toast and calls neither result() nor failure().
 */
fun detailFile(id: String, callback: InterfaceCall<QueryFileBean?>) {
    val param = CommonTool.getIdParam(id)
    RetrofitClient.client().getAttendanceReportDetail(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<QueryFileBean?>() {
        override fun onSuccess(call: Call<QueryFileBean?>, response: QueryFileBean?) {
            if (response?.httpCode == "0") {
                callback.result(response)
            } else {
                ToastUtils.show(response?.msg)
            }
        }

        override fun onFailure(call: Call<QueryFileBean?>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Saves a project. A new or resubmitted project first passes a name check, while either kind of
 * update goes straight to itemMsgChange. Every non-"0" code shows the server message and then
 * calls failure().
 */
fun itemAdd(bean:ItemAddBean,callback: InterfaceCall<BaseInfo>) {
    when {
        // The infix `and` is not short-circuit, so both flags are always read. The check path runs
        // only when isUpdate and isUpdateReset are both false.
        !bean.isUpdate and !bean.isUpdateReset -> {
            RetrofitClient.client().itemNameCheck(ItemCheckNameBean(companyId, bean.itemName)).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                    if (response?.httpCode == "0") {
                        // The submit starts only after the name check returns "0". isReset then
                        // picks between resubmitting an earlier application and adding a new
                        // project.
                        val submitCall:Call<BaseInfo> = if (bean.isReset){
                            RetrofitClient.client().resubmitItem(bean)
                        }else{
                            RetrofitClient.client().itemAdd(bean)
                        }
                        submitCall.enqueue(object : BaseRetrofitCallback<BaseInfo?>() {
                            override fun onSuccess(call: Call<BaseInfo?>, response: BaseInfo?) {
                                if (response?.httpCode == "0") {
                                    callback.result(response)
                                } else {
                                    ToastUtils.show(response?.msg)
                                    callback.failure()
                                }
                            }

                            override fun onFailure(call: Call<BaseInfo?>, e: Throwable) {
                                super.onFailure(call, e)
                                callback.failure()
                            }
                        })

                    } else {
                        ToastUtils.show(response?.msg)
                        callback.failure()
                    }
                }

                override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                    super.onFailure(call, e)
                    callback.failure()
                }
            })
        }
        else -> {
            // An update skips the name check, presumably because the project's own name would
            // already be taken. The same toast-and-failure rule applies to a non-"0" code.
            RetrofitClient.client().itemMsgChange(bean).enqueue(object : BaseRetrofitCallback<BaseInfo>() {
                override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                    if (response?.httpCode == "0") {
                        callback.result(response)
                    } else {
                        ToastUtils.show(response?.msg)
                        callback.failure()
                    }
                }

                override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                    super.onFailure(call, e)
                    callback.failure()
                }
            })
        }
    }
}

/**
 * Requests a login captcha for the phone. The nullable listener lets callers ignore the outcome,
 * and any non-null response is forwarded without checking the code.
 */
fun sendLoginCode(phone :String,interfaceCallback: InterfaceCall<BaseInfo>?) {
             RetrofitClient.client().sendLoginCaptcha(RetrofitClient.createBody(CommonTool.getParam("phone",phone))).enqueue(object :  BaseRetrofitCallback<BaseInfo>() {
                    override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
                        if (response != null) {
                            interfaceCallback?.result(response)
                        }
                    }

                override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
                    super.onFailure(call, e)
                    interfaceCallback?.failure()
                }

                })
}

/**
 * Lists the parking lots of an item, starting from the company base params.
 */
fun listParkingLot(itemId :String,interfaceCallback: InterfaceCall<ListParkingLotBean?>?) {
            var param: MutableMap<String?, Any?> = CommonTool.getCompanyBaseParams()
            param["itemId"] = itemId as Any?
            param["pageNum"] = "1"
            // The page size is Integer.MAX_VALUE, so a single first page returns every lot and no
            // paging is needed.
            param["pageSize"] = Integer.MAX_VALUE.toString()
            RetrofitClient.client().listParkingLot(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<ListParkingLotBean?>() {
                override fun onSuccess(call: Call<ListParkingLotBean?>, response: ListParkingLotBean?) {
                    if (response != null) {
                        interfaceCallback?.result(response)
                    }
                }

                override fun onFailure(call: Call<ListParkingLotBean?>, e: Throwable) {
                    super.onFailure(call, e)
                    interfaceCallback?.failure()
                }

            })

}

@JvmOverloads
fun noticeCount(noticeState: String="",interfaceCallback: InterfaceCall<NoticeGetCountMsgNoticeByParamsDataBean?>) {
    val param = CommonTool.getCompanyBaseParams()
    param["noticeState"] = noticeState
    RetrofitClient.client().noticeCount(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<NoticeGetCountMsgNoticeByParamsDataBean?>() {
        override fun onSuccess(call: Call<NoticeGetCountMsgNoticeByParamsDataBean?>, response: NoticeGetCountMsgNoticeByParamsDataBean?) {
            if (response != null) {
                interfaceCallback.result(response)
            }
        }

        override fun onFailure(call: Call<NoticeGetCountMsgNoticeByParamsDataBean?>, e: Throwable) {
            super.onFailure(call, e)
            interfaceCallback.failure()
        }
    })
}

/**
 * Posts a request for a page of notices, 20 per page, for the company. readState and noticeTitle
 * default to empty strings and are always included in the JSON.
 */
@JvmOverloads
fun noticeMsgList(page:Int,interfaceCallback:InterfaceCall<NoticeSeeDataBean>,readState:String="",noticeTitle:String="") {
    OkHttpUtils
        .postString()
        .url("https://item.propertycloud.example/property-item-web/notice/getMsgNoticeById")
        .addHeader("Accept-Language", "zh-CN,zh")
        .content(Gson().toJson(NoticeSeeListBean(companyId,page.toString(),"20",readState,noticeTitle)))
        .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
        .build()
        .execute(object : NotcieSeeCallback() {
            override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                interfaceCallback.failure()
            }
            override fun onResponse(response: NoticeSeeDataBean, id: Int) {
                interfaceCallback.result(response)
            }
        })
}

/**
 * Filters notices by type and state, 20 per page. noticeTitle is passed as the bean's second
 * constructor argument and the rest by name.
 */
@JvmOverloads
fun filterNoticeList(page:Int,noticeState:String?="",noticeType:String,callback: InterfaceCall<NoticeListDataBean?>,noticeTitle:String="") {
    var bean = MsgNoticeByTypeAndStateBean(companyId,noticeTitle, noticeType = noticeType, pageNum = page.toString(), pageSize = "20")
    // noticeState is set only when it is neither null nor empty. Otherwise it keeps the
    // MsgNoticeByTypeAndStateBean default.
    if (!TextUtils.isEmpty(noticeState)) {
        bean.noticeState = noticeState
    }

    OkHttpUtils
        .postString()
        .url("https://item.propertycloud.example/property-item-web/notice/getMsgNoticeByTypeAndState")
        .content(Gson().toJson(bean))
        .addHeader("Accept-Language", "zh-CN,zh")
        .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
        .build()
        .execute(object : CaoGapCallback() {
            override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                callback.failure()
            }
            override fun onResponse(response: NoticeListDataBean, id: Int) {
                callback.result(response)
            }
        })
}

/**
 * Searches up to 50 companies by partial name within a region. A null or empty region returns at
 * once without a request or a callback.
 */
fun companyName(name:String,companyRegion:String?,callback: InterfaceCallback<CompanyListBean>) {
    if (TextUtils.isEmpty(companyRegion)) return
    val param = CommonTool.getParam()
    param["companyRegion"] = companyRegion!!
    param["companyName"] = name
    param["pageNum"] = "1"
    param["pageSize"] = "50"
    RetrofitClient.client().queryByLikeNameCompany(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<CompanyListBean?>() {
        override fun onSuccess(call: Call<CompanyListBean?>, response: CompanyListBean?) {
            if (response != null) {
                callback.result(response)
            }
        }
    })
}

/**
 * Searches up to 50 items by partial name within a region code. It has the same silent return when
 * the region is missing.
 */
fun itemName(name:String,itemRegion:String?,callback: InterfaceCallback<ItemListBean>) {
    if (TextUtils.isEmpty(itemRegion)) return
    val param = CommonTool.getParam()
    param["itemRegionCode"] = itemRegion!!
    param["name"] = name
    param["pageNum"] = "1"
    param["pageSize"] = "50"
    RetrofitClient.client().queryByLikeNameItem(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<ItemListBean?>() {
        override fun onSuccess(call: Call<ItemListBean?>, response: ItemListBean?) {
            if (response != null) {
                callback.result(response)
            }
        }
    })
}

/**
 * Counts orders by type. The package-level roleList is put into the bean before sending; a null
 * bean skips that step and is passed to the client as null.
 */
fun orderCountType(bean: OrderFinishLvBean?,callback: InterfaceCall<OrderTypeLvDataBean>) {
            bean?.roleDepList = roleList
            RetrofitClient.client().orderCountType(bean).enqueue(object :
                BaseRetrofitCallback<OrderTypeLvDataBean>() {
                override fun onSuccess(
                    call: Call<OrderTypeLvDataBean>,
                    response: OrderTypeLvDataBean?
                ) {
                    if (response != null) {
                        callback.result(response)
                    }
                }

                override fun onFailure(call: Call<OrderTypeLvDataBean>, e: Throwable) {
                    super.onFailure(call, e)
                    callback.failure()
                }
            })
}

/**
 * Counts finished orders in the same way as orderCountType, overwriting the bean's roleDepList
 * with the package-level roleList before sending.
 */
fun orderCount(bean: OrderFinishLvBean?,callback: InterfaceCall<OrderFinishLvDataBean>) {
            bean?.roleDepList = roleList
            RetrofitClient.client().orderCount(
                bean).enqueue(object : BaseRetrofitCallback<OrderFinishLvDataBean?>() {
                override fun onSuccess(call: Call<OrderFinishLvDataBean?>, response: OrderFinishLvDataBean?) {
                    if (response != null) {
                        callback.result(response)
                    }
                }

                override fun onFailure(call: Call<OrderFinishLvDataBean?>, e: Throwable) {
                    super.onFailure(call, e)
                    callback.failure()
                }
            })
}

/**
 * Loads the department tree with its users for the given TreeBody and forwards any non-null
 * response.
 */
fun allDepUser(bean:TreeBody?,callback:InterfaceCall<AllDepUserBean?>) {
    RetrofitClient.client().allDepUser(bean).enqueue(object : BaseRetrofitCallback<AllDepUserBean>() {
        override fun onSuccess(call: Call<AllDepUserBean>, response: AllDepUserBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<AllDepUserBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Loads the same department-and-user structure from the workflow-specific endpoint. The callback
 * contract matches allDepUser.
 */
fun getTreeAndUserAllForWorkflow(bean:TreeBody?,callback:InterfaceCall<AllDepUserBean?>) {
    RetrofitClient.client().getTreeAndUserAllForWorkflow(bean).enqueue(object : BaseRetrofitCallback<AllDepUserBean?>() {
        override fun onSuccess(call: Call<AllDepUserBean?>, response: AllDepUserBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<AllDepUserBean?>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Sends a department-user call that the caller has already built, so several endpoints can share
 * one response handler.
 */
fun depUser(call: Call<AllDepUserBean>, callback:InterfaceCall<AllDepUserBean?>) {
    call.enqueue(object : BaseRetrofitCallback<AllDepUserBean>() {
        override fun onSuccess(call: Call<AllDepUserBean>, response: AllDepUserBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<AllDepUserBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Loads the department tree through roleMenu and forwards any non-null response.
 */
fun deps(bean: TreeBody2, callback: InterfaceCall<DepTreeBean?>) {
    RetrofitClient.client().roleMenu(bean).enqueue(object : BaseRetrofitCallback<DepTreeBean?>() {
        override fun onSuccess(call: Call<DepTreeBean?>, depTreeBean: DepTreeBean?) {
            if (depTreeBean != null) {
                callback.result(depTreeBean)
            }
        }

        override fun onFailure(call: Call<DepTreeBean?>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * The same as deps but sent to the roleMenuQy endpoint, which takes the same TreeBody2.
 */
fun depsQy(bean: TreeBody2, callback: InterfaceCall<DepTreeBean?>) {
        RetrofitClient.client().roleMenuQy(bean).enqueue(object : BaseRetrofitCallback<DepTreeBean?>() {
        override fun onSuccess(call: Call<DepTreeBean?>, depTreeBean: DepTreeBean?) {
            if (depTreeBean != null) {
                callback.result(depTreeBean)
            }
        }

        override fun onFailure(call: Call<DepTreeBean?>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * The shared sender behind the code and phone helpers below. A null call is ignored and the
 * callback is never called. Any non-null body is forwarded without checking httpCode.
 */
fun baseRequest(call: Call<BaseInfo>?, callback: InterfaceCall<BaseInfo>) {
    call?.enqueue(object : BaseRetrofitCallback<BaseInfo>() {
        override fun onSuccess(call: Call<BaseInfo>, response: BaseInfo?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<BaseInfo>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Turns weekday digits into Chinese weekday names using Calendar numbering, where 1 is Sunday and
 * 7 is Saturday, then drops the final comma. For example, "135" becomes 星期日,星期二,星期四. An empty
 * input makes the end index -1 and throws StringIndexOutOfBoundsException, so callers must pass at
 * least one character.
 */
fun replaceWeek(timeTip: String): String {
    return timeTip.replace("1", "星期日,")
        .replace("2", "星期一,")
        .replace("3", "星期二,")
        .replace("4", "星期三,")
        .replace("5", "星期四,")
        .replace("6", "星期五,")
        .replace("7", "星期六,").substring(0, timeTip.replace("1", "星期日,")
            .replace("2", "星期一,")
            .replace("3", "星期二,")
            .replace("4", "星期三,")
            .replace("5", "星期四,")
            .replace("6", "星期五,")
            .replace("7", "星期六,").length - 1)
}

/**
 * Sends a schedule request chosen by two keys. dayMonth 0 selects the dayLoop endpoints, 1 the day
 * ones, 2 monthLoop and 3 month, and action picks add, update, delete or detail within that group.
 */
fun paiBanRequest(dayMonth: Int, action :String,map:NotEmptyHashMap<String, Any?>,callback: InterfaceCall<PaiBanDetailBean>) {
    var call: Call<PaiBanDetailBean>? = null
    when (dayMonth) {
        0 -> {
            when (action) {
                "add" -> call = RetrofitClient.client().addDayLoop(RetrofitClient.createBody(map))
                "update" -> call = RetrofitClient.client().dayLoopUpdate(RetrofitClient.createBody(map))
                "delete" -> call = RetrofitClient.client().dayLoopDelete(RetrofitClient.createBody(map))
                "detail" -> call = RetrofitClient.client().dayLoopDetail(RetrofitClient.createBody(map))
            }
        }
        1 -> {
            when (action) {
                "add" -> call = RetrofitClient.client().addDay(RetrofitClient.createBody(map))
                "update" -> call = RetrofitClient.client().dayUpdate(RetrofitClient.createBody(map))
                "delete" -> call = RetrofitClient.client().dayDelete(RetrofitClient.createBody(map))
                "detail" -> call = RetrofitClient.client().dayDetail(RetrofitClient.createBody(map))
            }
        }
        2 -> {
            when (action) {
                "add" -> call = RetrofitClient.client().addMonthLoop(RetrofitClient.createBody(map))
                "update" -> call = RetrofitClient.client().monthLoopUpdate(RetrofitClient.createBody(map))
                "delete" -> call = RetrofitClient.client().monthLoopDelete(RetrofitClient.createBody(map))
                "detail" -> call = RetrofitClient.client().monthLoopDetail(RetrofitClient.createBody(map))
            }
        }
        3 -> {
            when (action) {
                "add" -> call = RetrofitClient.client().addMonth(RetrofitClient.createBody(map))
                "update" -> call = RetrofitClient.client().monthUpdate(RetrofitClient.createBody(map))
                "delete" -> call = RetrofitClient.client().monthDelete(RetrofitClient.createBody(map))
                "detail" -> call = RetrofitClient.client().monthDetail(RetrofitClient.createBody(map))
            }
        }
    }
    // An unknown dayMonth or action leaves call null, so nothing is sent and the callback is never
    // called. Callers must pass one of the listed pairs.
    if (call != null) {
        call.enqueue(object : BaseRetrofitCallback<PaiBanDetailBean>() {
            override fun onSuccess(call: Call<PaiBanDetailBean>, response: PaiBanDetailBean?) {
                if (response != null) {
                    callback.result(response)
                }
            }

            override fun onFailure(call: Call<PaiBanDetailBean>, e: Throwable) {
                super.onFailure(call, e)
                callback.failure()
            }
        })
    }
}

/**
 * Requests the companies and items the user can access by role, sending type as an empty string.
 */
fun listAndItemInRoles(callback: InterfaceCall<CompanylistAndItemDateBean>) {
    val map = HashMap<String, Any>()
    map["type"] = ""
    RetrofitClient.client().listAndItemInRoles(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<CompanylistAndItemDateBean>() {
        override fun onSuccess(call: Call<CompanylistAndItemDateBean>, response: CompanylistAndItemDateBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<CompanylistAndItemDateBean>, e: Throwable) {
            super.onFailure(call, e)
            callback.failure()
        }
    })
}

/**
 * Fetches the department ids for the current user. Only code "0" delivers the list, and every
 * other outcome, including a failed call, stays silent.
 */
fun getDepListByUserId(callback: InterfaceCallback<List<String>>) {
            val depListCall = RetrofitClient.client().getDepListByUserId( RetrofitClient.createBody(CommonTool.getBaseParams()))
             depListCall?.enqueue( object : BaseRetrofitCallback<UserDepListBean>() {
                    override fun onSuccess(call: Call<UserDepListBean>, response: UserDepListBean?) {
                        if ("0" == response?.httpCode){
                            val data = response!!.data
                            callback.result(data)
                        }
                    }
                })
}

/**
 * Sends a verification code to the phone through baseRequest.
 */
fun sendCheckCode(phone :String,callback: InterfaceCall<BaseInfo>) {
    baseRequest(RetrofitClient.client().sendCheckCode(SendCheckCodeBean(phone)),callback)
}

/**
 * Checks a code for a phone. checkCode and verificationCode send the same CheckCodeBean and differ
 * only in the endpoint.
 */
fun checkCode(code :String,phone :String,callback: InterfaceCall<BaseInfo>) {
    baseRequest(RetrofitClient.client().checkCode(CheckCodeBean(code, phone)),callback)
}

fun verificationCode(code :String,phone :String,callback: InterfaceCall<BaseInfo>) {
    baseRequest(RetrofitClient.client().verificationCode( CheckCodeBean(code, phone)),callback)
}

/**
 * Sets the password, building the same LoginBean as login does from the encrypted password, phone,
 * device, model and fingerprint hash, with the phone also passed as a separate argument.
 */
fun pwd(pwd :String,phone :String,callback: InterfaceCall<BaseInfo>) {
    val device = SystemUtil.getSystemDevice()
    val model = SystemUtil.getSystemModel()
    val sha = EncryptUtil.getInstance(App.instance?.getApplicationContext()).SHA(SystemUtil.gettSystemFINGERPRINT())
    val body = LoginBean(
        CommonTool.encryptPwd(pwd),
            phone,
            1,
            device,
            model,
            sha)
    baseRequest(RetrofitClient.client().pwd(body, phone),callback)
}

/**
 * Changes the bound phone using the code sent to it, through baseRequest.
 */
fun updatePhone(code :String,phone :String,callback: InterfaceCall<BaseInfo>) {
    baseRequest(RetrofitClient.client().updatePhone(CheckCodeBean(code, phone)),callback)
}

/**
 * Checks whether a phone can be used. The phone is sent both in the body and as a separate call
 * argument.
 */
fun checkPhone(phone :String,callback: InterfaceCall<BaseInfo>) {
    baseRequest(RetrofitClient.client().checkPhone(SendCheckCodeBean(phone),phone),callback)
}

/**
 * Downloads the app theme through client4, with clientType and themeFromType both set to "1". A
 * failure is logged before failure() is called.
 */
fun changeAppTheme(callback: InterfaceCall<ThemeBean>) {
    val param = HashMap<String, Any>();
    param["clientType"] = "1"
    param["themeFromType"] = "1"
    RetrofitClient.client4().changeAppTheme(RetrofitClient.createBody(param)).enqueue(object :
        BaseRetrofitCallback<ThemeBean?>() {
        override fun onSuccess(call: Call<ThemeBean?>, response: ThemeBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<ThemeBean?>, e: Throwable) {
            super.onFailure(call, e)
            Log.e("changeAppTheme", "[changeAppTheme()] download app theme json failure!")
            callback.failure()
        }
    })
}

/**
 * Loads the attendance roster for the base params. This override and those in workFlowTypeList and
 * queryArticleTypeList call only callback.failure() on error, without calling super.onFailure.
 */
fun loadingAttendance(callback: InterfaceCall<AttendanceBean>) {
    RetrofitClient.client().rosterList(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(object : BaseRetrofitCallback<AttendanceBean>() {
        override fun onSuccess(call: Call<AttendanceBean>, response: AttendanceBean) {
            callback.result(response)
        }

        override fun onFailure(call: Call<AttendanceBean>, e: Throwable) {
            callback.failure()
        }
    })
}

/**
 * Lists workflow types for the given type. The integer is put into the map as a number, so it is
 * sent as a JSON number, not a string.
 */
fun workFlowTypeList(type: Int,callback: InterfaceCall<WorkFlowTypeList>) {
    val map = linkedMapOf<String, Any>()
    map["type"] = type
    RetrofitClient.client().workFlowTypeList(RetrofitClient.createBody(map)).enqueue(object : BaseRetrofitCallback<WorkFlowTypeList>() {
        override fun onSuccess(call: Call<WorkFlowTypeList>, response: WorkFlowTypeList) {
            callback.result(response)
        }

        override fun onFailure(call: Call<WorkFlowTypeList>, e: Throwable) {
            callback.failure()
        }
    })
}

/**
 * Lists article types for the base params and forwards the response without checking its code.
 */
fun queryArticleTypeList(callback: InterfaceCall<QueryArticleListBean>) {
    RetrofitClient.client().queryArticleTypeList(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(object : BaseRetrofitCallback<QueryArticleListBean>() {
        override fun onSuccess(call: Call<QueryArticleListBean>, response: QueryArticleListBean) {
            callback.result(response)
        }

        override fun onFailure(call: Call<QueryArticleListBean>, e: Throwable) {
            callback.failure()
        }
    })
}

/**
 * The same theme request as changeAppTheme, sent through clienttest, with the same logging and
 * failure handling.
 */
fun changeAppThemeForTest(callback: InterfaceCall<ThemeBean>) {
    val param = mutableMapOf<String, Any>("clientType" to "1",
        "themeFromType" to "1"
    )
    RetrofitClient.clienttest().changeAppTheme(RetrofitClient.createBody(param)).enqueue(object : BaseRetrofitCallback<ThemeBean?>() {
        override fun onSuccess(call: Call<ThemeBean?>, response: ThemeBean?) {
            if (response != null) {
                callback.result(response)
            }
        }

        override fun onFailure(call: Call<ThemeBean?>, e: Throwable) {
            super.onFailure(call, e)
            Log.e("changeAppTheme", "[changeAppTheme()] download app theme json failure!")
            callback.failure()
        }
    })
}

/**
 * Checks the current session token for the phone, sending the base params as the body through
 * baseRequest.
 */
fun checkSessionToken(phone :String,callback: InterfaceCall<BaseInfo>) {
    baseRequest(RetrofitClient.client().checkSessionToken(RetrofitClient.createBody(CommonTool.getBaseParams()),phone),callback)
}
