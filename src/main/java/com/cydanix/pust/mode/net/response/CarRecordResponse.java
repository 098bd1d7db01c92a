/*
 * Models one page of vehicle records with both a page count and a total record count, each as
 * text, around a list of DataBean rows. Callers read getData() for the rows, getPages() to stop
 * paging and getTotal() for the full record count.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Paged response of the vehicle list calls. vehicleStatus "0" is inside the park, "1" has left.
 */
public class CarRecordResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null when the reply omits data; guard before looping.
     */
    private List<DataBean> data;
    /**
     * Text, like total below; with a page size of 20, a total of "35" would come with pages "2",
     * since 35 rows fill 20 + 15.
     */
    private String pages;
    private String total;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * Row id as text; getters return null for keys the reply omitted.
         */
        private String id;
        private String carCode;
        private String vehicleTypeName;
        /**
         * Compare with "0".equals(getVehicleStatus()), literal first, so a row missing the key
         * gives false instead of a NullPointerException.
         */
        private String vehicleStatus;
        /**
         * Gate names for entry and exit are plain text; nothing here ties them to vehicleStatus.
         */
        private String vehicleIntoGateName;
        private String vehicleOutGateName;
        /**
         * createTime, updateTime and parkingTime are strings as sent; parkingTime is not computed
         * from the other two here.
         */
        private String createTime;
        private String updateTime;
        private String parkingTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getVehicleIntoGateName() {
            return vehicleIntoGateName;
        }

        public void setVehicleIntoGateName(String vehicleIntoGateName) {
            this.vehicleIntoGateName = vehicleIntoGateName;
        }

        public String getVehicleOutGateName() {
            return vehicleOutGateName;
        }

        public void setVehicleOutGateName(String vehicleOutGateName) {
            this.vehicleOutGateName = vehicleOutGateName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(String parkingTime) {
            this.parkingTime = parkingTime;
        }
    }
}
