/*
 * Gathers the app's shared helpers: text and money formatting, contact loading with A–Z index
 * tags, request-parameter maps, multipart image uploads, screen navigation and menu permission
 * checks. Money helpers round down with DecimalFormat or convert between a value and one hundred
 * times it with BigDecimal. Contacts are read by getAllContacts, tagged and sorted by sortData,
 * then turned into index strings by getTags or SideTags, in that order. Upload helpers build a
 * multipart body, call RetrofitClient.client3() asynchronously and report back through
 * InterfaceCall or InterfaceCallback. Shared state is read or written through SpTool and the
 * package-level companyId, itemId, role, orderRole and roleList values.
 */
package com.cydanix.pust.mode.tool

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.Util
import com.chad.library.adapter.base.BaseViewHolder
import com.github.promeg.pinyinhelper.Pinyin
import com.hjq.permissions.Permission
import com.hjq.toast.ToastUtils
import com.cydanix.pust.App
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.R
import com.cydanix.pust.companyId
import com.cydanix.pust.isAdmin
import com.cydanix.pust.isItem
import com.cydanix.pust.itemId
import com.cydanix.pust.orderRole
import com.cydanix.pust.role
import com.cydanix.pust.roleList
import com.cydanix.pust.mode.MyContacts
import com.cydanix.pust.mode.NotEmptyHashMap
import com.cydanix.pust.mode.Util.DESUtils
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.base.BaseFragment
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean
import com.cydanix.pust.mode.bean.NoticeMode
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishLvBean
import com.cydanix.pust.mode.bean.UploadFileBean
import com.cydanix.pust.mode.net.BaseRetrofitCallback
import com.cydanix.pust.mode.net.RetrofitClient
import com.cydanix.pust.view.activity.homePage.contacts.ItemXufeiActivity
import com.cydanix.pust.view.activity.homePage.message.MessageHelper
import com.cydanix.pust.view.activity.module.kaoqindaka.MapActivity
import com.cydanix.pust.view.activity.module.order.OrderStatisticsActivity
import com.luck.picture.lib.PictureVideoPlayActivity
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.UUID

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call

object CommonTool {

    /**
     * Sets the caption to a video or an image heading depending on whether mp4Url is empty, and
     * hides the play icon when there is no video. The click listener opens the video player with
     * the URL under the "video_path" key only when a video exists; with no video, tapping the view
     * does nothing.
     */
    fun toVideoPlay(view: ImageView, textView: TextView, play: ImageView, activity: BaseActivity, mp4Url: String?, imgUrl: String?) {
        if (!TextUtils.isEmpty(mp4Url)) {
            textView.text = "报修视频:"
        } else {
            play.visibility = View.GONE
            textView.text = "报修图片:"
        }
        view.setOnClickListener {
            if (!TextUtils.isEmpty(mp4Url)) {
                activity.startActivity(PictureVideoPlayActivity::class.java, "video_path", mp4Url)
            }
        }
    }

    /**
     * 压缩路径处理
     */
    @JvmStatic
    fun getCompressPath(media: LocalMedia): String = if (TextUtils.isEmpty(media.compressPath)) media.path else media.compressPath


    /**
     * 将类型id(逗号分隔)转成中文
     *
     * @param str 类型id
     */
    @JvmStatic
    fun getType(str: String?): String {
        // Splits the comma-separated ids, maps "1" to "4" onto their labels and joins the labels
        // back with commas. Unknown ids are dropped, so "1,9,3" yields two labels, and a null or
        // empty input yields "".
        val list = strToList(str)
        val typeNames = ArrayList<String>()
        list.forEach { s ->
            when (s) {
                "1" -> typeNames.add("功能问题")
                "2" -> typeNames.add("产品建议")
                "3" -> typeNames.add("安全问题")
                "4" -> typeNames.add("其他问题")
            }
        }
        return listToString(typeNames)
    }


    /**
     * 手机号脱敏
     */
    private const val PHONE_BLUR_REGEX = "(\\d{3})\\d{4}(\\d{4})"
    /**
     * Keeps the first three and the last four of eleven consecutive digits and masks the middle
     * four, so "12345678901" becomes "123****8901". A string with no such run is returned
     * unchanged, and null becomes "".
     */
    private const val PHONE_BLUR_REPLACE_REGEX = "$1****$2"

    @JvmStatic
    fun blurPhone(phone: String?): String = phone?.run {
        replace(PHONE_BLUR_REGEX.toRegex(), PHONE_BLUR_REPLACE_REGEX)
    } ?: ""

    /**
     * 代替listview  空view
     */
    @JvmStatic
    fun emptyView(context: Context?): View {
        // Inflates the empty-state layout with no parent, so the caller must attach it, typically
        // as an adapter's empty view; the layout's default text is kept.
        val inflate = View.inflate(context, R.layout.outlet_empty, null)
        inflate.findViewById<TextView>(R.id.tempText)
        return inflate
    }

    /**
     * @param empty 空描述
     * 代替listview  空view
     */
    @JvmStatic
    fun emptyView(context: Context?, empty: String?): View {
        // Same layout as the one-argument overload, but its tempText shows the given description;
        // null clears the text.
        val inflate = View.inflate(context, R.layout.outlet_empty, null)
        val textview = inflate.findViewById<TextView>(R.id.tempText)
        textview.text = empty
        return inflate
    }

    /**
     * 设置保留4位小数，超过一万以万元显示
     */
    @JvmStatic
    fun setDecimalText(feeTotal: String, tv1: TextView, tv2: TextView) {
        // FLOOR rounding with at most four decimals truncates instead of rounding, so 12345.67891
        // shows "1.2345" and "万元", and 9999.99999 shows "9999.9999" and "元". A non-numeric
        // feeTotal throws NumberFormatException.
        val decimalFormat = DecimalFormat("0.####")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        val fee = feeTotal.toDouble()
        when {
            // Values of 10000 or more are divided by 10000 and shown with the 万元 unit; the unit
            // goes to the second TextView.
            fee >= 10000 -> {
                tv1.text = decimalFormat.format(fee / 10000)
                tv2.text = "万元"
            }
            // Only an exact zero reaches the else branch and shows a plain "0". Negative values
            // fall into this branch and are formatted as they are.
            feeTotal.toDouble() != 0.0 -> {
                tv1.text = decimalFormat.format(fee)
                tv2.text = "元"
            }
            else -> {
                tv1.text = "0"
                tv2.text = "元"
            }
        }
    }

    /**
     * 设置保留4位小数，超过一万以万元显示
     */
    @JvmStatic
    fun setDecimalText(feeTotal: String?, tv1: TextView?) {
        val decimalFormat = DecimalFormat("0.####")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // Same rules as the two-TextView overload, but the number and unit share one TextView,
        // separated by a space. A null feeTotal throws at the !! before anything is shown, while a
        // null tv1 just skips the update.
        val fee = feeTotal!!.toDouble()
        when {
            fee >= 10000 -> {
                tv1?.text = decimalFormat.format(fee / 10000) + " 万元"
            }
            feeTotal.toDouble() != 0.0 -> {
                tv1?.text = decimalFormat.format(fee) + " 元"
            }
            else -> {
                tv1?.text = "0 元"
            }
        }
    }

    /**
     * 设置保留4位小数
     */
    @JvmStatic
    fun setDecimalText2(feeTotal: String?, tv1: TextView?) {
        val decimalFormat = DecimalFormat("0.####")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // Identical to setDecimalText with one TextView, except that every branch adds a "￥"
        // prefix, so 25000 becomes "￥2.5 万元" and zero becomes "￥0 元".
        val feeTotalDouble = feeTotal!!.toDouble()
        when {
            feeTotalDouble >= 10000 -> {
                tv1?.text = "￥" + decimalFormat.format(feeTotalDouble / 10000) + " 万元"
            }
            feeTotal.toDouble() != 0.0 -> {
                tv1?.text = "￥" + decimalFormat.format(feeTotalDouble) + " 元"
            }
            else -> {
                tv1?.text = "￥0 元"
            }
        }
    }

    /**
     * 根据当前身份,返回部门ID
     */
    @JvmStatic
    fun getDepId(): String = if (isItem()) {
            // Under an item identity, returns the department id saved under "default_item_depid";
            // otherwise it returns "0".
            SpTool.getString("default_item_depid")
        } else {
            "0"
        }

    /**
     * 返回默认项目的部门名称
     */
    val depName: String
        get() = SpTool.getString("default_item_dep_name")

    /**
     * 根据当前身份,返回是否是项目
     */
    @JvmStatic
    val belongTag: String
        get() = if (!TextUtils.isEmpty(itemId)) "1" else "0"


    /**
     * Reads companyId and itemId when called, so a map built before switching company or item
     * keeps the old ids.
     */
    @JvmStatic
    fun getBaseParams(): NotEmptyHashMap<String, Any> {
            val hashMap = NotEmptyHashMap<String, Any>()
            hashMap["companyId"] = companyId
            hashMap["itemId"] = itemId
            return hashMap
        }


    @JvmStatic
    fun getCompanyBaseParams(): NotEmptyHashMap<String, Any> {
            val hashMap = NotEmptyHashMap<String, Any>()
            hashMap["companyId"] = companyId
            return hashMap
        }

    /**
     * Sends the company id under the key "id" instead of "companyId", for endpoints that look up
     * the company itself.
     */
    @JvmStatic
    fun getCompanyIdParams(): NotEmptyHashMap<String, Any> {
            val hashMap = NotEmptyHashMap<String, Any>()
            hashMap["id"] = companyId
            return hashMap
        }


    /**
     * wifi
     */
    @JvmStatic
    fun getWifiInfo(context: Context?): WifiInfo? {
        // Returns null when there is no context; otherwise it asks the application context's
        // WifiManager for the current connection info.
        return if (context != null && context.applicationContext !== null) {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        } else null
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    @JvmStatic
    fun isLocServiceEnable(context: Context): Boolean {
        val locationManager = context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER) // 判断GPS模块是否开启
        val network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough, so a device with GPS off but network location on still counts
        // as enabled.
        return if (gps || network) {
            true
        } else false
    }


    //读取联系人
    @JvmStatic
    fun getAllContacts(context: Context): ArrayList<MyContacts> {
        val PHONES_PROJECTION = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val baseList = ArrayList<MyContacts>()
        // Queries one row per phone number, ordered by the system's primary sort key, so the list
        // arrives roughly in name order before sortData runs.
        val phoneCursor = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY)
        if (phoneCursor != null) {
            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val phoneNameIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneNumIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // Each number becomes its own MyContacts, so a contact with two numbers appears twice
            // with the same name.
            while (phoneCursor.moveToNext()) {
                //手机号
                val phoneNumber = phoneCursor.getString(phoneNumIndex)
                //联系人姓名
                val contactName = phoneCursor.getString(phoneNameIndex)
                val baseBean = MyContacts()
                baseBean.phone = phoneNumber
                baseBean.name = contactName
                baseList.add(baseBean)
            }
            // The cursor is closed only after all rows are copied; when the query returns null,
            // the result is an empty list.
            phoneCursor.close()
        }
        return baseList
    }

    @JvmStatic
    fun sortData(list: List<MyContacts>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        var size = list.size
        var i = 0
        while (i < size) {
            val contacts = list[i]
            // The first character of the name is converted with Pinyin, and the first letter of
            // the result becomes the tag. Any tag other than a single uppercase A–Z letter is
            // replaced by "#".
            val name = contacts.name.substring(0, 1)
            val pinyin = Pinyin.toPinyin(name[0])
            val tag = pinyin.substring(0, 1)
            //正则表达式，判断首字母是否是字母
            if (tag.matches("[A-Z]".toRegex())) {
                contacts.indexTag = tag
            } else {
                //不是字母，设置其首字母标签为 “#”
                contacts.indexTag = "#"
            }
            i++
        }
        // Sorts the list in place, so the caller must pass a mutable list. Collections.sort is
        // stable, so contacts with the same tag keep their earlier order.
        Collections.sort(list, object : Comparator<MyContacts> {
            override fun compare(lhs: MyContacts, rhs: MyContacts): Int {
                if ("#" == lhs.indexTag && "#" == rhs.indexTag) {
                    return 0
                } else if ("#" == lhs.indexTag) {
                    return 1
                } else if ("#" == rhs.indexTag) {
                    return -1
                }
                // "#" entries always sort after letter tags; letters compare alphabetically, so
                // tags A, #, B end up as A, B, #.
                return lhs.indexTag.compareTo(rhs.indexTag)
            }
        })
    }

    //获取tag
    @JvmStatic
    fun getTags(beans: List<MyContacts>): String {
        val builder = StringBuilder()
        beans.indices.forEach {
            // Appends each tag the first time it appears, so a sorted list tagged A, A, B, #
            // yields "AB#". The check is a substring test, which works because every tag is one
            // character.
            if (!builder.toString().contains(beans[it].indexTag)) {
                builder.append(beans[it].indexTag)
            }
        }
        return builder.toString()
    }

    //获取tag数组
    @JvmStatic
    fun SideTags(beans: List<MyContacts>): Array<String> {
        val builder = StringBuilder()
        beans.indices.forEach {
            if (!builder.toString().contains(beans[it].indexTag)) {
                builder.append(beans[it].indexTag)
                builder.append(",")
            }
        }
        // An empty list returns an empty array instead of splitting an empty string, which would
        // give one empty element.
        if (builder.isEmpty()) return arrayOf()
        // Drops the trailing comma before splitting, so "A,B,#," becomes the array A, B, #.
        val str = builder.substring(0, builder.length - 1)
        return str.split(",".toRegex()).toTypedArray()
    }


    //保存cookies
    @JvmStatic
    fun getCookie(url: String, headers: Headers) {
        val headerValues = headers.values("Set-Cookie")
        if (!headerValues.isEmpty()) {
            var session = ""
            // Scans every Set-Cookie header; if more than one contains lzySessionId, the last one
            // wins.
            for (i1 in headerValues.indices) {
                if (headerValues[i1].contains("lzySessionId")) {
                    session = headerValues[i1]
                }
            }
            if (!TextUtils.isEmpty(session)) {
                // Keeps only the name=value part before the first ";", so "lzySessionId=xyz;
                // Path=/" is stored as "lzySessionId=xyz".
                val end = session.indexOf(";")
                if (end >= 0) {
                    session = session.substring(0, end)
                }
                // The cookie is saved under "user_cookie" only for login URLs; session cookies
                // from other responses are ignored.
                if (url.contains("land") || url.contains("loginWithCaptcha")) {
                    if (!TextUtils.isEmpty(session)) {
                        SpTool.put("user_cookie", session)
                    }
                }
            }
        }

    }


    /**
     * 字符串数组集合转成 用 “,”号隔开 可用来存数据库
     *
     * @param stringList String
     */
    @JvmStatic
    fun listToString(stringList: List<String>?): String {
        if (null == stringList) {
            return ""
        }
        val result = StringBuilder()
        // The flag puts a comma before every element except the first, so ["a", "b"] gives "a,b"
        // and an empty list gives "".
        var flag = false
        stringList.forEach {
            if (flag) {
                result.append(",")
            } else {
                flag = true
            }
            result.append(it)
        }
        return result.toString()
    }

    /**
     * 用 “,”号隔开的字符串转成集合
     *
     * @param src String
     */
    @JvmStatic
    fun strToList(src: String?): List<String> {
        // Null or empty input gives an empty mutable list, and a value with no comma gives a
        // single-element list.
        var values = mutableListOf<String>()
        if (!TextUtils.isEmpty(src)) {
            //逗号分割的多个值
            if (src!!.contains(",")) {
                // Kotlin's split keeps empty parts, so "a,,b" gives three elements and "a," ends
                // with an empty string.
                val imgList = src.split(",".toRegex()).toTypedArray()
                values = mutableListOf(*imgList)
            } else {//单个值
                values.add(src)
            }
        }
        return values
    }

    /**
     * 保留2位小数
     */
    @JvmStatic
    fun min2Yuan(src: String?): String {
        var yuan = ""
        if (!TextUtils.isEmpty(src)) {
            // Divides by 100 and rounds half up to two places: "12345" gives "123.45" and "12.5"
            // gives "0.13". Null or empty gives "", and text that is not a number throws
            // NumberFormatException.
            val cents = BigDecimal(src)
            //保留2位小数
            yuan = cents.divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
        return yuan
    }

    @JvmStatic
    fun yuan2Min(src: String): String {
        // Multiplies by 100 with BigDecimal, so "12.345" becomes "1234.500" with no floating-point
        // error.
        val money = BigDecimal(src).multiply(BigDecimal(100)).toString()
        // Cuts the text at the decimal point instead of rounding, so "1234.500" becomes "1234" and
        // "-1.5" becomes "-150".
        return money.split("\\.".toRegex()).toTypedArray()[0]
    }

    @JvmStatic
    fun arrayToList(array: Array<String>): List<String> {
        // Copies the array into a new ArrayList, so the caller can add to or remove from the
        // result.
        val ret = ArrayList<String>()
        Collections.addAll(ret, *array)
        return ret
    }

    /**
     * 格式化查询开始时间
     */
    @JvmStatic
    fun start(start: String?): String = if (TextUtils.isEmpty(start)) "" else "$start 00:00:00"

    /**
     * 格式化查询结束时间
     */
    @JvmStatic
    fun end(end: String?): String = if (TextUtils.isEmpty(end)) "" else "$end 23:59:59"

    /**
     * 付款方式
     */
    @JvmStatic
    fun applyPayTypes(): List<String> = listOf("现金", "银行卡", "支票", "贷记", "电汇", "汇票", "其他")

    /**
     * 低值易耗品
     */
    @JvmStatic
    fun applyGoodsyTypes(): List<String> = listOf("办公用品", "活动用品", "生成物料", "其他")


    /**
     * 印章类型
     */
    @JvmStatic
    fun applySealTypes(): List<String> = listOf("公章", "财务专用章", "合同专用章", "法定代表人章", "发票专用章")

    @JvmStatic
    private fun getGlide4_SafeKey(context: Context, url: String?): String {
        // Builds the file path that Glide's disk cache uses for a URL loaded with no signature: a
        // SHA-256 hash of the key, stored as a file under cacheDir/image_manager_disk_cache. Any
        // exception returns "".
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            // The empty signature is hashed before the URL to follow the order Glide uses for its
            // disk cache keys. A different order gives a hash that matches no cached file.
            EmptySignature.obtain().updateDiskCacheKey(messageDigest)
            GlideUrl(url).updateDiskCacheKey(messageDigest)
            val safeKey = Util.sha256BytesToHex(messageDigest.digest())
            val subFileDir = "image_manager_disk_cache"
            val suffix = ".0"
            // The ".0" suffix names the first value file of that cache entry. The file exists only
            // if Glide has already cached the image.
            context.cacheDir?.absolutePath + "/" + subFileDir + "/" + safeKey + suffix
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 图片上传 接口化管理
     */
    @JvmStatic
    fun uploadEditFile(activity: BaseActivity, paths: List<String>, callback: InterfaceCallback<List<String>>) {
        // The loading indicator is shown before the body is built and hidden in both callbacks, so
        // it stays visible for the whole request.
        activity.showLoading()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (path in paths) {
            // Paths containing "http" are treated as remote images already shown through Glide,
            // and their cached copy on disk is uploaded; any other path is read as a local file.
            val file = if (path.contains("http")) File(getGlide4_SafeKey(activity, path)) else File(path)
            val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            // Each part gets a random UUID-based form name ending in ".png", whatever the real
            // file type, and keeps the file's own name as its filename.
            builder.addFormDataPart(UUID.randomUUID().toString() + ".png", file.name, imageBody)
        }
        RetrofitClient.client3().uploadFile(builder.build().parts).enqueue(object : BaseRetrofitCallback<UploadFileBean>() {
            override fun onSuccess(call: Call<UploadFileBean>, response: UploadFileBean) {
                activity.hideLoading()
                // Only an httpCode of "0" hands the returned list to the caller. Any other code,
                // like a network failure, ends with a toast and no callback, so the caller never
                // learns the upload ended.
                if (response.httpCode == "0") {
                    callback.result(response.data)
                } else {
                    ToastUtils.show("图片上传失败")
                }
            }

            // The base onFailure runs first, then the loading indicator is hidden and the toast is
            // shown.
            override fun onFailure(call: Call<UploadFileBean>, e: Throwable) {
                super.onFailure(call, e)
                activity.hideLoading()
                ToastUtils.show("图片上传失败")
            }

        })
    }

    /**
     * 图片上传 接口化管理
     */
    @JvmStatic
    fun uploadEditFile(paths: List<String>, callback: InterfaceCall<List<String>>) {
        // Shows no loading indicator and resolves cached remote images through the App instance's
        // context, so it can run without an activity. It throws if App.instance is null and a path
        // contains "http".
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (path in paths) {
            val file = if (path.contains("http")) File(getGlide4_SafeKey(App.instance?.applicationContext!!, path)) else File(path)
            val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            builder.addFormDataPart(UUID.randomUUID().toString() + ".png", file.name, imageBody)
        }
        RetrofitClient.client3().uploadFile(builder.build().parts).enqueue(object : BaseRetrofitCallback<UploadFileBean>() {
            override fun onSuccess(call: Call<UploadFileBean>, response: UploadFileBean) {
                if (response.httpCode == "0") {
                    callback.result(response.data)
                } else {
                    // Unlike the activity overload, both failure paths call callback.failure()
                    // before the toast, so the caller can clean up.
                    callback.failure()
                    ToastUtils.show("图片上传失败")
                }
            }

            override fun onFailure(call: Call<UploadFileBean>, e: Throwable) {
                super.onFailure(call, e)
                callback.failure()
                ToastUtils.show("图片上传失败")
            }

        })
    }


    /**
     * 图片上传 接口化管理
     */
    @JvmStatic
    fun uploadMultiFile(activity: BaseActivity, paths: List<String>, callback: InterfaceCallback<List<String>>) {
        activity.showLoading()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (path in paths) {
            // Behaves like the activity version of uploadEditFile, except that cached remote files
            // are looked up through the application context instead of the activity.
            val file = if (path.contains("http")) File(getGlide4_SafeKey(App.instance?.applicationContext!!, path)) else File(path)
            val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            builder.addFormDataPart(UUID.randomUUID().toString() + ".png", file.name, imageBody)
        }
        RetrofitClient.client3().uploadFile(builder.build().parts).enqueue(object : BaseRetrofitCallback<UploadFileBean>() {
            override fun onSuccess(call: Call<UploadFileBean>, response: UploadFileBean) {
                activity.hideLoading()
                if (response.httpCode == "0") {
                    callback.result(response.data)
                } else {
                    ToastUtils.show("图片上传失败")
                }
            }

            override fun onFailure(call: Call<UploadFileBean>, e: Throwable) {
                super.onFailure(call, e)
                activity.hideLoading()
                ToastUtils.show("图片上传失败")
            }

        })
    }

    /**
     * 图片上传 接口化管理  单文件
     */
    @JvmStatic
    fun uploadFile(path: String?, callback: InterfaceCall<String>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Uploads exactly one path with no "http" lookup, so the path must point to a local file.
        val file = File(path)
        val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        builder.addFormDataPart(UUID.randomUUID().toString() + ".png", file.name, imageBody)
        RetrofitClient.client3().uploadFile(builder.build().parts).enqueue(object : BaseRetrofitCallback<UploadFileBean>() {
            override fun onSuccess(call: Call<UploadFileBean>, response: UploadFileBean) {
                if (response.httpCode == "0") {
                    // Returns only the first URL in the response's data; a server error calls
                    // failure() without any toast.
                    callback.result(response.data[0])
                } else {
                    callback.failure()
                }
            }

            override fun onFailure(call: Call<UploadFileBean>, e: Throwable) {
                super.onFailure(call, e)
                callback.failure()
            }

        })
    }

    /**
     * 图片上传 接口化管理
     */
    @JvmStatic
    fun uploadImageFile(path: String?, callback: InterfaceCall<UploadFileBean>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        builder.addFormDataPart(UUID.randomUUID().toString() + ".png", file.name, imageBody)
        // Posts to uploadImage instead of uploadFile and passes the whole response on without
        // checking httpCode, so the caller must check success itself.
        RetrofitClient.client3().uploadImage(builder.build().parts).enqueue(object : BaseRetrofitCallback<UploadFileBean>() {
            override fun onSuccess(call: Call<UploadFileBean>, response: UploadFileBean) {
                callback.result(response)
            }

            override fun onFailure(call: Call<UploadFileBean>, e: Throwable) {
                super.onFailure(call, e)
                callback.failure()
            }

        })
    }


    //保存基本数据
    @JvmStatic
    fun saveBaseParams(companyId: String?, itemId: String) {
        // Nothing is saved when companyId is empty, so the previous company and default item stay
        // in place.
        if (!TextUtils.isEmpty(companyId)) {
            SpTool.put("userCompanyId", companyId)
            // An itemId of "0" is treated like an empty one and clears defaultItem_id, so "0" is
            // never stored as an item.
            if (!TextUtils.isEmpty(itemId) && itemId != "0") {
                SpTool.put("defaultItem_id", itemId)
            } else {
                SpTool.put("defaultItem_id", "")
            }
        }
    }

    /**
     * @param activity Activity
     * @param bean MessageActionBean
     * @param value String? id值
     * 通用跳转
     */
    @JvmStatic
    fun startActivity(activity: BaseActivity, bean: MessageHelper.MessageActionBean, value: String?) {
        // The target class and extra parameters come from the message action bean, and the id is
        // always sent under "id".
        val intent = Intent(activity, bean.clz)
        intent.putExtra("id", value)
        // The bean's params are added after "id", so a params entry with the key "id" replaces the
        // value argument.
        bean.params.entries.forEach {
            intent.putExtra(it.key, it.value)
        }
        activity.startActivity(intent)
    }

    /**
     * 请求定位权限后打开地图页面
     */
    @JvmStatic
    fun startMap(activity: BaseActivity) {
        // The map opens only from the granted-permission callback; if location permission is
        // refused, nothing opens.
        XXPermissionsUtil.requestPermissions(activity, object : XXPermissionsUtil.PermissionCallback {
            override fun Call() {
                // Request code 200 is the code the activity's onActivityResult must check for the
                // map's result.
                activity.startActivityForResult(MapActivity::class.java, 200)
            }
        }, false, *Permission.Group.LOCATION)
    }

    /**
     * @param fragment Fragment
     * @param bean MessageActionBean
     * @param value String? id值
     * 通用跳转
     */
    fun startActivity(fragment: BaseFragment, context: Context?, bean: MessageHelper.MessageActionBean, value: String?) {
        // The Intent is built from the given context but started through the fragment, so any
        // result comes back to that fragment.
        val intent = Intent(context, bean.clz)
        intent.putExtra("id", value)
        bean.params.entries.forEach {
            intent.putExtra(it.key, it.value)
        }
        fragment.startActivity(intent)
    }


    /**
     * 判断是否到期
     */
    @JvmStatic
    fun showExpireDialog(activity: BaseActivity): Boolean {
        var expire = false
        // Only the stored value "1" means expired; an empty or any other value is treated as still
        // valid.
        val expireTag = SpTool.getString("user_default_item_is_expired")
        if (!TextUtils.isEmpty(expireTag)) {
            if (expireTag == "1") {
                expire = true
            }
        }
        if (expire) {
            if (isAdmin()) {
                showMessageDialog(activity, "项目已到期，请尽快续费", "去续费", object : OnConfirmListener {
                    override fun onConfirm() {
                        activity.startActivity(ItemXufeiActivity::class.java)
                    }
                })
            } else {
                showMessageDialog(activity, "项目已到期，联系管理员")
            }
        }
        // Returns true when the caller may continue. Admins are offered a renew button, and other
        // users only get a message telling them to contact an admin.
        return !expire
    }

    /**
     * 密码加密
     */
    @JvmStatic
    fun encryptPwd(pwd: String): String {
        // Adds the string from PickUtil.ymdhms() in front of the password before DES encryption,
        // so the ciphertext changes whenever that prefix changes.
        return DESUtils.encryptDES(PickUtil.ymdhms() + pwd)
    }

    //公告查看数据转成NoticeMode
    @JvmStatic
    fun handlerData1(dataList: List<NoticeSeeDataBean.DataBean>): MutableList<NoticeMode> {
        val list = ArrayList<NoticeMode>()
        for (dataBean in dataList) {
            val bean = NoticeMode()
            bean.noticeId = dataBean.noticeId
            bean.noticePicCover = dataBean.noticePicCover
            // The viewed-notice data carries no notice state, so it is set to "" and publicTime is
            // taken from createTime.
            bean.noticeState = ""
            bean.noticeTitle = dataBean.noticeTitle
            bean.publicTime = dataBean.createTime
            bean.noticePicCoverParam = dataBean.noticePicCoverParam
            bean.readState = dataBean.readState
            list.add(bean)
        }
        return list
    }

    /**
     * 公告列表数据转成NoticeMode
     */
    @JvmStatic
    fun handlerData2(dataList: List<NoticeListDataBean.DataBean>): MutableList<NoticeMode> {
        val list = ArrayList<NoticeMode>()
        for (dataBean in dataList) {
            val bean = NoticeMode()
            bean.haveRead = dataBean.haveRead
            bean.unread = dataBean.unread
            // The list data uses id for the notice id, and unlike handlerData1 it copies read
            // counts, updateTime and state but not readState.
            bean.noticeId = dataBean.id
            bean.updateTime = dataBean.updateTime
            bean.noticePicCover = dataBean.noticePicCover
            bean.noticeState = dataBean.noticeState
            bean.noticeTitle = dataBean.noticeTitle
            bean.publicTime = dataBean.publicTime
            bean.noticePicCoverParam = dataBean.noticePicCoverParam
            list.add(bean)
        }
        return list
    }

    /**
     * 依附输入框的选择列表pop
     */
    @JvmStatic
    fun attachList(context: Context?, editText: EditText, list: Array<String>?, callback: InterfaceCallback<Int>) {
        // The popup is anchored under the EditText and sized to its current width, so it must be
        // shown after layout; before layout the width is 0. The callback gets the index into list,
        // not the text.
        XPopup.Builder(context).atView(editText)
                .popupAnimation(PopupAnimation.NoAnimation).hasShadowBg(false).popupWidth(editText.width).asAttachList(list, null,
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {
                                callback.result(position)
                            }
                        }).show()
    }

    /**
     * 根据服务器返回id 转中文
     * @param lev String?
     * @return String
     */
    @JvmStatic
    fun getLevel(lev: String?): String {
        // Maps rating codes "0" to "5" to labels, with "0" meaning not yet rated; null or any
        // other code returns "".
        when (lev) {
            "0" -> {
                return "未评价"
            }
            "1" -> {
                return "非常差"
            }
            "2" -> {
                return "差"
            }
            "3" -> {
                return "一般"
            }
            "4" -> {
                return "好"
            }
            "5" -> {
                return "非常好"
            }
        }
        return ""
    }

    /**
     * 根据服务器返回id 转图片
     * @return Int
     */
    @JvmStatic
    fun getMipmap(str: String): Int {
        // Any id not listed keeps the img_empty default, and three ids are mapped to img_empty
        // explicitly.
        var id = R.mipmap.img_empty
        when (str) {
            "1397738653912854529" -> id = R.mipmap.ic_msg_inspection//巡检助手
            "1397738653912854530" -> id = R.mipmap.ic_msg_work_plan
            "1271778248426991617" -> id = R.mipmap.ic_msg_system//系统消息
            "1397738145785507841" -> id = R.mipmap.ic_msg_visitor//访客消息
            "1397738605854519297" -> id = R.mipmap.ic_msg_government//城市管理
            "1397738464313536513" -> id = R.mipmap.ic_msg_company_item//公司/项目
            "1397738220712554497" -> id = R.mipmap.ic_msg_order//工单
            "1397738399738032130" -> id = R.mipmap.ic_msg_energy//能耗分析
            "1397738330993389569" -> id = R.mipmap.ic_msg_attendance_clock//考勤打卡
            "1397738528167620609" -> id = R.mipmap.ic_msg_notice//公告
            "1397738022057734145" -> id = R.mipmap.ic_msg_update_manager//更新管理
            "1273812516644425730", "1273812600471785473", "1271778292127444993" -> id = R.mipmap.img_empty
        }
        return id
    }


    @JvmStatic
    fun orderStatisticsClick(fragment: BaseFragment, headView: View, bean: OrderFinishLvBean, action: Int, title: String) {
        //工单总数点击
        headView.findViewById<View>(R.id.orderNumsTv).setOnClickListener { start(fragment, bean, action, 1, title) }
        headView.findViewById<View>(R.id.unOrderNumsLl).setOnClickListener { start(fragment, bean, action, 2, title) }
        headView.findViewById<View>(R.id.completeNumsLl).setOnClickListener { start(fragment, bean, action, 3, title) }
        headView.findViewById<View>(R.id.tv_todo).setOnClickListener { start(fragment, bean, action, 1, title) }
        // Resend and end always open with the next codes 4 and 5; their action stays 2 only when
        // the given action is 2 and becomes 1 otherwise, so an action of 3 opens them with 1.
        headView.findViewById<View>(R.id.tv_resend).setOnClickListener { start(fragment, bean, if (action == 2) 2 else 1, 4, title) }
        headView.findViewById<View>(R.id.tv_end).setOnClickListener { start(fragment, bean, if (action == 2) 2 else 1, 5, title) }
    }

    @JvmStatic
    private fun start(fragment: BaseFragment, bean: OrderFinishLvBean, action: Int, next: Int, title: String) {
        // context!! throws if the fragment has been detached by the time a header view is tapped.
        OrderStatisticsActivity.start(fragment.context!!, action, next, bean, title)
    }

    @JvmStatic
    fun setTextColor(helper: BaseViewHolder, id: Int, str: String, index: Int, context: Context) {
        val ss = SpannableString(str)
        var valueSpan: ForegroundColorSpan? = null
        var keySpan: ForegroundColorSpan? = null
        // Both colours need Context.getColor, which exists only from API 23, so both spans stay
        // null on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            valueSpan = ForegroundColorSpan(context.getColor(R.color.color_888))
            keySpan = ForegroundColorSpan(context.getColor(R.color.color_333))
        }
        // index splits the text: characters before it get color_888 and the rest get color_333.
        // index must be between 0 and str.length.
        ss.setSpan(valueSpan, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(keySpan, index, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        helper.setText(id, ss)
    }


    @JvmStatic
    fun setTextColor(textView: TextView, str: String, index: Int, context: Context) {
        val ss = SpannableString(str)
        var keySpan: ForegroundColorSpan? = null
        var valueSpan: ForegroundColorSpan? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keySpan = ForegroundColorSpan(context.getColor(R.color.color_333))
            valueSpan = ForegroundColorSpan(context.getColor(R.color.color_888))
        }
        // Uses the opposite order to the BaseViewHolder overload: color_333 before index and
        // color_888 after it.
        ss.setSpan(keySpan, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(valueSpan, index, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = ss
    }

    @JvmStatic
    fun getIdParam(id: String?): NotEmptyHashMap<String, Any> {
        // Single-entry map with the id under "id"; the map is mutable, so callers can add more
        // keys.
        val hashMap = NotEmptyHashMap<String, Any>()
        hashMap["id"] = id
        return hashMap
    }

    @JvmStatic
    fun getUserIdParam(id: String?): NotEmptyHashMap<String, Any> {
        val hashMap = NotEmptyHashMap<String, Any>()
        // Same as getIdParam, but the key is "desId".
        hashMap["desId"] = id
        return hashMap
    }


    @JvmStatic
    fun getParam(): NotEmptyHashMap<String, Any> {
            // A new empty map on each call, so adding keys never changes a map from an earlier
            // call.
            return NotEmptyHashMap()
        }


    @JvmStatic
    fun getParam(key: String?, value: String?): NotEmptyHashMap<String, Any> {
        return NotEmptyHashMap<String, Any>().apply { this[key] = value }
    }

    fun setParam(params: NotEmptyHashMap<String, Any>) {
        // Writes into the caller's map and replaces any existing role or roleDepList entries with
        // the current values.
        params["role"] = role
        params["roleDepList"] = roleList
    }

    fun setOrderParam(params: NotEmptyHashMap<String, Any>) {
        // Same as setParam, but the role comes from orderRole for order requests; the department
        // list is the same roleList.
        params["role"] = orderRole
        params["roleDepList"] = roleList
    }

    /**
     * 判断该菜单是否有派单权限
     */
    @JvmStatic
    fun isPaidan(str: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuRoleDeps(str)
        // True only when the menu entry exists and its roleDeps list has at least one department.
        return allMenuDatas_item != null && !(allMenuDatas_item.roleDeps == null || allMenuDatas_item.roleDeps.size == 0)
    }

    /**
     * 判断该菜单是否是某个部门具备这个权限
     */
    @JvmStatic
    fun isPaidan(str: String, takeDepId: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuRoleDeps(str)
        if (allMenuDatas_item == null) return false
        // A non-empty roleDeps list limits the answer to the departments listed in it.
        if (allMenuDatas_item.roleDeps != null && allMenuDatas_item.roleDeps.size != 0) {
            return allMenuDatas_item.roleDeps.contains(takeDepId)
        }
        // An entry with a null or empty roleDeps list allows every department; only a missing
        // entry returns false.
        return true
    }

    //换人
    @JvmStatic
    fun isChange(str: String, takeDepId: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuPolingDeps(str)
        if (allMenuDatas_item == null) return false
        // Same rules as isPaidan with a department, but read from getMenuPolingDeps: a missing
        // entry is false, an empty list allows all, and otherwise takeDepId must be in the list.
        if (allMenuDatas_item.roleDeps != null && allMenuDatas_item.roleDeps.size != 0) {
            return allMenuDatas_item.roleDeps.contains(takeDepId)
        }
        return true
    }

    //巡检助手权限
    @JvmStatic
    fun isWorkPlan(str: String, takeDepId: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuWorkPlanDeps(str)
        // Stricter than isPaidan: an empty or null roleDeps list returns false, so takeDepId must
        // be listed explicitly.
        return !(allMenuDatas_item == null || allMenuDatas_item.roleDeps == null || allMenuDatas_item.roleDeps.size == 0) && allMenuDatas_item.roleDeps.contains(takeDepId)
    }

    //工单下是否展示计划巡检
    @JvmStatic
    fun isWorkPlan(str: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuWorkPlanDeps(str)
        // True when the work-plan menu entry has at least one department, whatever the department.
        return !(allMenuDatas_item == null || allMenuDatas_item.roleDeps == null || allMenuDatas_item.roleDeps.size == 0)
    }

    /**
     * 判断该菜单是否是是否仅有自己可见
     * @param str String
     * @return Boolean
     */
    @JvmStatic
    fun isPersonnel(str: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuRolePersonnel(str)
        // Only checks that the entry exists; its department list is not read.
        return allMenuDatas_item != null
    }

    /**
     * 判断该菜单是否是是否仅有自己可见
     * @param str String
     * @return Boolean
     */
    @JvmStatic
    fun isCb(str: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuRoleCb(str)
        // Same as isPersonnel but reads getMenuRoleCb: true whenever the entry exists.
        return allMenuDatas_item != null
    }

    /**
     * 判断该菜单是否是某个项目或者子公司支持抄报
     * @param str String
     * @return Boolean
     */
    @JvmStatic
    fun isCbProject(str: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuRoleCb(str)
        // Unlike isCb, an entry with an empty or null roleDeps list returns false.
        return !(allMenuDatas_item == null || allMenuDatas_item.roleDeps == null || allMenuDatas_item.roleDeps.size == 0)
    }

    /**
     * 判断该菜单是否是某个项目或者子公司支持抄报
     * @param str String
     * @return List<String>
     */
    @JvmStatic
    fun isCbProjectRoleList(str: String): List<String> {
        val allMenuDatas_item = MenuPermissionTool.getMenuRoleCb(str)
        // Returns a new empty list when the entry or its departments are missing; otherwise it
        // returns the entry's roleDeps.
        return if (allMenuDatas_item == null || allMenuDatas_item.roleDeps == null || allMenuDatas_item.roleDeps.size == 0) {
            ArrayList()
        } else allMenuDatas_item.roleDeps
    }

    /**
     * 换人 是否有返回权限
     * @param str String
     * @return Boolean
     */
    @JvmStatic
    fun isChange(str: String): Boolean {
        val allMenuDatas_item = MenuPermissionTool.getMenuPolingDeps(str)
        // False when the entry is missing. Otherwise it is true if departments are listed or if
        // the menu name is not "换人", so only a "换人" entry with no departments returns false.
        return if (allMenuDatas_item == null) false else !(allMenuDatas_item.roleDeps == null || allMenuDatas_item.roleDeps.size == 0) || allMenuDatas_item.menuName != "换人"
    }
}
