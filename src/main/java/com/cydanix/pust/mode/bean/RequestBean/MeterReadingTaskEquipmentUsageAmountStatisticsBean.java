/*
 * Request body for one page of usage-amount statistics on a meter-reading task's equipment. It is
 * scoped by company, item and task type and bounded by a start and an end time.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class MeterReadingTaskEquipmentUsageAmountStatisticsBean {
    private String companyId;
    private String itemId;
    private String taskEquipmentId;
    private String parentUsageAmount;
    private String endTime;
    private String startTime;
    private String taskType;
    private String pageNum;
    private String pageSize;

    /**
     * endTime comes before startTime, and both are Strings, so swapping them still compiles; pass
     * the end of the range first.
     */
    public MeterReadingTaskEquipmentUsageAmountStatisticsBean(String companyId, String itemId, String taskEquipmentId, String parentUsageAmount, String endTime, String startTime, String taskType, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.taskEquipmentId = taskEquipmentId;
        this.parentUsageAmount = parentUsageAmount;
        this.endTime = endTime;
        this.startTime = startTime;
        this.taskType = taskType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
