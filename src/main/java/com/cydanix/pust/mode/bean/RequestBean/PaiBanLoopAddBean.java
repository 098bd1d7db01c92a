/*
 * Holds seven string values fixed at construction, with no accessors. The argument order is
 * companyId, desId, loopTimes, loopTip, loopUsers, timeSpace, timeStart; all are Strings, so a
 * swapped pair compiles and lands in the wrong field.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class  PaiBanLoopAddBean {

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
