package com.cydanix.pust.mode.bean.RequestBean;

/**
 * Holds the values of a repeating task schedule as Strings, set only through the constructors. The
 * class has no setters or getters.
 */
public class TaskArrayLoopDateBean {

    private String desId;
    private String id;
    private String loopTimes;
    private String loopTip;
    private String loopUsers;
    private String timeSpace;
    private String timeStart;

    /**
     * With this constructor, all seven fields stay null.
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
