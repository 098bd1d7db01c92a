/*
 * Department management list whose loading and display are handed to Manager2Helper with action 2.
 * The activity adds only the title, an add button, and a refresh on every resume, so the list
 * shows departments created in AddDepActivity.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.cydanix.pust.R
import com.cydanix.pust.mode.base.BaseActivity

class DepManagerActivity : BaseActivity() {
    private lateinit var managerHelper: Manager2Helper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        setTitle("部门管理")
        managerHelper = Manager2Helper(this, action = 2)
        titleRightListener("添加") {
            val intent = Intent(mContext, AddDepActivity::class.java)
            // The new department's parent is loadOldItemId when set, otherwise currentDepId. For
            // example, with an empty loadOldItemId and a currentDepId of "5", parentId is "5".
            val parentId = if (TextUtils.isEmpty(managerHelper.loadOldItemId)) managerHelper.currentDepId else managerHelper.loadOldItemId
            intent.putExtra("parentId", parentId)
            intent.putExtra("depName", managerHelper.currentName())
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        managerHelper.refresh()
    }

}
