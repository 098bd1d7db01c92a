/*
 * Wraps a single response: a status code, a message and one data object with the record's fields.
 * Every value is a string that stays null until its setter runs, so the avatar, dates and ID
 * number arrive exactly as text, and any parsing or formatting happens in the caller. getData
 * returns the same instance setData was given.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * One visitor pass record (itemRegister/detail).
 */
public class ItemRegisterDetailDataBean {
    private String httpCode;
    private DataBean data;
    /**
     * Free text beside the code; nothing here ties the two together, so either may be null while
     * the other is set.
     */
    private String msg;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Held as plain text; this class neither loads it nor checks it.
         */
        private String registerAvatar;
        private String registerName;
        private String registerPhone;
        /**
         * Stored as text, so a value with a trailing letter or a leading zero keeps its exact
         * form.
         */
        private String registerIdCard;
        private String registerRoomNum;
        private String entranceName;
        /**
         * A date string with no parsing here; its format is whatever the setter was given.
         */
        private String registerInDate;
        private String userName;
        private String registerCause;
        /**
         * Separate from registerName and userName: three different names live on one record, so
         * pick the accessor with care.
         */
        private String createByName;

        public String getRegisterAvatar() {
            return registerAvatar;
        }

        public void setRegisterAvatar(String registerAvatar) {
            this.registerAvatar = registerAvatar;
        }

        public String getRegisterName() {
            return registerName;
        }

        public void setRegisterName(String registerName) {
            this.registerName = registerName;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }

        public void setRegisterPhone(String registerPhone) {
            this.registerPhone = registerPhone;
        }

        public String getRegisterIdCard() {
            return registerIdCard;
        }

        public void setRegisterIdCard(String registerIdCard) {
            this.registerIdCard = registerIdCard;
        }

        public String getRegisterRoomNum() {
            return registerRoomNum;
        }

        public void setRegisterRoomNum(String registerRoomNum) {
            this.registerRoomNum = registerRoomNum;
        }

        public String getEntranceName() {
            return entranceName;
        }

        public void setEntranceName(String entranceName) {
            this.entranceName = entranceName;
        }

        public String getRegisterInDate() {
            return registerInDate;
        }

        public void setRegisterInDate(String registerInDate) {
            this.registerInDate = registerInDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRegisterCause() {
            return registerCause;
        }

        public void setRegisterCause(String registerCause) {
            this.registerCause = registerCause;
        }

        public String getCreateByName() {
            return createByName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }


    }

}
