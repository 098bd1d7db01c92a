/*
 * Carries an edit to an existing attendance group, picked out by id, with the same core fields as
 * the add request plus isUpdateRoster, which sets how the rules are changed. The constructor takes
 * the core values and the id. Holiday rest, the roster update mode, addresses, Wi-Fi and the
 * equipment list come through setters. All of those setters chain except the equipment list
 * setter, which returns nothing.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.WifiMode;

import java.util.List;

/**
 * 修改考勤分组
 */


public class AttendanceGroupUpdateBean {
    /**
     * attendanceGroupName : 考勤分组名字
     * attendanceRosterCycle : 考勤周期
     * companyId : 当前登录公司
     * companyName : 当前登录公司名字
     * depScope : 部门范围
     * effectiveDate : 开始时间
     * isOpenHolidayRest : 是否开启法定假期休息
     * isUpdateRoster : 考勤规的修改方式
     * peopleScope : 人员范围
     */

    private String attendanceGroupName;
    private String attendanceRosterCycle;
    private String attendanceRosterTypeId;
    private String companyId;
    private String companyName;
    private String depScope;
    private String effectiveDate;
    private String isOpenHolidayRest;
    private String isUpdateRoster;
    private String peopleScope;
    /**
     * Set only from the last constructor argument; it names which group the edit applies to.
     */
    private String id;
    private List<String> attendanceRosterIdList;
    private List<AddressMode> addressList;
    private List<WifiMode> wifiList;
    /**
     * All three lists are kept by reference, so a caller who changes a list after setting it
     * changes what this bean holds.
     */
    private List<String> attendanceEquipmentIdList;

    public List<String> getAttendanceEquipmentIdList() {
        return attendanceEquipmentIdList;
    }

    public void setAttendanceEquipmentIdList(List<String> attendanceEquipmentIdList) {
        this.attendanceEquipmentIdList = attendanceEquipmentIdList;
    }

    public String getIsOpenHolidayRest() {
        return isOpenHolidayRest;
    }

    public AttendanceGroupUpdateBean setIsOpenHolidayRest(String isOpenHolidayRest) {
        this.isOpenHolidayRest = isOpenHolidayRest;
        return this;
    }

    public String getIsUpdateRoster() {
        return isUpdateRoster;
    }

    public AttendanceGroupUpdateBean setIsUpdateRoster(String isUpdateRoster) {
        this.isUpdateRoster = isUpdateRoster;
        return this;
    }

    /**
     * Unlike the add request, this constructor has no project id, project name, belongTag or
     * holiday-rest argument. isOpenHolidayRest and isUpdateRoster stay null until their setters
     * run.
     */
    public AttendanceGroupUpdateBean(String attendanceGroupName, String attendanceRosterCycle, String attendanceRosterTypeId, String companyId, String companyName, String depScope, String effectiveDate, String peopleScope, List<String> attendanceRosterIdList, String id) {
        this.attendanceGroupName = attendanceGroupName;
        this.attendanceRosterCycle = attendanceRosterCycle;
        this.attendanceRosterTypeId = attendanceRosterTypeId;
        this.companyId = companyId;
        this.companyName = companyName;
        this.depScope = depScope;
        this.effectiveDate = effectiveDate;
        this.peopleScope = peopleScope;
        this.attendanceRosterIdList = attendanceRosterIdList;
        this.id = id;
    }


    public List<AddressMode> getAddressList() {
        return addressList;
    }

    public AttendanceGroupUpdateBean setAddressList(List<AddressMode> addressList) {
        this.addressList = addressList;
        return this;
    }



    public List<WifiMode> getWifiList() {
        return wifiList;
    }

    public AttendanceGroupUpdateBean setWifiList(List<WifiMode> wifiList) {
        this.wifiList = wifiList;
        return this;
    }
}
