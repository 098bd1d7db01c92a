/*
 * Binds each fee-detail entry of a charge result to one list row: name, billing period, amounts,
 * ratio and discount text, plus a detail block that is shown only for tagged entries. Four row
 * sections are registered as child-click views with the base adapter, so the hosting screen gets
 * those taps through its item-child click callback rather than through listeners set here.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeChargeDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class JieSuanListAdapter extends BaseQuickAdapter<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean, BaseViewHolder> {

    public JieSuanListAdapter(int layouId, List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> data) {
        super(layouId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean item) {

        helper
                .addOnClickListener(R.id.ll_wysf_xmmc)
                .addOnClickListener(R.id.ll_sfxs_js)
                .addOnClickListener(R.id.ll_znj_js)
                .addOnClickListener(R.id.ll_yh_js);

        helper.setText(R.id.tv_name_js, "" + item.getCostName());
        // The period is the start and end values joined by a hyphen, so a start "A" and an end "B"
        // display as "A-B".
        helper.setText(R.id.tv_time_js, item.getTipStart() + "-" + item.getTipEnd());
        TextView tvQian = helper.getView(R.id.tv_qian_js);
        TextView tvYsje = helper.getView(R.id.tv_ysje_js);
        TextView tvZnj = helper.getView(R.id.tv_znj_js);
        // The total goes through setDecimalText2, while the cost total and late fee go through
        // setDecimalText; CommonTool decides how each one is formatted.
        CommonTool.setDecimalText2(item.getTotal(), tvQian);
        CommonTool.setDecimalText(item.getCostTotal(), tvYsje);
        helper.setText(R.id.tv_sfxs_js,item.getCostRatio());
        CommonTool.setDecimalText(item.getCostLateFee(), tvZnj);
        helper.setText(R.id.tv_yh_js,item.getCostDiscount());

        // equals is called on the tag itself, so the tag must be non-null here; any value other
        // than "1" sets the block to GONE, which also removes its space from the row.
        if (item.getTag().equals("1")) {
            helper.getView(R.id.ll_js).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_js).setVisibility(View.GONE);
        }
    }
}
