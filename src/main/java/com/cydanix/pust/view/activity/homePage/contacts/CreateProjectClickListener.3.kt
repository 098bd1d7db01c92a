package com.cydanix.pust.view.activity.homePage.contacts

import android.content.Intent
import android.view.View
import com.cydanix.pust.mode.bean.XmApplyListBean
import com.cydanix.pust.view.activity.module.BookModel.CreateProjectActivity

/**
 * Copies the loaded change detail in activity.bean2 into a new XmApplyListBean.DataBean for the
 * edit screen. If bean2 is still null, every field is null and the screen still opens.
 */
class CreateProjectClickListener(private val callback: ItemChangeDetailCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        var bean = XmApplyListBean.DataBean()
        bean.itemName = callback.activity.bean2?.itemName
        // The bean's id takes the project's own itemId.
        bean.id = callback.activity.bean2?.itemId
        bean.belongsCompany = callback.activity.bean2?.belongCompanyName
        bean.itemTypeId = callback.activity.bean2?.itemTypeId
        bean.belongsCompanyId = callback.activity.bean2?.belongCompanyId
        bean.itemTypeName = callback.activity.bean2?.itemTypeName
        // Region parts are rejoined with dashes, so "A;B;C" becomes "A-B-C".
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
        intent.putExtra("isUpdate", true)
        intent.putExtra("isReset", true)
        // UpdateDetailActivity.onActivityResult matches request code 102 and calls finishOk() on
        // RESULT_OK.
        callback.activity.startActivityForResult(intent, 102)
    }
}
