/*
 * Lists users with the number of devices each has. Rows show 无实名认证 (no verified name) when the
 * user name is empty.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentLoginControllerListDataBean;

import java.util.List;

public class SheBeiGuanliZhengChang2ListNewtAdapter extends BaseQuickAdapter<EquipmentLoginControllerListDataBean.DataBean, BaseViewHolder> {

    public SheBeiGuanliZhengChang2ListNewtAdapter(int layoutId, List<EquipmentLoginControllerListDataBean.DataBean> datas) {
        super(layoutId, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentLoginControllerListDataBean.DataBean item) {
        // An empty name is replaced by the not-verified label. The count gets a unit suffix, so a
        // userNum of 3 displays as "3 台".
        helper.setText(R.id.tv_name_shebei, item.getUserName().length()!=0?item.getUserName():"无实名认证");
        helper.setText(R.id.tv_taishu_shebei, item.getUserNum() + " 台");


    }


}
