/*
 * Holds a status triple and a list of DataBean pairs, each a roomType with its roomTypeNumber;
 * both are Strings passed through plain accessors.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemStatisticsRoomTypeStatisticsByItemIdDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * Null until setData is called; an empty list means there are no pairs.
     */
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
        private String roomType;
        /**
         * A count stored as text, with no link enforced to the roomType beside it or to any total.
         */
        private String roomTypeNumber;

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomTypeNumber() {
            return roomTypeNumber;
        }

        public void setRoomTypeNumber(String roomTypeNumber) {
            this.roomTypeNumber = roomTypeNumber;
        }
    }
}
