/*
 * Carries the time range, item id and entry gate id for a registration statistics request, all set
 * once by the constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 车辆登记-统计车辆登记记录传参量
 */
public class VehicleStatisticsVehicleRegistrationRecordBean {

    private String endTime;
    private String itemId;
    private String startTime;
    private String vehicleIntoGateId;

    /**
     * endTime comes before startTime here, so arguments passed in start-then-end order swap the
     * range.
     */
    public VehicleStatisticsVehicleRegistrationRecordBean(String endTime, String itemId, String startTime, String vehicleIntoGateId) {
        this.endTime = endTime;
        this.itemId = itemId;
        this.startTime = startTime;
        this.vehicleIntoGateId = vehicleIntoGateId;
    }

}
