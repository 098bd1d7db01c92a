/*
 * Binds each department record to one list row by writing its department name into a single text
 * view. The list given to the constructor goes to BaseQuickAdapter and is also kept in a field.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.LookDeparmentDateBean;

import java.util.List;

public class LookDeparMentHengListAdapter extends BaseQuickAdapter<LookDeparmentDateBean, BaseViewHolder> {

    private List<LookDeparmentDateBean> stringList;

    public LookDeparMentHengListAdapter(int layoutResId, @Nullable List<LookDeparmentDateBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookDeparmentDateBean item) {
        // Only the name is set, so no other view in the row layout is changed when the row is
        // recycled.
        helper.setText(R.id.tv_depname_lookdepheng,item.getDepname());

    }




}
