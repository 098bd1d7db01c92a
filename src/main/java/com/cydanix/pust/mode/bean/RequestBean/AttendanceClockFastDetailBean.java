/*
 * Builds a fast-clock detail query keyed by company, with the project id and the fast-clock-only
 * flag added through chained setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 闪电打卡详情
 */


public class AttendanceClockFastDetailBean {
    /**
     * isOnlyGetClockFast :  是否只获取闪电打卡详情
     */

    private String isOnlyGetClockFast;

    /**
     * 项目id
     */
    private String itemId;
    /**
     * 当前登录企业
     */
    private String companyId;

    public String getIsOnlyGetClockFast() {
        return isOnlyGetClockFast;
    }

    public AttendanceClockFastDetailBean setIsOnlyGetClockFast(String isOnlyGetClockFast) {
        this.isOnlyGetClockFast = isOnlyGetClockFast;
        return this;
    }


    /**
     * Only the company id is required here. itemId and isOnlyGetClockFast stay null unless their
     * setters are called. setCompanyId returns nothing, so it cannot be part of a chain.
     */
    public AttendanceClockFastDetailBean(String companyId) {
        this.companyId = companyId;
    }

    public String getItemId() {
        return itemId;
    }

    public AttendanceClockFastDetailBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
