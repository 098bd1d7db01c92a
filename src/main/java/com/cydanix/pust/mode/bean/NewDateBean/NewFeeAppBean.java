/*
 * Holds one paged response. The outer object carries status fields (msg, httpCode, timestamp) and
 * paging fields (current, total, pages, size and the two iTotal counts), and its data list carries
 * one DataEntity per record. Every value except DataEntity.billId is kept as a String exactly as
 * set, with no parsing, checks or defaults, so unset fields read back as null. No method here
 * depends on another or on call order; each getter returns what its setter last stored.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * then filled through the setters.
 */
public class NewFeeAppBean {

    private String msg;
    /**
     * The paging values are strings, so a caller doing arithmetic with current, total, pages or
     * size must parse them and handle null or non-numeric text itself. Nothing here checks that
     * current lies within pages.
     */
    private String current;
    private String total;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The accessor pair is named with a capital I. Under JavaBeans naming a name whose first two
     * letters are uppercase keeps its case, so the property is ITotalRecords rather than the field
     * name iTotalRecords. The same holds for ITotalDisplayRecords.
     */
    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData. Passing null leaves the page with no list rather than an empty one.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setSize(String size) {
        this.size = size;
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

    public String getCurrent() {
        return current;
    }

    public String getTotal() {
        return total;
    }

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns the stored list reference, which is null until setData is called, so callers
     * iterating it should check for null first.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public String getSize() {
        return size;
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

    private String iTotalRecords;
    private String pages;
    private List<DataEntity> data;
    private String size;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String timestamp;

    /**
     * Non-static inner class: every DataEntity holds a hidden reference to the NewFeeAppBean that
     * created it. Code outside this class must build one as outer.new DataEntity(), and a plain
     * new DataEntity() from a static context does not compile. The enclosing object also stays
     * reachable for as long as any entity is kept.
     */
    public class DataEntity {

        /**
         * The only primitive field. It defaults to 0 when never set and can never be null, so 0
         * cannot be told apart from a missing bill id.
         */
        private int billId;

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setStatePay(String statePay) {
            this.statePay = statePay;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * num, unitFee, costTotal, costDiscount and costLateFee are all strings, and nothing here
         * keeps them consistent with each other. Arithmetic on them needs parsing:
         * Double.parseDouble("2.5") gives 2.5, but a null value throws NullPointerException and ""
         * throws NumberFormatException, so the caller must handle both.
         */
        public void setUnitFee(String unitFee) {
            this.unitFee = unitFee;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setFeeDate(String feeDate) {
            this.feeDate = feeDate;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setCostDiscount(String costDiscount) {
            this.costDiscount = costDiscount;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * This total belongs to a single entity and is separate from the outer class's total; the
         * two are plain strings with no link between them.
         */
        public void setTotal(String total) {
            this.total = total;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setFeePayer(String feePayer) {
            this.feePayer = feePayer;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setTipTime(String tipTime) {
            this.tipTime = tipTime;
        }

        public void setTipStart(String tipStart) {
            this.tipStart = tipStart;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStateCheck(String stateCheck) {
            this.stateCheck = stateCheck;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setFeeNo(String feeNo) {
            this.feeNo = feeNo;
        }

        public void setTipEnd(String tipEnd) {
            this.tipEnd = tipEnd;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCostLateFee(String costLateFee) {
            this.costLateFee = costLateFee;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Takes an int, unlike every other setter in this class, so a caller holding the id as
         * text must convert it first, e.g. Integer.parseInt("42") gives 42.
         */
        public void setBillId(int billId) {
            this.billId = billId;
        }

        public void setItemUnitId(String itemUnitId) {
            this.itemUnitId = itemUnitId;
        }

        public void setCostTotal(String costTotal) {
            this.costTotal = costTotal;
        }

        public void setFeePayTypeText(String feePayTypeText) {
            this.feePayTypeText = feePayTypeText;
        }

        public void setItemBuildingId(String itemBuildingId) {
            this.itemBuildingId = itemBuildingId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setFeePayType(String feePayType) {
            this.feePayType = feePayType;
        }

        /**
         * Getters return the stored strings unchanged. None trims or normalizes, so any whitespace
         * or case the caller set is what is read back.
         */
        public String getItemType() {
            return itemType;
        }

        public String getStatePay() {
            return statePay;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public String getNum() {
            return num;
        }

        public String getUnitFee() {
            return unitFee;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getFeeDate() {
            return feeDate;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getCostDiscount() {
            return costDiscount;
        }

        public String getItemName() {
            return itemName;
        }

        public String getTotal() {
            return total;
        }

        public String getCostName() {
            return costName;
        }

        public String getFeePayer() {
            return feePayer;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getEnable() {
            return enable;
        }

        public String getTipTime() {
            return tipTime;
        }

        public String getTipStart() {
            return tipStart;
        }

        public String getId() {
            return id;
        }

        public String getStateCheck() {
            return stateCheck;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getFeeNo() {
            return feeNo;
        }

        public String getTipEnd() {
            return tipEnd;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getItemId() {
            return itemId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCostLateFee() {
            return costLateFee;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getBillId() {
            return billId;
        }

        public String getItemUnitId() {
            return itemUnitId;
        }

        public String getCostTotal() {
            return costTotal;
        }

        public String getFeePayTypeText() {
            return feePayTypeText;
        }

        public String getItemBuildingId() {
            return itemBuildingId;
        }

        public String getCreateName() {
            return createName;
        }

        public String getFeePayType() {
            return feePayType;
        }

        private String itemType;
        private String statePay;
        private String itemCode;
        private String itemUnit;
        private String num;
        private String unitFee;
        private String remark;
        private String roomCode;
        private String roomId;
        private String feeDate;
        private String recordId;
        private String costDiscount;
        private String itemName;
        private String total;
        private String costName;
        private String feePayer;
        private String ownerName;
        private String updateBy;
        private String enable;
        private String tipTime;
        private String tipStart;
        private String id;
        private String stateCheck;
        private String roomArea;
        private String updateTime;
        private String feeNo;
        private String tipEnd;
        private String roomName;
        private String itemId;
        private String companyId;
        private String createBy;
        private String costLateFee;
        private String createTime;

        private String itemUnitId;
        private String costTotal;
        private String feePayTypeText;
        private String itemBuildingId;
        private String createName;
        private String feePayType;


    }

}
