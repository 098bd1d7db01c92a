/*
 * On click, requests the storage permission group through XXPermissionsUtil. It passes
 * OnCreateFilePermissionCallback, which continues the attachment selection.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.view.View
import com.hjq.permissions.Permission
import com.cydanix.pust.mode.Util.XXPermissionsUtil

class OnCreateFileClickListener(val activity: ApplyActivity) :View.OnClickListener{
    override fun onClick(view: View?) {
        val call = OnCreateFilePermissionCallback(this)
        XXPermissionsUtil.requestPermissions(activity,call,false,*Permission.Group.STORAGE)
    }
}
