/*
 * Fills one member row per record with the name, a round avatar loaded through GlideUtil, up to
 * two role badges, a post tag, an edit icon and a masked phone number. The call and edit icons are
 * registered as child click targets, so the hosting screen's child-click listener receives their
 * taps. Whether the edit icon shows depends on the signed-in user's type read from SPUtil, not on
 * the listed member. Because rows are recycled, most views are explicitly shown or hidden on every
 * bind.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.bean.NewDateBean.CompanyDepZiJiDateBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LookDeparMentPeopleLisNewtAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {

    private List<CompanyDepZiJiDateBean> stringList;

    public LookDeparMentPeopleLisNewtAdapter(int layoutResId, @Nullable List<CompanyDepZiJiDateBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {

        // Registering both ids lets the screen's child-click listener tell which icon of which row
        // was tapped.
        helper.addOnClickListener(R.id.iv_call_lookpeople);
        helper.addOnClickListener(R.id.iv_edit_lookpeople);

        helper.setText(R.id.tv_name_lookpeople, item.getName());

        //圆形头像
        CircleImageView iv_head_cyitem = helper.getView(R.id.iv_head_cyitem);
        GlideUtil.setImageUrl_head(mContext, item.getUserAvatar(), iv_head_cyitem);


        // Type "0" shows the badge as administrator, "2" as sub-administrator, and "1" hides it.
        // Any other value leaves the badge as the recycled row last set it, and a null type
        // throws, since a switch on a String dereferences it.
        switch (item.getType()) {

            case "0": {
                helper.getView(R.id.tv_type_lookpeople).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type_lookpeople, "管理员");
                break;
            }
            case "1": {
                helper.getView(R.id.tv_type_lookpeople).setVisibility(View.GONE);
                break;
            }
            case "2": {
                helper.getView(R.id.tv_type_lookpeople).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_type_lookpeople, "子管理员");

                break;
            }
        }

        // The try block means a null supervisor tag is only logged and leaves the second badge
        // untouched. Tag "1" shows the badge as supervisor, and any other value hides it.
        try {
            String type = item.getIszhuguantag();
            switch (type) {

                case "1": {
                    helper.getView(R.id.tv_type_lookpeople2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_type_lookpeople2, "主管");
                    break;
                }

                default: {

                    helper.getView(R.id.tv_type_lookpeople2).setVisibility(View.GONE);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }

        // An empty post hides the tag view. Otherwise the post text is written and the view is
        // shown again in case a recycled row had hidden it.
        if (item.getPost().length() == 0) {
            helper.getView(R.id.tv_tag_lookpeople).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_tag_lookpeople, item.getPost());
            helper.getView(R.id.tv_tag_lookpeople).setVisibility(View.VISIBLE);

        }

        // Type "0" falls through into "2", so both show the edit icon and "1" hides it. Other
        // values leave it unchanged, and any failure is only logged.
        try {
            ImageView iv_edit_lookpeople = helper.getView(R.id.iv_edit_lookpeople);
            String type = SPUtil.getuserType(mContext);
            switch (type) {

                case "0": {
                }
                case "2": {
                    iv_edit_lookpeople.setVisibility(View.VISIBLE);
                    break;
                }
                case "1": {
                    iv_edit_lookpeople.setVisibility(View.GONE);

                    break;
                }

            }
        } catch (Exception e) {
            Log.e("GlideUtil", "" + e);
        }
        // Any run of eleven digits keeps its first three and last four digits, so 12345678901
        // becomes 123****8901. Shorter numbers match nothing and are shown unchanged.
        helper.setText(R.id.tv_phone_lookpeople, "" + item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

    }


}
