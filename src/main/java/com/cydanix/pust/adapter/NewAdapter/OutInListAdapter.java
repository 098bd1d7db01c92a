/*
 * Binds gate records to list rows that show the gate name with an edit icon. Both the icon and the
 * row container are child click targets, so taps reach the adapter's item child click listener.
 * The second edit view is hidden on every row.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.VehicleGateListDataBean;

import java.util.List;

public class OutInListAdapter extends BaseQuickAdapter<VehicleGateListDataBean.DataBean, BaseViewHolder> {

    public OutInListAdapter(int layoutResId, @Nullable List<VehicleGateListDataBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    // 数据list赋值
    private List<VehicleGateListDataBean.DataBean> stringList;

    // data里面放的是数据，helper可以通过各种方法调用拿到holder各种实例去应用setText()，setImageResource()等方法
    @Override
    protected void convert(BaseViewHolder helper, VehicleGateListDataBean.DataBean item) {
        try {
            //加监听

            //编辑
            helper.addOnClickListener(R.id.iv_dep_you_item).addOnClickListener(R.id.rl_add_car_out_int);
            //隐藏编辑
            helper.getView(R.id.iv_dep_edit_item).setVisibility(View.INVISIBLE);
            ImageView imageView = helper.getView(R.id.iv_dep_you_item);
            imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_edit_lxr));

            // Concatenating with "" turns a null gate name into the text "null" instead of passing
            // null to setText.
            helper.setText(R.id.tv_dep_name_item, "" + item.getGateName());

        } catch (Exception e) {

        }
    }

}
