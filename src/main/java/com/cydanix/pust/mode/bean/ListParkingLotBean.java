/*
 * Describes a two-level tree: the response envelope holds a list of lots, and each lot holds its
 * own list of zones, with ids and names kept as strings at every level. A caller walks data, then
 * each lot's parkingZoneList, to reach a zone id. Either list may be null when it has not been
 * set.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Parking lots of an item with their zones.
 */
public class ListParkingLotBean {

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Each lot carries the item id it belongs to, so lots can be matched to an item without
         * extra context.
         */
        private String itemId;
        private List<ParkingZoneListBean> parkingZoneList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public List<ParkingZoneListBean> getParkingZoneList() {
            return parkingZoneList;
        }

        public void setParkingZoneList(List<ParkingZoneListBean> parkingZoneList) {
            this.parkingZoneList = parkingZoneList;
        }

        /**
         * Nested inside DataBean, so its full name is
         * ListParkingLotBean.DataBean.ParkingZoneListBean; a zone holds no link back to its lot,
         * so keep the lot alongside when passing zones around.
         */
        public static class ParkingZoneListBean {

            private String id;
            private String zoneName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getZoneName() {
                return zoneName;
            }

            public void setZoneName(String zoneName) {
                this.zoneName = zoneName;
            }
        }
    }
}
