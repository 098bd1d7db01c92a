/*
 * Holds a company's complaint totals as plain strings. The status fields httpCode, msg and
 * timestamp sit beside a data object, and data carries a count plus a list of per-item amount
 * rows. Reading a total means walking getData(), then getCount() or getComplaintAmountVOList(),
 * checking each step for null because nothing here fills in defaults.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Complaint totals of a company: the overall count and the amount per item.
 */
public class CompanyComplaintCount {

    private String httpCode;
    private String msg;
    private String timestamp;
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

    public static class DataBean {

        /**
         * count, like each row's amount, is text, so any sum or comparison needs parsing by the
         * caller, which must allow for null or non-numeric values.
         */
        private String count;
        private List<ComplaintAmountVOListBean> complaintAmountVOList;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ComplaintAmountVOListBean> getComplaintAmountVOList() {
            return complaintAmountVOList;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * the getter.
         */
        public void setComplaintAmountVOList(List<ComplaintAmountVOListBean> complaintAmountVOList) {
            this.complaintAmountVOList = complaintAmountVOList;
        }

        public static class ComplaintAmountVOListBean {

            private String itemName;
            private String amount;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
