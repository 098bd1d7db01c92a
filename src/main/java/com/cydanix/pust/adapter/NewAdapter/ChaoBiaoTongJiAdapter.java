/*
 * Shows each equipment entry of a meter-reading task as two text cells, with the name in tv1 and
 * the dosage in tv2.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskChildEquipmentDosageListDataBean;

import java.util.List;

public class ChaoBiaoTongJiAdapter extends BaseQuickAdapter<MeterReadingTaskChildEquipmentDosageListDataBean.DataBean, BaseViewHolder> {
    /**
     * Holds the same list reference that was passed to the constructor.
     */
    private List<MeterReadingTaskChildEquipmentDosageListDataBean.DataBean> stringList;

    public ChaoBiaoTongJiAdapter(int layoutResId, @Nullable List<MeterReadingTaskChildEquipmentDosageListDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskChildEquipmentDosageListDataBean.DataBean item) {
        // Any exception while binding is swallowed silently, and the row keeps its earlier text.
        try {


            helper.setText(R.id.tv1, item.getEquipmentName());
            helper.setText(R.id.tv2, item.getEquipmentDosage());

        } catch (Exception e) {
        }
    }
}
