/*
 * Holds a list of door entries under data, with the standard httpCode, msg and timestamp strings.
 * Each entry pairs an id with itemDoorName and itemName, all kept as text and reached through
 * getData(), which returns the stored list itself.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * The entrances/exits (doors) of a company or item.
 */
public class DoorListBean {

    private String httpCode;
    private String msg;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference passed in, so a null list stays null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares id and itemDoorName with OutletResponse.DataBean but also carries itemName, so the
     * two types are not interchangeable.
     */
    public static class DataBean {

        private String id;
        private String itemDoorName;
        private String itemName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemDoorName() {
            return itemDoorName;
        }

        public void setItemDoorName(String itemDoorName) {
            this.itemDoorName = itemDoorName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
