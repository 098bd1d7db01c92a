/*
 * Defines the data holder for a paged room-contacts reply: counts, status code, message and
 * timestamp, plus a List of DataEntity groups that each hold a List of UserMapListEntity entries.
 * DataEntity and UserMapListEntity are inner, non-static classes, so each instance holds a
 * reference to its enclosing instance and needs one to be created, for example response.new
 * DataEntity(). Values are stored as given with no checks.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

public class RoomContactsResponse2 {
    private String iTotalDisplayRecords;
    private String httpCode;
    private String iTotalRecords;
    private String timestamp;
    private String msg;
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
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

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Non-static inner class, so it can only be created through a RoomContactsResponse2 instance,
     * and tools that build objects by reflection must supply that outer instance.
     */
    public class DataEntity {
        private String num;
        private List<UserMapListEntity> userMapList;
        /**
         * The accessors for this field are setName and getName; there is no getType, so
         * accessor-based mappers see a "name" property while field-based ones see "type".
         */
        private String type;

        public void setNum(String num) {
            this.num = num;
        }

        public void setUserMapList(List<UserMapListEntity> userMapList) {
            this.userMapList = userMapList;
        }

        /**
         * Writes into the type field, not a name field; getName reads the same field back.
         */
        public void setName(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public List<UserMapListEntity> getUserMapList() {
            return userMapList;
        }

        public String getName() {
            return type;
        }

        /**
         * Inner class of DataEntity, so constructing one requires a DataEntity instance, as in
         * entity.new UserMapListEntity().
         */
        public class UserMapListEntity {
            private String roomNumber;
            private String phone;
            private String userName;
            private String userId;

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public String getPhone() {
                return phone;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
