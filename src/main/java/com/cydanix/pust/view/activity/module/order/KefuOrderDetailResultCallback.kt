/*
 * Takes the order detail response and loads it into KefuOrderDetailActivity. It copies the
 * returned data and its type, status and department ids into the activity's fields, then sets the
 * text and visibility of each detail row. workStatus decides which controls appear, and for status
 * "0" it wires the type toggles, the fault-type picker and the appointment-time picker, each of
 * which holds this callback to reach the activity. Both outcomes hide the loading indicator first,
 * and a null response or a non-"0" httpCode leaves the screen as it was.
 */
package com.cydanix.pust.view.activity.module.order

import android.text.TextUtils
import android.view.View
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.mode.Util.PickUtil
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.tool.CommonTool

class KefuOrderDetailResultCallback(val activity: KefuOrderDetailActivity) : InterfaceCall<OrderDetailBean?> {

    override fun result(response: OrderDetailBean?) {
        activity.hideLoading()
        // Only httpCode "0" counts as success, and any other code is dropped without a message.
        if (response != null && response.httpCode == "0") {
            val data = response.data
            // mData must be set before the lines below, because they all read the data back from
            // the activity rather than from the local value.
            activity.mData = data
            activity.ticketTypeId = activity.mData.ticketTypeId
            activity.workStatus = activity.mData.workStatus
            activity.depId = activity.mData.takeDepId
            activity.ticketType()
            // select() gets ticketType parsed as an Int, so "1" becomes select(1), the same value
            // the TicketTypeOne listener passes.
            activity.select(activity.mData.ticketType.toInt())
            // Status "0" or "1" hides the fixed type label and shows the chooser row. Other
            // statuses show a fixed label for ticketType "0" or "1" and leave visibility as it was
            // for any other value.
            when (activity.workStatus) {
                "0", "1" -> {
                    activity.mSelectTypeTv.visibility = View.GONE
                    activity.mUnSelectLl.visibility = View.VISIBLE
                }
                else -> when (activity.mData.ticketType) {
                    "0" -> {
                        activity.mSelectTypeTv.text = "个人报修"
                        activity.mSelectTypeTv.visibility = View.VISIBLE
                        activity.mUnSelectLl.visibility = View.GONE
                    }
                    "1" -> {
                        activity.mSelectTypeTv.text = "公共报事"
                        activity.mSelectTypeTv.visibility = View.VISIBLE
                        activity.mUnSelectLl.visibility = View.GONE
                    }
                }
            }
            // The room row shows "itemName ownerCode" only when ownerCode is non-empty, so item A
            // with code 101 shows "A 101".
            if (!TextUtils.isEmpty(activity.mData.ownerCode)) {
                activity.mRoomCodeStb.visibility = View.VISIBLE
                activity.mRoomCodeStb.setRightText(activity.mData.itemName + " " + activity.mData.ownerCode)
            } else activity.mRoomCodeStb.visibility = View.GONE
            // An empty fault type name shows a prompt instead, so this row never shows a blank
            // value.
            if (!TextUtils.isEmpty(activity.mData.ticketTypeName)) activity.mGuzhangTypeStb.setRightText(activity.mData.ticketTypeName)
            else activity.mGuzhangTypeStb.setRightText("请选择故障类型")
            (activity.setText(activity.mData.workPosition, activity.mLocationStb))
            (activity.setText(activity.mData.reporterName, activity.mPersonNameStb))
            (activity.setText(CommonTool.blurPhone(activity.mData.reporterPhone), activity.mPersonPhoneStb))
            (activity.setText(activity.mData.workContent, activity.mContentStb))
            (activity.setText(activity.mData.takeUserName, activity.mWeixiurenStb))
            (activity.setText(PickUtil.timeToHour(activity.mData.processLength), activity.mTimeLongStb))
            activity.setText(activity.mData.processResultText, activity.mResultStb)
            // level is computed once and serves both as the rating-header condition and as the
            // displayed rating text.
            val level = CommonTool.getLevel(activity.mData.commentLevel)
            // Fee is stored in cents; an empty fee is not shown below
            val s: String = if (TextUtils.isEmpty(activity.mData.workFee)) "" else KefuOrderDetailActivity.txfloat(activity.mData.workFee.toInt(), 100)
            // The rating header head3 appears only when all three hold: status "4" or "5", a
            // non-empty level, and dataSort "0".
            if ((activity.workStatus == "4" || activity.workStatus == "5") && !TextUtils.isEmpty(level) && activity.mData.dataSort == "0") {
                activity.head3.visibility = View.VISIBLE
            } else activity.head3.visibility = View.GONE
            // With no fee, this row is not cleared and keeps whatever text it already had.
            if (!TextUtils.isEmpty(activity.mData.workFee)) activity.shoufeiMoney2Stb.setRightText("¥ $s")
            activity.mCommentContentStb.setRightText(activity.mData.commentContent)
            activity.mCommentLevelStb.setRightText(level)
            activity.handlerImg()
            // Replaces the adapter's flow list, and KefuItemChildClickListener later reads this
            // same data by position.
            activity.mOrderDetailItemAdapter.setNewData(activity.mData.ticketFlowList)
            // Statuses "4" and "5" reveal the result section and remove the fault-type icon, and
            // TicketTypeSelectClickListener also ignores clicks for these statuses.
            when (activity.workStatus) {
                "4", "5" -> {
                    activity.resultLayout.visibility = View.VISIBLE
                    activity.resultText.visibility = View.VISIBLE
                    activity.head2.visibility = View.VISIBLE
                    activity.mGuzhangTypeStb.setRightIcon(null)
                }
                "0" -> {
                    // Only status "0" gets the submit button and the editing listeners. typeTv1
                    // sets type 1 and typeTv2 sets type 0.
                    activity.mSubmitOrder.visibility = View.VISIBLE
                    activity.mSubmitOrder.text = "确认"
                    activity.typeTv1.setOnClickListener(TicketTypeOneClickListener(this))
                    activity.typeTv2.setOnClickListener(TicketTypeZeroClickListener(this))
                    activity.mGuzhangTypeStb.setOnClickListener(TicketTypeSelectClickListener(this))
                    // mDate is seeded only from a non-empty fixTimeStart and otherwise keeps its
                    // earlier value until a time is picked. The row is visible in both branches.
                    if (!TextUtils.isEmpty(activity.mData.fixTimeStart)) {
                        activity.mSubscribeTimeStb.visibility = View.VISIBLE
                        activity.mSubscribeTimeStb.setRightText(activity.mData.fixTimeStart)
                        activity.mDate = activity.mData.fixTimeStart
                    } else {
                        activity.mSubscribeTimeStb.visibility = View.VISIBLE
                        activity.mSubscribeTimeStb.setRightText("选择预约时间")
                    }
                    activity.mSubscribeTimeStb.setOnClickListener(SubscribeTimeClickListener(this))
                }
            }
            // revocation() runs last, after every field and row has been set.
            activity.revocation()
        }
    }

    /**
     * On failure only the loading indicator is hidden, and the screen keeps its earlier content.
     */
    override fun failure() {
        activity.hideLoading()
    }


}
