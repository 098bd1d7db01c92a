/*
 * Holds a status triple and one DataBean describing a single room: three area values, layout,
 * orientation, a layout picture reference and a remark. Unlike ItemRoomListByUnitIdDataBean, this
 * detail carries no id or roomCode, so the caller must keep track of which room it asked for. All
 * values are Strings passed through unchanged.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class ItemRoomDetailDataBean {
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
         * areaGongtan, areaJianzhu and areaShiyong are independent texts. None is derived from the
         * others, so a caller wanting a total or a difference must parse each one.
         */
        private String areaGongtan;
        private String areaJianzhu;
        private String areaShiyong;
        private String roomLayout;
        private String roomOrientation;
        /**
         * Held as a single String; nothing here loads, checks or resolves it.
         */
        private String roomLayoutPic;
        private String remark;

        public String getAreaGongtan() {
            return areaGongtan;
        }

        public void setAreaGongtan(String areaGongtan) {
            this.areaGongtan = areaGongtan;
        }

        public String getAreaJianzhu() {
            return areaJianzhu;
        }

        public void setAreaJianzhu(String areaJianzhu) {
            this.areaJianzhu = areaJianzhu;
        }

        public String getAreaShiyong() {
            return areaShiyong;
        }

        public void setAreaShiyong(String areaShiyong) {
            this.areaShiyong = areaShiyong;
        }

        public String getRoomLayout() {
            return roomLayout;
        }

        public void setRoomLayout(String roomLayout) {
            this.roomLayout = roomLayout;
        }

        public String getRoomOrientation() {
            return roomOrientation;
        }

        public void setRoomOrientation(String roomOrientation) {
            this.roomOrientation = roomOrientation;
        }

        public String getRoomLayoutPic() {
            return roomLayoutPic;
        }

        public void setRoomLayoutPic(String roomLayoutPic) {
            this.roomLayoutPic = roomLayoutPic;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
