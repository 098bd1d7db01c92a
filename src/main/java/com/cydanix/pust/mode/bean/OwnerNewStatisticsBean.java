/*
 * Holds a statistics response: a msg, httpCode and timestamp envelope around one DataEntity. That
 * DataEntity has a sumUser total and two lists: childMap entries (id, name, userNum, type) and
 * ownerTypeMap entries (ownerTypeNum, type). Both entry types are non-static inner classes of
 * DataEntity, so creating one needs a DataEntity, which in turn needs an OwnerNewStatisticsBean.
 * All values are stored and returned unchanged as Strings.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class OwnerNewStatisticsBean {

    private String msg;
    private DataEntity data;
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

    public class DataEntity {

        /**
         * sumUser is stored on its own and never recomputed from the lists. Summing childMap
         * userNum values of "5" and "7" gives 12 only after parsing, and nothing here checks that
         * sum against sumUser.
         */
        private String sumUser;
        private List<ChildMapEntity> childMap;
        private List<OwnerTypeMapEntity> ownerTypeMap;

        public void setOwnerTypeMap(List<OwnerTypeMapEntity> ownerTypeMap) {
            this.ownerTypeMap = ownerTypeMap;
        }

        public void setChildMap(List<ChildMapEntity> childMap) {
            this.childMap = childMap;
        }

        public void setSumUser(String sumUser) {
            this.sumUser = sumUser;
        }

        public List<OwnerTypeMapEntity> getOwnerTypeMap() {
            return ownerTypeMap;
        }

        public List<ChildMapEntity> getChildMap() {
            return childMap;
        }

        public String getSumUser() {
            return sumUser;
        }

        /**
         * ChildMapEntity and OwnerTypeMapEntity both have a type field, but they are separate
         * classes with no shared supertype other than Object, so code cannot treat them as one
         * kind.
         */
        public class ChildMapEntity {

            private String id;
            private String name;
            private String userNum;
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUserNum(String userNum) {
                this.userNum = userNum;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUserNum() {
                return userNum;
            }
        }

        /**
         * A count, ownerTypeNum, labelled by type. Nothing merges entries, so the list can repeat
         * a type.
         */
        public class OwnerTypeMapEntity {

            private String ownerTypeNum;
            private String type;

            public void setOwnerTypeNum(String ownerTypeNum) {
                this.ownerTypeNum = ownerTypeNum;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOwnerTypeNum() {
                return ownerTypeNum;
            }

            public String getType() {
                return type;
            }
        }
    }
}
