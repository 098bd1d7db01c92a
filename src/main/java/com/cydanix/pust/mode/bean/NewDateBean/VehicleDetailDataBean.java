/*
 * Holds a single vehicle record under a header of httpCode, msg and timestamp. DataBean groups the
 * plate and type, the people count, two picture strings, the owner's name, code and phone,
 * creation and parking times, entry and exit gates, a remark and a status. Every value is a String
 * stored exactly as set, with no parsing or cross-checks between fields.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class VehicleDetailDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData is called. Check it before reading any vehicle field.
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
         * A count kept as text. For example, Integer.parseInt("3") gives 3, and a null or
         * non-numeric value makes parseInt throw NumberFormatException.
         */
        private String peopleNumber;
        /**
         * The picture strings are held and returned unchanged. Loading or checking them is left to
         * the reader.
         */
        private String vehiclePhoto;
        private String userCertPic;
        private String userName;
        private String userCode;
        private String userPhone;
        /**
         * createTime and parkingTime are Strings, so any duration between them must first be
         * parsed into a time type. No arithmetic is done here.
         */
        private String createTime;
        private String parkingTime;
        private String remark;
        /**
         * The entry gate has both an id and a name, but the exit gate has only a name, so matching
         * by id is possible only for the entry side. Compare the id with a gate row's getId using
         * equals, since both are Strings.
         */
        private String vehicleIntoGateId;
        private String vehicleIntoGateName;
        private String vehicleOutGateName;
        /**
         * Kept as text with no fixed set of allowed values in this class.
         */
        private String vehicleStatus;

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(String parkingTime) {
            this.parkingTime = parkingTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVehicleIntoGateId() {
            return vehicleIntoGateId;
        }

        public void setVehicleIntoGateId(String vehicleIntoGateId) {
            this.vehicleIntoGateId = vehicleIntoGateId;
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

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }
    }
}
