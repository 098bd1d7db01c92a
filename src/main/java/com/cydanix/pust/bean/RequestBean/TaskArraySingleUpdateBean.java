/*
 * Carries an update to one single schedule entry, named by id and desId, with its users, start
 * time, spacing, repeat count and time tip. Unlike the month update it has spacing and a count
 * instead of an end time. Every value is set only through the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * 单次排班-更新实体类
 */
public class TaskArraySingleUpdateBean {

    /**
     * id :
     * desId :
     * loopTimes :
     * loopUsers :
     * timeSpace :
     * timeStart :
     * timeTip :
     */

    private String id;
    private String desId;
    private String loopTimes;
    private String loopUsers;
    private String timeSpace;
    private String timeStart;
    private String timeTip;

    public TaskArraySingleUpdateBean(String id, String desId, String loopTimes, String loopUsers, String timeSpace, String timeStart, String timeTip) {
        this.id = id;
        this.desId = desId;
        this.loopTimes = loopTimes;
        this.loopUsers = loopUsers;
        this.timeSpace = timeSpace;
        this.timeStart = timeStart;
        this.timeTip = timeTip;
    }


}
