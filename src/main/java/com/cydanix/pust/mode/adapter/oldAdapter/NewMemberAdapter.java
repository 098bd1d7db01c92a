/*
 * Binds join-request records into item_book_newmember. Each row shows a two-character name avatar,
 * the name, the project or company of the request, the phone, the apply time and a remark. Agree,
 * reject and delete buttons send their taps to the item-child click listener. checkStatus decides
 * which buttons and whether the result label are visible.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.bean.RequestBean.UserApplyJionRecordListBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class NewMemberAdapter extends BaseQuickAdapter<UserApplyJionRecordListBean.DataBean, BaseViewHolder> {

    public NewMemberAdapter(List<UserApplyJionRecordListBean.DataBean> data) {
        super(R.layout.item_book_newmember, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyJionRecordListBean.DataBean item) {
        helper.getLayoutPosition();
        helper.addOnClickListener(R.id.bt_argee_newmember)
                .addOnClickListener(R.id.bt_noargee_newmember)
                .addOnClickListener(R.id.bt_del_newmember);

        String userName = item.getUserName();
        // The avatar text is the first two characters of the name, or the whole name if it is
        // shorter.
        helper.setText(R.id.nameIv, userName.length() > 2 ? (userName.substring(0, 2)) : userName);


        helper.setText(R.id.textView1, userName);
        //体现所属流程是不是在项目下
        helper.setText(R.id.textView2, "");

        // A non-empty item name gives the project line; otherwise the company line is shown.
        if (!TextUtils.isEmpty(item.getItemName())) {
            // The int passed to CommonTool.setTextColor equals the label length up to and
            // including its colon. It is 3 for "项目:", 5 for "企业组织:" and 7 for "备    注:" with its
            // four spaces.
            CommonTool.setTextColor(helper, R.id.textView2, "项目: " + item.getItemName(), 3, mContext);
        } else {
            CommonTool.setTextColor(helper, R.id.textView2, "企业组织: " + item.getCompanyName(), 5, mContext);
        }

        CommonTool.setTextColor(helper, R.id.textView3, "联系电话: " + item.getUserPhone(), 5, mContext);

        CommonTool.setTextColor(helper, R.id.textView4, "申请时间: " + DateUtils.getImDate(item.getApplyJoinTime()), 5, mContext);

        CommonTool.setTextColor(helper, R.id.textView5, "备    注: " + item.getComments(), 7, mContext);

        // checkStatus must be an integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        int checkStatus = Integer.parseInt(item.getCheckStatus());

        // Handled requests (1 or -1) hide agree and reject and show delete plus a result label.
        // Pending requests (0) do the reverse. Any other value changes no visibility.
        switch (checkStatus) {
            case 1://同意
                helper.getView(R.id.bt_argee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_noargee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_del_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_agree, "已同意");
                break;

            case -1://不同意
                helper.getView(R.id.bt_argee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_noargee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_del_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_agree, "已拒绝");
                break;

            case 0://待处理
                helper.getView(R.id.bt_argee_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_noargee_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_del_newmember).setVisibility(View.GONE);
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                break;
        }
    }
}
