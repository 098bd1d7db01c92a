/*
 * Shows a mixed list of companies and projects; each row's tag string picks which of two layouts
 * is visible. A company row shows a logo, a certification icon chosen by checkStatus and a switch
 * button. A project row shows a name and its own switch button. Each button's label and style come
 * from the row's openStatus and from the selection stored through SPUtil: change type, name and
 * id. A disabled row reads "禁用" with a marker icon, the stored main entry reads "主企业" or "主项目",
 * and the others offer "设为主企业" or "设为主项目". Both buttons are registered as child clicks on every
 * bind.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangeCompanyAdapter extends BaseQuickAdapter<ChangeCompanyDateBean, BaseViewHolder> {

    public ChangeCompanyAdapter(int layoutResId, @Nullable List<ChangeCompanyDateBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCompanyDateBean item) {
        helper.addOnClickListener(R.id.bt_qiehuan_changecompany1);
        helper.addOnClickListener(R.id.bt_qiehuan_changecompany);

        // The logo is loaded for every row, including project rows, whose logo view sits inside
        // whichever layout contains iv_icon_zzjg.
        CircleImageView imageView1=(CircleImageView) helper.getView(R.id.iv_icon_zzjg);
        GlideUtil.setImageUrl_yuan(mContext,item.getCompanyloge(),imageView1);

        // Tag "0" means a company row; any other tag means a project row. There is no try block
        // here, so a null tag, num, openStatus or stored SPUtil value throws out of convert.
        if (item.getTag().equals("0")) {
            helper.getView(R.id.ll_item_changecompany1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item_changecompany2).setVisibility(View.GONE);
            ImageView imageView=helper.getView(R.id.iv_type);
            // A checkStatus other than "0", "1" or "2" matches no case, and the icon keeps its
            // previous background.
            switch (item.getCheckStatus()){
                case "0":
                    imageView.setBackgroundResource(R.mipmap.icon_weirenzheng);
                    break;
                case "1":
                    imageView.setBackgroundResource(R.mipmap.icon_shenghezhong);
                    break;
                case "2":
                    imageView.setBackgroundResource(R.mipmap.icon_yirenzheng);
                    break;
            }

            // num "1" shows the divider and "0" or "2" hide it. Any other value leaves the view
            // unchanged.
            if(item.getNum().equals("0")){
                helper.getView(R.id.hengxianview1).setVisibility(View.GONE);
            }else if(item.getNum().equals("1")){
                helper.getView(R.id.hengxianview1).setVisibility(View.VISIBLE);
            }else if(item.getNum().equals("2")){
                helper.getView(R.id.hengxianview1).setVisibility(View.GONE);
            }

            helper.setText(R.id.item_name_changecompany, item.getCompanyname());
            RelativeLayout bt_qiehuan_changecompany = helper.getView(R.id.bt_qiehuan_changecompany);
            TextView tv_qiehuan_changecompany = helper.getView(R.id.tv_qiehuan_changecompany);
            ImageView ivjingyong = helper.getView(R.id.iv_jingyong);
            // The main company is highlighted only while the stored change type is "company". In
            // any other mode, every enabled company row offers "设为主企业" instead.
            if (SPUtil.getchangeType(mContext).equals("company")) {
                if (item.getOpenStatus().equals("1")) {
                    ivjingyong.setVisibility(View.GONE);
                    // The row is marked main only when both the stored name and the stored company
                    // id match this item.
                    if (SPUtil.getUserCompanyName(mContext).equals(item.getCompanyname()) && SPUtil.getUserCompanyId(mContext).equals(item.getCompanyid())) {
                        bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape5));
                        tv_qiehuan_changecompany.setText("主企业");
                        tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                        tv_qiehuan_changecompany.setText("设为主企业");
                        tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.base_color));

                    }
                } else {
                    // A row whose openStatus is not "1" is shown as disabled, whether or not it is
                    // the stored main company.
                    ivjingyong.setVisibility(View.VISIBLE);
                    bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    tv_qiehuan_changecompany.setText("禁用");
                    tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));
                }

            } else {
                if (item.getOpenStatus().equals("1")) {
                    ivjingyong.setVisibility(View.GONE);
                    bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                    tv_qiehuan_changecompany.setText("设为主企业");
                    tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.base_color));

                } else {
                    ivjingyong.setVisibility(View.VISIBLE);
                    bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    tv_qiehuan_changecompany.setText("禁用");
                    tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));

                }
            }

        } else {
            helper.getView(R.id.ll_item_changecompany1).setVisibility(View.GONE);
            helper.getView(R.id.ll_item_changecompany2).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_name_changecompany1, item.getCompanyname());
            // Only num "2" hides the divider under a project row; every other value shows it.
            if(item.getNum().equals("2")){
                helper.getView(R.id.hengxianview4).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.hengxianview4).setVisibility(View.VISIBLE);
            }

            RelativeLayout bt_qiehuan_changecompany1 = helper.getView(R.id.bt_qiehuan_changecompany1);
            TextView tv_qiehuan_changecompany1 = helper.getView(R.id.tv_qiehuan_changecompany1);
            ImageView ivjingyong1 = helper.getView(R.id.iv_jingyong1);
            // The project branch mirrors the company branch, but here the stored change type must
            // be "item".
            if (SPUtil.getchangeType(mContext).equals("item")) {
                if (item.getOpenStatus().equals("1")) {
                    ivjingyong1.setVisibility(View.GONE);
                    // The stored community name is compared with getCompanyname and the stored id
                    // with getId, not getCompanyid as in the company branch.
                    if (SPUtil.getUserCommunityName(mContext).equals(item.getCompanyname()) && SPUtil.getUserCommunityId(mContext).equals(item.getId())) {
                        bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape5));
                        tv_qiehuan_changecompany1.setText("主项目");
                        tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));

                    } else {
                        bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                        tv_qiehuan_changecompany1.setText("设为主项目");
                        tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.base_color));

                    }
                } else {
                    ivjingyong1.setVisibility(View.VISIBLE);
                    bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    tv_qiehuan_changecompany1.setText("禁用");
                    tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));
                }

            } else {
                // Outside "item" mode, no project is marked main. Enabled rows offer "设为主项目" and
                // disabled rows read "禁用".
                if (item.getOpenStatus().equals("1")) {
                    ivjingyong1.setVisibility(View.GONE);
                    bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                    tv_qiehuan_changecompany1.setText("设为主项目");
                    tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.base_color));

                } else {
                    ivjingyong1.setVisibility(View.VISIBLE);
                    bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    tv_qiehuan_changecompany1.setText("禁用");
                    tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));
                }

            }
        }
    }

}
