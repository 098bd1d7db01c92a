/*
 * Carries an update to one monthly schedule entry: its id and desId, the users on it, and its
 * start and end times. With no setters, the constructor is the only way these values are set.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * 月排班-更新实体类
 */
public class TaskArrayMonthUpdateBean {

    /**
     * desId :
     * id :
     * loopUsers :
     * timeEnd :
     * timeStart :
     */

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
