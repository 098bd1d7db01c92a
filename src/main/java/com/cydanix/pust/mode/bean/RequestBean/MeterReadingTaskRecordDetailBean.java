/*
 * Request body for one page of details on a single meter-reading task record; in the constructor
 * the paging values come before the record id.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskRecordDetailBean {
    private String pageNum;
    private String pageSize;
    private String taskRecordId;

    public MeterReadingTaskRecordDetailBean(String pageNum, String pageSize, String taskRecordId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.taskRecordId = taskRecordId;
    }
}
