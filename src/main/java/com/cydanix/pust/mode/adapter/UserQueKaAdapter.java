/*
 * Lists a user's missing-card records with a layout id given by the caller. Each row shows the
 * record's clock-in time and one of two blocks, chosen by the record's tag.
 */
package com.cydanix.pust.mode.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.ClockGetUserMissingCardListBean;

import java.util.List;

public class UserQueKaAdapter extends BaseQuickAdapter<ClockGetUserMissingCardListBean.DataBean, BaseViewHolder> {
    public UserQueKaAdapter(int layoutResId, List<ClockGetUserMissingCardListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockGetUserMissingCardListBean.DataBean item) {
        // The clock-in time goes into tv_tupian_name, the same view id that UserHaveQingJiaAdapter
        // uses for its name.
        helper.setText(R.id.tv_tupian_name, item.getClockInTime());
        // "1" shows ll_have_qingjia. Any other tag, including null, shows ll_not_qingjia.
        if ("1".equals(item.getTag())) {
            helper.getView(R.id.ll_have_qingjia).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_not_qingjia).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_have_qingjia).setVisibility(View.GONE);
            helper.getView(R.id.ll_not_qingjia).setVisibility(View.VISIBLE);
        }
    }
}
