/*
 * Carries the settings for a repeating schedule entry: start time, spacing, repeat count and tip,
 * the users involved, and the id and desId it is tied to. All of these are strings.
 */
package com.cydanix.pust.bean.RequestBean;

public class TaskArrayLoopDateBean {

    /**
     * desId :
     * id :
     * loopTimes :
     * loopTip :
     * loopUsers :
     * timeSpace :
     * timeStart :
     */

    private String desId;
    private String id;
    private String loopTimes;
    private String loopTip;
    private String loopUsers;
    private String timeSpace;
    private String timeStart;




    /**
     * The empty constructor leaves every field null, and with no setters such an instance stays
     * that way.
     */
    public TaskArrayLoopDateBean() {
    }

    public TaskArrayLoopDateBean(String desId, String id, String loopTimes, String loopTip, String loopUsers, String timeSpace, String timeStart) {
        this.desId = desId;
        this.id = id;
        this.loopTimes = loopTimes;
        this.loopTip = loopTip;
        this.loopUsers = loopUsers;
        this.timeSpace = timeSpace;
        this.timeStart = timeStart;
    }


}
