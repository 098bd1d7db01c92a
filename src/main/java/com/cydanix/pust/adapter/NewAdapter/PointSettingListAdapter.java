/*
 * Binds inspection point records to rows showing the point name and location. The edit icon is
 * registered as a child click target, so taps go to the adapter's item child click listener.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;

import java.util.List;

public class PointSettingListAdapter extends BaseQuickAdapter<SetPositionListDataBean.DataBean, BaseViewHolder> {
    public PointSettingListAdapter(int layoutResId, @Nullable List<SetPositionListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetPositionListDataBean.DataBean item) {
        // Exceptions are swallowed, so a failed row keeps the recycled view's text.
        try {
            //加监听

            helper.addOnClickListener(R.id.iv_ponit_edit);
            // The fixed prefixes are concatenated, so a null name or description shows as "null"
            // after the prefix.
            helper.setText(R.id.tv_point_name, "巡检点：" + item.getPositionName());
            helper.setText(R.id.tv_point_address, "位置：" + item.getPositionDes());
        } catch (Exception e) {

        }
    }

}
