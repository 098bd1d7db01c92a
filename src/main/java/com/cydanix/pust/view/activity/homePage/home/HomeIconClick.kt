/*
 * Routes a tap on a home menu entry to that menu's activity, but only after
 * CommonTool.showExpireDialog returns true and the fragment reports no suspension. The menu's bean
 * travels as a serializable extra and its request string is stored in
 * HomeActivity.CURRENT_MENU_TAG. The invite and attendance requests get extra checks before
 * launch.
 */
package com.cydanix.pust.view.activity.homePage.home

import android.content.Intent
import com.hjq.permissions.Permission
import com.cydanix.pust.isItem
import com.cydanix.pust.mode.HomeMenu
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.base.BaseActivity
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.dialog.CommonDialog
import java.io.Serializable

class HomeIconClick(var fragment: HomeFragment) : HomeFragment.HomeIconClickCallback {

    override fun click(menu: HomeMenu) {
        // A false result ends the click with no further action.
        if (CommonTool.showExpireDialog(fragment.activity as BaseActivity)) {
            val bean = menu?.bean
            // A menu missing either its bean or its target class counts as unauthorised and gets
            // the dialog in the else branch.
            if (bean != null && menu?.clz != null) {
                if (fragment.isSuspension) {
                    fragment.toast("您已被停职")
                    return
                }
                val intent = Intent(fragment.context, menu.clz)
                intent.putExtra("menu_permission", bean as Serializable)
                if (menu.request == "work_submit_order") {
                    intent.putExtra(HomeFragment.IS_SHOW_DEP, true)
                }
                // This is set before the branch below, so the tag is recorded even if the invite
                // is refused or the permission request does not succeed.
                HomeActivity.CURRENT_MENU_TAG = menu.request
                when (menu.request) {
                    "work_invite" -> {
                        if (isItem()) {
                            fragment.startActivity(intent)
                        } else {
                            fragment.toast("请切换到项目使用")
                        }
                    }
                    "work_checkon" -> {
                        // Attendance needs location permission before opening
                        XXPermissionsUtil.requestPermissions(fragment.activity, object : XXPermissionsUtil.PermissionCallback {
                            // This runs only when the permission request succeeds, and it launches
                            // the intent built above unchanged.
                            override fun Call() {
                                fragment.startActivity(intent)
                            }
                        }, false, *Permission.Group.LOCATION)
                    }
                    else -> {
                        fragment.startActivity(intent)
                    }
                }
            } else {
                showCustomDialog(fragment.context, CommonDialog(fragment.context!!, "该模块未授权，请联系管理员"))
            }
        }
    }
}
