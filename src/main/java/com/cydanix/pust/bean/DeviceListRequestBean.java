/*
 * Wraps a single mission id string supplied to the constructor.
 */
package com.cydanix.pust.bean;

/*
        请求值：  missionId 巡检任务id
        */
public class DeviceListRequestBean {
    private String missionId;

    public DeviceListRequestBean(String missionId) {
        this.missionId = missionId;
    }
}
