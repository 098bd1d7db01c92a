/*
 * Holds a car code with paging strings and, through the five-argument constructor, an item id and
 * a vehicle status as well. The three-argument constructor leaves itemId and vehicleStatus null.
 */
package com.cydanix.pust.bean.RequestBean;

public class CarRegisterBean {
    private String carCode;
    private String pageNum;
    private String pageSize;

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
    public CarRegisterBean(String carCode, String pageNum, String pageSize,String itemId,String vehicleStatus) {
        this.carCode = carCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.itemId = itemId;
        this.vehicleStatus = vehicleStatus;
    }


    /**
     * These two fields have no getters or setters, so after construction only reflection or code
     * inside this class can read or change them.
     */
    private String itemId;
    private String vehicleStatus;
}
