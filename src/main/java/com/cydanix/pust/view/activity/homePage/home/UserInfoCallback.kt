/*
 * Processes the user-info response for the home screen. On httpCode "0" it stores the user in
 * App.mUser, shows dialogs for a disabled default item, a disabled default company or a missing
 * default, and sets the company or item title. For item users it checks the days left on the
 * item's validity period and may show a reminder. It then refreshes the fragment in a fixed order,
 * posts "refresh_user_info" on EventBus, starts location through ClockInTool (which can lead to a
 * fast clock-in) and finally starts the offline inspection upload. Any other httpCode, and
 * failure(), leave the screen unchanged.
 */
package com.cydanix.pust.view.activity.homePage.home

import android.text.TextUtils
import com.cydanix.pust.App
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.db.ItemDao
import com.cydanix.pust.getCompanyName
import com.cydanix.pust.getItemName
import com.cydanix.pust.isHaveQiye
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.Util.DateUtils
import com.cydanix.pust.mode.showMessageDialog
import com.cydanix.pust.mode.bean.NewDateBean.UserInfo
import com.cydanix.pust.mode.cameralibrary.util.LogUtil
import com.cydanix.pust.mode.tool.ClockInTool
import org.greenrobot.eventbus.EventBus

class UserInfoCallback(val fragment: HomeFragment) : InterfaceCall<UserInfo> {
    override fun result(response: UserInfo) {

        if (response.httpCode == "0") {
            // The user is stored before the checks below, which read defaultCompany, defaultItem
            // and companys from it.
            App.mUser = response.data
            val defaultCompanyBean: UserInfo.DataBean.DefaultCompanyBean? =
                App.mUser?.defaultCompany
            val defaultItemBean: UserInfo.DataBean.DefaultItemBean? =
                App.mUser?.defaultItem
            // Only when all three are null is the no-company text shown, and no dialog appears.
            if (App.mUser?.companys == null && defaultCompanyBean == null && defaultItemBean == null) {
                fragment.mTvCompanyWork!!.text = "您还未新建/加入企业"
            } else {
                //判断所有的企业和项目是否被启用，没有就提示
                if (defaultItemBean != null) {
                    //项目
                    val openStatus = defaultItemBean.openStatus
                    // An empty or null openStatus counts as enabled; any non-empty value other
                    // than "1" shows the dialog.
                    if (!TextUtils.isEmpty(openStatus)) {
                        if ("1" != openStatus) {
                            showMessageDialog(
                                fragment.context,
                                "您的${defaultItemBean.itemName}项目已停用，请重新设置主项目",
                                "确定",
                                "",
                                ItemDisabledConfirmListener(this)
                            )
                        }
                    }
                } else {
                    //企业
                    if (App.mUser?.companys != null && App.mUser?.companys!!.size > 0) {
                        if (defaultCompanyBean != null) {
                            val openStatus = defaultCompanyBean?.openStatus
                            if (!TextUtils.isEmpty(openStatus)) {
                                if ("1" != openStatus) {
                                    showMessageDialog(
                                        fragment.context,
                                        "该企业已经被停用",
                                        "确定",
                                        "",
                                        CompanyDisabledConfirmListener(this)
                                    )
                                }
                            }
                        } else {
                            showMessageDialog(
                                fragment.context,
                                "您未设置主企业或者项目,请前往设置",
                                "确定",
                                "",
                                NoMainCompanyConfirmListener(this)
                            )
                        }
                    }
                }
                // This runs after any dialog has been shown, so the title is set even when a
                // disabled or missing default was reported.
                if (isHaveQiye()) {
                    fragment.mTvCompanyWork!!.text =
                        if (isItem()) getItemName() else getCompanyName()
                } else {
                    fragment.mTvCompanyWork!!.text = "您还未新建/加入企业"
                }
            }
            if (isItem()) {
                val quot = DateUtils.getQuot(
                    DateUtils.getDate(),
                    defaultItemBean?.itemValidPeriodEndTime
                )
                LogUtil.e("DateUtils--------------------------" + quot)
                if (quot != null) {
                    // quot comes from DateUtils.getQuot with today's date and the item's end time.
                    // Only the listed values show the reminder: "7" does, while "8" calls
                    // item("").
                    when (quot) {
                        "30", "15", "7", "3", "1" -> fragment.showItemDialog(quot)
                        else -> ItemDao.getInstance().item("")
                    }
                } else {
                    ItemDao.getInstance().item("")
                }
            }

            fragment.showNewYearDialog()
            EventBus.getDefault().post("refresh_user_info")
            fragment.getCount()
            fragment.companyWorkInit()
            fragment.initMenuPermission()
            fragment.isSuspension()
            //启动定位服务 获取地点信息
            val instance = ClockInTool.getInstance(fragment.context)
            // A new ClockLocationChangeCallback is passed on each call, which ties later fast
            // clock-ins to this response's fragment.
            instance.startLocation(fragment.context, ClockLocationChangeCallback(this, instance))
            //启动本地巡检上传
            fragment.upLocalInspection()

        }

    }

    override fun failure() {
    }
}
