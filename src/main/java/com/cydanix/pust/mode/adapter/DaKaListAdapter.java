/*
 * Binds attendance clock-in records to list rows and decides, per row, whether the clock-in button
 * appears and which clock mode it offers. The constructor reads the current Wi-Fi SSID and starts
 * location updates through ClockInTool, and every fix redraws all rows. convert resets the
 * optional views and shows the button only on the first eligible row of a run, using the shared
 * isShow flag. It then picks Wi-Fi, address or field mode through wifiOrAddressOrWaiQing and
 * dakaStatus, and sets the icon, address and status text from the record.
 */
package com.cydanix.pust.mode.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.AmpaUtil;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockListDataBean;
import com.cydanix.pust.mode.bean.WifiMode;
import com.cydanix.pust.mode.tool.ClockInTool;
import com.cydanix.pust.mode.tool.CommonTool;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaKaListAdapter extends BaseQuickAdapter<AttendanceClockListDataBean.DataBean.RecordListBean, BaseViewHolder> {
    /**
     * The day's data: its address and Wi-Fi lists drive the range checks, and its record list
     * drives showUpdateDaka.
     */
    private AttendanceClockListDataBean.DataBean mBean;
    /**
     * Becomes true once a row in the current run of eligible rows has shown the button, so later
     * eligible rows in that run hide it.
     */
    boolean isShow = false;
    /**
     * Stays "" when CommonTool.getWifiInfo returns null; otherwise it holds the SSID without its
     * surrounding quotes.
     */
    private String mSsid = "";
    /**
     * Shared location source; getLatLng is null until the first fix arrives, so address matching
     * fails until then.
     */
    private ClockInTool mInstance;

    public DaKaListAdapter(Context context, List<AttendanceClockListDataBean.DataBean.RecordListBean> data, AttendanceClockListDataBean.DataBean bean) {
        super(R.layout.item_daka_list_layout, data);
        mBean = bean;
        WifiInfo wifiInfo = CommonTool.getWifiInfo(context);
        mInstance = ClockInTool.getInstance(mContext);
        if (wifiInfo != null) {
            mSsid = wifiInfo.getSSID();
            // WifiInfo.getSSID wraps a UTF-8 name in double quotes, so "\"Office\"" becomes Office
            // by dropping the first and last characters.
            if (mSsid.contains("\"")) {
                mSsid = mSsid.substring(1, mSsid.length() - 1);
            }
        }
        // Each fix triggers a full rebind, so convert re-runs checkAddressList against the new
        // position and shows the new AOI name.
        mInstance.startLocation(context, location -> {
            notifyDataSetChanged();
            Log.d("CHECKSTOP", " DaKaListAdapter:" + location.describeContents() + " " + location.getLongitude() + "," + location.getLatitude());
        });
    }

    public String getSsid() {
        return mSsid;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceClockListDataBean.DataBean.RecordListBean item) {
        // Recycled holders keep the previous row's visibility, so every optional view is reset to
        // its default before this row sets its own.
        TextView tv_daka_address = helper.getView(R.id.tv_daka_address);
        helper.setGone(R.id.managerUpdateTv, item.getIsUpdateStatus().equals("1") ? true : false);
        helper.setGone(R.id.yidakaTv, false);
        helper.setGone(R.id.tv_daka_shengqingbuka, false);
        helper.setGone(R.id.tv_gengxi, false);
        helper.setGone(R.id.tv_daka_status, true);
        tv_daka_address.setVisibility(View.GONE);

        // isShow carries from row to row, so each pass over the list starts it afresh at the first row.
        if (helper.getAdapterPosition() == 0) {
            isShow = false;
        }
        // Eligible rows have status 0, 8 or 5, or are the last row. Example with statuses [1, 0,
        // 0, 4]: row 0 hides and clears isShow, row 1 shows the button and sets isShow, and rows 2
        // and 3 hide it.
        if ((item.getWorkTimeStatus().equals("0") || item.getWorkTimeStatus().equals("8") || item.getWorkTimeStatus().equals("5")) || getData().size() - 1 == helper.getAdapterPosition()) {
            // A status-5 row that is not last acts as eligible only when
            // DateUtils.getTwoDateDifferenceDates returns true for its clock-in time and the next
            // row's; otherwise it hides and clears isShow.
            if (item.getWorkTimeStatus().equals("5") && getData().size() - 1 != helper.getAdapterPosition()) {
                if (DateUtils.getTwoDateDifferenceDates(item.getClockInTime(), getData().get(helper.getAdapterPosition() + 1).getClockInTime())) {
                    helper.setGone(R.id.rl_dakai, !isShow);
                    helper.setGone(R.id.daka_location_ll, !isShow);
                    isShow = true;
                } else {
                    isShow = false;
                    helper.setGone(R.id.rl_dakai, false);
                    helper.setGone(R.id.daka_location_ll, false);
                }
            } else {
                helper.setGone(R.id.rl_dakai, !isShow);
                helper.setGone(R.id.daka_location_ll, !isShow);
                isShow = true;
            }
        } else {
            isShow = false;
            helper.setGone(R.id.rl_dakai, false);
            helper.setGone(R.id.daka_location_ll, false);
        }

        if (item.getRosterLabel().equals("0")) {
            // For a yyyy-MM-dd HH:mm:ss value, characters 11 to 16 are the HH:mm part; a string
            // shorter than 16 characters throws.
            if (!TextUtils.isEmpty(item.getRealityClockInTime()))
                helper.setText(R.id.tv_daka_title, "上班:" + item.getRealityClockInTime().substring(11, 16) + "已打卡");
            else
                helper.setText(R.id.tv_daka_title, "上班:");
        } else {
            if (!TextUtils.isEmpty(item.getRealityClockInTime()))
                helper.setText(R.id.tv_daka_title, "下班:" + item.getRealityClockInTime().substring(11, 16) + "已打卡");
            else
                helper.setText(R.id.tv_daka_title, "下班:");
        }
        item.setWifiOrAddressOrWaiQing(3);
        helper.setGone(R.id.waiqinTv, false);
        // This always ends in dakaStatus, so the mode written on the line above is replaced by 1,
        // 2 or 3.
        wifiOrAddressOrWaiQing(helper, item);
        // Status-0 rows skip this block, so their address line stays hidden and their status text
        // is not set here.
        if (!item.getWorkTimeStatus().equals("0")) {
            Drawable drawable;
            // clockModeTag picks the icon and the address text, and clockInTag "1" picks the field
            // variant of that icon. Any other tag shows no icon and the address name, falling back
            // to the Wi-Fi name.
            if (item.getClockModeTag().equals("1")) {
                drawable = item.getClockInTag().equals("1") ? getDrawable(R.mipmap.icon_waiqing_address) : getDrawable(R.mipmap.icon_daka_address);
                tv_daka_address.setText(item.getAttendanceAddressName());
            } else if (item.getClockModeTag().equals("2")) {
                drawable = item.getClockInTag().equals("1") ? getDrawable(R.drawable.icon_waiqing_wifi) : getDrawable(R.drawable.icon_daka_wifi);
                tv_daka_address.setText(item.getAttendanceWifiName());
            } else if (item.getClockModeTag().equals("3")) {
                drawable = item.getClockInTag().equals("1") ? getDrawable(R.drawable.icon_waiqing_zhiwen) : getDrawable(R.drawable.icon_daka_zhiwen);
                tv_daka_address.setText(item.getAttEquipmentName() + " 指纹打卡");
            } else if (item.getClockModeTag().equals("4")) {
                drawable = item.getClockInTag().equals("1") ? getDrawable(R.drawable.icon_waiqing_renlian) : getDrawable(R.drawable.icon_daka_renlian);
                tv_daka_address.setText(item.getAttEquipmentName() + " 人脸打卡");
            } else {
                drawable = null;
                if (!TextUtils.isEmpty(item.getAttendanceAddressName()))
                    tv_daka_address.setText(item.getAttendanceAddressName());
                else tv_daka_address.setText(item.getAttendanceWifiName());
            }
            tv_daka_address.setCompoundDrawables(drawable, null, null, null);

            // parseInt throws on a non-numeric status; codes with no case here, such as 2 and 8,
            // keep the defaults set at the top.
            switch (Integer.parseInt(item.getWorkTimeStatus())) {
                case 1:
                    // The address line appears only when the record has not been updated by a
                    // manager; a field record shows waiqinTv, any other record shows yidakaTv.
                    if (!item.getIsUpdateStatus().equals("1"))
                        tv_daka_address.setVisibility(View.VISIBLE);
                    else tv_daka_address.setVisibility(View.GONE);
                    if (item.getClockInTag().equals("1")) helper.setGone(R.id.waiqinTv, true);
                    else helper.setGone(R.id.yidakaTv, true);
                    helper.setText(R.id.tv_daka_status, item.getWorkflowTypeName());
                    showUpdateDaka(helper);
                    break;
                case 3://迟到
                    setStatusText(helper, item, "迟到");
                    if (item.getClockInTag().equals("1")) helper.setGone(R.id.waiqinTv, true);
                    tv_daka_address.setVisibility(View.VISIBLE);
                    break;
                case 4://缺卡
                    setStatusText(helper, item, "缺卡");
                    helper.setGone(R.id.tv_daka_shengqingbuka, true);
                    break;
                case 5:
                    helper.setText(R.id.tv_daka_status, item.getWorkflowTypeName());
                    break;
                case 6://早退
                    setStatusText(helper, item, "早退");
                    if (item.getClockInTag().equals("1")) helper.setGone(R.id.waiqinTv, true);
                    tv_daka_address.setVisibility(View.VISIBLE);
                    showUpdateDaka(helper);
                    break;
                case 7://旷工
                    setStatusText(helper, item, "旷工");
                    break;
                case 9://申请补卡
                    setStatusText(helper, item, "已申请补卡");
                    break;
            }
        }
        // Registered on every bind so the adapter's child-click listener receives taps on these
        // three views.
        helper.addOnClickListener(R.id.tv_gengxi);
        helper.addOnClickListener(R.id.rl_dakai);
        helper.addOnClickListener(R.id.tv_daka_shengqingbuka);
    }

    private void setStatusText(BaseViewHolder helper, AttendanceClockListDataBean.DataBean.RecordListBean item, String s) {
        // Prefixes the workflow type name when there is one: name "A" with s "迟到" gives "A 迟到",
        // and an empty name gives "迟到".
        if (!TextUtils.isEmpty(item.getWorkflowTypeName()))
            helper.setText(R.id.tv_daka_status, item.getWorkflowTypeName() + " " + s);
        else helper.setText(R.id.tv_daka_status, s);
    }

    private void wifiOrAddressOrWaiQing(BaseViewHolder helper, AttendanceClockListDataBean.DataBean.RecordListBean item) {
        List<AddressMode> addressList = mBean.getAddressList();
        List<WifiMode> wifiList = mBean.getWifiList();

        // Wi-Fi is checked first, so a matching SSID wins even when the position is also inside an
        // attendance address range.
        if (wifiList != null && wifiList.size() > 0 && !TextUtils.isEmpty(checkWifiList(wifiList))) {
            dakaStatus(1, helper, item);
        } else {
            if (addressList != null && addressList.size() > 0) {
                // Returns "" before the first location fix, so those rows fall back to field mode
                // until a fix triggers a rebind.
                String address = checkAddressList();
                if (!TextUtils.isEmpty(address)) {
                    //地址
                    dakaStatus(2, helper, item);
                } else {
                    dakaStatus(3, helper, item);
                    //外勤
                }
            } else dakaStatus(3, helper, item);
        }
    }

    /*
     * 检查是否在考勤地址范围内
     * */
    public String checkAddressList() {
        // Returns the first address whose range contains the current position, as
        // "name@@longitude,latitude", or "" when none matches.
        Log.d("CHECKSTOP", "checkAddressList: " + (mInstance.getLatLng() == null ? "latlong null" : "latlong not null."));
        if (mInstance.getLatLng() != null) {
            for (AddressMode model : mBean.getAddressList()) {
                String[] addressS = model.getAddressLongitudeAndLatitude().split(",");
                // Stored coordinates are "longitude,latitude", while LatLng takes latitude first:
                // "116.40,39.90" becomes LatLng(39.90, 116.40).
                LatLng locLatlng = new LatLng(Double.parseDouble(addressS[1]), Double.parseDouble(addressS[0]));
                double distance = AmpaUtil.calculateLineDistance(locLatlng, mInstance.getLatLng());
                Log.d("CHECKSTOP", " " + distance + " " + model.getAttendanceRange() + " " + model.getAddressLongitudeAndLatitude());
                // The range is parsed as a long and compared in the units that
                // AmpaUtil.calculateLineDistance returns; a distance equal to the range counts as
                // inside.
                if (distance <= Long.parseLong(model.getAttendanceRange())) {
                    return model.getAddressName() + "@@" + model.getAddressLongitudeAndLatitude();
                }
            }
        }
        return "";
    }

    /*
     * 检查是否在wifi范围内
     * */
    private String checkWifiList(List<WifiMode> wifiList) {
        // The first Wi-Fi whose name exactly equals the SSID, case-sensitive, is returned; ""
        // means no match.
        for (WifiMode model : wifiList) {
            if (mSsid.equals(model.getWifiName())) {
                return model.getWifiName();
            }
        }
        return "";
    }

    //    1.wifi直接打卡
//2.地址打卡,需要定位,和对象的定位返回,在范围内可以打卡
//3.以上都不是,需要定位返回数据,定位地址可以打卡.
    void dakaStatus(int status, BaseViewHolder helper, AttendanceClockListDataBean.DataBean.RecordListBean item) {
        // Records the chosen mode on the record itself, so the item carries it alongside the row's
        // styling.
        item.setWifiOrAddressOrWaiQing(status);
        switch (status) {
            case 1:
                helper.setBackgroundRes(R.id.rl_dakai, R.mipmap.icon_daka_zhengchang);
                helper.setImageResource(R.id.iv_daka_iskaoqingfanwei, R.mipmap.icon_daka_address);
                // Runs the Wi-Fi scan again to show the name of the matched network.
                helper.setText(R.id.tv_daka_iskaoqingfanwei, "您已进入考勤范围:" + checkWifiList(mBean.getWifiList()));
                if (item.getRosterLabel().equals("0")) {
                    helper.setText(R.id.tv_tag, "上班打卡");
                } else {
                    helper.setText(R.id.tv_tag, "下班打卡");
                }
                break;
            case 2:
                helper.setBackgroundRes(R.id.rl_dakai, R.mipmap.icon_daka_zhengchang);
                helper.setImageResource(R.id.iv_daka_iskaoqingfanwei, R.mipmap.icon_daka_address);
                // Runs the address scan again and keeps only the name before the "@@" separator.
                helper.setText(R.id.tv_daka_iskaoqingfanwei, "您已进入考勤范围:" + checkAddressList().split("@@")[0]);
                if (item.getRosterLabel().equals("0")) {
                    helper.setText(R.id.tv_tag, "上班打卡");
                } else {
                    helper.setText(R.id.tv_tag, "下班打卡");
                }
                break;
            case 3:
                helper.setText(R.id.tv_tag, "外勤打卡");
                helper.setBackgroundRes(R.id.rl_dakai, R.mipmap.icon_daka_yichang);
                helper.setImageResource(R.id.iv_daka_iskaoqingfanwei, R.mipmap.icon_waiqing_address);
                // Field mode shows whatever AOI name the location tool last reported.
                helper.setText(R.id.tv_daka_iskaoqingfanwei, mInstance.getAoiName());
                break;
        }
    }

    private Drawable getDrawable(int menang_daka_wifi) {
        // setCompoundDrawables draws nothing without bounds, so they are set here to the
        // drawable's minimum size.
        Drawable drawable = mContext.getDrawable(menang_daka_wifi);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 控制更新按钮的显示
     *
     * @param helper
     */
    private void showUpdateDaka(BaseViewHolder helper) {
        // With exactly four records, the second row shows the update button while now is before
        // the midpoint between now and the third record's clock-in time. For example, now 9:00 and
        // clock-in 10:00 give a midpoint of 9:30, so it shows; the test amounts to that clock-in
        // time still lying ahead.
        if (mBean.getRecordList().size() == 4 && helper.getAdapterPosition() == 1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = null;
            try {
                d1 = format.parse(mBean.getRecordList().get(2).getClockInTime());
                long startDate = d1.getTime();
                Date date = new Date(System.currentTimeMillis());
                Date date2 = new Date(date.getTime() + (startDate - date.getTime()) / 2);
                if (date.compareTo(date2) < 0) {
                    helper.setGone(R.id.tv_gengxi, true);
                } else {
                    helper.setGone(R.id.tv_gengxi, false);
                }
            } catch (ParseException e) {
                // On a parse failure the update button keeps the hidden state set in convert.
                Logger.e("____xxx____ParseException");
                e.printStackTrace();
            }
        } else {
            // Every other layout shows the update button only on the last row.
            helper.setGone(R.id.tv_gengxi, helper.getAdapterPosition() == getData().size() - 1 ? true : false);
        }
    }
}
