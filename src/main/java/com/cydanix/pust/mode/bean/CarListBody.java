/*
 * Query parameters for a vehicle list: car code, status, vehicle type, entry and exit gate ids,
 * plus num, start and end. Every setter returns this so a query can be built in one chain, and
 * every field except num is a String that stays null until set.
 */
package com.cydanix.pust.mode.bean;

/**
 * 车行信息查询参数
 */
public class CarListBody {

    /**
     * 车辆标识
     */
    private String carCode;
    /**
     * 车辆状态
     */
    private String vehicleStatus;
    /**
     * 车辆类型
     */
    private String vehicleTypeId;

    /**
     * 进门id
     */
    private String vehicleIntoGateId;

    /**
     * 出门id
     */
    private String vehicleOutGateId;

    /**
     * An int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int num;

    /**
     * start and end are plain strings; no format and no order between them is checked here.
     */
    private String start;

    private String end;

    public String getVehicleOutGateId() {
        return vehicleOutGateId;
    }

    public CarListBody setVehicleOutGateId(String vehicleOutGateId) {
        this.vehicleOutGateId = vehicleOutGateId;
        return this;
    }

    public String getCarCode() {
        return carCode;
    }

    public CarListBody setCarCode(String carCode) {
        this.carCode = carCode;
        return this;
    }

    public int getNum() {
        return num;
    }

    /**
     * No range check: zero or negative values are stored as given.
     */
    public CarListBody setNum(int num) {
        this.num = num;
        return this;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public CarListBody setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
        return this;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public CarListBody setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
        return this;
    }

    public String getVehicleIntoGateId() {
        return vehicleIntoGateId;
    }

    public CarListBody setVehicleIntoGateId(String vehicleIntoGateId) {
        this.vehicleIntoGateId = vehicleIntoGateId;
        return this;
    }

    public String getStart() {
        return start;
    }

    public CarListBody setStart(String start) {
        this.start = start;
        return this;
    }

    public String getEnd() {
        return end;
    }

    public CarListBody setEnd(String end) {
        this.end = end;
        return this;
    }
}
