/*
 * Binds each child department of a department tree to a selectable row. The name goes into the
 * text view, and a selection icon reflects the item's num field. Taps on the name and on the
 * selection area are registered as child clicks for the hosting screen to handle.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeDateBean;

import java.util.List;

public class NeiBuDeparMentListAdapter extends BaseQuickAdapter<CompanyDepTreeDateBean.DataBean.ChildrenBean, BaseViewHolder> {

    private List<CompanyDepTreeDateBean.DataBean.ChildrenBean> stringList;

    public NeiBuDeparMentListAdapter(int layoutResId, @Nullable List<CompanyDepTreeDateBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDepTreeDateBean.DataBean.ChildrenBean item) {


        try {

            helper.addOnClickListener(R.id.contentText);
            helper.addOnClickListener(R.id.rl_select_tree);
            ImageView imageView = helper.getView(R.id.iv_select_tree);
            helper.getView(R.id.item_lookdep_heng);

            helper.setText(R.id.contentText, item.getName());
            // Num "0" shows icon_del_no and any other value shows icon_del_yes. A null num throws,
            // and the swallowed exception leaves the icon as the recycled row had it.
            if (item.getNum().equals("0")) {
                imageView.setBackgroundResource(R.mipmap.icon_del_no);
            } else {
                imageView.setBackgroundResource(R.mipmap.icon_del_yes);

            }
        } catch (Exception e) {

        }

    }
}
