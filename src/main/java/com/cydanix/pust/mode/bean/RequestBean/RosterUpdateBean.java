/*
 * Holds the settings used to update an existing roster, identified by id. All values are fixed in
 * the constructor, and the class has no accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import android.text.TextUtils;

public class RosterUpdateBean {
    private String id;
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
    private String effectiveDate;

    /**
     * Ten of the arguments are copied as given, even when they are empty. The two second-period
     * times are kept only when they are non-empty.
     */
    public RosterUpdateBean(String id, String attendancePunchTimes, String attendanceRosterName, String attendanceRosterTypeId, String attendanceRosterWeek, String companyId, String companyName, String firstTimeOffWork, String firstWorkTime, String secondTimeOffWork, String secondWorkingTime, String effectiveDate) {
        this.id = id;
        this.attendancePunchTimes = attendancePunchTimes;
        this.attendanceRosterName = attendanceRosterName;
        this.attendanceRosterTypeId = attendanceRosterTypeId;
        this.attendanceRosterWeek = attendanceRosterWeek;
        this.companyId = companyId;
        this.companyName = companyName;
        this.firstTimeOffWork = firstTimeOffWork;
        this.firstWorkTime = firstWorkTime;
        // Here an empty value is treated the same as a missing one. For example, secondTimeOffWork
        // "" leaves the field null, while firstTimeOffWork "" is stored as "".
        if(!TextUtils.isEmpty(secondTimeOffWork)){
            this.secondTimeOffWork = secondTimeOffWork;
        }
        if(!TextUtils.isEmpty(secondWorkingTime)){
            this.secondWorkingTime = secondWorkingTime;
        }
        this.effectiveDate = effectiveDate;
    }
}
