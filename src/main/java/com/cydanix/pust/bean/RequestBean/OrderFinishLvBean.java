/*
 * Holds a company id, department id, time window and type for a rate query. The constructor takes
 * endTime before startTime.
 */
package com.cydanix.pust.bean.RequestBean;

public class OrderFinishLvBean {

    private String companyId;
    private String depId;
    private String endTime;
    private String startTime;
    private String type;

    public OrderFinishLvBean(String companyId, String depId, String endTime, String startTime, String type) {
        this.companyId = companyId;
        this.depId = depId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.type = type;
    }
}
