package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.view.View

import com.cydanix.pust.view.activity.module.BookModel.CreateProjectActivity

import java.io.Serializable

/**
 * 创建项目
 */
class CreateProjectClickListener(private val activity: LoadData3Callback) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity.activity, CreateProjectActivity::class.java)
        // The item goes through Serializable. Request code 102 identifies this result when it
        // returns.
        intent.putExtra("data_bean", activity.activity.itemBean as Serializable?)
        intent.putExtra("isProjectRest",true)
        activity.activity.startActivityForResult(intent, 102)
    }
}
