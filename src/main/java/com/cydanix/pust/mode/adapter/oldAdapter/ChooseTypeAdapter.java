/*
 * Lists type choices by name for single selection. The divider under the last row is hidden, and
 * the selected position shows the check view instead of the icon.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.util.List;

public class ChooseTypeAdapter extends BaseQuickAdapter<BaseEvenBusDataBean, BaseViewHolder> {

    /**
     * Holds the same list reference given to the constructor and is used only to find the last
     * index.
     */
    private List<BaseEvenBusDataBean> stringList;

    public ChooseTypeAdapter(int layoutResId, @Nullable List<BaseEvenBusDataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEvenBusDataBean item) {
        helper.setText(R.id.text, item.getName() + "");
        // With three items the last layout position is 2, so only that row loses its divider. If
        // items are added later, the old last row keeps its hidden divider until it is rebound.
        if (helper.getLayoutPosition() == stringList.size() - 1) {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_treeview_heng).setVisibility(View.VISIBLE);
        }
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.check).setVisibility(View.VISIBLE);
            helper.getView(R.id.icon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.check).setVisibility(View.GONE);
        }
    }

    private int selectedPosition = -1;//默认没有选中

    /**
     * Only stores the index, and -1 means none. Rows show the change only after the caller rebinds
     * them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
