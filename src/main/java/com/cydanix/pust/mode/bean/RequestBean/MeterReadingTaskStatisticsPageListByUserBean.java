/*
 * Request body for one page of meter-reading task statistics per user. It filters by company,
 * item, department, task type, task state, user and time range.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskStatisticsPageListByUserBean {
    private String companyId;
    private String endTime;
    private String startTime;
    private String itemId;
    private String depId;
    private String taskType;
    private String taskState;
    private String userId;
    private String pageNum;
    private String pageSize;

    /**
     * Ten String parameters, with endTime before startTime; a swapped pair still compiles, so keep
     * this order at call sites.
     */
    public MeterReadingTaskStatisticsPageListByUserBean(String companyId, String endTime, String startTime, String itemId, String depId, String taskType, String taskState, String userId, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
        this.depId = depId;
        this.taskType = taskType;
        this.taskState = taskState;
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
