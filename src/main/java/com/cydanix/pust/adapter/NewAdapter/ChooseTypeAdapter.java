/*
 * Single-choice list of named options that hides the divider under the last row and marks one row,
 * chosen through setSelectedPosition, with the filled circle.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.util.List;

public class ChooseTypeAdapter extends BaseQuickAdapter<BaseEvenBusDataBean, BaseViewHolder> {
    private List<BaseEvenBusDataBean> stringList;
    /**
     * -1 selects no row.
     */
    private int selectedPosition = -1; // 选中的position

    public ChooseTypeAdapter(int layoutResId, @Nullable List<BaseEvenBusDataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    /**
     * Stores the position only; the caller must rebind rows for the circles to change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEvenBusDataBean item) {

        helper.setText(R.id.contentText, "" + item.getName());
        // Compares against the size of the list given to the constructor: with three items,
        // position 2 hides item_treeview_heng and positions 0 and 1 show it.
        if (helper.getLayoutPosition() == stringList.size() - 1) {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.GONE);// 最后一个的线隐藏
        } else {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.VISIBLE);
        }

        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
        }
    }
}
