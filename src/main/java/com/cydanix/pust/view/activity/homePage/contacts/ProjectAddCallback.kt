/*
 * Takes a list of picture paths, joins them with CommonTool.listToString into itemAddBean.pic,
 * logs the bean and submits it with itemAdd. Replies are handled as in ProjectSubmitCallback: a
 * result hides loading, shows a toast and opens SubmitSuccessActivity with request code 102, while
 * a failure shows a toast and hides loading.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.widget.Toast

import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.itemAdd
import com.cydanix.pust.mode.bean.BaseInfo
import com.cydanix.pust.mode.bean.RequestBean.ItemAddBean
import com.cydanix.pust.mode.tool.CommonTool
import com.orhanobut.logger.Logger

/**
 * Stores the uploaded picture paths on the project and submits it.
 */
class ProjectAddCallback(private val owner: CreateProjectSubmitListener, private val itemAddBean: ItemAddBean) : InterfaceCallback<List<String>> {

    override fun result(list: List<String>) {
        val path = CommonTool.listToString(list)
        // Overwrites any earlier pic value, so the bean carries only the paths in this list.
        itemAddBean.pic = path
        Logger.e(itemAddBean.toString())
        itemAdd(itemAddBean, object : InterfaceCall<BaseInfo> {

            override fun result(response: BaseInfo) {
                owner.project.activity.hideLoading()
                Toast.makeText(owner.project.activity, "提交成功", Toast.LENGTH_SHORT).show()
                owner.project.activity.startActivityForResult(SubmitSuccessActivity::class.java, 102)
            }

            override fun failure() {
                Toast.makeText(owner.project.activity, "提交失败", Toast.LENGTH_SHORT).show()
                owner.project.activity.hideLoading()
            }
        })
    }
}
