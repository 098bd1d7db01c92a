/*
 * Bundles a loop schedule: company id, desId, loop times, a loop tip, loop users, a time space and
 * a start time. It mirrors PaiBanAddBean but carries loopTip instead of timeTip. All values are
 * Strings fixed at construction.
 */
package com.cydanix.pust.bean.RequestBean;

public class PaiBanLoopAddBean {

    private String companyId;
    private String desId;
    private String loopTimes;
    private String loopTip;
    private String loopUsers;
    private String timeSpace;
    private String timeStart;


    public PaiBanLoopAddBean(String companyId, String desId, String loopTimes, String loopTip, String loopUsers, String timeSpace, String timeStart) {
        this.companyId = companyId;
        this.desId = desId;
        this.loopTimes = loopTimes;
        this.loopTip = loopTip;
        this.loopUsers = loopUsers;
        this.timeSpace = timeSpace;
        this.timeStart = timeStart;
    }
}
