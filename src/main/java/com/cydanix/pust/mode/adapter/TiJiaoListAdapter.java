/*
 * Renders submitted approval records as list rows. Each bind sets the optional read badge, the
 * submit date and the department line, then sets the default visibility of the four detail lines
 * from the record type. The type switch then fills the title and detail lines and hides the lines
 * that type does not use. A second switch maps the flow status to a colored label. Detail lines
 * are built by setTextColor, which keeps the label plain and colors the value.
 */
package com.cydanix.pust.mode.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.WorkflowRecordResponse;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class TiJiaoListAdapter extends BaseQuickAdapter<WorkflowRecordResponse.DataBean, BaseViewHolder> {
    private boolean mIsShowRead;

    /**
     * isShowRead applies to every row: it decides once for the whole list whether the read badge
     * exists.
     */
    public TiJiaoListAdapter(int layoutResId, List<WorkflowRecordResponse.DataBean> data, boolean isShowRead) {
        super(layoutResId, data);
        mIsShowRead = isShowRead;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkflowRecordResponse.DataBean item) {

        // In this adapter library, setGone(id, true) makes the view visible and false makes it
        // gone. So the badge appears only when read state is requested, and every setGone below
        // follows the same rule.
        holder.setGone(R.id.readerTv, mIsShowRead);
        if (mIsShowRead) {
            // Only "1" and "0" set the badge. Any other notice status leaves the text and color a
            // recycled row already had.
            if (item.getNoticeStatus().equals("1")) {
                holder.setText(R.id.readerTv, "已读");
                holder.setTextColor(R.id.readerTv, Color.parseColor("#4ae09f"));
            } else if (item.getNoticeStatus().equals("0")) {
                holder.setText(R.id.readerTv, "未读");
                holder.setTextColor(R.id.readerTv, Color.parseColor("#4799fd"));
            }
        }
        holder.setText(R.id.tv_splist_time, item.getSubmitDate());
        holder.setText(R.id.depsTv, setTextColor("所属部门: ", item.getDeps()));
        // The department line shows for every type except 12, 13 and 14. For types 13 and 14 the
        // department may instead appear in the first detail line.
        holder.setGone(R.id.depsTv, !item.getType().equals("12") && !item.getType().equals("13") && !item.getType().equals("14"));
        // The second detail line starts visible for every type except 10, which fills only one
        // detail line.
        holder.setGone(R.id.tv_splist2, !item.getType().equals("10"));
        holder.setGone(R.id.tv_splist3, !item.getType().equals("1") || !item.getType().equals("9") || !item.getType().equals("10"));
        // The fourth detail line starts visible only for leave requests (type 0), the only case
        // that fills it.
        holder.setGone(R.id.tv_splist4, item.getType().equals("0"));
        // The type must be numeric text or parseInt throws NumberFormatException. A number outside
        // 0 to 14 matches no case, so the title and details stay as they were from the row's
        // earlier use.
        switch (Integer.parseInt(item.getType())) {
            //（0请假、1补卡、2报销、3备用金、4付款、5用车 、6物品领用、7用章、8合同、9物品申购、10事项、11加班、12入职、13离职、14变动）
            case 0:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的请假申请");
                holder.setText(R.id.tv_splist1, setTextColor("请假类型: ", item.getAskTypeName()));
                holder.setText(R.id.tv_splist2, setTextColor("开始时间: ", item.getStartTip()));
                holder.setText(R.id.tv_splist3, setTextColor("结束时间: ", item.getEndTip()));
                holder.setText(R.id.tv_splist4, setTextColor("请假原因: ", item.getAskReason()));
                break;
            case 1:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的补卡申请");
                holder.setText(R.id.tv_splist1, setTextColor("补卡班次: ", item.getAttendanceTime()));
                holder.setText(R.id.tv_splist2, setTextColor("补卡原因: ", item.getAttReason()));
                // A false here hides the line, overriding the defaults set before the switch for
                // lines this type has no data for.
                holder.setGone(R.id.tv_splist3, false);
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 2:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的报销申请");
                // Money values pass through CommonTool.min2Yuan before display; types 3, 4 and 9
                // do the same.
                holder.setText(R.id.tv_splist1, setTextColor("报销金额(元): ", CommonTool.min2Yuan(item.getReimburseAmount())));
                holder.setText(R.id.tv_splist2, setTextColor("报销类别: ", item.getReimburseType()));
                holder.setText(R.id.tv_splist3, setTextColor("费用明细: ", item.getChargeDetails()));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 3:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的备用金申请");
                holder.setText(R.id.tv_splist1, setTextColor("申请事由: ", item.getApplicationReason()));
                holder.setText(R.id.tv_splist2, setTextColor("申请金额(元): ", CommonTool.min2Yuan(item.getApplicationAmount())));
                // Only the first 11 characters of the return date are shown. The value must
                // therefore have at least 11 characters, or substring throws
                // StringIndexOutOfBoundsException. The same cut applies to the other date fields
                // below.
                holder.setText(R.id.tv_splist3, setTextColor("归还日期: ", item.getReturnDate().substring(0,11)));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 4:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的付款申请");
                holder.setText(R.id.tv_splist1, setTextColor("付款事由: ", item.getReceiveReason()));
                holder.setText(R.id.tv_splist2, setTextColor("付款金额(元): ", CommonTool.min2Yuan(item.getPaymentAmount())));
                holder.setText(R.id.tv_splist3, setTextColor("付款方式: ", item.getPaymentMethodName()));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 5:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的用车申请");
                holder.setText(R.id.tv_splist1, setTextColor("用车事由: ", item.getCarReason()));
                holder.setText(R.id.tv_splist2, setTextColor("开始时间: ", item.getCarStartTime().substring(0, 11)));
                holder.setText(R.id.tv_splist3, setTextColor("结束时间: ", item.getCarEndTime().substring(0, 11)));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 6:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的物品领用申请");
                holder.setText(R.id.tv_splist1, setTextColor("物品用途: ", item.getArticlePurpose()));
                // For item requests the second line is hidden and the item name goes to the third
                // line.
                holder.setGone(R.id.tv_splist2, false);
                holder.setText(R.id.tv_splist3, setTextColor("物品名称: ", item.getArticleName()));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 7:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的用章申请");
                holder.setText(R.id.tv_splist1, setTextColor("用章事由: ", item.getSealReason()));
                holder.setText(R.id.tv_splist2, setTextColor("用章日期: ", item.getSealDate().substring(0, 11)));
                holder.setText(R.id.tv_splist3, setTextColor("印章类型: ", item.getSealTypeName()));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 8:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的合同申请");
                holder.setText(R.id.tv_splist1, setTextColor("合同名称: ", item.getContractName()));
                holder.setText(R.id.tv_splist2, setTextColor("合同编号: ", item.getContractNo()));
                holder.setText(R.id.tv_splist3, setTextColor("开始时间: ", item.getHeTongStartTime().substring(0, 11)));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 9:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的物品申购申请");
                holder.setText(R.id.tv_splist1, setTextColor("交付日期: ", item.getHopeDeliverDate().substring(0, 11)));
                holder.setText(R.id.tv_splist2, setTextColor("总金额(元): ", CommonTool.min2Yuan(item.getSumAmount())));
                holder.setGone(R.id.tv_splist3, false);
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 10:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的事项申请");
                holder.setText(R.id.tv_splist1, setTextColor("申请内容: ", item.getMatterContent()));
                holder.setGone(R.id.tv_splist2, false);
                holder.setGone(R.id.tv_splist3, false);
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 11:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "提交的加班申请");
                // Overtime start and end times are shown uncut, unlike the dates cut to 11
                // characters in other types.
                holder.setText(R.id.tv_splist1, setTextColor("开始时间: ", item.getStartTime()));
                holder.setText(R.id.tv_splist2, setTextColor("结束时间: ", item.getEndTime()));
                holder.setText(R.id.tv_splist3, setTextColor("时长(小时): ", item.getLength()));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 12:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "发起的入职申请");
                holder.setText(R.id.tv_splist1, setTextColor("姓    名: ", item.getInductionName()));
                holder.setText(R.id.tv_splist2, setTextColor("手 机 号: ", item.getInductionPhone()));
                holder.setText(R.id.tv_splist3, setTextColor("入职日期: ", item.getInductionApprovalTime()));
                // The entry date is shown only when the status is "3". For any other status the
                // third line is hidden, even though its text was set.
                holder.setGone(R.id.tv_splist3, item.getStatus().equals("3"));
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 13:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "发起的离职申请");
                // When the applicant is the person leaving, the first line shows the department,
                // which the department line above hides for this type. Otherwise the first line
                // shows the leaving person's name. The phone goes to the second line either way.
                if (item.getUserId().equals(item.getResignId())) {
                    holder.setText(R.id.tv_splist1, setTextColor("所属部门: ", item.getDeps()));
                    holder.setText(R.id.tv_splist2, setTextColor("手 机 号: ", item.getResignPhone()));
                } else {
                    holder.setText(R.id.tv_splist1, setTextColor("姓    名: ", item.getResignName()));
                    holder.setText(R.id.tv_splist2, setTextColor("手 机 号: ", item.getResignPhone()));
                }
                holder.setGone(R.id.tv_splist3, false);
                holder.setGone(R.id.tv_splist4, false);
                break;
            case 14:
                holder.setText(R.id.tv_splist_title, item.getUserName() + "发起的变动申请");
                // Follows the same rule as resignations, but compares the user id with the
                // transfer id.
                if (item.getUserId().equals(item.getTransferId())) {
                    holder.setText(R.id.tv_splist1, setTextColor("所属部门: ", item.getDeps()));
                    holder.setText(R.id.tv_splist2, setTextColor("手 机 号: ", item.getTransferPhone()));
                } else {
                    holder.setText(R.id.tv_splist1, setTextColor("姓    名: ", item.getTransferName()));
                    holder.setText(R.id.tv_splist2, setTextColor("手 机 号: ", item.getTransferPhone()));
                }
                holder.setGone(R.id.tv_splist3, false);
                holder.setGone(R.id.tv_splist4, false);
                break;

        }
        // status 流程状态（1待审批、2已拒绝、3已同意、4已撤销、5审批中(发起撤销)、6已同意(撤销被拒绝)）
        switch (Integer.parseInt(item.getStatus())) {
            case 1:
                holder.setText(R.id.tv_splist5, Html.fromHtml("<font color='#4799fd'>审批中</font>"));
                break;
            case 2:
                holder.setText(R.id.tv_splist5, Html.fromHtml("<font color='#ff6666'>已拒绝</font>"));
                break;
            case 3:
                holder.setText(R.id.tv_splist5, Html.fromHtml("<font color='#4ae09f'>已同意</font>"));
                break;
            case 4:
                holder.setText(R.id.tv_splist5, Html.fromHtml("<font color='#ff6666'>已撤销</font>"));
                break;
            case 5:
                holder.setText(R.id.tv_splist5, Html.fromHtml("<font color='#4799fd'>审批中(发起撤销)</font>"));
                break;
            case 6:
                holder.setText(R.id.tv_splist5, Html.fromHtml("<font color='#4ae09f'>已同意（撤销被拒绝）</font>"));
                break;
        }
    }

    /**
     * Builds a styled line from a label and a value. The label keeps the view's own text color,
     * while the value, with an extra space in front, is wrapped in a #333333 font tag. For
     * example, ("请假类型: ", "事假") gives the label followed by the colored value. A null value
     * becomes the text "null" through string concatenation.
     */
    private Spanned setTextColor(String s1, String s2) {
        Spanned text1 = Html.fromHtml(s1
                + "<font color='#333333'> " + s2 + "</font>");
        return text1;

    }
}
