/*
 * Holds a list of units for one building inside an envelope with status code, message, timestamp
 * and two text record counts. Each DataBean row has the same 21 text properties as
 * ItemUnitDetailDataBean.DataEntity, in the same order, plus an extra num field. The two classes
 * are unrelated types, so a row cannot be passed where a DataEntity is expected. Nothing checks
 * that the counts agree with the size of data, and all values are Strings that default to null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemUnitListByBuildingIdDataBean {

    private String msg;
    /**
     * Record counts are text, so comparing iTotalRecords with data.size() needs parsing: "25"
     * parsed to 25 against a list of 10 rows gives a gap of 15 that nothing here reports.
     */
    private String iTotalRecords;
    /**
     * Rows in the order they were set; null, not an empty list, until setData is called, so a loop
     * over getData() must check for null first.
     */
    private List<DataBean> data;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * By the JavaBeans naming rule, setITotalRecords and getITotalRecords name a property
     * ITotalRecords while the field is iTotalRecords. A mapper that follows accessors and one that
     * reads fields therefore use different keys for the same value, and the same holds for
     * iTotalDisplayRecords.
     */
    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setData(List<DataBean> data) {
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

    public List<DataBean> getData() {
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
     * Non-static inner class, so each row needs an enclosing ItemUnitListByBuildingIdDataBean to
     * be created, as in list.new DataBean(), and keeps a reference to it.
     */
    public class DataBean {
        /**
         * num is the only field not shared with the detail record, and its accessors sit after all
         * the others at the end of the class.
         */
        private String num;


        private String numFloor;
        private String unitOrientation;
        private String itemId;
        private String buildingId;
        private String createTime;
        private String unitUnit;
        private String updateTime;
        private String unitNum;
        private String id;
        private String createBy;
        /**
         * enable is text, so filtering rows by it is a string comparison, and a null enable must
         * be guarded before calling methods on it.
         */
        private String enable;
        private String buildingName;
        private String unitCode;
        private String numFamily;
        private String buildingType;
        private String numFloorFamily;
        private String itemName;
        private String remark;
        private String unitName;
        private String updateBy;
        private String createName;

        /**
         * The accessors below follow a different order from the fields, but each reads or writes
         * only the field of the same name.
         */
        public void setNumFloor(String numFloor) {
            this.numFloor = numFloor;
        }

        public void setUnitOrientation(String unitOrientation) {
            this.unitOrientation = unitOrientation;
        }

        public void setNumFloorFamily(String numFloorFamily) {
            this.numFloorFamily = numFloorFamily;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitUnit(String unitUnit) {
            this.unitUnit = unitUnit;
        }

        public void setUnitNum(String unitNum) {
            this.unitNum = unitNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public void setNumFamily(String numFamily) {
            this.numFamily = numFamily;
        }

        public String getNumFloor() {
            return numFloor;
        }

        public String getUnitOrientation() {
            return unitOrientation;
        }

        public String getNumFloorFamily() {
            return numFloorFamily;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitUnit() {
            return unitUnit;
        }

        public String getUnitNum() {
            return unitNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getItemId() {
            return itemId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getItemName() {
            return itemName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getId() {
            return id;
        }

        public String getCreateName() {
            return createName;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public String getNumFamily() {
            return numFamily;
        }
    
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
