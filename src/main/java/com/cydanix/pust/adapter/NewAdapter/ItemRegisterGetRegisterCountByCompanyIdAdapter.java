/*
 * Shows per-entrance register counts for a company, with each row pairing an entrance name and its
 * count.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterGetRegisterCountByCompanyIdDataBean;

import java.util.List;

public class ItemRegisterGetRegisterCountByCompanyIdAdapter extends BaseQuickAdapter<ItemRegisterGetRegisterCountByCompanyIdDataBean.DataBean.EntranceCountByEntranceIdBean, BaseViewHolder> {

    /**
     * Holds the list reference given to the constructor, including null when null was passed.
     */
    private List<ItemRegisterGetRegisterCountByCompanyIdDataBean.DataBean.EntranceCountByEntranceIdBean> stringList;

    public ItemRegisterGetRegisterCountByCompanyIdAdapter(int layoutResId, @Nullable List<ItemRegisterGetRegisterCountByCompanyIdDataBean.DataBean.EntranceCountByEntranceIdBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRegisterGetRegisterCountByCompanyIdDataBean.DataBean.EntranceCountByEntranceIdBean item) {
        // Exceptions are dropped silently. If setting the name throws, the count view keeps the
        // value from the row this holder showed before.
        try {

            helper.setText(R.id.tv_tongji_name, item.getName());
            helper.setText(R.id.tv_tongji_nun, item.getCount());

        } catch (Exception e) {

        }
    }
}
