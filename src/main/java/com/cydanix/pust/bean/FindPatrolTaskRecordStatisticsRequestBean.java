/*
 * Wraps one task date string given to the constructor, with no accessors.
 */
package com.cydanix.pust.bean;

/*
        请求值：任务日期
        */
public class FindPatrolTaskRecordStatisticsRequestBean {

    private String taskTime;

    public FindPatrolTaskRecordStatisticsRequestBean(String taskTime) {
        this.taskTime = taskTime;
    }
}
