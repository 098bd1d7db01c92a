/*
 * Holds a reply of three String fields and one nested DataBean, which carries twenty-one String
 * fields and a list of DetailsBean entries, each a name and a total. No accessor copies or checks
 * anything: getters return the stored references, so the details list handed out is the very list
 * the bean keeps. Every field starts null.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * A fee note (bill or refund) found by its QR code, with its charge lines in details.
 */
public class BillQueryBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is null when nothing was set, so callers must check it before reading any DataBean
     * field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields fall into groups by prefix: plain fee fields, feeOut fields and feeIn fields.
     * Nothing in the class ties the groups together or requires any of them to be filled.
     */
    public static class DataBean {

        private String companyName;
        private String houseName;
        private String roomCode;
        private String ownerName;
        private String createName;
        /**
         * createTime is kept as raw text; no date parsing or format check happens here.
         */
        private String createTime;
        private String feeCode;
        private String feeNo;
        private String feePayer;
        private String feePayType;
        /**
         * feeTotal is text, not a number, so summing needs parsing first: joining "10.50" and "2"
         * as strings gives "10.502".
         */
        private String feeTotal;
        /**
         * This itemTotal sits on the note itself, apart from the itemTotal of each DetailsBean,
         * and no code here keeps it equal to their sum.
         */
        private String itemTotal;
        private String feeOutCode;
        /**
         * The feeOut group repeats the fee group's code, number, payer, pay type and total, and
         * adds a date.
         */
        private String feeOutNo;
        private String feeOutPayer;
        /**
         * feeOutDate, like createTime, is unparsed text.
         */
        private String feeOutDate;
        private String feeOutPayType;
        private String feeOutTotal;
        /**
         * The feeIn group holds only a code, a number and a detail name, with no payer or total.
         */
        private String feeInCode;
        private String feeInNo;
        private String feeInDetailName;
        /**
         * details is null when unset rather than an empty list, so callers must check it before
         * iterating.
         */
        private List<DetailsBean> details;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFeeCode() {
            return feeCode;
        }

        public void setFeeCode(String feeCode) {
            this.feeCode = feeCode;
        }

        public String getFeeNo() {
            return feeNo;
        }

        public void setFeeNo(String feeNo) {
            this.feeNo = feeNo;
        }

        public String getFeePayer() {
            return feePayer;
        }

        public void setFeePayer(String feePayer) {
            this.feePayer = feePayer;
        }

        public String getFeePayType() {
            return feePayType;
        }

        public void setFeePayType(String feePayType) {
            this.feePayType = feePayType;
        }

        public String getFeeTotal() {
            return feeTotal;
        }

        public void setFeeTotal(String feeTotal) {
            this.feeTotal = feeTotal;
        }

        public String getItemTotal() {
            return itemTotal;
        }

        public void setItemTotal(String itemTotal) {
            this.itemTotal = itemTotal;
        }

        public String getFeeOutCode() {
            return feeOutCode;
        }

        public void setFeeOutCode(String feeOutCode) {
            this.feeOutCode = feeOutCode;
        }

        public String getFeeOutNo() {
            return feeOutNo;
        }

        public void setFeeOutNo(String feeOutNo) {
            this.feeOutNo = feeOutNo;
        }

        public String getFeeOutPayer() {
            return feeOutPayer;
        }

        public void setFeeOutPayer(String feeOutPayer) {
            this.feeOutPayer = feeOutPayer;
        }

        public String getFeeOutDate() {
            return feeOutDate;
        }

        public void setFeeOutDate(String feeOutDate) {
            this.feeOutDate = feeOutDate;
        }

        public String getFeeOutPayType() {
            return feeOutPayType;
        }

        public void setFeeOutPayType(String feeOutPayType) {
            this.feeOutPayType = feeOutPayType;
        }

        public String getFeeOutTotal() {
            return feeOutTotal;
        }

        public void setFeeOutTotal(String feeOutTotal) {
            this.feeOutTotal = feeOutTotal;
        }

        public String getFeeInCode() {
            return feeInCode;
        }

        public void setFeeInCode(String feeInCode) {
            this.feeInCode = feeInCode;
        }

        public String getFeeInNo() {
            return feeInNo;
        }

        public void setFeeInNo(String feeInNo) {
            this.feeInNo = feeInNo;
        }

        public String getFeeInDetailName() {
            return feeInDetailName;
        }

        public void setFeeInDetailName(String feeInDetailName) {
            this.feeInDetailName = feeInDetailName;
        }

        /**
         * Returns the held list itself, so adding to or removing from it changes this bean.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Keeps the given list reference rather than a copy, so later changes the caller makes to
         * that list show through here.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One line of the note: a name and a total, both plain Strings.
         */
        public static class DetailsBean {

            private String itemCodeName;
            /**
             * This is text too, so it must be parsed before any arithmetic.
             */
            private String itemTotal;

            public String getItemCodeName() {
                return itemCodeName;
            }

            public void setItemCodeName(String itemCodeName) {
                this.itemCodeName = itemCodeName;
            }

            public String getItemTotal() {
                return itemTotal;
            }

            public void setItemTotal(String itemTotal) {
                this.itemTotal = itemTotal;
            }
        }
    }
}
