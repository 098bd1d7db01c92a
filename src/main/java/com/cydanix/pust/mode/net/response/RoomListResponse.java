/*
 * Holds one page of rooms under data and the page count as text under pages, next to httpCode, msg
 * and timestamp. Each row pairs an id with a roomCode and a roomUserNum, all strings.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Paged list of the rooms of a unit.
 */
public class RoomListResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
    /**
     * Unlike InFeeAppInfoResponse, pages sits on the outer response here. Integer.parseInt(pages)
     * throws NumberFormatException on null or non-digit text.
     */
    private String pages;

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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public static class DataBean {

        private String id;
        private String roomCode;
        /**
         * roomUserNum is a count kept as text. Showing it needs no parsing, but comparing it with
         * a number does, as in Integer.parseInt("3") > 0.
         */
        private String roomUserNum;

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

        public String getRoomUserNum() {
            return roomUserNum;
        }

        public void setRoomUserNum(String roomUserNum) {
            this.roomUserNum = roomUserNum;
        }
    }
}
