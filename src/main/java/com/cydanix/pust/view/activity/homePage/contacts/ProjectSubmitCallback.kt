/*
 * Finishes a project submission. A result hides the loader, shows a short toast and opens
 * SubmitSuccessActivity with request code 102, while a failure shows a toast and then hides the
 * loader.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.widget.Toast

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.bean.BaseInfo

class ProjectSubmitCallback(private val owner: CreateProjectSubmitListener) : InterfaceCall<BaseInfo> {

    override fun result(response: BaseInfo) {
        owner.project.activity.hideLoading()
        Toast.makeText(owner.project.activity, "提交成功", Toast.LENGTH_SHORT).show()
        owner.project.activity.startActivityForResult(SubmitSuccessActivity::class.java, 102)
    }

    override fun failure() {
        Toast.makeText(owner.project.activity, "提交失败", Toast.LENGTH_SHORT).show()
        owner.project.activity.hideLoading()
    }
}
