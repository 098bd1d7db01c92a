/*
 * Holds a new roster's settings, passed in all at once through the constructor, and fills in
 * itemId and itemName from UserKt when UserKt returns non-empty values.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import android.text.TextUtils;

import com.cydanix.pust.UserKt;

public class RosterAddBean {
    private String attendancePunchTimes;
    private String attendanceRosterName;
    private String attendanceRosterTypeId;
    private String attendanceRosterWeek;
    private String companyId;
    private String companyName;
    private String firstTimeOffWork;
    private String firstWorkTime;
    private String secondTimeOffWork;
    private String secondWorkingTime;
    private String belongTag;
    private String itemId;
    private String itemName;

    /**
     * The eleven arguments are copied without checks. The class has no setters or getters, so the
     * values cannot change after construction.
     */
    public RosterAddBean(String attendancePunchTimes, String attendanceRosterName, String attendanceRosterTypeId, String attendanceRosterWeek, String companyId, String companyName, String firstTimeOffWork, String firstWorkTime, String secondTimeOffWork, String secondWorkingTime, String belongTag) {
        this.attendancePunchTimes = attendancePunchTimes;
        this.attendanceRosterName = attendanceRosterName;
        this.attendanceRosterTypeId = attendanceRosterTypeId;
        this.attendanceRosterWeek = attendanceRosterWeek;
        this.companyId = companyId;
        this.companyName = companyName;
        this.firstTimeOffWork = firstTimeOffWork;
        this.firstWorkTime = firstWorkTime;
        this.secondTimeOffWork = secondTimeOffWork;
        this.secondWorkingTime = secondWorkingTime;
        this.belongTag = belongTag;
        // TextUtils.isEmpty is true for both null and "", so if UserKt.getItemId() returns "" or
        // null, itemId stays null rather than becoming "". The value is fetched twice, once for
        // the test and once for the assignment.
        if(!TextUtils.isEmpty(UserKt.getItemId())){
            this.itemId = UserKt.getItemId();
        }
        // The same rule applies to itemName: an empty or null value from UserKt.getItemName()
        // leaves the field null.
        if(!TextUtils.isEmpty(UserKt.getItemName())){
            this.itemName = UserKt.getItemName();
        }
    }
}
