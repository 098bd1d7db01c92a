/*
 * Holds a response whose single data object pairs top-level values with two lists of per-entry
 * breakdowns. Every field is a String or a List that is set and read directly with no arithmetic,
 * so nothing here checks that the top-level numTotal, type0 and type1 agree with the per-entry
 * values. The two nested element types have identical fields yet are separate classes, so code
 * handling both needs two paths or a copy step. A new instance, and each nested one, starts with
 * all fields null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class OrderTypeLvDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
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
        /**
         * Kept as text; summing or comparing it needs parsing by the caller, and an unset value
         * stays null.
         */
        private String numTotal;
        private String type0;
        private String type1;
        /**
         * Null until set; each element is an InTicketTypeCountVOListBean with the same five fields
         * as the entries in the list below.
         */
        private List<InTicketTypeCountVOListBean> inTicketTypeCountVOList;
        private List<UserTicketTypeCountVOListBean> userTicketTypeCountVOList;

        public String getNumTotal() {
            return numTotal;
        }

        public void setNumTotal(String numTotal) {
            this.numTotal = numTotal;
        }

        public String getType0() {
            return type0;
        }

        public void setType0(String type0) {
            this.type0 = type0;
        }

        public String getType1() {
            return type1;
        }

        public void setType1(String type1) {
            this.type1 = type1;
        }

        public List<InTicketTypeCountVOListBean> getInTicketTypeCountVOList() {
            return inTicketTypeCountVOList;
        }

        /**
         * Stores the given list reference, so edits made through the caller's list show up here.
         */
        public void setInTicketTypeCountVOList(List<InTicketTypeCountVOListBean> inTicketTypeCountVOList) {
            this.inTicketTypeCountVOList = inTicketTypeCountVOList;
        }

        public List<UserTicketTypeCountVOListBean> getUserTicketTypeCountVOList() {
            return userTicketTypeCountVOList;
        }

        public void setUserTicketTypeCountVOList(List<UserTicketTypeCountVOListBean> userTicketTypeCountVOList) {
            this.userTicketTypeCountVOList = userTicketTypeCountVOList;
        }

        /**
         * Entry carrying id, name and the same three count-named strings as the outer data object;
         * its values are not tied to the outer ones in any way.
         */
        public static class InTicketTypeCountVOListBean {
            private String id;
            private String name;
            private String numTotal;
            private String type0;
            private String type1;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumTotal() {
                return numTotal;
            }

            public void setNumTotal(String numTotal) {
                this.numTotal = numTotal;
            }

            public String getType0() {
                return type0;
            }

            public void setType0(String type0) {
                this.type0 = type0;
            }

            public String getType1() {
                return type1;
            }

            public void setType1(String type1) {
                this.type1 = type1;
            }
        }

        /**
         * Has the same fields and accessors as InTicketTypeCountVOListBean but is a different
         * class, so an instance of one cannot be placed in the other's list.
         */
        public static class UserTicketTypeCountVOListBean {
            private String id;
            private String name;
            private String numTotal;
            private String type0;
            private String type1;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumTotal() {
                return numTotal;
            }

            public void setNumTotal(String numTotal) {
                this.numTotal = numTotal;
            }

            public String getType0() {
                return type0;
            }

            public void setType0(String type0) {
                this.type0 = type0;
            }

            public String getType1() {
                return type1;
            }

            public void setType1(String type1) {
                this.type1 = type1;
            }
        }
    }
}
