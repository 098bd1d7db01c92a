/*
 * Pairs a watch id with a watch type, both set by the constructor.
 */
package com.cydanix.pust.bean;

public class MaxRecordRequestBean {

    private String watchId;
    private String watchType;

    public MaxRecordRequestBean(String watchId, String watchType) {
        this.watchId = watchId;
        this.watchType = watchType;
    }
}
