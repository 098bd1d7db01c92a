/*
 * Holds the time and repeat values for a single schedule entry. All seven values are set only in
 * the constructor, with no checks or later changes.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TaskArraySingleUpdateBean {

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
