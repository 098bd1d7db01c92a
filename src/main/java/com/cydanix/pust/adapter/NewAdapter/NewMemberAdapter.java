/*
 * Shows one row per join application in a list: the applicant's avatar, a display name, the
 * company name, where the application came from, and approve, reject and delete controls whose
 * visibility follows the review status. The base quick-adapter calls convert once per bound row
 * with that row's item, and convert writes the row's views from the item alone, so rows do not
 * depend on each other.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.bean.NewDateBean.UserApplyJionRecordListDateBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewMemberAdapter extends BaseQuickAdapter<UserApplyJionRecordListDateBean.DataBean, BaseViewHolder> {

    private List<UserApplyJionRecordListDateBean.DataBean> stringList;

    public NewMemberAdapter(int layoutResId, @Nullable List<UserApplyJionRecordListDateBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyJionRecordListDateBean.DataBean item) {

        int pos = helper.getLayoutPosition();

        // Registering these three child views routes their taps to the item-child click listener
        // that the caller sets on the adapter; the adapter itself does nothing on tap.
        helper.addOnClickListener(R.id.bt_argee_newmember)
                .addOnClickListener(R.id.bt_noargee_newmember)
                .addOnClickListener(R.id.bt_del_newmember);


        CircleImageView circleImageView = helper.getView(R.id.iv_head_newmember);


        GlideUtil.setImageUrl_head(mContext, item.getUserAvatar(), circleImageView);

        // With an empty user name the phone number is shown masked: the regex keeps the first
        // three and last four of eleven consecutive digits, so "12345678901" becomes
        // "123****8901", and a string with no such eleven-digit run is shown unchanged.
        if(item.getUserName().length() ==0){
            helper.setText(R.id.tv_name_newmember, ""+item.getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }else{
            helper.setText(R.id.tv_name_newmember, item.getUserName());
        }

        helper.setText(R.id.tv_qyname_newmember, item.getCompanyName());

        // Source "0" reads as joined through search; any other value, including null, reads as
        // other.
        if("0".equals(item.getApplySource())){
            helper.setText(R.id.tv_laiyuan_newmember, "搜索加入");
        }else{
            helper.setText(R.id.tv_laiyuan_newmember, "其他");
        }

        //0,未审核；1已通过（代表同意），-1已拒绝

        switch (item.getCheckStatus()) {
            // Each known status sets all four views because row views are recycled; a status
            // outside -1, 0 and 1 leaves whatever the previously bound row left.
            case -1:
                helper.getView(R.id.bt_argee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_noargee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_del_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_agree, "已拒绝");
                break;
            case 0:
                helper.getView(R.id.bt_argee_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_noargee_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_del_newmember).setVisibility(View.GONE);
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.bt_argee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_noargee_newmember).setVisibility(View.GONE);
                helper.getView(R.id.bt_del_newmember).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_agree, "已同意");
                break;
            default:
                break;
        }

    }
}
