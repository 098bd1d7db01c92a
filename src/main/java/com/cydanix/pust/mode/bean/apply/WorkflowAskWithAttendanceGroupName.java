/*
 * Adds an attendanceGroupName field to BaseModel, with no accessor declared here.
 */
package com.cydanix.pust.mode.bean.apply;

public class WorkflowAskWithAttendanceGroupName extends BaseModel {
    private String attendanceGroupName;

}
