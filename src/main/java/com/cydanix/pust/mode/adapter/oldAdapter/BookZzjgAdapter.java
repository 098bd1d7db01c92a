/*
 * Binds each department tree node to a row showing its name, with the divider view hidden under
 * the last row only.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepTreeBookListDateBean;

import java.util.List;

public class BookZzjgAdapter extends BaseQuickAdapter<CompanyDepTreeBookListDateBean.DataBean, BaseViewHolder> {


    public BookZzjgAdapter(int layoutResId, List<CompanyDepTreeBookListDateBean.DataBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyDepTreeBookListDateBean.DataBean item) {

        helper.setText(R.id.item_name_changecompany1,item.getName());

        int currentPosition = helper.getLayoutPosition();//当前项的布局位置，最后一项不显示分隔线
        // Visibility is set in both branches because rows are recycled; a row that was once last
        // would otherwise keep its divider hidden after moving up.
        if (getData().size() != 0) {
            if (currentPosition == getData().size() - 1) {

                helper.getView(R.id.hengxianview4).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.hengxianview4).setVisibility(View.VISIBLE);
            }
        }




        
    }
}
