/*
 * Holds one immutable record of twenty-two read-only text properties and has no behaviour of its
 * own.
 */
package com.cydanix.pust.mode.bean

/**
 * Every property is a non-null String, so even values named as flags, counts or times are stored
 * as text, and equals, hashCode, copy and toString compare or print all twenty-two.
 */
data class Data(
    val attendanceGroupId: String,
    val attendancePunchTimes: String,
    val attendanceRosterName: String,
    val attendanceRosterTypeId: String,
    val attendanceRosterWeek: String,
    val beAttendanceGroupUseNumber: String,
    val belongTag: String,
    val companyId: String,
    val companyName: String,
    val createBy: String,
    val createTime: String,
    val enable: String,
    val firstTimeOffWork: String,
    val firstWorkTime: String,
    val id: String,
    val itemId: String,
    val itemName: String,
    val remark: String,
    val secondTimeOffWork: String,
    val secondWorkingTime: String,
    val updateBy: String,
    val updateTime: String
)
