/*
 * Assembles a new attendance group. The constructor sets the name, cycle, rule type, company,
 * department and people scope, effective date, rule ids, belong tag, holiday-rest flag and
 * project. Address, Wi-Fi and equipment lists come afterwards through setters. The address and
 * Wi-Fi setters return the bean for chaining, while the equipment setter returns nothing. Only
 * those three lists have getters; the constructor-set fields are stored without any.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.WifiMode;

import java.util.List;

/**
 * 考勤分组新增
 */


public class AttendanceGroupAddBean {
    /**
     * attendanceGroupName : 分组名字
     * attendanceRosterCycle : 考勤周期
     * attendanceRosterTypeId : 考勤规则类型id
     * companyId : 当前登录公司
     * companyName : 当前登录公司名字
     * depScope : 选择该分组考勤的部门
     * effectiveDate : 生效日期
     * peopleScope : 人员范围
     */

    private String attendanceGroupName;
    private String attendanceRosterCycle;
    private String attendanceRosterTypeId;
    private String companyId;
    private String companyName;
    private String depScope;
    private String effectiveDate;
    private String peopleScope;
    private String itemId;
    private String itemName;
    /**
     * The rule id list is kept by reference, not copied, so later changes to the caller's list
     * show here, and a null list stays null.
     */
    private List<String> attendanceRosterIdList;
    private String belongTag;
    private String isOpenHolidayRest;
    private List<AddressMode> addressList;
    private List<WifiMode> wifiList;
    private List<String> attendanceEquipmentIdList;


    /**
     * This getter and the setter below it read and write attendanceEquipmentIdList.
     */
    public List<String> getmAttendanceMachinesList() {
        return attendanceEquipmentIdList;
    }

    public void setmAttendanceMachinesList(List<String> attendanceEquipmentIdList) {
        this.attendanceEquipmentIdList = attendanceEquipmentIdList;
    }

    /**
     * Parameter order differs from field order: itemId and itemName come last, after belongTag and
     * isOpenHolidayRest. A caller following the field list would swap them without any compile
     * error, since all are strings.
     */
    public AttendanceGroupAddBean(String attendanceGroupName, String attendanceRosterCycle, String attendanceRosterTypeId, String companyId, String companyName, String depScope, String effectiveDate, String peopleScope, List<String> attendanceRosterIdList ,String belongTag, String isOpenHolidayRest,   String itemId, String itemName) {
        this.attendanceGroupName = attendanceGroupName;
        this.attendanceRosterCycle = attendanceRosterCycle;
        this.attendanceRosterTypeId = attendanceRosterTypeId;
        this.companyId = companyId;
        this.companyName = companyName;
        this.depScope = depScope;
        this.effectiveDate = effectiveDate;
        this.peopleScope = peopleScope;
        this.itemId = itemId;
        this.itemName = itemName;
        this.attendanceRosterIdList = attendanceRosterIdList;
        this.belongTag = belongTag;
        this.isOpenHolidayRest = isOpenHolidayRest;
    }



    public List<AddressMode> getAddressList() {
        return addressList;
    }

    public AttendanceGroupAddBean setAddressList(List<AddressMode> addressList) {
        this.addressList = addressList;
        return this;
    }


    public List<WifiMode> getWifiList() {
        return wifiList;
    }

    public AttendanceGroupAddBean setWifiList(List<WifiMode> wifiList) {
        this.wifiList = wifiList;
        return this;
    }
}
