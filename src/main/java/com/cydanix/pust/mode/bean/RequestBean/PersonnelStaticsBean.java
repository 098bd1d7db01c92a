/*
 * Models a nested reply: a message, http code and timestamp wrapped around a DataEntity, which
 * holds top-level figures and a list of ChildListEntity rows. Each row carries a department id, a
 * name and child-prefixed counterparts of the top-level figures. Every value is a string, so any
 * rate or count must be parsed before arithmetic. DataEntity and ChildListEntity are inner,
 * non-static classes, so each instance needs an enclosing instance.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class PersonnelStaticsBean {

    private String msg;
    private DataEntity data;
    /**
     * Kept as a string, so comparing it with a numeric code needs a parse or a string comparison.
     */
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Because this class is not static, its constructor takes the enclosing PersonnelStaticsBean
     * as a hidden argument, and outside code must write outer.new DataEntity().
     */
    public class DataEntity {

        private String shijianduanruzhi;
        private String turnoverRate;
        /**
         * Null until setChildList is called; the getter returns the stored list itself, so changes
         * made through it show up here.
         */
        private List<ChildListEntity> childList;
        private String zaizhi;
        private String shijianduanlizhi;

        public void setShijianduanruzhi(String shijianduanruzhi) {
            this.shijianduanruzhi = shijianduanruzhi;
        }

        public void setTurnoverRate(String turnoverRate) {
            this.turnoverRate = turnoverRate;
        }

        public void setChildList(List<ChildListEntity> childList) {
            this.childList = childList;
        }

        public void setZaizhi(String zaizhi) {
            this.zaizhi = zaizhi;
        }

        public void setShijianduanlizhi(String shijianduanlizhi) {
            this.shijianduanlizhi = shijianduanlizhi;
        }

        public String getShijianduanruzhi() {
            return shijianduanruzhi;
        }

        public String getTurnoverRate() {
            return turnoverRate;
        }

        public List<ChildListEntity> getChildList() {
            return childList;
        }

        public String getZaizhi() {
            return zaizhi;
        }

        public String getShijianduanlizhi() {
            return shijianduanlizhi;
        }

        /**
         * Nested two levels deep: creating one needs a DataEntity instance, as in data.new
         * ChildListEntity().
         */
        public class ChildListEntity {

            private String childDepName;
            private String childZaizhi;
            private String childTurnoverRate;
            /**
             * The only field here without the child prefix, so it has no counterpart in
             * DataEntity.
             */
            private String depId;
            private String childShijianduanlizhi;
            private String childShijianduanruzhi;

            public void setChildDepName(String childDepName) {
                this.childDepName = childDepName;
            }

            public void setChildZaizhi(String childZaizhi) {
                this.childZaizhi = childZaizhi;
            }

            public void setChildTurnoverRate(String childTurnoverRate) {
                this.childTurnoverRate = childTurnoverRate;
            }

            public void setDepId(String depId) {
                this.depId = depId;
            }

            public void setChildShijianduanlizhi(String childShijianduanlizhi) {
                this.childShijianduanlizhi = childShijianduanlizhi;
            }

            public void setChildShijianduanruzhi(String childShijianduanruzhi) {
                this.childShijianduanruzhi = childShijianduanruzhi;
            }

            public String getChildDepName() {
                return childDepName;
            }

            public String getChildZaizhi() {
                return childZaizhi;
            }

            public String getChildTurnoverRate() {
                return childTurnoverRate;
            }

            public String getDepId() {
                return depId;
            }

            public String getChildShijianduanlizhi() {
                return childShijianduanlizhi;
            }

            public String getChildShijianduanruzhi() {
                return childShijianduanruzhi;
            }
        }
    }
}
