/*
 * Binds each fee-statistics entry to a list row: the total goes into tv_visitor_people_num, the
 * fee item name into tv_visitor_time, and the swatch view_color is tinted by matching that name
 * against ten fixed fee names. BaseQuickAdapter calls convert for every row it binds and passes a
 * recycled holder. For that reason every path through the switch sets both the name text and the
 * swatch colour, so no value from an earlier item is left behind.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.financialInFeeAppStatisticsDataBean;

import java.util.List;

public class FinancialStatisticsNewsAdapter extends BaseQuickAdapter<financialInFeeAppStatisticsDataBean.DataBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout that BaseQuickAdapter inflates. It must contain
     * tv_visitor_people_num, tv_visitor_time and view_color, because convert looks up each of them
     * by id.
     */
    public FinancialStatisticsNewsAdapter(int layoutResId, @Nullable List<financialInFeeAppStatisticsDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, financialInFeeAppStatisticsDataBean.DataBean item) {
        // An exception raised by any step below is caught and dropped. The remaining setters for
        // that row are then skipped, and the row keeps whatever was set before the throw.
        try {
            // The total is written before the switch, so it is already shown even if a step inside
            // the switch throws.
            helper.setText(R.id.tv_visitor_people_num, item.getTotal());

            // 按收费项目名称选择色块颜色
            switch (item.getItemName() == null ? "" : item.getItemName()){
                // Names must match exactly, character for character. A null name is switched on as
                // an empty string, so it falls to the default case and the row is still reset.
                case "物业费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    // Each named fee reads its own palette entry through mContext on every bind.
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color1));
                    break;
                case "暖气费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color2));
                    break;

                case "电梯费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color3));
                    break;
                case "垃圾清理费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color4));
                    break;
                case "水费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color5));
                    break;
                case "电费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color6));
                    break;
                case "装修保证金":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color7));
                    break;
                case "装修管理费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color8));
                    break;
                case "停车服务费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    // The ten named fees use visitor_color1 to visitor_color8 and then
                    // visitor_color11 and visitor_color12, so this case takes visitor_color11
                    // rather than the next number.
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color11));
                    break;
                case "临时收费":
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.visitor_color12));
                    break;
                default:
                    // An unmatched name is still written out as text, so the row shows the raw
                    // name next to a black swatch. A null name passes null to setText, and a
                    // TextView shows that as empty.
                    helper.setText(R.id.tv_visitor_time,item.getItemName());
                    helper.getView(R.id.view_color).setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    break;
            }





        }catch (Exception e){


        }

            }
        }
