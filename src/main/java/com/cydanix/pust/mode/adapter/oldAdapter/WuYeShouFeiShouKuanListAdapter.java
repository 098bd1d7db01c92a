/*
 * Binds fee items into a payment list. Each row shows the amount formatted by
 * CommonTool.setDecimalText2, the fee name and the billing period. A selection icon appears only
 * when the state given at construction is "0".
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeListDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class WuYeShouFeiShouKuanListAdapter extends BaseQuickAdapter<FinancialInFeeListDataBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life. "0" shows the selection icon, "1" hides it, any other value
     * leaves the icon as the recycled view had it, and null throws.
     */
    private String statePay;

    public WuYeShouFeiShouKuanListAdapter(int layoutResId, List<FinancialInFeeListDataBean.DataBean.ListBean> data, String statePay) {
        super(layoutResId, data);
        this.statePay = statePay;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialInFeeListDataBean.DataBean.ListBean item) {
        TextView ic_shoukuan_qian = helper.getView(R.id.iv_shoukuan_qian);

        CommonTool.setDecimalText2(item.getCostTotal(), ic_shoukuan_qian);

        helper.setText(R.id.iv_shoukuan_title, item.getCostName());
        ImageView ic_shoukuan = helper.getView(R.id.iv_shoukuan);
        if (statePay.equals("0")) {
            ic_shoukuan.setVisibility(View.VISIBLE);
            // Tag "1" shows the selected icon and any other tag the unselected one. A null tag
            // throws.
            if (item.getTag().equals("1")) {
                ic_shoukuan.setImageResource(R.drawable.icon_del_yes);
            } else {
                ic_shoukuan.setImageResource(R.drawable.icon_del_no);
            }
        } else if (statePay.equals("1")) {
            ic_shoukuan.setVisibility(View.GONE);
        }

        // The period is shown as "start - end" only when both ends are present; otherwise the text
        // is blanked so a recycled row loses its old period.
        if (item.getTipStart() != null && item.getTipEnd() != null) {
            helper.setText(R.id.iv_shoukuan_time,
                    item.getTipStart() + " - " + item.getTipEnd());
        } else {
            helper.setText(R.id.iv_shoukuan_time, "");

        }


    }
}
