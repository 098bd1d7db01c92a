/*
 * Declares one nested row type holding a room number, a user name and a phone, all strings; the
 * outer class has no fields of its own.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * Residents of a unit (getItemTenantsListByUnitId).
 */
public class ItemTenantsListByUnitIdDataBean {

    public static class DataBean {
        /**
         * Room number stays text, so a value such as "0302" keeps its leading zero and sorts as
         * text, not as a number.
         */
        private String roomNumber;
        private String userName;
        private String phone;

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }
}
