/*
 * Bundles a schedule entry: company id, desId, loop times, loop users, a time space, a start time
 * and a time tip. All seven are Strings set only by the constructor, so any list of users or times
 * travels as a single String value.
 */
package com.cydanix.pust.bean.RequestBean;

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
