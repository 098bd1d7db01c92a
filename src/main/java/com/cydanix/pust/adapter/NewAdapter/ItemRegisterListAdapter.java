/*
 * Renders one item-register record per row across four text lines: project name, registrant name
 * with masked phone, entrance with in-date, and the person on duty.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterListDataBean;

import java.util.List;

/**
 * 物品列表
 */
public class ItemRegisterListAdapter extends BaseQuickAdapter<ItemRegisterListDataBean.DataBean, BaseViewHolder> {

    private List<ItemRegisterListDataBean.DataBean> stringList;

    public ItemRegisterListAdapter(int layoutResId, @Nullable List<ItemRegisterListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRegisterListDataBean.DataBean item) {
        try {
            helper.setText(R.id.tv_title, "项目名称:" + item.getItemName());
            // Each run of eleven digits has its middle four masked, so 12345678901 becomes
            // 123****8901. Shorter digit runs are shown unchanged. A null phone throws here, which
            // leaves this line and the later lines unset.
            helper.setText(R.id.tv_title1, "姓名:"+item.getRegisterName()+"     " + "手机号:" + item.getRegisterPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            helper.setText(R.id.tv_title2, "入口:" + item.getEntranceName() + "     " + "时间:" + item.getRegisterInDate());
            helper.setText(R.id.tv_title3, "值班人:" + item.getCreateByName() + "     ");
        } catch (Exception e) {

        }
    }
}
