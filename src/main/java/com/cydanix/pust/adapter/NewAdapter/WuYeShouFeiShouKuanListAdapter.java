/*
 * Binds fee entries for collection. Each row shows the period from start to end, the cost name and
 * the amount with a "¥ " prefix. It also shows a tick icon whose use depends on statePay, passed
 * in at construction: "0" shows the icon and picks its image from the item's tag, while "1" hides
 * it. Clicks on the add view are registered with the holder, and any other failure is swallowed
 * silently.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.DoubleUtil;
import com.cydanix.pust.bean.NewDateBean.FinancialInFeeListDataBean;

import java.util.List;

public class WuYeShouFeiShouKuanListAdapter extends BaseQuickAdapter<FinancialInFeeListDataBean.DataBean, BaseViewHolder> {


    /**
     * Fixed for the adapter's lifetime, so it sets the icon mode for every row alike.
     */
    private String statePay;

    public WuYeShouFeiShouKuanListAdapter(int layoutResId, @Nullable List<FinancialInFeeListDataBean.DataBean> data, String statePay) {
        super(layoutResId, data);

        this.statePay = statePay;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialInFeeListDataBean.DataBean item) {
        try {
            helper.addOnClickListener(R.id.tv_add_addqy);
            // A null start or end prints as "null" through concatenation instead of failing.
            helper.setText(R.id.iv_shoukuan_time, item.getTipStart() + " - " + item.getTipEnd());
            helper.setText(R.id.iv_shoukuan_title, item.getCostName());
            // costTotal is divided by 100, so 12345 is shown as 123.45. A null or non-numeric
            // value leaves the amount empty, and the tick is still bound.
            try {
                helper.setText(R.id.iv_shoukuan_qian, "¥ " + DoubleUtil.div(Double.valueOf(item.getCostTotal()), 100.00, 2));
            } catch (Exception e) {
                helper.setText(R.id.iv_shoukuan_qian, "");
            }
            ImageView imageView = helper.getView(R.id.iv_shoukuan);
            // Under "0", a tag of "1" gives the yes icon, and anything else, including null, gives
            // the no icon. Any statePay other than "0" or "1" leaves the visibility as the
            // recycled row had it. A null statePay throws here, and the outer catch swallows it
            // after the texts are already bound.
            if (statePay.equals("0")){
                imageView.setVisibility(View.VISIBLE);
                if ("1".equals(item.getTag())) {
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_del_yes));

                } else {
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_del_no));

                }
            }else if (statePay.equals("1")){
                imageView.setVisibility(View.GONE);
            }


        } catch (Exception e) {
        }
    }


}
