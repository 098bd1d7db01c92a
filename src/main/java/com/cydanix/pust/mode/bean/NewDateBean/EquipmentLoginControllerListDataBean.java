/*
 * Holds a status triple and a list of DataBean entries, each grouping a user's id, name and number
 * with a nested list of EquipmentBean records. The data goes two levels deep: getData gives the
 * users, and each user's getEquipment gives that user's equipment. Only EquipmentBean implements
 * Serializable, so it can be written through Java serialization on its own, while the outer bean
 * and DataBean would fail there as they stand. Every EquipmentBean field is a String, and all
 * accessors pass values straight through.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

public class EquipmentLoginControllerListDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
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

    public static class DataBean {
        private String userId;
        private String userName;
        private String userNum;
        /**
         * Null until setEquipment is called, so code that iterates over it needs a null check; an
         * empty list simply means the user has no equipment.
         */
        private List<EquipmentBean> equipment;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public List<EquipmentBean> getEquipment() {
            return equipment;
        }

        public void setEquipment(List<EquipmentBean> equipment) {
            this.equipment = equipment;
        }

        /**
         * Static and nested inside DataBean, so outside code names it
         * EquipmentLoginControllerListDataBean.DataBean.EquipmentBean and can create one without
         * any enclosing instance.
         */
        public static class EquipmentBean implements Serializable {
            private String name;
            private String type;
            private String serialNum;
            private String userPhone;
            private String equmentUserName;
            private String equmentUserPhone;
            /**
             * Kept as text that nothing here parses; string order matches time order only if every
             * value uses the same fixed-width format.
             */
            private String updateTime;
            /**
             * A String rather than a boolean, so callers must compare its text instead of testing
             * it as a truth value.
             */
            private String isException;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(String serialNum) {
                this.serialNum = serialNum;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getEqumentUserName() {
                return equmentUserName;
            }

            public void setEqumentUserName(String equmentUserName) {
                this.equmentUserName = equmentUserName;
            }

            public String getEqumentUserPhone() {
                return equmentUserPhone;
            }

            public void setEqumentUserPhone(String equmentUserPhone) {
                this.equmentUserPhone = equmentUserPhone;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getIsException() {
                return isException;
            }

            public void setIsException(String isException) {
                this.isException = isException;
            }
        }
    }
}
