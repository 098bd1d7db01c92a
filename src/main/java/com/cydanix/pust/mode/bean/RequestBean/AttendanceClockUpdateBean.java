/*
 * Gathers what one clock submission needs: the place name, Wi-Fi name, coordinates, clock-in tag,
 * the record being updated, the clock mode, and the update and fast-clock flags. The constructor
 * fills all of these, while the remark and photo are added afterwards through chained setters.
 * setRemark, setPhoto, setIsUpdate, setIsFastClock and the coordinate setter return the bean. The
 * setters for clock mode, address name, Wi-Fi name, clock-in tag and record id return nothing, so
 * a chain must stop before them.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 打卡
 */


public class AttendanceClockUpdateBean {
    /**
     * attendanceAddressName : 当前地点
     * attendanceWifiName : 考勤wifi
     * clockInTag : 是否上下班标识
     * recordId : 打卡记录id
     * isUpdate : 开关闭合值
     * clockModeTag : 打卡类型
     */

    private String attendanceAddressName;
    private String attendanceWifiName;
    private String clockInTag;
    private String recordId;
    /**
     * The only constructor always assigns isUpdate from its argument, so this initial value is
     * replaced on every construction, even by null.
     */
    private String isUpdate = "0";

    /**
     *  打卡类型
     */
    private String clockModeTag;
    /**
     * Kept as one string, so the caller joins latitude and longitude; this class neither splits
     * nor checks it.
     */
    private String attendanceAddressLongitudeAndLatitude;
    private String isFastClock;
    /**
     * 打卡-----备注
     */
    private String remark;
    /**
     * 打卡-----照片
     */
    private String photo;

    /**
     * remark and photo are not constructor arguments, so both read null until setRemark or
     * setPhoto is called.
     */
    public String getRemark() {
        return remark;
    }

    public AttendanceClockUpdateBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    public AttendanceClockUpdateBean setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public void setClockModeTag(String clockModeTag) {
        this.clockModeTag = clockModeTag;
    }

    public String getClockModeTag() {
        return clockModeTag;
    }

    /**
     * The eight arguments are all positional strings. Swapping clockModeTag and isFastClock, or
     * the address name and Wi-Fi name, still compiles. The coordinates come last in the argument
     * list even though they are assigned early in the body.
     */
    public AttendanceClockUpdateBean(String attendanceAddressName, String attendanceWifiName, String clockInTag, String recordId, String isUpdate, String clockModeTag, String isFastClock, String attendanceAddressLongitudeAndLatitude) {
        this.attendanceAddressName = attendanceAddressName;
        this.attendanceWifiName = attendanceWifiName;
        this.clockInTag = clockInTag;
        this.attendanceAddressLongitudeAndLatitude = attendanceAddressLongitudeAndLatitude;
        this.recordId = recordId;
        this.clockModeTag = clockModeTag;
        this.isUpdate = isUpdate;
        this.isFastClock = isFastClock;

    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public AttendanceClockUpdateBean setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
        return this;
    }

    public String getAttendanceAddressLongitudeAndLatitude() {
        return attendanceAddressLongitudeAndLatitude;
    }

    public AttendanceClockUpdateBean setAttendanceAddressLongitudeAndLatitude(String attendanceAddressLongitudeAndLatitude) {
        this.attendanceAddressLongitudeAndLatitude = attendanceAddressLongitudeAndLatitude;
        return this;
    }

    public String getIsFastClock() {
        return isFastClock;
    }

    public AttendanceClockUpdateBean setIsFastClock(String isFastClock) {
        this.isFastClock = isFastClock;
        return this;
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

    public String getClockInTag() {
        return clockInTag;
    }

    public void setClockInTag(String clockInTag) {
        this.clockInTag = clockInTag;
    }


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
