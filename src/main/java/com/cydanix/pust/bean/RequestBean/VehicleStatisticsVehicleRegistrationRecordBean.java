/*
 * Carries the filters for vehicle registration records: an itemId, a start time, an end time and
 * an entry gate id. The constructor takes endTime first and startTime third, so the two are easy
 * to swap.
 */
package com.cydanix.pust.bean.RequestBean;

public class VehicleStatisticsVehicleRegistrationRecordBean {

    /**
     * endTime :
     * itemId :
     * startTime :
     * vehicleIntoGateId :
     */

    private String endTime;
    private String itemId;
    private String startTime;
    private String vehicleIntoGateId;

    public VehicleStatisticsVehicleRegistrationRecordBean(String endTime, String itemId, String startTime, String vehicleIntoGateId) {
        this.endTime = endTime;
        this.itemId = itemId;
        this.startTime = startTime;
        this.vehicleIntoGateId = vehicleIntoGateId;
    }
}
