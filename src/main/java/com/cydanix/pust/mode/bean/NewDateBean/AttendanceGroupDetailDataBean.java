/*
 * Describes one group in full under a single data object: its id, name, a roster type id and a
 * holiday flag, then five lists of members, rosters, addresses, Wi-Fi entries and equipment
 * entries. The address, Wi-Fi and equipment lists reuse types from the bean package, while members
 * and rosters use small nested id-and-name classes. All fields are mutable and null until set.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.cydanix.pust.mode.bean.AddressMode;
import com.cydanix.pust.mode.bean.WifiMode;
import java.util.List;

public class AttendanceGroupDetailDataBean {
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
        private String id;
        private String attendanceGroupName;
        /**
         * Only the roster type's id is kept here, not its name.
         */
        private String attendanceRosterTypeId;
        /**
         * The flag is a string, not a boolean, so its values are whatever text the source sends;
         * test it with equals on the expected text, not with ==.
         */
        private String isOpenHolidayRest;
        private List<UserListBean> userList;
        private List<AttendanceRosterListBean> attendanceRosterList;
        /**
         * The element types of addressList and wifiList are shared classes from the bean package,
         * so changing those classes changes this bean's shape too.
         */
        private List<AddressMode> addressList;
        private List<WifiMode> wifiList;
        /**
         * Written with the full package name because inside this class the simple name DataBean
         * means this nested DataBean; the list holds instances of the top-level DataBean from the
         * bean package.
         */
        private List<com.cydanix.pust.mode.bean.DataBean> attendanceGroupModeEquipmentsList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttendanceGroupName() {
            return attendanceGroupName;
        }

        public void setAttendanceGroupName(String attendanceGroupName) {
            this.attendanceGroupName = attendanceGroupName;
        }

        public String getAttendanceRosterTypeId() {
            return attendanceRosterTypeId;
        }

        public void setAttendanceRosterTypeId(String attendanceRosterTypeId) {
            this.attendanceRosterTypeId = attendanceRosterTypeId;
        }

        public String getIsOpenHolidayRest() {
            return isOpenHolidayRest;
        }

        public void setIsOpenHolidayRest(String isOpenHolidayRest) {
            this.isOpenHolidayRest = isOpenHolidayRest;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public List<AttendanceRosterListBean> getAttendanceRosterList() {
            return attendanceRosterList;
        }

        public void setAttendanceRosterList(List<AttendanceRosterListBean> attendanceRosterList) {
            this.attendanceRosterList = attendanceRosterList;
        }

        public List<AddressMode> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressMode> addressList) {
            this.addressList = addressList;
        }

        public List<WifiMode> getWifiList() {
            return wifiList;
        }

        public void setWifiList(List<WifiMode> wifiList) {
            this.wifiList = wifiList;
        }

        public List<com.cydanix.pust.mode.bean.DataBean> getAttendanceGroupModeEquipmentsList() {
            return attendanceGroupModeEquipmentsList;
        }

        public void setAttendanceGroupModeEquipmentsList(List<com.cydanix.pust.mode.bean.DataBean> attendanceGroupModeEquipmentsList) {
            this.attendanceGroupModeEquipmentsList = attendanceGroupModeEquipmentsList;
        }

        /**
         * Names its field userName, whereas person entries such as ItemUserBean's use name, so
         * mapping between them must go field by field.
         */
        public static class UserListBean {
            private String userId;
            private String userName;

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
        }

        /**
         * A roster entry carries only an id and a name; no roster details beyond these are part of
         * this bean.
         */
        public static class AttendanceRosterListBean {
            private String id;
            private String attendanceRosterName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAttendanceRosterName() {
                return attendanceRosterName;
            }

            public void setAttendanceRosterName(String attendanceRosterName) {
                this.attendanceRosterName = attendanceRosterName;
            }
        }
    }
}
