/*
 * Pairs a water id with a watch type, both set by the constructor, with no accessors.
 */
package com.cydanix.pust.bean;

public class MeterDetailRequestBean {
    private String waterId;
    private String watchType;
    public MeterDetailRequestBean(String waterId,String watchType){
        this.waterId = waterId;
        this.watchType = watchType;
    }
}
