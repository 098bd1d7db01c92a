/*
 * Fills one row of a screening list with the same visitor record type and the same view ids as the
 * visitor list, but relabels them. The people-count view shows the temperature with a degree
 * Celsius suffix, and the type icon is hidden.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.OwnerVisitorListBean;

import java.util.List;

public class OwnerYiQingListAdapter extends BaseQuickAdapter<OwnerVisitorListBean.DataBean, BaseViewHolder> {
    private ImageView iv_reporter;

    public OwnerYiQingListAdapter(int layoutResId, @Nullable List<OwnerVisitorListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerVisitorListBean.DataBean item) {


        helper.setText(R.id.tv_visitorlist_date, item.getJoinTime());

        helper.setText(R.id.tv_visitorlist_name, "姓名: " + item.getVisitorName());
        helper.setText(R.id.tv_visitorlist_fanghao, "房号: " + item.getOwnerRoomno());
        helper.setText(R.id.tv_visitorlist_phone, "手机号: " + item.getVisitorPhone());
        // A temperature of 36.5 shows as "体温: 36.5℃", since the value is concatenated as it is,
        // with no rounding or formatting.
        helper.setText(R.id.tv_visitorlist_tongxingrenshu, "体温: " + item.getTemperature() + "℃");
        helper.setText(R.id.tv_visitorlist_xiaoqurukou, "小区入口: " + item.getEntranceName());
        helper.setText(R.id.tv_visitorlist_zhibanreny, "登记人员: " + item.getUserName());

        iv_reporter = (ImageView) helper.getView(R.id.tv_visitorlist_type);


        // GONE rather than INVISIBLE, so the icon takes no space in the row layout.
        iv_reporter.setVisibility(View.GONE);


    }
}
