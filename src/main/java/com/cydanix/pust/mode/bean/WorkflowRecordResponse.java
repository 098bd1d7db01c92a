/*
 * Holds one page of approval records for many request kinds in a single flat row class. The top
 * level carries the status strings, the record list and a page count. Each DataBean row has shared
 * fields (record id, type, status, user, departments, submit date) followed by groups of
 * kind-specific fields. Every field is a String, amounts and times included, and none is checked
 * or converted here, so reading a field of another kind yields null unless it was set.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Paged approval records. type selects which of the fields are filled (0 leave, 1 missed
 * clock-in, 2 expense ... 14 transfer).
 */
public class WorkflowRecordResponse {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * getData returns this list itself, so adding later pages' rows to it changes this bean.
     */
    private List<DataBean> data;
    /**
     * pages sits at the top level here, beside data, whereas WorkPlanList keeps its count inside
     * data.page; it is a string, so "5" must be parsed before comparing it with a page index.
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

    /**
     * Returns the raw page-count text, which is null when never set; parse it before doing
     * arithmetic.
     */
    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public static class DataBean {

        /**
         * recordId, type and status are shared by every kind. type is text, so telling kinds apart
         * means comparing strings such as "0" and "14" or parsing them: Integer.parseInt("14")
         * gives 14, and null throws.
         */
        private String recordId;
        private String type;
        private String status;
        /**
         * userId and userName are set separately, so nothing here keeps them matching.
         */
        private String userId;
        private String userName;
        /**
         * deps is a single string, not a list of departments.
         */
        private String deps;
        private String submitDate;
        /**
         * noticeStatus is separate from status, and nothing here keeps the two consistent.
         */
        private String noticeStatus;
        /**
         * askTypeName, startTip, endTip and askReason form one group; startTip and endTip are
         * text, not parsed times.
         */
        private String askTypeName;
        private String startTip;
        private String endTip;
        private String askReason;
        /**
         * attendanceTime and attReason form a pair, and the time stays as text in whatever format
         * it arrived.
         */
        private String attendanceTime;
        private String attReason;
        /**
         * reimburseAmount is a string; to add amounts exactly, parse with BigDecimal. For example,
         * new BigDecimal("0.10").add(new BigDecimal("0.20")) gives 0.30, while 0.1 + 0.2 as
         * doubles gives 0.30000000000000004.
         */
        private String reimburseAmount;
        private String reimburseType;
        /**
         * chargeDetails is one string, and any breakdown it holds is not split here.
         */
        private String chargeDetails;
        /**
         * applicationReason and applicationAmount form another group; the amount, like every money
         * field here, is text.
         */
        private String applicationReason;
        private String applicationAmount;
        /**
         * returnDate and receiveReason are kept as text, with no date check.
         */
        private String returnDate;
        private String receiveReason;
        /**
         * paymentAmount and paymentMethodName are both strings; the method is stored by name, as
         * received.
         */
        private String paymentAmount;
        private String paymentMethodName;
        private String carReason;
        /**
         * carStartTime and carEndTime are not compared here, so an end before the start is stored
         * as given.
         */
        private String carStartTime;
        private String carEndTime;
        /**
         * articlePurpose and articleName are independent strings with no checks.
         */
        private String articlePurpose;
        private String articleName;
        /**
         * sealReason, sealDate and sealTypeName form the seal group; sealTypeName, like
         * askTypeName and paymentMethodName, holds a name string.
         */
        private String sealReason;
        private String sealDate;
        private String sealTypeName;
        /**
         * contractName, contractNo and heTongStartTime form the contract group; contractNo is
         * text, so a number such as "00123" keeps its leading zeros.
         */
        private String contractName;
        private String contractNo;
        private String heTongStartTime;
        /**
         * hopeDeliverDate and sumAmount are text, and sumAmount is not computed from any other
         * field here.
         */
        private String hopeDeliverDate;
        private String sumAmount;
        /**
         * matterContent is free text, kept as received.
         */
        private String matterContent;
        /**
         * startTime, endTime and length form one group, separate from carStartTime and carEndTime
         * and from startTip and endTip; length is not computed from the two times.
         */
        private String startTime;
        private String endTime;
        /**
         * length is a string, so no unit is fixed by this class.
         */
        private String length;
        /**
         * The induction fields give a name, a phone and an approval time as strings.
         */
        private String inductionName;
        private String inductionPhone;
        private String inductionApprovalTime;
        /**
         * resignId, resignName and resignPhone mirror the transfer fields below, each being an id,
         * a name and a phone stored as text.
         */
        private String resignId;
        private String resignName;
        private String resignPhone;
        /**
         * The transfer group ends the row; a phone such as "0123" keeps its leading zero because
         * it is a string.
         */
        private String transferId;
        private String transferName;
        private String transferPhone;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        /**
         * Returns the kind as text; compare it with equals, since two equal type strings need not
         * be the same object.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDeps() {
            return deps;
        }

        public void setDeps(String deps) {
            this.deps = deps;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getNoticeStatus() {
            return noticeStatus;
        }

        public void setNoticeStatus(String noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public String getAskTypeName() {
            return askTypeName;
        }

        public void setAskTypeName(String askTypeName) {
            this.askTypeName = askTypeName;
        }

        public String getStartTip() {
            return startTip;
        }

        public void setStartTip(String startTip) {
            this.startTip = startTip;
        }

        public String getEndTip() {
            return endTip;
        }

        public void setEndTip(String endTip) {
            this.endTip = endTip;
        }

        public String getAskReason() {
            return askReason;
        }

        public void setAskReason(String askReason) {
            this.askReason = askReason;
        }

        public String getAttendanceTime() {
            return attendanceTime;
        }

        public void setAttendanceTime(String attendanceTime) {
            this.attendanceTime = attendanceTime;
        }

        public String getAttReason() {
            return attReason;
        }

        public void setAttReason(String attReason) {
            this.attReason = attReason;
        }

        public String getReimburseAmount() {
            return reimburseAmount;
        }

        public void setReimburseAmount(String reimburseAmount) {
            this.reimburseAmount = reimburseAmount;
        }

        public String getReimburseType() {
            return reimburseType;
        }

        public void setReimburseType(String reimburseType) {
            this.reimburseType = reimburseType;
        }

        public String getChargeDetails() {
            return chargeDetails;
        }

        public void setChargeDetails(String chargeDetails) {
            this.chargeDetails = chargeDetails;
        }

        public String getApplicationReason() {
            return applicationReason;
        }

        public void setApplicationReason(String applicationReason) {
            this.applicationReason = applicationReason;
        }

        public String getApplicationAmount() {
            return applicationAmount;
        }

        public void setApplicationAmount(String applicationAmount) {
            this.applicationAmount = applicationAmount;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getReceiveReason() {
            return receiveReason;
        }

        public void setReceiveReason(String receiveReason) {
            this.receiveReason = receiveReason;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getCarReason() {
            return carReason;
        }

        public void setCarReason(String carReason) {
            this.carReason = carReason;
        }

        public String getCarStartTime() {
            return carStartTime;
        }

        public void setCarStartTime(String carStartTime) {
            this.carStartTime = carStartTime;
        }

        public String getCarEndTime() {
            return carEndTime;
        }

        public void setCarEndTime(String carEndTime) {
            this.carEndTime = carEndTime;
        }

        public String getArticlePurpose() {
            return articlePurpose;
        }

        public void setArticlePurpose(String articlePurpose) {
            this.articlePurpose = articlePurpose;
        }

        public String getArticleName() {
            return articleName;
        }

        public void setArticleName(String articleName) {
            this.articleName = articleName;
        }

        public String getSealReason() {
            return sealReason;
        }

        public void setSealReason(String sealReason) {
            this.sealReason = sealReason;
        }

        public String getSealDate() {
            return sealDate;
        }

        public void setSealDate(String sealDate) {
            this.sealDate = sealDate;
        }

        public String getSealTypeName() {
            return sealTypeName;
        }

        public void setSealTypeName(String sealTypeName) {
            this.sealTypeName = sealTypeName;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getHeTongStartTime() {
            return heTongStartTime;
        }

        public void setHeTongStartTime(String heTongStartTime) {
            this.heTongStartTime = heTongStartTime;
        }

        public String getHopeDeliverDate() {
            return hopeDeliverDate;
        }

        public void setHopeDeliverDate(String hopeDeliverDate) {
            this.hopeDeliverDate = hopeDeliverDate;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public String getMatterContent() {
            return matterContent;
        }

        public void setMatterContent(String matterContent) {
            this.matterContent = matterContent;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * getLength returns this field, not the length of any string: for a length of "3" it
         * returns "3", not a character count.
         */
        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getInductionName() {
            return inductionName;
        }

        public void setInductionName(String inductionName) {
            this.inductionName = inductionName;
        }

        public String getInductionPhone() {
            return inductionPhone;
        }

        public void setInductionPhone(String inductionPhone) {
            this.inductionPhone = inductionPhone;
        }

        public String getInductionApprovalTime() {
            return inductionApprovalTime;
        }

        public void setInductionApprovalTime(String inductionApprovalTime) {
            this.inductionApprovalTime = inductionApprovalTime;
        }

        public String getResignId() {
            return resignId;
        }

        public void setResignId(String resignId) {
            this.resignId = resignId;
        }

        public String getResignName() {
            return resignName;
        }

        public void setResignName(String resignName) {
            this.resignName = resignName;
        }

        public String getResignPhone() {
            return resignPhone;
        }

        public void setResignPhone(String resignPhone) {
            this.resignPhone = resignPhone;
        }

        public String getTransferId() {
            return transferId;
        }

        public void setTransferId(String transferId) {
            this.transferId = transferId;
        }

        public String getTransferName() {
            return transferName;
        }

        public void setTransferName(String transferName) {
            this.transferName = transferName;
        }

        public String getTransferPhone() {
            return transferPhone;
        }

        public void setTransferPhone(String transferPhone) {
            this.transferPhone = transferPhone;
        }
    }
}
