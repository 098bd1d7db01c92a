/*
 * Carries a car code, paging values and, optionally, an item id and vehicle status, all as strings
 * that nothing here parses or checks.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CarRegisterBean {
    private String carCode;
    /**
     * Page number and size stay strings, so values such as "1" and "20" pass through exactly as
     * given and a non-number is not rejected here.
     */
    private String pageNum;
    private String pageSize;
    /**
     * itemId and vehicleStatus have no accessors and get values only from the five-argument
     * constructor; the three-argument one leaves both null.
     */
    private String itemId;
    private String vehicleStatus;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public CarRegisterBean(String carCode, String pageNum, String pageSize) {
        this.carCode = carCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public CarRegisterBean(String carCode, String pageNum, String pageSize, String itemId, String vehicleStatus) {
        this.carCode = carCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.itemId = itemId;
        this.vehicleStatus = vehicleStatus;
    }
}
