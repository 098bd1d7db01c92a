/*
 * Defines the data holder for a paged project-list reply. The outer class carries two record
 * counts, a status code, a message, a timestamp and a List of DataBean entries. Each DataBean
 * holds 37 String fields plus one boolean, isSelect, which starts as false. Neither class has
 * logic: values are stored as given, and every reference field stays null until it is set.
 * DataBean setters return the bean for chaining, while the outer setters return void.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Bare container with no constructor or checks; data may be null, and the counts are not checked
 * against the list size.
 */
public class ProjectsResponse {
    /**
     * Both counts are Strings, so paging arithmetic needs Integer.parseInt first, and a null or
     * non-numeric value throws there.
     */
    private String iTotalRecords;
    private String iTotalDisplayRecords;
    private String msg;
    private String httpCode;
    private String timestamp;
    /**
     * Null until setData; getData returns this same List, so adding, removing or reordering
     * entries through it changes this response.
     */
    private List<DataBean> data;

    /**
     * Because the name after "get" begins with two capitals, java.beans Introspector keeps the
     * property name as "ITotalRecords" rather than "iTotalRecords"; a field-based mapper would
     * still use the field name iTotalRecords.
     */
    public String getITotalRecords() {
        return iTotalRecords;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    /**
     * Same naming rule as getITotalRecords: the bean property comes out as "ITotalDisplayRecords"
     * while the field is iTotalDisplayRecords.
     */
    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    /**
     * Returned as the stored String; compare it as text or parse it before any numeric check.
     */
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

    /**
     * Not a copy: a caller that keeps this list and later edits it changes the data held here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an enclosing ProjectsResponse, for example
     * when building a list for setData.
     */
    public static class DataBean {
        /**
         * Fields from here through updateTime are all Strings, including dates, areas and
         * statuses, so callers must do any numeric or date conversion themselves.
         */
        private String belongsCompany;
        private String belongsCompanyDepartment;
        private String belongsCompanyId;
        private String belongsCompanyLeader;
        private String belongsCompanyLeaderPhone;
        /**
         * Status held as text; no set of allowed values is enforced, so callers must match the
         * exact strings they expect.
         */
        private String checkStatus;
        private String createBy;
        private String createTime;
        private String depId;
        private String enable;
        private String id;
        private String itemAddress;
        private String itemAreaBuilding;
        /**
         * The area figures are Strings, so summing or comparing them needs explicit parsing, and
         * null values must be handled first.
         */
        private String itemAreaGreen;
        private String itemAreaRoad;
        private String itemAreaTotal;
        /**
         * Field and accessors share the exact spelling itemBuildingBum, so renaming any one of
         * them changes the key a field-based or accessor-based mapper uses.
         */
        private String itemBuildingBum;
        /**
         * Date fields are opaque Strings; ordering them as text is only correct if every value
         * uses the same fixed-width format.
         */
        private String itemDateChange;
        private String itemDateEnd;
        private String itemDateSign;
        private String itemDateStart;
        private String itemDepAddress;
        private String itemDepLegal;
        private String itemDepName;
        private String itemDepPerson;
        private String itemDepPhone;
        private String itemLeaderName;
        private String itemLeaderPhone;
        private String itemName;
        /**
         * Held as text, so no numeric conversion changes the stored value.
         */
        private String itemRegionCode;
        private String itemRegionName;
        private String itemTypeId;
        private String itemTypeName;
        private String openStatus;
        private String remark;
        private String updateBy;
        private String updateTime;
        /**
         * The only non-String field, and a primitive, so it starts as false and can never be null.
         * Its accessors are isSelect() and setSelect(), which gives the bean property name
         * "select" while the field is named isSelect.
         */
        private boolean isSelect;

        /**
         * Reads the primitive flag; it returns false on a new instance until setSelect(true) is
         * called.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Returns this like the other setters, so selection can be chained, for example
         * entry.setSelect(true).setRemark(r).
         */
        public DataBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        public String getBelongsCompany() {
            return belongsCompany;
        }

        /**
         * Fluent setter: it stores the value unchanged and returns this, so it is not a void write
         * method under java.beans Introspector rules.
         */
        public DataBean setBelongsCompany(String belongsCompany) {
            this.belongsCompany = belongsCompany;
            return this;
        }

        public String getBelongsCompanyDepartment() {
            return belongsCompanyDepartment;
        }

        public DataBean setBelongsCompanyDepartment(String belongsCompanyDepartment) {
            this.belongsCompanyDepartment = belongsCompanyDepartment;
            return this;
        }

        public String getBelongsCompanyId() {
            return belongsCompanyId;
        }

        public DataBean setBelongsCompanyId(String belongsCompanyId) {
            this.belongsCompanyId = belongsCompanyId;
            return this;
        }

        public String getBelongsCompanyLeader() {
            return belongsCompanyLeader;
        }

        public DataBean setBelongsCompanyLeader(String belongsCompanyLeader) {
            this.belongsCompanyLeader = belongsCompanyLeader;
            return this;
        }

        public String getBelongsCompanyLeaderPhone() {
            return belongsCompanyLeaderPhone;
        }

        public DataBean setBelongsCompanyLeaderPhone(String belongsCompanyLeaderPhone) {
            this.belongsCompanyLeaderPhone = belongsCompanyLeaderPhone;
            return this;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public DataBean setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
            return this;
        }

        public String getCreateBy() {
            return createBy;
        }

        public DataBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateTime() {
            return createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getDepId() {
            return depId;
        }

        public DataBean setDepId(String depId) {
            this.depId = depId;
            return this;
        }

        public String getEnable() {
            return enable;
        }

        /**
         * Stored as a String, so a caller testing it as a flag must compare the text itself.
         */
        public DataBean setEnable(String enable) {
            this.enable = enable;
            return this;
        }

        public String getId() {
            return id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getItemAddress() {
            return itemAddress;
        }

        public DataBean setItemAddress(String itemAddress) {
            this.itemAddress = itemAddress;
            return this;
        }

        public String getItemAreaBuilding() {
            return itemAreaBuilding;
        }

        public DataBean setItemAreaBuilding(String itemAreaBuilding) {
            this.itemAreaBuilding = itemAreaBuilding;
            return this;
        }

        public String getItemAreaGreen() {
            return itemAreaGreen;
        }

        public DataBean setItemAreaGreen(String itemAreaGreen) {
            this.itemAreaGreen = itemAreaGreen;
            return this;
        }

        public String getItemAreaRoad() {
            return itemAreaRoad;
        }

        public DataBean setItemAreaRoad(String itemAreaRoad) {
            this.itemAreaRoad = itemAreaRoad;
            return this;
        }

        public String getItemAreaTotal() {
            return itemAreaTotal;
        }

        public DataBean setItemAreaTotal(String itemAreaTotal) {
            this.itemAreaTotal = itemAreaTotal;
            return this;
        }

        public String getItemBuildingBum() {
            return itemBuildingBum;
        }

        public DataBean setItemBuildingBum(String itemBuildingBum) {
            this.itemBuildingBum = itemBuildingBum;
            return this;
        }

        public String getItemDateChange() {
            return itemDateChange;
        }

        public DataBean setItemDateChange(String itemDateChange) {
            this.itemDateChange = itemDateChange;
            return this;
        }

        public String getItemDateEnd() {
            return itemDateEnd;
        }

        public DataBean setItemDateEnd(String itemDateEnd) {
            this.itemDateEnd = itemDateEnd;
            return this;
        }

        public String getItemDateSign() {
            return itemDateSign;
        }

        public DataBean setItemDateSign(String itemDateSign) {
            this.itemDateSign = itemDateSign;
            return this;
        }

        public String getItemDateStart() {
            return itemDateStart;
        }

        public DataBean setItemDateStart(String itemDateStart) {
            this.itemDateStart = itemDateStart;
            return this;
        }

        public String getItemDepAddress() {
            return itemDepAddress;
        }

        public DataBean setItemDepAddress(String itemDepAddress) {
            this.itemDepAddress = itemDepAddress;
            return this;
        }

        public String getItemDepLegal() {
            return itemDepLegal;
        }

        public DataBean setItemDepLegal(String itemDepLegal) {
            this.itemDepLegal = itemDepLegal;
            return this;
        }

        public String getItemDepName() {
            return itemDepName;
        }

        public DataBean setItemDepName(String itemDepName) {
            this.itemDepName = itemDepName;
            return this;
        }

        public String getItemDepPerson() {
            return itemDepPerson;
        }

        public DataBean setItemDepPerson(String itemDepPerson) {
            this.itemDepPerson = itemDepPerson;
            return this;
        }

        public String getItemDepPhone() {
            return itemDepPhone;
        }

        public DataBean setItemDepPhone(String itemDepPhone) {
            this.itemDepPhone = itemDepPhone;
            return this;
        }

        public String getItemLeaderName() {
            return itemLeaderName;
        }

        public DataBean setItemLeaderName(String itemLeaderName) {
            this.itemLeaderName = itemLeaderName;
            return this;
        }

        public String getItemLeaderPhone() {
            return itemLeaderPhone;
        }

        public DataBean setItemLeaderPhone(String itemLeaderPhone) {
            this.itemLeaderPhone = itemLeaderPhone;
            return this;
        }

        public String getItemName() {
            return itemName;
        }

        public DataBean setItemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public String getItemRegionCode() {
            return itemRegionCode;
        }

        public DataBean setItemRegionCode(String itemRegionCode) {
            this.itemRegionCode = itemRegionCode;
            return this;
        }

        public String getItemRegionName() {
            return itemRegionName;
        }

        public DataBean setItemRegionName(String itemRegionName) {
            this.itemRegionName = itemRegionName;
            return this;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public DataBean setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
            return this;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public DataBean setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
            return this;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        /**
         * Like checkStatus, it is free text with no check on the value passed in.
         */
        public DataBean setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public DataBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Last fluent setter; it overwrites any earlier value and returns this.
         */
        public DataBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }
    }
}
