/*
 * Handles the fast clock-in response. When httpCode is "0", it shows a JisuDakaDialog that slides
 * in from the top of the owning home fragment's screen and closes itself later; failure() does
 * nothing.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.view.dialog.JisuDakaDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class ClockResultCallback(val fastClockCallback: FastClockCallback) : InterfaceCall<BaseInfo> {
    override fun result(response: BaseInfo) {

                    if (response.httpCode == "0") {
                        //打卡成功，弹出
                        val context = fastClockCallback.locationCallback.userInfoCallback.fragment.context ?: return
                        val jisuDakaDialog = JisuDakaDialog(context)
                        XPopup.Builder(fastClockCallback.locationCallback.userInfoCallback.fragment.context)
                            .isCenterHorizontal(true).hasShadowBg(false)
                            .popupAnimation(PopupAnimation.TranslateFromTop)
                            .asCustom(jisuDakaDialog)
                            .show()
                            .delayDismiss(5000)
                    }

    }

    override fun failure() {
    }
}
