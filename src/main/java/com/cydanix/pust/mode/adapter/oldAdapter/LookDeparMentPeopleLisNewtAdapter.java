/*
 * Renders one row per department member with the name, avatar, role badge, supervisor badge, post
 * tag, masked phone and an edit icon. The call and edit icons are registered as child-click views,
 * so the host receives those taps through the base adapter's item-child callback. Whether the edit
 * icon shows depends on UserKt.isAdmin() for the current user, not on the row's data.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.mode.tool.CommonTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 查看部门中的人员列表的适配器（最新）
 */

public class LookDeparMentPeopleLisNewtAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    public LookDeparMentPeopleLisNewtAdapter(int layouId, List<CompanyDepZiJiDateBean> data) {
        super(layouId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyDepZiJiDateBean item) {

        helper
                .addOnClickListener(R.id.iv_call_lookpeople)
                .addOnClickListener(R.id.iv_edit_lookpeople);
        helper.setText(R.id.tv_name_lookpeople, item.getName());

        CircleImageView headIV = helper.getView(R.id.iv_head_cyitem);
        String photoUrl = item.getUserAvatar();
        // A null or empty avatar URL falls back to the bundled head2 image; without this branch a
        // reused row would keep showing the previous member's photo.
        if ((!TextUtils.isEmpty(photoUrl))) {
            ImageLoaderUtil.loadImg(mContext,photoUrl,headIV);

        }else {
            headIV.setImageResource(R.mipmap.head2);
        }

        //(0 管理员 2 子管理员)
        switch (item.getType()) {
            // Types "0" and "2" show the badge with their label, and "1" hides it. Any other value
            // matches no case and leaves the badge as the reused view last had it.
            case "0":
                helper.getView(R.id.tv_type_lookpeople).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type_lookpeople, "管理员");
                break;
            case "1":
                helper.getView(R.id.tv_type_lookpeople).setVisibility(View.GONE);

                break;
            case "2":
                helper.getView(R.id.tv_type_lookpeople).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type_lookpeople, "子管理员");
                break;
        }

        // "1".equals lets a null flag simply hide the supervisor badge. Any exception thrown here
        // is logged under the "GlideUtil" tag, and the rest of the row still binds.
        try {
            if ("1".equals(item.getIszhuguantag())){
                helper.getView(R.id.tv_type_lookpeople2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type_lookpeople2,"主管");
            }else {
                helper.getView(R.id.tv_type_lookpeople2).setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.e("GlideUtil",""+e);
        }

        //标签信息
        if (item.getPost().length() != 0) {
            // This branch is reached only for a non-empty post; getPost must not return null,
            // because length() is called on it.
            helper.setText(R.id.tv_tag_lookpeople, item.getPost());
            helper.getView(R.id.tv_tag_lookpeople).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_tag_lookpeople).setVisibility(View.GONE);
        }

        //修改信息按钮处理
        ImageView iv_edit=helper.getView(R.id.iv_edit_lookpeople);
        // Every row shows the edit icon to admins and hides it from everyone else.
        if (UserKt.isAdmin()){
            iv_edit.setVisibility(View.VISIBLE);
        }else {
            iv_edit.setVisibility(View.GONE);
        }

        // The phone is passed through CommonTool.blurPhone before it is shown; that helper holds
        // the masking rule.
        helper.setText(R.id.tv_phone_lookpeople, com.cydanix.pust.mode.tool.CommonTool.blurPhone(item.getPhone()));

    }

}
