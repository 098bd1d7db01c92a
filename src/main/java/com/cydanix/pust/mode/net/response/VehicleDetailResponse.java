/*
 * Holds a server reply describing one vehicle record: the usual envelope of httpCode, msg and
 * timestamp wraps a single DataBean. The DataBean carries the plate, type, people count, owner
 * contact, remark, status, entry and exit gate names, several times and two picture fields. Every
 * field is a String and null until set, so callers parse numbers and times themselves and
 * null-check each one.
 */
package com.cydanix.pust.mode.net.response;

/**
 * Detail of one vehicle record.
 */
public class VehicleDetailResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData is called; getData hands back that same object rather than a copy.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String carCode;
        private String vehicleTypeName;
        /**
         * A count held as text; parse it before arithmetic, and expect null or non-numeric text to
         * fail the parse.
         */
        private String peopleNumber;
        private String userName;
        private String userPhone;
        private String remark;
        /**
         * Kept as a plain String; no status values are interpreted here.
         */
        private String vehicleStatus;
        /**
         * Entry and exit gates have separate fields and setters, so either one can be set or left
         * null without the other.
         */
        private String vehicleIntoGateName;
        private String vehicleOutGateName;
        /**
         * Times are kept as text in whatever form they arrive. This class neither parses nor
         * orders them. parkingTime is its own field, not derived from createTime and updateTime.
         */
        private String createTime;
        private String updateTime;
        private String parkingTime;
        /**
         * Picture references are plain Strings; nothing here loads or checks them.
         */
        private String vehiclePhoto;
        private String userCertPic;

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

        public String getPeopleNumber() {
            return peopleNumber;
        }

        public void setPeopleNumber(String peopleNumber) {
            this.peopleNumber = peopleNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getVehiclePhoto() {
            return vehiclePhoto;
        }

        public void setVehiclePhoto(String vehiclePhoto) {
            this.vehiclePhoto = vehiclePhoto;
        }

        public String getUserCertPic() {
            return userCertPic;
        }

        public void setUserCertPic(String userCertPic) {
            this.userCertPic = userCertPic;
        }
    }
}
