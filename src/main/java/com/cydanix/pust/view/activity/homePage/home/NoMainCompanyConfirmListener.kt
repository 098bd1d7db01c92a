/*
 * When the dialog for companies with no default company or item is confirmed, opens
 * ChangeCompanyActivity from the home fragment.
 */
package com.cydanix.pust.view.activity.homePage.home

import com.lxj.xpopup.interfaces.OnConfirmListener

class NoMainCompanyConfirmListener(val userInfoCallback: UserInfoCallback) :
    OnConfirmListener {
    override fun onConfirm() {
        userInfoCallback.fragment.startActivity(ChangeCompanyActivity::class.java)
    }
}
