/*
 * Lets the user attach up to three files: a click first requests the storage permission group, and
 * then the SuperDialog picker returns a path. The path is checked by type and size before it is
 * added to the activity's fileConAdapter, and then the count label is refreshed.
 */
package com.cydanix.pust.view.activity.module.personnel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.Permission
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.checkFileType
import com.cydanix.pust.view.activity.module.shenpi.SuperDialog
import java.io.File

class CompleteInfoAddFileClickListener(private val activity: CompleteInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The picker is only built inside Call, so no file can be chosen until the permission
        // request has answered through this callback.
        XXPermissionsUtil.requestPermissions(
            activity,
            object : XXPermissionsUtil.PermissionCallback {
                override fun Call() {
                    showCustomDialog(activity,
                        SuperDialog(
                            activity,
                            object : SuperDialog.FileCallBack {
                                override fun result(path: String) {
                                    val fileName = File(path).name
                                    val fileType = checkFileType(fileName)
                                    // Only types 1 and 2 from checkFileType pass, and the type is
                                    // worked out from the file name alone; any other type gets a
                                    // toast and nothing is added.
                                    if (fileType == 1 || fileType == 2) {
                                        // Files up to 1 GB may be attached
                                        if (File(path).length() <= 1024 * 1024 * 1024) {
                                            activity.fileConAdapter?.addData(path)
                                            // Reaching exactly three files hides the add icon;
                                            // with one or two files it stays visible.
                                            if (activity.fileConAdapter!!.data.size == 3) {
                                                activity.findViewById<ImageView>(R.id.addConFileIv).visibility =
                                                    View.GONE
                                            }
                                            // The label shows the count out of 3, so adding a
                                            // second file gives "2/3".
                                            activity.findViewById<TextView>(R.id.fileConSizeTv).text =
                                                activity.fileConAdapter?.data?.size.toString() + "/" + 3

                                        } else {
                                            activity.toast("超出可上传文件大小限制")
                                        }
                                    } else {
                                        activity.toast("不支持格式文件")
                                    }
                                }
                            }
                        )
                    )
                }
            }, false, *Permission.Group.STORAGE
        )
    }
}
