/*
 * Renders one row per two-hour period of a visitor count statistic, and the row shows the period's
 * count, a label for the period and a colour swatch. The period string from the data selects both
 * the label and the colour. Twelve known periods cover 0 to 24, and anything else gets a fallback.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.appVisitorPeriodNumStatistics;

import java.util.List;

/**
 * Each item is one period entry of the statistics response, holding a period string and its count.
 */
public class VisitorStatisticsAdapter extends BaseQuickAdapter<appVisitorPeriodNumStatistics.DataBean.PeriodNumListBean, BaseViewHolder> {


    public VisitorStatisticsAdapter(int layoutResId, @Nullable List<appVisitorPeriodNumStatistics.DataBean.PeriodNumListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, appVisitorPeriodNumStatistics.DataBean.PeriodNumListBean item) {
        // The count is written first, so it does not depend on the period match below.
        helper.setText(R.id.tv_visitor_people_num, item.getValue());
        // Periods must match exactly, with a plain hyphen and no spaces. For example, "6-8"
        // becomes the label "6～8" with a full-width tilde and the fourth visitor colour. A null
        // period throws a NullPointerException from the String switch.
        switch (item.getTimePeriod()) {
            // The colour index rises by one per period, from visitor_color1 for "0-2" to
            // visitor_color12 for "22-24".
            case "0-2":
                helper.setText(R.id.tv_visitor_time, "0～2");
                // The colour resource is resolved through the adapter's context on each bind, then
                // painted as the swatch's background.
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color1));
                break;
            case "2-4":
                helper.setText(R.id.tv_visitor_time, "2～4");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color2));
                break;
            case "4-6":
                helper.setText(R.id.tv_visitor_time, "4～6");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color3));
                break;
            case "6-8":
                helper.setText(R.id.tv_visitor_time, "6～8");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color4));
                break;
            case "8-10":
                helper.setText(R.id.tv_visitor_time, "8～10");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color5));
                break;
            case "10-12":
                helper.setText(R.id.tv_visitor_time, "10～12");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color6));
                break;
            case "12-14":
                helper.setText(R.id.tv_visitor_time, "12～14");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color7));
                break;
            case "14-16":
                helper.setText(R.id.tv_visitor_time, "14～16");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color8));
                break;
            case "16-18":
                helper.setText(R.id.tv_visitor_time, "16～18");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color9));
                break;
            case "18-20":
                helper.setText(R.id.tv_visitor_time, "18～20");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color10));
                break;
            case "20-22":
                helper.setText(R.id.tv_visitor_time, "20～22");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color11));
                break;
            case "22-24":
                helper.setText(R.id.tv_visitor_time, "22～24");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color12));
                break;

            // Any unmatched period, for example "1-3" or "0-24", is labelled as the whole day,
            // 0～24, with a black swatch.
            default:
                helper.setText(R.id.tv_visitor_time, "0～24");
                helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.black));
                break;
        }
    }
}
