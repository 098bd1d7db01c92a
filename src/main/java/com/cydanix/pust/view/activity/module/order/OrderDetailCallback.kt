/*
 * Turns the order-detail response into what OrderDetailActivity shows, acting as the InterfaceCall
 * callback for that request. result() first copies the response into the activity's fields (mData,
 * ticketTypeId, workStatus, depId, depName). It then fills the rows, lists and amounts from those
 * fields. Last, it picks which submit buttons, input sections and title actions appear, based on
 * workStatus, the current user id and CommonTool.isPaidan checks on takeDepId. All state lives on
 * the activity, so this class only reads and writes outer.
 */
package com.cydanix.pust.view.activity.module.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cydanix.pust.InterfaceCall
import com.cydanix.pust.getUserId
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean
import com.cydanix.pust.mode.tool.CommonTool

/**
 * Keeps no state of its own; every value it reads or sets is on outer, so the activity's views and
 * adapters must exist before a response arrives.
 */
internal class OrderDetailCallback(
    private val outer: OrderDetailActivity
) : InterfaceCall<OrderDetailBean?> {
    /**
     * Gives read-only access to the same activity passed in as outer.
     */
    val activity: OrderDetailActivity get() = outer

    /**
     * A failed request only clears the loading indicator; the screen keeps whatever it showed
     * before.
     */
    override fun failure() {
        outer.hideLoading()
    }

    /**
     * Hides the loader first in every case, then fills the screen only for a successful bean;
     * later steps read outer.mData rather than bean, so the assignment order below matters.
     */
    override fun result(bean: OrderDetailBean?) {
        outer.hideLoading()
        // Only an httpCode of "0" counts as success; a null bean or any other code leaves every
        // view untouched.
        if (bean != null && bean.getHttpCode() == "0") {
            // Stored before anything else because the rest of this method reads outer.mData
            // instead of bean.
            outer.mData=bean.getData()
            val ticketTypeId =outer.mData.ticketTypeId
            outer.ticketTypeId=ticketTypeId
            val workStatus = outer.mData.workStatus
            outer.workStatus=workStatus
            // dataSort "3" takes the department id and name from the ticket type; any other value
            // takes them from the taking department. For example, dataSort "3" with
            // ticketTypeDepId "D7" gives depId "D7" whatever takeDepId holds.
            outer.depId=if(outer.mData.dataSort=="3"){outer.mData.ticketTypeDepId}else{outer.mData.takeDepId}
            outer.depName=if(outer.mData.dataSort=="3"){outer.mData.ticketTypeDepName}else{outer.mData.takerDepName}


            outer.orderDetailUserAdapter.setNewData(bean.getData().getRepairList())
            outer.ticketType()
            val type = outer.mData.ticketType
            // Integer.parseInt throws NumberFormatException on a null or non-numeric ticketType,
            // which stops the rest of this method.
            outer.select(Integer.parseInt(type))
            // Status "0" shows mUnSelectLl in place of the fixed type label; any other status
            // shows the label and removes the right icon of the fault-type row.
            if (outer.workStatus == "0") {
                outer.mSelectTypeTv.visibility=View.GONE
                outer.mUnSelectLl.visibility= View.VISIBLE
            } else {
                outer.mGuzhangTypeStb.setRightIcon(null)
                // Only types "0" and "1" set the label; any other value leaves mSelectTypeTv with
                // its existing text and visibility.
                when (outer.mData.ticketType) {
                    "0" -> {
                        outer.mSelectTypeTv.text="个人报修"
                        outer.mSelectTypeTv.visibility=
                            View.VISIBLE
                        outer.mUnSelectLl.visibility=
                            View.GONE
                    }

                    "1" -> {
                        outer.mSelectTypeTv.text="公共报事"
                        outer.mSelectTypeTv.visibility=
                            View.VISIBLE
                        outer.mUnSelectLl.visibility=
                            View.GONE
                    }
                }
            }
            // The room row shows itemName and ownerCode joined by a space, and is hidden when
            // ownerCode is null or empty.
            if (!TextUtils.isEmpty(outer.mData.ownerCode)) {
                outer.mRoomCodeStb.visibility= View.VISIBLE
                outer.mRoomCodeStb.setRightText(outer.mData.itemName+" "+ outer.mData.ownerCode)
            } else {
                outer.mRoomCodeStb.visibility= View.GONE
            }
            if (!TextUtils.isEmpty(outer.mData.ticketTypeName)) {
                outer.mGuzhangTypeStb.setRightText(outer.mData.ticketTypeName)
            } else {
                // Falls back to the "请选择故障类型" prompt when the response has no fault type name.
                outer.mGuzhangTypeStb.setRightText("请选择故障类型")
            }
            outer.setText(outer.mData.workPosition, outer.mLocationStb)
            outer.setText(outer.mData.reporterName, outer.mPersonNameStb)
            // The phone goes through CommonTool.blurPhone before display, so the raw reporterPhone
            // is never set on the row here.
            outer.setText(CommonTool.blurPhone(outer.mData.reporterPhone), outer.mPersonPhoneStb)
            outer.setText(outer.mData.workContent, outer.mContentStb)
            val level = CommonTool.getLevel(outer.mData.commentLevel)
            // workFee is parsed as an integer (empty counts as 0) and passed to txfloat with a
            // divisor of 100.
            val s = OrderDetailActivity.txfloat(Integer.parseInt(if (TextUtils.isEmpty(outer.mData.workFee)) "0" else outer.mData.workFee), 100)
            if (s.toDouble() > 0 && !TextUtils.isEmpty(level)) {
                if (outer.mData.dataSort == "0") {
                    outer.head3.visibility= View.VISIBLE
                } else {
                    outer.head3.visibility= View.GONE
                }
            } else {
                outer.head3.visibility= View.GONE
            }
            // The amount row is written only when workFee is present. With an empty workFee, the
            // row keeps its old text even though s was computed from the "0" fallback.
            if (!TextUtils.isEmpty(outer.mData.workFee)) {
                outer.mShoufeiMoney2Stb.setRightText("¥ $s")
            }
            outer.mCommentContentStb.setRightText(outer.mData.commentContent)
            outer.mCommentLevelStb.setRightText(level)
            outer.handlerImg()
            // The flow list replaces the item adapter's data on every successful response.
            outer.mOrderDetailItemAdapter.setNewData(outer.mData.ticketFlowList)

            // Matching is by whole comma-separated entries. takeUserId "12,34" gives ["12","34"],
            // so user "34" matches but "3" does not. "12, 34" would not match "34" because of the
            // space.
            val userId = getUserId()
            // Show the actions allowed for the current work status and user
            when (outer.workStatus) {
                "0" -> {
                    // 派单 is checked before 变更, so a user allowed both sees only 派单 and the handler
                    // row; with neither, mSubmitOrder keeps its current state.
                    if (CommonTool.isPaidan("派单", outer.mData.takeDepId)) {
                        outer.mSubmitOrder.visibility= View.VISIBLE
                        outer.mSubmitOrder.text="派单"
                        outer.mHandlerPersonStb.visibility= View.VISIBLE
                    } else if (CommonTool.isPaidan("变更", outer.mData.takeDepId)) {
                        outer.mSubmitOrder.visibility= View.VISIBLE
                        outer.mSubmitOrder.text="变更"
                    }
                }

                "1" -> {
                    // For assigned users this shows the mSubmit1/mSubmit2 pair; for others it only
                    // hides mSubmitOrder. The result, text and fee inputs are hidden in both
                    // cases.
                    if (outer.mData.takeUserId.split(",").contains(userId)) {
                        outer.mSubmit2.visibility= View.VISIBLE
                        outer.mSubmit1.visibility= View.VISIBLE
                        outer.mGuzhangTypeStb.setRightIcon(null)
                    } else {
                        outer.mSubmitOrder.visibility= View.GONE
                    }
                    outer.resultContentEt.visibility= View.GONE
                    outer.resultText.visibility= View.GONE
                    outer.shoufeiLayout.visibility= View.GONE
                    // Statuses "1", "2", "9", "10" and "11" share this title action. It opens
                    // the handler picker (OrderHandlerPersonActivity, which goes on to the 换人
                    // reason screen) with request code 100 when the user may reassign within
                    // takeDepId.
                    if (CommonTool.isPaidan("换人", outer.mData.takeDepId)) {
                        outer.titleRightListener("换人") {
                            outer.startActivityForResult(
                                    Intent(outer, OrderHandlerPersonActivity::class.java)
                                            .putExtra("depid", outer.mData.takeDepId)
                                            .putExtra("depname", outer.mData.takerDepName)
                                            .putExtra("id", outer.intent.getStringExtra("id"))
                                            .putExtra("userId", outer.mData.takeUserId),
                                    100
                            )
                        }
                    }
                }

                "2" -> {
                    if (CommonTool.isPaidan("换人", outer.mData.takeDepId)) {
                        outer.titleRightListener("换人") {
                            outer.startActivityForResult(
                                    Intent(outer, OrderHandlerPersonActivity::class.java)
                                            .putExtra("depid", outer.mData.takeDepId)
                                            .putExtra("depname", outer.mData.takerDepName)
                                            .putExtra("id", outer.intent.getStringExtra("id"))
                                            .putExtra("userId", outer.mData.takeUserId),
                                    100
                            )
                        }
                    }
                    // Unlike status "10", status "2" also requires that the user is not an admin
                    // before offering 提交 with the result entry, fee and image upload sections.
                    if (outer.mData.takeUserId.split(",").contains(userId) && !outer.isAdmin) {
                        outer.mSubmitOrder.visibility= View.VISIBLE
                        outer.mSubmitOrder.text="提交"
                        outer.resultContentEt.visibility= View.VISIBLE
                        outer.resultText.visibility= View.VISIBLE
                        outer.shoufeiLayout.visibility= View.VISIBLE
                        outer.uploadImageLayout.visibility= View.VISIBLE
                    }
                }

                "3" -> {
                    // Status "3" offers only 派单; there is no 变更 fallback as in status "0".
                    if (CommonTool.isPaidan("派单", outer.mData.takeDepId)) {
                        outer.mSubmitOrder.visibility= View.VISIBLE
                        outer.mSubmitOrder.text="派单"
                        outer.mHandlerPersonStb.visibility= View.VISIBLE
                    }
                }

                "4", "5" -> {
                    // Statuses "4" and "5" show only the read-only result area (user list, head2,
                    // result text) and add no submit action.
                    outer.recyclerViewUser.visibility= View.VISIBLE
                    outer.head2.visibility= View.VISIBLE
                    outer.resultText.visibility= View.VISIBLE
                    outer.mGuzhangTypeStb.setRightIcon(null)
                }

                "8" -> {
                    // Same buttons and hidden inputs as status "1", but without the 换人 title
                    // action.
                    if (outer.mData.takeUserId.split(",").contains(userId)) {
                        outer.mSubmit2.visibility= View.VISIBLE
                        outer.mSubmit1.visibility= View.VISIBLE
                        outer.mGuzhangTypeStb.setRightIcon(null)
                    } else {
                        outer.mSubmitOrder.visibility= View.GONE
                    }
                    outer.resultContentEt.visibility= View.GONE
                    outer.resultText.visibility= View.GONE
                    outer.shoufeiLayout.visibility= View.GONE
                }

                "9" -> {
                    if (CommonTool.isPaidan("换人", outer.mData.takeDepId)) {
                        outer.titleRightListener("换人") {
                            outer.startActivityForResult(
                                    Intent(outer, OrderHandlerPersonActivity::class.java)
                                            .putExtra("depid", outer.mData.takeDepId)
                                            .putExtra("depname", outer.mData.takerDepName)
                                            .putExtra("id", outer.intent.getStringExtra("id"))
                                            .putExtra("userId", outer.mData.takeUserId),
                                    100
                            )
                        }
                    }
                    // Shows the same read-only result area as "4" and "5", on top of the optional
                    // 换人 action.
                    outer.recyclerViewUser.visibility= View.VISIBLE
                    outer.head2.visibility= View.VISIBLE
                    outer.resultText.visibility= View.VISIBLE
                    outer.mGuzhangTypeStb.setRightIcon(null)
                }

                "10" -> {
                    if (CommonTool.isPaidan("换人", outer.mData.takeDepId)) {
                        outer.titleRightListener("换人") {
                            outer.startActivityForResult(
                                    Intent(outer, OrderHandlerPersonActivity::class.java)
                                            .putExtra("depid", outer.mData.takeDepId)
                                            .putExtra("depname", outer.mData.takerDepName)
                                            .putExtra("id", outer.intent.getStringExtra("id"))
                                            .putExtra("userId", outer.mData.takeUserId),
                                    100
                            )
                        }
                    }
                    // Same submit section as status "2", but with no isAdmin check.
                    if (outer.mData.takeUserId.split(",").contains(userId)) {
                        outer.mSubmitOrder.visibility= View.VISIBLE
                        outer.mSubmitOrder.text="提交"
                        outer.resultContentEt.visibility= View.VISIBLE
                        outer.resultText.visibility= View.VISIBLE
                        outer.shoufeiLayout.visibility= View.VISIBLE
                        outer.uploadImageLayout.visibility= View.VISIBLE
                    }
                }

                "11" -> {

                    // Status "11" adds only the optional 换人 action and changes no other views.
                    if (CommonTool.isPaidan("换人", outer.mData.takeDepId)) {
                        outer.titleRightListener("换人") {
                            outer.startActivityForResult(
                                    Intent(outer, OrderHandlerPersonActivity::class.java)
                                            .putExtra("depid", outer.mData.takeDepId)
                                            .putExtra("depname", outer.mData.takerDepName)
                                            .putExtra("id", outer.intent.getStringExtra("id"))
                                            .putExtra("userId", outer.mData.takeUserId),
                                    100
                            )
                        }
                    }
                }
            }
            // Set after the status branch for every successful response, including statuses with
            // no branch above.
            outer.setText(outer.mData.fixTimeStart, outer.mSubscribeTimeStb)
        }
    }
}
