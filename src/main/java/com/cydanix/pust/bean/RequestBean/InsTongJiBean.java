/*
 * Holds companyId, depId, desType, a start and end time and a type as six strings, set only by the
 * constructor and not readable through accessors.
 */
package com.cydanix.pust.bean.RequestBean;

public class InsTongJiBean {


    private String companyId;
    private String depId;
    private String desType;
    private String endTime;
    private String startTime;
    private String type;

    public InsTongJiBean(String companyId, String depId, String desType, String endTime, String startTime, String type) {
        this.companyId = companyId;
        this.depId = depId;
        this.desType = desType;
        this.endTime = endTime;
        this.startTime = startTime;
        this.type = type;
    }
}
