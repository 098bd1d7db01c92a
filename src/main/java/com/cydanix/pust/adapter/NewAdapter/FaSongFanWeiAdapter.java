/*
 * Lists named entries, each with a delete view whose taps are reported through BaseQuickAdapter's
 * child-click listener.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.util.List;

public class FaSongFanWeiAdapter extends BaseQuickAdapter<BaseEvenBusDataBean, BaseViewHolder> {
    public FaSongFanWeiAdapter(int layoutResId, @Nullable List<BaseEvenBusDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEvenBusDataBean item) {

        try {
            // Only the click is registered here; removing the item is left to whoever handles the
            // child click.
            helper.addOnClickListener(R.id.tv_fsfw_del);
            helper.setText(R.id.tv_fsfw_name, item.getName());
        } catch (Exception e) {
        }
    }
}
