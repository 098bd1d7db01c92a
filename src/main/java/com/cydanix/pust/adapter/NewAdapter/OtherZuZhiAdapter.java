/*
 * Binds company entries to rows with two layouts, chosen by the item's tag. One layout shows the
 * name, a certification icon and an optional admin entry; the other shows only the name. Dividers
 * in both layouts follow the item's num code. The admin entry is a child click target, so taps go
 * to the adapter's item child click listener.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ChangeCompanyDateBean;

import java.util.List;

public class OtherZuZhiAdapter extends BaseQuickAdapter<ChangeCompanyDateBean,BaseViewHolder> {
    public OtherZuZhiAdapter(int layoutResId,@Nullable List<ChangeCompanyDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCompanyDateBean item) {

       //管理员
        helper.addOnClickListener(R.id.tv_guanli_other);
        // Comparing from the literal keeps a null type from throwing; anything but "0" hides the
        // admin entry.
        if ("0".equals(item.getType())){
            helper.getView(R.id.tv_guanli_other).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_guanli_other).setVisibility(View.GONE);
        }
        // Both blocks are set on every bind, so a recycled row shows only the block that matches
        // its tag.
        if (item.getTag().equals("0")){
            helper.getView(R.id.ll_item_other).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item_other2).setVisibility(View.GONE);
            //判读显示隐藏线
            if (item.getNum().equals("0")){
                helper.getView(R.id.hengxianview1).setVisibility(View.GONE);
            }else if (item.getNum().equals("1")){
                helper.getView(R.id.hengxianview1).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.item_name_other,item.getCompanyname());
            //设置认证状态
            ImageView tv_renzhi_other = helper.getView(R.id.tv_renzhi_other);
            // Chooses one of three icons for status "0", "1" or "2". Other values keep the
            // recycled row's icon.
            switch (item.getCheckStatus()) {
                //认证状态 0：未认证， 1：审核中 ， 2：已认证
                case "0":
                    tv_renzhi_other.setBackgroundResource(R.mipmap.icon_weirenzheng);
                    break;
                case "1":
                    tv_renzhi_other.setBackgroundResource(R.mipmap.icon_shenghezhong);
                    break;
                case "2":
                    tv_renzhi_other.setBackgroundResource(R.mipmap.icon_yirenzheng);
                    break;

            }


        }else {
            helper.getView(R.id.ll_item_other).setVisibility(View.GONE);
            helper.getView(R.id.ll_item_other2).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_name_other1,item.getCompanyname());
            // In the second block only num "2" hides the divider; every other value shows it.
            if (item.getNum().equals("2")){
                helper.getView(R.id.hengxianview4).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.hengxianview4).setVisibility(View.VISIBLE);
            }
        }

    }
}
