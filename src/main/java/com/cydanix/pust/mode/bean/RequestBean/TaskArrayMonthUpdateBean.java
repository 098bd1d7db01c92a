/*
 * Holds a date range and user list for one schedule entry, identified by id and desId, all set
 * once in the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TaskArrayMonthUpdateBean {

    private String desId;
    private String id;
    private String loopUsers;
    private String timeEnd;
    private String timeStart;

    public TaskArrayMonthUpdateBean(String desId, String id, String loopUsers, String timeEnd, String timeStart) {
        this.desId = desId;
        this.id = id;
        this.loopUsers = loopUsers;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
    }
}
