/*
 * Binds meter devices to rows. Each row shows the device name and location with labels, a type
 * label chosen from the watch type code, and a status icon chosen from the task state code.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.DeviceListBean;

import java.util.List;

public class WaterDeviceListAdapter extends BaseQuickAdapter<DeviceListBean.DataBean, BaseViewHolder> {
    private ImageView iamge_devicelist_type;


    public WaterDeviceListAdapter(int layoutResId, @Nullable List<DeviceListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListBean.DataBean item) {
        helper.setText(R.id.tv_devicelist_title1, "设备名称： " + item.getWatchName());

        iamge_devicelist_type = (ImageView) helper.getView(R.id.iamge_devicelist_type);

        // Code "0" shows electricity meter and "1" water meter. Any other code leaves the type
        // text unchanged.
        switch (item.getWatchType()) {
            case "0":
                helper.setText(R.id.tv_devicelist_title2, "设备类型： " + "电表");
                break;
            case "1":
                helper.setText(R.id.tv_devicelist_title2, "设备类型： " + "水表");
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_devicelist_title3, "设备位置： " + item.getPlace());

        // State "0" shows the complete_no icon and "1" the order_finish icon, and other states
        // leave the icon as it was. Both switches throw a NullPointerException on a null code.
        switch (item.getTasksState()) {
            case "0":
                iamge_devicelist_type.setImageResource(R.mipmap.complete_no);
                break;
            case "1":
                iamge_devicelist_type.setImageResource(R.mipmap.order_finish);
                break;
            default:
                break;
        }


    }
}
