/*
 * Fills one row per collection entry: the entry's total goes into one text view, its item name
 * into another, and a small view is tinted by matching that name against ten fixed strings.
 * BaseQuickAdapter calls convert for each visible row with a reused holder. Every branch therefore
 * sets both the name and the swatch color, so nothing is left over from the row's previous entry.
 * Names outside the ten fall through to a black swatch.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.CollectingListBean;

import java.util.List;

/**
 * Holds no state of its own. The layout id and list given to the constructor go straight to
 * BaseQuickAdapter, which inflates and recycles the rows.
 */
public class FinancialStatisticsAdapter extends BaseQuickAdapter<CollectingListBean.DataBean, BaseViewHolder> {
    public FinancialStatisticsAdapter(int layoutResId, @Nullable List<CollectingListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingListBean.DataBean item) {
        // Any exception while binding is caught and ignored. A null item name is switched on as an
        // empty string, so it takes the default case: no name and the black swatch.
        try {
            // The total is written before the switch, so it is still shown if a later step in the
            // try block throws and the rest is skipped.
            helper.setText(R.id.tv_visitor_people_num, item.getTotal());
            // Matching is exact string equality on the whole name, so an extra space or a
            // differently written name goes to the default case. For example, a name equal to the
            // fifth case gets visitor_color1, while the same text with a trailing space gets
            // black.
            switch (item.getItemCodeName() == null ? "" : item.getItemCodeName()) {
                case "电费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color6));
                    break;
                case "水费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color5));
                    break;
                case "电梯费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color3));
                    break;
                case "暖气费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color2));
                    break;
                case "物业费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color1));
                    break;
                case "垃圾清理费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color4));
                    break;
                case "装修保证金":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color7));
                    break;

                case "装修管理费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color8));
                    break;

                case "停车服务费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color11));
                    break;

                case "临时收费":
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color12));
                    break;
                // The name is still written as given here. Colors come from the app resources
                // through mContext, the context BaseQuickAdapter keeps for its rows.
                default:
                    helper.setText(R.id.tv_visitor_time, item.getItemCodeName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    break;
            }
        } catch (Exception e) {

        }
    }
}
