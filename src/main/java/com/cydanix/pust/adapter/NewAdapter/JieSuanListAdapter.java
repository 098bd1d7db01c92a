/*
 * Binds settlement fee detail rows: cost name, billing period, total, receivable amount, ratio,
 * late fee and discount. An extra section is shown only when the item's tag equals 1. Four layout
 * areas forward taps to the adapter's item-child click listener. Monetary values are passed to
 * DoubleUtil.div with 100 and 2 before display.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.DoubleUtil;
import com.cydanix.pust.bean.NewDateBean.FinancialInFeeChargeDataBean;

import java.util.List;

public class JieSuanListAdapter extends BaseQuickAdapter<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean, BaseViewHolder> {

    private List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> stringList;

    public JieSuanListAdapter(int layoutResId, @Nullable List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean item) {
        try {
            helper
                    .addOnClickListener(R.id.ll_wysf_xmmc)
                    .addOnClickListener(R.id.ll_sfxs_js)
                    .addOnClickListener(R.id.ll_znj_js)
                    .addOnClickListener(R.id.ll_yh_js)
            ;
            helper.setText(R.id.tv_name_js, item.getCostName() + "");
            // The period is the start and end joined by a hyphen. Neither value is checked, so a
            // null one shows as the text null.
            helper.setText(R.id.tv_time_js, item.getTipStart() + "-" + item.getTipEnd());
            helper.setText(R.id.tv_qian_js, "¥ " + DoubleUtil.formatFloatNumber(DoubleUtil.div(new Double(item.getTotal()), 100, 2)));
            helper.setText(R.id.tv_ysje_js, DoubleUtil.formatFloatNumber(DoubleUtil.div(new Double(item.getCostTotal()), 100, 2)) + "");
            helper.setText(R.id.tv_sfxs_js, item.getCostRatio());
            // String.format uses the device's default locale, so the decimal separator can be a
            // comma. The total and receivable amount go through DoubleUtil.formatFloatNumber
            // instead.
            helper.setText(R.id.tv_znj_js, String.format("%.2f", DoubleUtil.div(new Double(item.getCostLateFee()), 100, 2)));
            helper.setText(R.id.tv_yh_js, String.format("%.2f", DoubleUtil.div(new Double(item.getCostDiscount()), 100, 2)));
            // Calling equals on the tag means a null tag throws before the visibility is set. The
            // catch logs it, and the section keeps its previous visibility.
            if (item.getTag().equals("1")) {
                helper.getView(R.id.ll_js).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_js).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "convert: 格式转换错误" + e);
        }
    }
}
