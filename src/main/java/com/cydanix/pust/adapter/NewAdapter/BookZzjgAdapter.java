/*
 * Lists company departments or book nodes by name, one per row, with a divider under every row
 * except the last. The row container is registered as a child click for the host screen.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeBookListDateBean;

import java.util.List;

public class BookZzjgAdapter extends BaseQuickAdapter<CompanyDepTreeBookListDateBean.DataBean, BaseViewHolder> {

    /**
     * This holds the same list reference passed to the constructor. Its size is read on each bind
     * to find the last row.
     */
    private List<CompanyDepTreeBookListDateBean.DataBean> stringList;

    public BookZzjgAdapter(int layoutResId, @Nullable List<CompanyDepTreeBookListDateBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepTreeBookListDateBean.DataBean item) {

        helper.addOnClickListener(R.id.ll_item_bookzzjg);
        helper.setText(R.id.item_name_changecompany1, item.getName());
        int num = helper.getLayoutPosition();//获取分支项位置
        // The divider is hidden only on the row whose position equals size - 1. With three items,
        // position 2 hides hengxianview4 and positions 0 and 1 show it. Both branches set the
        // view, so recycled rows are corrected.
        if (stringList.size() != 0) {
            if (num == stringList.size() - 1) {
                helper.getView(R.id.hengxianview4).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.hengxianview4).setVisibility(View.VISIBLE);
            }
        }
    }

}
