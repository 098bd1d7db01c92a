/*
 * Wraps a list response: a status code, a message and a list of rows, each summarising one record
 * as strings. The list is stored and returned by reference, so a caller that adds or removes rows
 * through getData changes this bean's list.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * Page of visitor pass records (itemRegister/list).
 */
public class ItemRegisterListDataBean {
    private String httpCode;
    /**
     * Null until setData runs; check it before calling size() or iterating.
     */
    private List<DataBean> data;
    private String msg;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Unlike the single-record type in ItemRegisterDetailDataBean, a row carries an id and
     * itemName but no avatar, ID number, room number or cause.
     */
    public static class DataBean {
        /**
         * Kept as text, so compare ids with equals rather than ==.
         */
        private String id;
        private String itemName;
        private String registerName;
        private String registerPhone;
        private String entranceName;
        /**
         * The date stays the raw string it was set to, with no parsing here.
         */
        private String registerInDate;
        private String createByName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getRegisterName() {
            return registerName;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }

        public void setRegisterPhone(String registerPhone) {
            this.registerPhone = registerPhone;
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

        public String getCreateByName() {
            return createByName;
        }

        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }

    }
}
