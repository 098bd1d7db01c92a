/*
 * Top-level helpers that read the current user's company, item and role state from SpTool keys and
 * combine it with the current menu's roleDeps from MenuPermissionTool to choose role and
 * permission strings. They also map numeric type codes to permission identifiers and save bitmaps
 * as JPEG files in an img folder on external storage. The role helpers look up the menu named by
 * HomeActivity.CURRENT_MENU_TAG on every call, so their result follows whatever menu that tag
 * points to.
 */
package com.cydanix.pust

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.hjq.toast.ToastUtils
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.bean.PublicInfoCompanyBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.mode.tool.MenuPermissionTool
import com.cydanix.pust.view.activity.homePage.home.HomeActivity
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.UUID

fun getUserId(): String = SpTool.getString("userId")
fun getIsSuspension(): Boolean = SpTool.getBoolean("isSuspension")
fun getCompanyId(): String = SpTool.getString("userCompanyId")
fun getCompanyTypeId(): String = SpTool.getString("companyTypeId")
fun getCompanyName(): String = SpTool.getString("default_company_name")
fun getCompanyCode(): String = SpTool.getString("companyLicenseCode")
fun getItemId(): String = SpTool.getString("defaultItem_id")

fun getPollingItemId(): String = SpTool.getString("polling_only_depid")
fun getItemName(): String = SpTool.getString("default_item_name")
fun getRoleList2(): List<String> {
    // Keeps the first-seen order, for example ["b","a","b"] gives ["b","a"]. removeDuplicate works
    // in place, so the menu's own roleDeps list is rewritten too.
    return removeDuplicate(
        if (MenuPermissionTool.getMenu(HomeActivity.CURRENT_MENU_TAG)?.roleDeps != null)
            MenuPermissionTool.getMenu(HomeActivity.CURRENT_MENU_TAG)?.roleDeps!!
        else mutableListOf()
    )
}


/**
 * Clears the argument and refills it with the unique values, then returns that same list object
 * rather than a new one.
 */
fun removeDuplicate(list: MutableList<String>): MutableList<String> {
    val set = LinkedHashSet<String>() // 放入LinkedHashSet会去重并保持顺序
    set.apply {
        addAll(list)
    }
    list.clear()
    list.apply {
        addAll(set)
    }
    return list
}

fun getRoleList(): List<String> {
    // TreeSet both removes duplicates and sorts, for example ["b","a","b"] gives ["a","b"]. When
    // the menu has no roleDeps, the single polling item id is used instead.
    return ArrayList(
        TreeSet(
            if (MenuPermissionTool.getMenu(HomeActivity.CURRENT_MENU_TAG)?.roleDeps == null) mutableListOf(
                getPollingItemId()
            )
            else MenuPermissionTool.getMenu(HomeActivity.CURRENT_MENU_TAG)?.roleDeps!!
        )
    )
}


/**
 * @return 获取权限
 */
fun getAuthorityRoleList(): List<String> {
    val roleDeps = MenuPermissionTool.getMenu(HomeActivity.CURRENT_MENU_TAG)?.roleDeps
    // A null or empty roleDeps falls back to a one-element list: the department id when the
    // current selection is an item, otherwise "0". A non-empty list is returned as the same
    // object.
    return if (roleDeps?.size == 0 || roleDeps == null)
        mutableListOf<String>().apply {
            if (isItem())
                add(CommonTool.getDepId())
            else add("0")
        }
    else roleDeps
}



//是否创建企业
fun isHaveQiye(): Boolean = SpTool.getBoolean("ishaveQiye")
fun isItem(): Boolean = SpTool.getBoolean("current_is_item")


fun getRole(): String {
    // The checks are tried in order, so a company admin is never reported as itemAdmin. The
    // user_items check is a substring test on the stored string.
    return when {
        isAdmin() -> "companyAdmin"
        getItemId().isNotEmpty() && SpTool.getString("user_items").contains(getItemId()) -> "itemAdmin"
        MenuPermissionTool.getMenuRoleDeps() != null
                && !MenuPermissionTool.getMenuRoleDeps()?.roleDeps?.isNullOrEmpty()!! -> "depManager"
        else -> {
            "employee"
        }
    }
}

fun getOrderRole(): String {
    return when {
        isAdmin() -> "companyAdmin"
        getItemId().isNotEmpty() && SpTool.getString("user_items").contains(getItemId()) -> "itemAdmin"
        // Unlike getRole, depManager is chosen whenever getMenuRoleDeps() is non-null, even if its
        // roleDeps list is empty.
        MenuPermissionTool.getMenuRoleDeps() != null -> "depManager"
        else -> "employee"
    }
}

fun isAdmin(): Boolean {
    // Only the stored userType values "0" and "2" count as admin.
    return when (SpTool.getString("userType")) {
        "0", "2" -> true
        else -> false
    }
}

fun isAllAdmin(): Boolean {
    return isAdmin() || isItemManager()
}

fun isProjectLeader():Boolean=CommonTool.isWorkPlan("分配")||CommonTool.isWorkPlan("换人")

fun isItemManager(): Boolean {
    // The user counts as item manager only while the current selection is an item and the stored
    // user_items string contains the selected item id.
    return if (isItem()) {
        SpTool.getString("user_items").contains(getItemId())
    } else false
}

/**
 * @param publicityType 公示信息类型
 * @return 权限类型
 */
fun getPublicType(publicityType: String?): String {
    // A non-numeric string makes toInt throw NumberFormatException. Null and any code outside 1 to
    // 11 fall to publicityCustom.
    return when (publicityType?.toInt()) {
        1 -> "publicityCompany"
        2 -> "publicityPhone"
        3 -> "publicityUser"
        4 -> "publicityFacility"
        5 -> "publicityStandard"
        6 -> "publicityComplaint"
        7 -> "publicityService"
        8 -> "publicitySecure"
        9 -> "publicityDecoration"
        10 -> "publicityPet"
        11 -> "publicityCharge"
        else -> return "publicityCustom"
    }
}


/**
 * 根据申请类型返回对应的权限标识
 */
fun getApplyType(action: Int?): String {
    // Codes 14 and 15 share one identifier, as do 16 and 17. Null, 9 and any other unlisted code
    // give addAttendance.
    return when (action) {
        1 -> "addReimburse"
        2 -> "addReserveFund"
        3 -> "addPayment"
        4 -> "addCar"
        5 -> "addArticle"
        6 -> "addSeal"
        7 -> "addContract"
        8 -> "addAskV2"
        10 -> "addWorkOvertime"
        11 -> "addApply"
        12 -> "addMatterApplication"
        13 -> "addInduction"
        14 -> "addResign"
        15 -> "addResign"
        16 -> "addTransfer"
        17 -> "addTransfer"
        else -> return "addAttendance"
    }
}

fun companys(): MutableList<PublicInfoCompanyBean> {
    return mutableListOf<PublicInfoCompanyBean>().apply {
        add(PublicInfoCompanyBean("营业执照*2"))
        add(PublicInfoCompanyBean("安全许可证*20"))
        add(PublicInfoCompanyBean("物业资质证书*20"))
        add(PublicInfoCompanyBean("管理人员持证上岗证书*30"))
    }
}


/**
 * 定义JPEG格式后缀常量
 */
private const val JPEG_POSTFIX = ".JPEG"

/**
 * Computed once, when this file's top-level properties are first initialised, and ends with a
 * slash so that a file name can be appended directly.
 */
private val SD_PATH = Environment.getExternalStorageDirectory().path + "/img/"

fun getSD_PATH(): String {
    return SD_PATH
}

/**
 * 根据UUID命令产生一个不重复的名字
 */
fun generateFileName(): String {
    // A random UUID gives each saved image its own name, so earlier files are not overwritten.
    return UUID.randomUUID().toString()
}

fun saveBitmap2File(bmp: Bitmap, context: Context) {
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    val quality = 100
    // 创建所需路径
    val fileName = generateFileName() + JPEG_POSTFIX

    // 查看SD是否存在
    val state = Environment.getExternalStorageState()
    // Writing happens only while external storage is mounted. Otherwise the bitmap is dropped and
    // only an error is logged.
    if (state == Environment.MEDIA_MOUNTED) {
        val file = File(SD_PATH + fileName)
        try {
            if (!file.exists()) {
                // Creates the img folder on first use, because FileOutputStream cannot create
                // missing parent directories.
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // use closes the stream even when compress or flush throws.
            FileOutputStream(file).use { fos ->
                bmp.compress(format, quality, fos)
                fos.flush()
            }
            ToastUtils.show("保存成功")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // 通知媒体库更新文件夹
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$SD_PATH$fileName")
            )
        )
    } else {
        Logger.e("保存失败")
    }

}
