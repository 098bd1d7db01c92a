/*
 * Carries an edit to an existing fast-clock setting, picked out by id, with the new on/off flag
 * and minute windows. Unlike the add request, it names the setting record rather than the company.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 修改打卡闪电打卡设置
 */
public class AttendanceClockFastUpdateBean {
    /**
     * id : 闪电打卡设置id
     * isOpenFastClock : 是否开启闪电打卡
     * timeAfterWork : 上班后多少分钟可以打卡
     * timeBeforeWork : 下班前有多少分钟可以打卡
     */

    private String id;
    private String isOpenFastClock;
    private String timeAfterWork;
    private String timeBeforeWork;

    /**
     * All four values are supplied at construction. The plain setters afterwards replace them one
     * at a time without validation, and a value passed as null stays null.
     */
    public AttendanceClockFastUpdateBean(String id, String isOpenFastClock, String timeAfterWork, String timeBeforeWork) {
        this.id = id;
        this.isOpenFastClock = isOpenFastClock;
        this.timeAfterWork = timeAfterWork;
        this.timeBeforeWork = timeBeforeWork;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsOpenFastClock() {
        return isOpenFastClock;
    }

    public void setIsOpenFastClock(String isOpenFastClock) {
        this.isOpenFastClock = isOpenFastClock;
    }

    public String getTimeAfterWork() {
        return timeAfterWork;
    }

    public void setTimeAfterWork(String timeAfterWork) {
        this.timeAfterWork = timeAfterWork;
    }

    public String getTimeBeforeWork() {
        return timeBeforeWork;
    }

    public void setTimeBeforeWork(String timeBeforeWork) {
        this.timeBeforeWork = timeBeforeWork;
    }
}
