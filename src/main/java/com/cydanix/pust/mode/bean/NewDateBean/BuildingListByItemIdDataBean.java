/*
 * Holds a list of buildings beside the string fields httpCode, msg and timestamp. Each building in
 * the nested DataBean has an id, a name, a num string, an expanded flag and a list of unit entries
 * typed as ItemUnitListByBuildingIdDataBean.DataBean. The flag and the unit list are plain fields
 * with no link between them in this class. Setting one never changes the other.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class BuildingListByItemIdDataBean {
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
        private String buildingName;
        /**
         * A primitive defaulting to false, so a freshly created building reads as not expanded
         * until setExpanded(true) is called.
         */
        private boolean expanded;
        private String num;
        /**
         * Stays null until setUnits is called, and is stored by reference, so a caller that adds
         * to the list it passed in changes what getUnits returns.
         */
        private List<ItemUnitListByBuildingIdDataBean.DataBean> units;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public List<ItemUnitListByBuildingIdDataBean.DataBean> getUnits() {
            return units;
        }

        public void setUnits(List<ItemUnitListByBuildingIdDataBean.DataBean> units) {
            this.units = units;
        }
    }
}
