/*
 * Binds each organization entry to one of two row layouts. Entries whose tag is "0" fill the first
 * layout with a name, a verification-status icon and a divider. All other entries fill the second
 * layout with a name and a divider controlled by num. Taps on the manage view reach the hosting
 * screen as child clicks, and whether that view shows depends only on the entry's type.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;

import java.util.List;

public class OtherZuZhiAdapter extends BaseQuickAdapter<ChangeCompanyDateBean, BaseViewHolder> {


    public OtherZuZhiAdapter(int layoutId, List<ChangeCompanyDateBean> datas) {
        super(layoutId, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCompanyDateBean item) {
        // Registering the view on each bind lets the host receive taps on the manage view through
        // the adapter's item-child click callback.
        helper.addOnClickListener(R.id.tv_guanli_other);

        // Visibility is set in both branches because row views are recycled, so a state left by an
        // earlier entry has to be overwritten.
        if ("0".equals(item.getType())) {
            helper.getView(R.id.tv_guanli_other).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_guanli_other).setVisibility(View.GONE);
        }
        // Exactly one of the two containers is visible per row: tag "0" selects the first, and any
        // other tag selects the second.
        if (item.getTag().equals("0")) {
            helper.getView(R.id.ll_item_other).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item_other2).setVisibility(View.GONE);
            // Only "0" and "1" touch this divider: "0" hides it and "1" shows it.
            if (item.getNum().equals("0")) {
                helper.getView(R.id.hengxianview1).setVisibility(View.GONE);
            } else if (item.getNum().equals("1")) {
                helper.getView(R.id.hengxianview1).setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.item_name_other, item.getCompanyname());
            //0未认证 1审核中 2已认证
            ImageView iv = (ImageView) helper.getView(R.id.tv_renzhi_other);
            switch (item.getCheckStatus()) {
                case "0":
                    iv.setBackgroundResource(R.mipmap.icon_weirenzheng);

                    break;
                case "1":
                    iv.setBackgroundResource(R.mipmap.icon_shenghezhong);
                    break;
                case "2":
                    iv.setBackgroundResource(R.mipmap.icon_yirenzheng);

                    break;


            }
        } else {
            helper.getView(R.id.ll_item_other).setVisibility(View.GONE);
            helper.getView(R.id.ll_item_other2).setVisibility(View.VISIBLE);

            helper.setText(R.id.item_name_other1, item.getCompanyname());

            // In the second layout the divider is hidden only when num is "2"; for example, num
            // "0" or "1" both show it.
            if (item.getNum().equals("2")) {
                helper.getView(R.id.hengxianview4).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.hengxianview4).setVisibility(View.VISIBLE);
            }


        }


    }
}
