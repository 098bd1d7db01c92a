/*
 * Holds a company id, desId, loop users and a time window. The constructor takes timeEnd before
 * timeStart, all as Strings.
 */
package com.cydanix.pust.bean.RequestBean;

public class PaiBanMonthBean {

    private String companyId;
    private String desId;
    private String loopUsers;
    private String timeEnd;
    private String timeStart;


    public PaiBanMonthBean(String companyId, String desId, String loopUsers, String timeEnd, String timeStart) {
        this.companyId = companyId;
        this.desId = desId;
        this.loopUsers = loopUsers;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
    }
}
