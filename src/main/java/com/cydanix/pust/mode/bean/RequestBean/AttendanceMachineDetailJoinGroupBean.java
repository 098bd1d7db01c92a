/*
 * Wraps one device id for a lookup of the groups that device already belongs to. The constructor
 * sets it, and the plain accessors read or replace it.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 根据设备id查询设备已有分组
 */


public class AttendanceMachineDetailJoinGroupBean {
    /**
     * attendanceEquipmentId : 设备id
     */

    private String attendanceEquipmentId;

    public AttendanceMachineDetailJoinGroupBean(String attendanceEquipmentId) {
        this.attendanceEquipmentId = attendanceEquipmentId;
    }

    public String getAttendanceEquipmentId() {
        return attendanceEquipmentId;
    }

    public void setAttendanceEquipmentId(String attendanceEquipmentId) {
        this.attendanceEquipmentId = attendanceEquipmentId;
    }
}
