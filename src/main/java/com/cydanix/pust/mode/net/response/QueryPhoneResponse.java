/*
 * Holds the people matched by a phone lookup as a list of DataBean rows under data, next to
 * httpCode, msg and timestamp. Both the response and its rows implement Serializable, so the whole
 * object can be written with Java serialization and read back as one unit.
 */
package com.cydanix.pust.mode.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * Owners or staff found by phone number. The whole response is passed on as an extra.
 */
public class QueryPhoneResponse implements Serializable {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Serializing the response works only if the list object stored here is itself serializable,
     * as java.util.ArrayList is; the List type alone does not guarantee it.
     */
    private List<DataBean> data;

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

    /**
     * Must stay Serializable for the outer type to serialize, because each row is written as part
     * of the list.
     */
    public static class DataBean implements Serializable {

        private String userId;
        /**
         * userType is raw text and decides nothing inside this class; any branching on it happens
         * in the caller.
         */
        private String userType;
        private String userName;
        private String userPhone;
        private String itemName;
        private String address;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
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

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
