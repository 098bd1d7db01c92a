/*
 * Lists workflow types and marks each row as having one or not, using a layout id given by the
 * caller. convert sets the name and then shows exactly one of two blocks, chosen by the item's
 * tag.
 */
package com.cydanix.pust.mode.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.WorkFlowTypeListData;

import java.util.List;

public class UserHaveQingJiaAdapter extends BaseQuickAdapter<WorkFlowTypeListData, BaseViewHolder> {

    private List<WorkFlowTypeListData> stringList;

    public UserHaveQingJiaAdapter(int layoutResId, List<WorkFlowTypeListData> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkFlowTypeListData item) {

        // Any exception thrown while the row is bound is caught here, so it does not propagate out
        // of convert.
        try {
            helper.setText(R.id.tv_tupian_name, item.getName());
            // Calling equals on the literal keeps a null tag safe. A tag of "1" shows
            // ll_have_qingjia, and any other value, null included, shows ll_not_qingjia.
            if ("1".equals(item.getTag())) {
                helper.getView(R.id.ll_have_qingjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_not_qingjia).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_have_qingjia).setVisibility(View.GONE);
                helper.getView(R.id.ll_not_qingjia).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }
}
