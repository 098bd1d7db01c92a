/*
 * Binds meter reading tasks to rows with the task name, its time span, the recorder and a status
 * icon picked from the task state. All binding runs inside one try block.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.WaterListBean;

import java.util.List;

public class WaterListAdapter extends BaseQuickAdapter<WaterListBean.DataBean, BaseViewHolder> {
    private ImageView iv_reporter;
    private TextView textView;
    private ImageView iamge_device_type;


    public WaterListAdapter(int layoutResId, @Nullable List<WaterListBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WaterListBean.DataBean item) {
        // If any step throws, for example on a null task state in the switch, the exception is
        // discarded and the steps after it are skipped for that row.
        try {


            helper.setText(R.id.tv_waterlist_title, "任务名称： " + item.getName());

            // Start and end are joined by three hyphens, so "08:00" and "17:00" show as "任务时间：
            // 08:00---17:00".
            helper.setText(R.id.tv_waterlist_date, "任务时间： " + item.getStartTime() + "---" + item.getEndTime());
            helper.setText(R.id.tv_waterlist_people, "抄录人： " + item.getPersonName());

            iamge_device_type = (ImageView) helper.getView(R.id.iamge_device_type);


            switch (item.getTasksState()) {
                case "0":
                    iamge_device_type.setImageResource(R.mipmap.complete_no);
                    break;
                case "1":
                    iamge_device_type.setImageResource(R.mipmap.order_finish);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }


    }
}
