/*
 * Holds a free punch submission: location text and coordinates, Wi-Fi name and code, clock mode,
 * company and project, plus an optional picture and remark. Everything except the picture and
 * remark goes through the constructor. Every setter returns nothing, so values are changed with
 * separate statements rather than a chain.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class AttendanceFreePunchBean {
    /**
     * attendanceAddressLongitudeAndLatitude : 经度和纬度
     * attendanceAddressName : 考勤地点
     * attendanceWifiName : 考勤wifi名字
     * clockModeTag : 打卡类型
     * companyId : 当前登录公司
     * itemId : 项目id
     * pic : 需要上传的图片
     * remark : 备注
     */

    private String attendanceAddressLongitudeAndLatitude;
    private String attendanceAddressName;
    private String attendanceWifiName;
    /**
     * 打卡类型
     */
    private int clockModeTag;
    private String companyId;
    private String itemId;
    /**
     * 需要上传的图片
     */
    private String pic;
    private String remark;
    /**
     * Travels with attendanceWifiName, but the constructor takes it last, after itemId, so the two
     * Wi-Fi values sit at separate argument positions.
     */
    private String wifiCode;

    /**
     * Takes seven positional arguments, six of them strings, so mixing up neighbours such as
     * companyId and itemId is not caught at compile time. pic and remark stay null until setPic
     * and setRemark are called.
     */
    public AttendanceFreePunchBean(String attendanceAddressLongitudeAndLatitude, String attendanceAddressName, String attendanceWifiName, int clockModeTag, String companyId, String itemId, String wifiCode) {
        this.attendanceAddressLongitudeAndLatitude = attendanceAddressLongitudeAndLatitude;
        this.attendanceAddressName = attendanceAddressName;
        this.attendanceWifiName = attendanceWifiName;
        this.clockModeTag = clockModeTag;
        this.companyId = companyId;
        this.itemId = itemId;
        this.wifiCode = wifiCode;
    }

    public String getAttendanceAddressLongitudeAndLatitude() {
        return attendanceAddressLongitudeAndLatitude;
    }

    public void setAttendanceAddressLongitudeAndLatitude(String attendanceAddressLongitudeAndLatitude) {
        this.attendanceAddressLongitudeAndLatitude = attendanceAddressLongitudeAndLatitude;
    }

    public String getAttendanceAddressName() {
        return attendanceAddressName;
    }

    public void setAttendanceAddressName(String attendanceAddressName) {
        this.attendanceAddressName = attendanceAddressName;
    }

    public String getAttendanceWifiName() {
        return attendanceWifiName;
    }

    public void setAttendanceWifiName(String attendanceWifiName) {
        this.attendanceWifiName = attendanceWifiName;
    }

    public int getClockModeTag() {
        return clockModeTag;
    }

    public void setClockModeTag(int clockModeTag) {
        this.clockModeTag = clockModeTag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWifiCode() {
        return wifiCode;
    }

    public void setWifiCode(String wifiCode) {
        this.wifiCode = wifiCode;
    }
}
