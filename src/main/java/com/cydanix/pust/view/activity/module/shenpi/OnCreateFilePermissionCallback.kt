/*
 * Opens a SuperDialog file chooser and checks each returned path before adding it to the
 * activity's fileAdapter. A file is accepted only if checkFileType returns 1 or 2 and its size is
 * at most 1073741824 bytes. After each accepted file, fileSizeTv shows the adapter's item count
 * against 30. A rejected file only produces a toast.
 */
package com.cydanix.pust.view.activity.module.shenpi

import android.widget.TextView
import com.cydanix.pust.R
import com.cydanix.pust.mode.Util.XXPermissionsUtil
import com.cydanix.pust.mode.showCustomDialog
import com.cydanix.pust.mode.tool.checkFileType
import java.io.File

/**
 * @Description:存储权限获取后选择附件
 *
 */
class OnCreateFilePermissionCallback(val listener:OnCreateFileClickListener) : XXPermissionsUtil.PermissionCallback {
    override fun Call() {
        showCustomDialog(listener.activity,SuperDialog(listener.activity, object :
            SuperDialog.FileCallBack {
            override fun result(path: String) {
                // Only the file name is passed to checkFileType, so the type is judged from the
                // name rather than the content.
                val fileName = File(path).name
                val checkFileType1 = checkFileType(fileName)

                // Any other type code leads to the unsupported-format toast.
                if (checkFileType1 == 1 || checkFileType1 == 2) {
                    // 文件大小上限 1GB
                    if (File(path).length() <= 1073741824) {
                        listener.activity.fileAdapter?.addData(path)
                        // With three attachments in the adapter, the label reads 3/30.
                        listener.activity.findViewById<TextView>(R.id.fileSizeTv).text = listener.activity.fileAdapter?.data?.size.toString() + "/30"
                    } else {
                        listener.activity.toast("超出可上传文件大小限制")
                    }
                } else {
                    listener.activity.toast("不支持格式文件")
                }


            }
        }))
    }
}
