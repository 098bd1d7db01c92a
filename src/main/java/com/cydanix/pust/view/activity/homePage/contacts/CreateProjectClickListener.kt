package com.cydanix.pust.view.activity.homePage.contacts

import android.text.TextUtils
import android.view.View
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.InterfaceCallback
import com.cydanix.pust.itemAdd
import com.cydanix.pust.mode.tool.CommonTool
import com.orhanobut.logger.Logger

/**
 * Validates every project row in the adapter. In flow mode it then hands off to the callback;
 * otherwise it submits the first row, uploading its picked images first if there are any.
 */
class CreateProjectClickListener internal constructor(
        private val createProject: AuthenticationHelper.CreateProject,
        private val callback: AuthenticationHelper.DataCompleteCallBack?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each row's current edit-field text is copied into its bean before validation. The map is
        // keyed by row index, and field positions 0 to 12 follow the order below.
        val mapEdit = createProject.projectAdapter.getMapEdit()
        val size = createProject.projectAdapter.data.size
        for (i in 0 until size) {
            val addBean = createProject.projectAdapter.data[i]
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
        val size1 = createProject.projectAdapter.data.size
        // Rows are checked in order, and the first empty or invalid field ends the click. Nothing
        // is submitted unless every row passes.
        for (i in 0 until size1) {
            val addBean = createProject.projectAdapter.data[i]
            Logger.e(i.toString() + "_________" + addBean.toString())
            if (TextUtils.isEmpty(addBean.itemName)) {
                createProject.activity.toast("")
                return
            } else if (TextUtils.isEmpty(addBean.shangji) && !createProject.flow) {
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
                createProject.activity.toast("占地面积不能为空")
                return
            } else if (addBean.itemAreaTotal == "0") {
                createProject.activity.toast("占地面积不能为0")
                return
            } else if (TextUtils.isEmpty(addBean.itemAreaBuilding)) {
                createProject.activity.toast("建筑面积不能为空")
                return
            } else if (addBean.itemAreaBuilding == "0") {
                createProject.activity.toast("建筑面积不能为0")
                return
            } else if (TextUtils.isEmpty(addBean.itemLeaderName)) {
                return
            } else if (TextUtils.isEmpty(addBean.itemLeaderPhone)) {
                return
            } else if (TextUtils.isEmpty(addBean.referralCode)) {
                return
            } else {
                // When the state is "1", committee name and time are required and the room,
                // parking and building counts are not checked. Otherwise only the counts are
                // checked.
                if (addBean.ownersCommitteeState == "1") {
                    if (TextUtils.isEmpty(addBean.ownersCommitteeName)) {
                        return
                    } else if (TextUtils.isEmpty(addBean.ownersCommitteeTime)) {
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(addBean.roomSumNum)) {
                        createProject.activity.toast("房屋数量不可为空")
                        return
                    } else if (TextUtils.isEmpty(addBean.parkingSpaceSumNum)) {
                        createProject.activity.toast("停车位数量不可为空")
                        return
                    } else if (TextUtils.isEmpty(addBean.itemBuildingBum)) {
                        createProject.activity.toast("楼宇数量不可为空")
                        return
                    } else if (Integer.parseInt(addBean.itemBuildingBum) > 100) {
                        createProject.activity.toast("楼宇数量不可大于100")
                        return
                    }
                }
            }
        }
        // In flow mode nothing is uploaded or added here; the callback takes over.
        if (createProject.flow) {
            callback?.call()
        } else {
            // Only the first row is submitted, even when several rows were validated.
            val addBean = createProject.projectAdapter.data[0]
            val gridImageAdapter = createProject.projectAdapter.mItemSelectImgHelper.gridImageAdapter
            // Images are uploaded first so their returned URLs can be stored in itemPhoto before
            // the item is added. For example, results "a" and "b" become "a;b".
            if (gridImageAdapter != null && gridImageAdapter.list.size > 0) {
                CommonTool.uploadMultiFile(createProject.activity, createProject.projectAdapter.mItemSelectImgHelper.paths, object : InterfaceCallback {
                    override fun success(result: List<String>) {
                        addBean.itemPhoto = result.joinToString(";")
                        Logger.e(addBean.toString())
                        itemAdd(addBean, object : InterfaceCall<List<String>> {
                            override fun result(result: List<String>) {
                                createProject.activity.success("添加成功")
                            }

                        })
                    }

                    override fun failure() {

                    }

                })
            } else {
                Logger.e(addBean.toString())
                itemAdd(addBean, object : InterfaceCall<List<String>> {
                    override fun result(result: List<String>) {
                        createProject.activity.success("添加成功")
                    }

                })
            }
        }
    }

}
