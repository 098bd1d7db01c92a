/*
 * Holds a statistics response as plain getter and setter data: a status code and message at the
 * top, and a DataBean carrying overall entry and exit totals plus three breakdown lists. One list
 * pairs each type with both its entry and exit counts, one holds a single count per type, and one
 * holds a count per gate. Every count is a String, and nothing here computes, validates or
 * cross-checks a value. Any field stays null until its setter runs, so callers must null-check and
 * parse before doing arithmetic.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * Vehicle entries and exits per type, gate and month.
 */
public class VehicleStatisticsVehicleRegistrationRecordDataBean {
    /**
     * Status is kept as text, so callers compare it with equals, not ==, since two equal strings
     * need not be the same object.
     */
    private String httpCode;
    /**
     * This is a single object rather than a list, unlike the data field of the fee statistics
     * bean, and it is null if never set.
     */
    private DataBean data;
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
         * Exit total as text; Integer.parseInt on it throws NumberFormatException for null or
         * non-numeric content.
         */
        private String sumOut;
        private String sumInto;
        /**
         * Each entry carries one type name with both an entry and an exit count, so one pass over
         * this list yields both counts per type without matching entries across lists.
         */
        private List<TypeIntoAndOutMapListBean> typeIntoAndOutMapList;
        /**
         * Holds a single count per type name; nothing links these entries to
         * typeIntoAndOutMapList, so matching the two lists has to go by typeName.
         */
        private List<TypeMapListBean> typeMapList;
        private List<GateMapListBean> gateMapList;

        public String getSumOut() {
            return sumOut;
        }

        public void setSumOut(String sumOut) {
            this.sumOut = sumOut;
        }

        public String getSumInto() {
            return sumInto;
        }

        public void setSumInto(String sumInto) {
            this.sumInto = sumInto;
        }

        public List<TypeIntoAndOutMapListBean> getTypeIntoAndOutMapList() {
            return typeIntoAndOutMapList;
        }

        public void setTypeIntoAndOutMapList(List<TypeIntoAndOutMapListBean> typeIntoAndOutMapList) {
            this.typeIntoAndOutMapList = typeIntoAndOutMapList;
        }

        public List<TypeMapListBean> getTypeMapList() {
            return typeMapList;
        }

        public void setTypeMapList(List<TypeMapListBean> typeMapList) {
            this.typeMapList = typeMapList;
        }

        public List<GateMapListBean> getGateMapList() {
            return gateMapList;
        }

        public void setGateMapList(List<GateMapListBean> gateMapList) {
            this.gateMapList = gateMapList;
        }



        /**
         * Pairs a gate name with its count; the order within gateMapList is whatever list the
         * setter received.
         */
        public static class GateMapListBean {

            private String sumGateNumber;
            private String gateName;

            public String getSumGateNumber() {
                return sumGateNumber;
            }

            public void setSumGateNumber(String sumGateNumber) {
                this.sumGateNumber = sumGateNumber;
            }

            public String getGateName() {
                return gateName;
            }

            public void setGateName(String gateName) {
                this.gateName = gateName;
            }

        }

        public static class TypeIntoAndOutMapListBean {

            private String typeName;
            private String sumTypeIntoNumber;
            private String sumTypeOutNumber;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getSumTypeIntoNumber() {
                return sumTypeIntoNumber;
            }

            public void setSumTypeIntoNumber(String sumTypeIntoNumber) {
                this.sumTypeIntoNumber = sumTypeIntoNumber;
            }

            public String getSumTypeOutNumber() {
                return sumTypeOutNumber;
            }

            public void setSumTypeOutNumber(String sumTypeOutNumber) {
                this.sumTypeOutNumber = sumTypeOutNumber;
            }

        }

        public static class TypeMapListBean {

            private String sumTypeNumber;
            private String typeName;

            public String getSumTypeNumber() {
                return sumTypeNumber;
            }

            public void setSumTypeNumber(String sumTypeNumber) {
                this.sumTypeNumber = sumTypeNumber;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

        }
    }
}
