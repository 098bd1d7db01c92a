/*
 * Holds the filters for an attendance leaderboard statistics query: a date, a work-time status,
 * the company, the user and the project. The constructor takes all five, and each setter returns
 * the bean, so single values can be changed in a chain.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 排行榜统计里面
 */


public class AttendanceStatisticsLeaderboardBean {
    /**
     * 当前登陆公司
     */
    private String companyId;
    /**
     * 当前登陆人
     */
    private String userId;

    /**
     * time : 日期
     * workTimeStatus : 查询状态
     */

    private String time;
    private String workTimeStatus;
    private String itemId;

    /**
     * Argument order is time, status, company, user, project, which differs from the field
     * declaration order. All are strings, so a swap is not caught at compile time.
     */
    public AttendanceStatisticsLeaderboardBean(String time, String workTimeStatus, String companyId, String userId, String itemId) {
        this.time = time;
        this.workTimeStatus = workTimeStatus;
        this.companyId = companyId;
        this.userId = userId;
        this.itemId = itemId;
    }

    public String getTime() {
        return time;
    }

    public AttendanceStatisticsLeaderboardBean setTime(String time) {
        this.time = time;
        return this;
    }

    public String getWorkTimeStatus() {
        return workTimeStatus;
    }

    public AttendanceStatisticsLeaderboardBean setWorkTimeStatus(String workTimeStatus) {
        this.workTimeStatus = workTimeStatus;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public AttendanceStatisticsLeaderboardBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AttendanceStatisticsLeaderboardBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public AttendanceStatisticsLeaderboardBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }
}
