/*
 * Holds a three-level nested structure of string values. The outer object has a message, a code, a
 * timestamp and one data object. The data object has four strings and one page object, and the
 * page object has four paging strings and a list of record objects, each carrying forty string
 * fields. Every type here only stores values: each getter returns what the matching setter last
 * stored, or null if that setter was never called. The inner types are non-static, so a DataEntity
 * is tied to a RateListDetail instance and a PageListEntity to a DataEntity, and each must be
 * created through an existing outer instance.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Top level of the structure; no constructor is declared, so only the implicit no-argument one
 * exists and all four fields start as null.
 */
public class RateListDetail {

    /**
     * The only link to the nested content, and nothing here gives it a default; a caller walking
     * down to the records must check it, then getPageList, then getRecords, for null at each step.
     */
    private DataEntity data;
    private String msg;
    /**
     * Kept as a String rather than a number, so code that branches on it must parse it or compare
     * strings itself; a null or unparseable value is not checked in this class.
     */
    private String httpCode;
    /**
     * Also raw text; this class imposes no format or time zone on it.
     */
    private String timestamp;

    /**
     * Like every setter in this file, it stores the argument as given, null and empty strings
     * included, and returns nothing, so setter calls cannot be chained.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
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

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Non-static inner class: creating one outside RateListDetail needs an outer instance, as in
     * detail.new DataEntity(), and every instance keeps a hidden reference to that outer object.
     */
    public class DataEntity {

        /**
         * The four strings finishToal, nofinish, rate and total are stored independently; nothing
         * in this class checks that they agree with one another or with the number of records in
         * the page list.
         */
        private String finishToal;
        private String nofinish;
        private PageListEntity pageList;
        /**
         * Stored as text exactly as set; any arithmetic on it needs parsing by the caller, which
         * must also handle null.
         */
        private String rate;
        /**
         * Distinct from PageListEntity.total and RecordsEntity.total; the three fields share a
         * name, but each level keeps its own value with its own accessors.
         */
        private String total;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setNofinish(String nofinish) {
            this.nofinish = nofinish;
        }

        public void setFinishToal(String finishToal) {
            this.finishToal = finishToal;
        }

        public void setPageList(PageListEntity pageList) {
            this.pageList = pageList;
        }

        public String getTotal() {
            return total;
        }

        public String getRate() {
            return rate;
        }

        public String getNofinish() {
            return nofinish;
        }

        public String getFinishToal() {
            return finishToal;
        }

        public PageListEntity getPageList() {
            return pageList;
        }

        /**
         * Also non-static, so it needs a DataEntity instance, which in turn needs a
         * RateListDetail, for example detail.new DataEntity() followed by data.new
         * PageListEntity().
         */
        public class PageListEntity {

            /**
             * The four paging values are strings and are not checked against each other or against
             * the length of records; callers that compute with them must parse each one and handle
             * null.
             */
            private String current;
            private String total;
            private String pages;
            private String size;
            /**
             * Holds whatever list reference was last passed to setRecords; it is null until then.
             */
            private List<RecordsEntity> records;

            public void setCurrent(String current) {
                this.current = current;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setPages(String pages) {
                this.pages = pages;
            }

            public void setSize(String size) {
                this.size = size;
            }

            /**
             * Keeps the caller's list object itself, so changes the caller later makes to that
             * list show through getRecords. A null argument leaves records null.
             */
            public void setRecords(List<RecordsEntity> records) {
                this.records = records;
            }

            public String getCurrent() {
                return current;
            }

            public String getTotal() {
                return total;
            }

            public String getPages() {
                return pages;
            }

            public String getSize() {
                return size;
            }

            /**
             * Returns the stored list directly; adding or removing elements through the returned
             * list changes this object's contents.
             */
            public List<RecordsEntity> getRecords() {
                return records;
            }

            /**
             * Innermost non-static class; building one by hand needs a PageListEntity instance, as
             * in page.new RecordsEntity(), so every record sits under three enclosing objects.
             */
            public class RecordsEntity {

                /**
                 * All forty fields are strings with no defaults; whatever their names suggest,
                 * every value is held as text and any of them may be null.
                 */
                private String costTotal;
                private String tipStart;
                private String remark;
                private String roomName;
                private String feePayTypeText;
                private String costName;
                private String costLateFee;
                private String tipEnd;
                private String costDiscount;
                private String unitFee;
                private String id;
                private String feePayer;
                private String stateCheck;
                private String itemUnitId;
                private String feePayType;
                private String num;
                private String statePay;
                private String itemName;
                private String ownerName;
                private String itemId;
                private String total;
                private String feeDate;
                private String companyId;
                private String roomId;
                private String tipTime;
                private String feeNo;
                private String enable;
                private String createBy;
                private String updateBy;
                private String  createTime;
                private String  updateTime;
                private String  itemCode;
                private String  itemUnit;
                private String  roomArea;
                private String  billId;
                private String  itemType;
                private String  roomCode;
                private String  recordId;
                private String  createName;
                private String  itemBuildingId;

                /**
                 * The accessors below are in a different order from the field declarations; each
                 * one reads or writes only the field of the same name.
                 */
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
                 * Writes only this record's own total, leaving DataEntity.total and
                 * PageListEntity.total as they are.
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

                public void setBillId(String billId) {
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
                 * Getters return the stored reference with no fallback, so an unset field yields
                 * null rather than an empty string.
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

                public String getBillId() {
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
            }
        }
    }
}
