/*
 * Lists entries by name in a fixed layout, and each row registers a delete view whose taps reach
 * the adapter's child-click listener so the caller can remove that position.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.util.List;

public class FaSongFanWeiAdapter extends BaseQuickAdapter<BaseEvenBusDataBean, BaseViewHolder> {


    public FaSongFanWeiAdapter(@Nullable List<BaseEvenBusDataBean> datas) {
        super(R.layout.item_fasongfanwei_ayout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEvenBusDataBean item) {
        helper.addOnClickListener(R.id.tv_fsfw_del);
        helper.setText(R.id.tv_fsfw_name, item.getName());
    }


}
