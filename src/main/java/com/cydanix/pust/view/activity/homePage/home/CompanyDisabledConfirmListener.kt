/*
 * When the dialog for a disabled default company is confirmed, opens ChangeCompanyActivity from
 * the home fragment.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.lxj.xpopup.interfaces.OnConfirmListener

class CompanyDisabledConfirmListener(val userInfoCallback: UserInfoCallback):OnConfirmListener {
    override fun onConfirm() {
        userInfoCallback.fragment.startActivity(ChangeCompanyActivity::class.java)
    }
}
