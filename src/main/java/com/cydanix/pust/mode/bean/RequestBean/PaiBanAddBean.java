/*
 * Holds seven string values set once in the constructor: company id, desId, loop times, loop
 * users, time space, start time and time tip. There are no accessors and nothing is parsed, so
 * loopTimes and timeSpace stay text.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class PaiBanAddBean {
    private String companyId;
    private String desId;
    private String loopTimes;
    private String loopUsers;
    private String timeSpace;
    private String timeStart;
    private String timeTip;

    public PaiBanAddBean(String companyId, String desId, String loopTimes, String loopUsers, String timeSpace, String timeStart, String timeTip) {
        this.companyId = companyId;
        this.desId = desId;
        this.loopTimes = loopTimes;
        this.loopUsers = loopUsers;
        this.timeSpace = timeSpace;
        this.timeStart = timeStart;
        this.timeTip = timeTip;
    }
}
