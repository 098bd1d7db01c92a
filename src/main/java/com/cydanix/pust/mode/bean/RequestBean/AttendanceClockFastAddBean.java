/*
 * Carries the settings for adding a fast-clock configuration for a company: whether it is on and
 * the two minute windows around the start and end of work, all held as strings. The constructor
 * takes everything except the project id, which only setItemId fills. That setter returns the bean
 * for chaining, while the other setters return nothing.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class AttendanceClockFastAddBean {
    /**
     * itemId : 项目id
     * companyId : 当前登录公司
     * companyName : 当前登录公司名字
     * isOpenFastClock : 是否开启闪电打卡
     * timeAfterWork : 上班后多少分钟可以打卡
     * timeBeforeWork : 下班前有多少分钟可以打卡
     */

    private String itemId;
    private String companyId;
    private String companyName;
    private String isOpenFastClock;
    private String timeAfterWork;
    private String timeBeforeWork;

    public String getItemId() {
        return itemId;
    }

    public AttendanceClockFastAddBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    /**
     * Values are stored as given. The minute counts are not parsed or range-checked here, so a
     * non-numeric string passes through unchanged.
     */
    public AttendanceClockFastAddBean(String companyId, String companyName, String isOpenFastClock, String timeAfterWork, String timeBeforeWork) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.isOpenFastClock = isOpenFastClock;
        this.timeAfterWork = timeAfterWork;
        this.timeBeforeWork = timeBeforeWork;
    }
}
