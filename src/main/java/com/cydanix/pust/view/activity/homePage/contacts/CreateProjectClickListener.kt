/*
 * Click handlers for creating a project. The submit listener copies each row's edit fields from
 * the adapter into that row's bean. It then validates every row in order and stops silently or
 * with a toast at the first failed check. After that it either calls the callback or uploads
 * images and adds the first row. The two other listeners open CreateProjectActivity with request
 * code 102 and a bean, one for a retry and one for an update.
 */
package com.cydanix.pust.view.activity.homePage.contacts

import android.text.TextUtils
import android.view.View
import android.content.Intent
import com.cydanix.pust.itemAdd
import com.cydanix.pust.mode.bean.XmApplyListBean
import com.cydanix.pust.mode.tool.CommonTool
import com.cydanix.pust.view.activity.module.BookModel.CreateProjectActivity
import com.orhanobut.logger.Logger

import java.io.Serializable

class CreateProjectSubmitListener internal constructor(
        val project: AuthenticationHelper.CreateProject,
        private val callback: AuthenticationHelper.DataCompleteCallBack?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val mapEdit = project.projectAdapter.mapEdit
        val size = project.projectAdapter.data.size
        for (i in 0 until size) {
            val addBean = project.projectAdapter.data[i]
            // Field positions in mapEdit are fixed, from 0 (itemName) to 12
            // (propertyServiceLevel), so the order of a row's edit views must match these indexes.
            addBean.itemName = mapEdit[i]?.get(0)?.text.toString()
            addBean.itemAddress = mapEdit[i]?.get(1)?.text.toString()
            addBean.itemNeighborhoodCommittee = mapEdit[i]?.get(2)?.text.toString()
            addBean.itemAreaTotal = mapEdit[i]?.get(3)?.text.toString()
            addBean.itemAreaBuilding = mapEdit[i]?.get(4)?.text.toString()
            addBean.itemLeaderName = mapEdit[i]?.get(5)?.text.toString()
            addBean.itemLeaderPhone = mapEdit[i]?.get(6)?.text.toString()
            addBean.referralCode = mapEdit[i]?.get(7)?.text.toString()
            addBean.ownersCommitteeName = mapEdit[i]?.get(8)?.text.toString()
            addBean.roomSumNum = mapEdit[i]?.get(9)?.text.toString()
            addBean.parkingSpaceSumNum = mapEdit[i]?.get(10)?.text.toString()
            addBean.itemBuildingBum = mapEdit[i]?.get(11)?.text.toString()
            addBean.propertyServiceLevel = mapEdit[i]?.get(12)?.text.toString()
        }
        val size1 = project.projectAdapter.data.size
        // Validation runs only after every row is filled. It returns at the first failing check of
        // the first failing row. For example, if row 0 is complete and row 1 has no address,
        // nothing is submitted.
        for (i in 0 until size1) {
            val addBean = project.projectAdapter.data[i]
            Logger.e(i.toString() + "_________" + addBean.toString())
            if (TextUtils.isEmpty(addBean.itemName)) {
                project.activity.toast("")
                return
            } else if (TextUtils.isEmpty(addBean.shangji) && !project.flow) {
                return
            } else if (TextUtils.isEmpty(addBean.itemTypeName)) {
                return
            } else if (TextUtils.isEmpty(addBean.diqu)) {
                return
            } else if (TextUtils.isEmpty(addBean.itemAddress)) {
                return
            } else if (TextUtils.isEmpty(addBean.itemNeighborhoodCommittee)) {
                return
            } else if (TextUtils.isEmpty(addBean.itemAreaTotal)) {
                project.activity.toast("占地面积不能为空")
                return
            } else if (addBean.itemAreaTotal == "0") {
                project.activity.toast("占地面积不能为0")
                return
            } else if (TextUtils.isEmpty(addBean.itemAreaBuilding)) {
                project.activity.toast("建筑面积不能为空")
                return
            } else if (addBean.itemAreaBuilding == "0") {
                project.activity.toast("建筑面积不能为0")
                return
            } else if (TextUtils.isEmpty(addBean.itemLeaderName)) {
                return
            } else if (TextUtils.isEmpty(addBean.itemLeaderPhone)) {
                return
            } else if (TextUtils.isEmpty(addBean.referralCode)) {
                return
            } else {
                // When ownersCommitteeState is "1", the committee name and time are required; any
                // other state requires the room, parking and building counts instead.
                if (addBean.ownersCommitteeState == "1") {
                    if (TextUtils.isEmpty(addBean.ownersCommitteeName)) {
                        return
                    } else if (TextUtils.isEmpty(addBean.ownersCommitteeTime)) {
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(addBean.roomSumNum)) {
                        project.activity.toast("房屋数量不可为空")
                        return
                    } else if (TextUtils.isEmpty(addBean.parkingSpaceSumNum)) {
                        project.activity.toast("停车位数量不可为空")
                        return
                    } else if (TextUtils.isEmpty(addBean.itemBuildingBum)) {
                        project.activity.toast("楼宇数量不可为空")
                        return
                    } else if ((addBean.itemBuildingBum.toIntOrNull() ?: Int.MAX_VALUE) > 100) {
                        project.activity.toast("楼宇数量不可大于100")
                        return
                    }
                }
            }
        }
        // In flow mode the callback takes over after validation and nothing is sent from here.
        if (project.flow) {
            callback?.call()
        } else {
            // Only the first row is submitted, even though all rows were validated.
            val addBean = project.projectAdapter.data[0]
            val gridImageAdapter = project.projectAdapter.mItemSelectImgHelper.gridImageAdapter
            // Images are uploaded first so their returned URLs can be stored in pic before the
            // item is added (ProjectAddCallback). For example, results "a" and "b" become "a,b".
            if (gridImageAdapter != null && gridImageAdapter.list.size > 0) {
                CommonTool.uploadMultiFile(project.activity, project.projectAdapter.mItemSelectImgHelper.paths, ProjectAddCallback(this, addBean))
            } else {
                Logger.e(addBean.toString())
                // With no images selected the item is added directly, and ProjectSubmitCallback
                // handles the outcome.
                itemAdd(addBean, ProjectSubmitCallback(this))
            }
        }
    }

}

/**
 * 创建项目
 */
class RefusedRetryClickListener(private val callback: ItemDetailCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(callback.activity, CreateProjectActivity::class.java)
        // The activity's own itemBean is sent back for editing with isProjectRest set, under the
        // same request code 102 as the update listener.
        intent.putExtra("data_bean", callback.activity.itemBean as Serializable?)
        intent.putExtra("isProjectRest",true)
        callback.activity.startActivityForResult(intent, 102)
    }
}

class CreateProjectClickListener(private val callback: UpdateDetailLoadDataCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each field is copied from bean2 through a safe call, so a null bean2 leaves every field
        // of this new bean null.
        var bean = XmApplyListBean.DataBean()
        bean.itemName = callback.activity.bean2?.itemName
        bean.id = callback.activity.bean2?.itemId
        bean.belongsCompany = callback.activity.bean2?.belongCompanyName
        bean.itemTypeId = callback.activity.bean2?.itemTypeId
        bean.belongsCompanyId = callback.activity.bean2?.belongCompanyId
        bean.itemTypeName = callback.activity.bean2?.itemTypeName
        // Region segments separated by ";" become "-" separated, so "A;B;C" becomes "A-B-C".
        bean.itemRegionName = callback.activity.bean2?.itemRegionName?.replace(";", "-")
        bean.itemAddress = callback.activity.bean2?.itemAddress
        bean.itemRegionCode = callback.activity.bean2?.itemRegionCode
        bean.itemLeaderName = callback.activity.bean2?.itemLeaderName
        bean.itemLeaderPhone = callback.activity.bean2?.itemLeaderPhone
        bean.referralCode = callback.activity.bean2?.referralCode
        bean.itemAreaTotal = callback.activity.bean2?.itemAreaTotal
        bean.itemAreaBuilding = callback.activity.bean2?.itemAreaBuilding
        bean.itemNeighborhoodCommittee = callback.activity.bean2?.itemNeighborhoodCommittee
        bean.addressLongitudeAndLatitude = callback.activity.bean2?.addressLongitudeAndLatitude
        bean.roomSumNum = callback.activity.bean2?.roomSumNum
        bean.ownersCommitteeState = callback.activity.bean2?.ownersCommitteeState
        bean.ownersCommitteeName = callback.activity.bean2?.ownersCommitteeName
        bean.parkingSpaceSumNum = callback.activity.bean2?.parkingSpaceSumNum
        bean.itemBuildingBum = callback.activity.bean2?.itemBuildingBum
        bean.itemDateEnd = callback.activity.bean2?.itemDateEnd
        bean.itemDateEndStr = callback.activity.bean2?.itemDateEndStr
        bean.propertyServiceLevel = callback.activity.bean2?.propertyServiceLevel
        bean.ownersCommitteeTime = callback.activity.bean2?.ownersCommitteeTime
        bean.ownersCommitteeTimeStr = callback.activity.bean2?.ownersCommitteeTimeStr
        bean.pic = callback.activity.bean2?.pic

        val intent = Intent(callback.activity, CreateProjectActivity::class.java)
        intent.putExtra("data_bean", bean)
        // The update listener sets both isUpdate and isReset, which the retry listener does not.
        intent.putExtra("isUpdate", true)
        intent.putExtra("isReset", true)
        callback.activity.startActivityForResult(intent, 102)
    }
}
