/*
 * Binds attendance-group rows: group name, the first shift's name, a label listing the configured
 * check-in methods, and whether statutory holidays are scheduled as rest automatically.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceGroupListDataBean;

import java.util.List;

//考勤设置列表适配器
public class KaoQingSheZhiListAdapter extends BaseQuickAdapter<AttendanceGroupListDataBean.DataBean, BaseViewHolder> {
    public KaoQingSheZhiListAdapter(int item_kaoqing_type, List<AttendanceGroupListDataBean.DataBean> groupListDataBeanList) {

        super(item_kaoqing_type, groupListDataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceGroupListDataBean.DataBean item) {
        helper.setText(R.id.tv_kq1_type, "考勤组名称:"+item.getAttendanceGroupName());

            // Only the first shift is shown; with no shifts the label ends after the colon.
            if (item.getAttendanceRosterList().size()>0){
                helper.setText(R.id.tv_kq2_type, "班次名称:"+item.getAttendanceRosterList().get(0).getAttendanceRosterName());

            }else {
                helper.setText(R.id.tv_kq2_type, "班次名称:"+"");

            }
        // The chain tests all three methods first, then pairs, then single ones, so the label
        // lists every non-empty method in the order location, wifi, check-in device, and a null
        // list counts as empty. For example, no addresses, two wifi entries and one device give
        // "wifi打卡,考勤机打卡"; with none configured the label stays empty.
        String kaoqinTypeTv = "";
        if (item.getAddressList() != null && item.getAddressList().size() > 0&& item.getWifiList() != null && item.getWifiList().size() > 0 &&item.getAttendanceGroupModeEquipmentsList() != null&&item.getAttendanceGroupModeEquipmentsList().size() > 0) {
            kaoqinTypeTv = "地点打卡,wifi打卡,考勤机打卡";
        } else if (item.getAddressList() != null && item.getAddressList().size() > 0 && item.getWifiList() != null && item.getWifiList().size() > 0) {
            kaoqinTypeTv = "地点打卡,wifi打卡";
        } else if (item.getAddressList() != null && item.getAddressList().size() > 0 && item.getAttendanceGroupModeEquipmentsList() != null && item.getAttendanceGroupModeEquipmentsList().size() > 0) {
            kaoqinTypeTv = "地点打卡,考勤机打卡";
        } else if (item.getWifiList() != null && item.getWifiList().size() > 0 && item.getAttendanceGroupModeEquipmentsList() != null && item.getAttendanceGroupModeEquipmentsList().size() > 0){
            kaoqinTypeTv = "wifi打卡,考勤机打卡";
        }else if (item.getAddressList() != null && item.getAddressList().size() > 0 ){
            kaoqinTypeTv = "地点打卡";
        }else if (item.getWifiList() != null &&item.getWifiList().size() > 0){
            kaoqinTypeTv = "wifi打卡";
        }else if (item.getAttendanceGroupModeEquipmentsList()!=null&&item.getAttendanceGroupModeEquipmentsList().size()>0){
            kaoqinTypeTv = "考勤机打卡";
        }

        helper.setText(R.id.tv_kq3_type, "考勤方式:"+kaoqinTypeTv);
        // Only the exact string "1" counts as enabled; any other value shows the off text.
        if (item.getIsOpenHolidayRest().equals(String.valueOf(1))){
            helper.setText(R.id.tv_kq4_type, "法定节假日自动排休：开启");
        }else {
            helper.setText(R.id.tv_kq4_type, "法定节假日自动排休：关闭");
        }
    }
}
