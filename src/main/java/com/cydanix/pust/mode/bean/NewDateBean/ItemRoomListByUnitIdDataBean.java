/*
 * Holds a status triple plus a pages value, and a list of DataBean rooms, each with id, roomCode,
 * roomName, layout, two areas and a num. Among the beans here, only this one carries pages next to
 * the status fields. Nothing in this class uses pages to fetch or join further results.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemRoomListByUnitIdDataBean {
    private String httpCode;
    private String msg;
    /**
     * A String, so a page count such as "3" must be parsed by the caller; it stays null until set.
     */
    private String pages;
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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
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
        /**
         * num and roomName sit apart from the other fields, with their accessors at the end of the
         * class; they behave like every other String field here.
         */
        private String num;
        private String roomName;

        private String id;
        private String roomCode;
        private String roomLayout;
        /**
         * Uses the same area names as the building and room detail beans, and likewise holds them
         * as text.
         */
        private String areaJianzhu;
        private String areaShiyong;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public String getRoomLayout() {
            return roomLayout;
        }

        public void setRoomLayout(String roomLayout) {
            this.roomLayout = roomLayout;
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
    
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
