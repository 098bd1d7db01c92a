/*
 * Binds company search results: each row shows the company name, its logo loaded round through
 * GlideUtil, and a badge picked from the check status, with the add button registered for child
 * clicks.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.bean.NewDateBean.CompanyQueryByNameDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddQiYeAdapter extends BaseQuickAdapter<CompanyQueryByNameDataBean.DataBean, BaseViewHolder> {


    public AddQiYeAdapter(int layoutResId, @Nullable List<CompanyQueryByNameDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyQueryByNameDataBean.DataBean item) {
        try {

            helper.addOnClickListener(R.id.tv_add_addqy);


            helper.setText(R.id.item_name_addqyr, "" + item.getCompanyName());
            CircleImageView circleImageView = helper.getView(R.id.iv_icon_zzjg);
            GlideUtil.setImageUrl_yuan(mContext, item.getCompanyLogo(), circleImageView);
            ImageView imageView = helper.getView(R.id.tv_renzhi_addqy);
            // Clearing the background first means a reused row whose new status is not "0", "1" or
            // "2" shows no badge left from the previous company.
            imageView.setBackgroundResource(0);

            // A null check status makes this switch throw NullPointerException, which the catch
            // below swallows; the badge then stays cleared.
            switch (item.getCheckStatus()) {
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
        } catch (Exception e) {

        }

    }


}
