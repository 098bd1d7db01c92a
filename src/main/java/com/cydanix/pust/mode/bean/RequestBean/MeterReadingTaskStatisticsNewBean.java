package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.UserKt;

import java.util.List;

/**
 * Statistics query body for tasks over a time window, keyed by company and task type and
 * optionally by project and department. Five constructors fill different subsets of the fields,
 * and any field a constructor skips stays null. The seven- and eight-argument constructors also
 * fill role and roleDepList by calling UserKt at the moment of construction. Their result
 * therefore depends on that user state at the time the object is built, not on their own
 * arguments.
 */
public class MeterReadingTaskStatisticsNewBean {

    //    "companyId": "string",
    private String companyId;
    //    "endTime": "string",
    private String endTime;
    //    "startTime": "string",
    private String startTime;
    //    "taskType": "string"  我发起的 / 我负责的
    private String taskType;
    //    "itemId": "string",//项目id
    private String itemId;
    //    "depId": "string",//部门id--责任人
    private String depId;

    //    "role": "string",//角色
    private String role;
    //    "roleDepList": [//角色部门id
    private List<String> roleDepList;

    /**
     * Sets the company, the time window and the task type. itemId, depId, role and roleDepList
     * stay null.
     */
    public MeterReadingTaskStatisticsNewBean(String companyId, String endTime, String startTime, String taskType) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.taskType = taskType;
    }

    /**
     * Adds itemId just before taskType. depId and both role fields stay null.
     */
    public MeterReadingTaskStatisticsNewBean(String companyId, String endTime, String startTime, String itemId, String taskType) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
        this.taskType = taskType;
    }

    /**
     * role is chosen by UserKt.isAllAdmin(). When it returns true, role is "admin" and roleDepList
     * stays null. When it returns false, role is "employee" and roleDepList comes from
     * UserKt.getRoleList2(). depId stays null in this form.
     */
    public MeterReadingTaskStatisticsNewBean(String companyId, String endTime, String startTime, String itemId, String taskType, String state, List<String> roleList) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
        this.taskType = taskType;
        if (UserKt.isAllAdmin()) {
            this.role = "admin";
        } else {
            this.role = "employee";
            this.roleDepList = UserKt.getRoleList2();
        }
    }

    /**
     * Makes the same role choice as the seven-argument form and also sets depId. depId is the
     * fifth argument, just before taskType.
     */
    public MeterReadingTaskStatisticsNewBean(String companyId, String endTime, String startTime, String itemId, String depId, String taskType, String state, List<String> roleList) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
        this.taskType = taskType;
        this.depId = depId;
        if (UserKt.isAllAdmin()) {
            this.role = "admin";
        } else {
            this.role = "employee";
            this.roleDepList = UserKt.getRoleList2();
        }
    }

    /**
     * Sets depId as well as itemId, with depId just before taskType. role and roleDepList stay
     * null because this form never calls UserKt.
     */
    public MeterReadingTaskStatisticsNewBean(String companyId, String endTime, String startTime, String itemId, String depId, String taskType) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
        this.depId = depId;
        this.taskType = taskType;
    }
}
