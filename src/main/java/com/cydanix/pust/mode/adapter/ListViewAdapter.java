/*
 * Binds bill detail rows, showing each charge item's name and its total with a yuan sign in front.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.BillQueryBean;

import java.util.List;

public class ListViewAdapter extends BaseQuickAdapter<BillQueryBean.DataBean.DetailsBean, BaseViewHolder> {
    public ListViewAdapter(List<BillQueryBean.DataBean.DetailsBean> dataBeanList) {
        super(R.layout.item_bill_listview, dataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillQueryBean.DataBean.DetailsBean item) {

        helper.setText(R.id.item_bill_name, item.getItemCodeName());
        // The total is concatenated as is, with no formatting, so a value of 12.5 shows as
        // "￥12.5".
        helper.setText(R.id.item_bill, "￥" + item.getItemTotal());

    }
}
