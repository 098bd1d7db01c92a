/*
 * Holds one order detail response: the usual status block and a DataBean describing the order. The
 * DataBean covers company, item, owner, ticket type and its department, and work status, position,
 * content and fee. It also holds reporter details and media, the taking department and user,
 * timing, processing results, comments and a sort value. Two lists hang off DataBean:
 * ticketFlowList of TicketFlowListBean steps and repairList of RepairBean results, each stored by
 * reference as given. All scalar fields are Strings, fee, length and comment level included, so
 * numbers and times must be parsed by the caller, and unset fields are null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class OrderDetailBean {
    /**
     * httpCode is text, so checking it against a status needs string equality or parsing first.
     */
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * data is a single object that stays null until setData is called, so reading any order field
     * needs a null check on it first.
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
     * Static nested, so instances can be made and held without the wrapper.
     */
    public static class DataBean {
        /**
         * Declared apart from the rest, with its getter and setter placed after the nested classes
         * at the end of DataBean; it is still an ordinary String property like the others.
         */
        private String reporterResource;

        private String companyId;
        private String itemId;
        private String itemName;
        private String ownerCode;
        /**
         * ticketType, ticketTypeId and ticketTypeName are three separate Strings, so changing the
         * type means setting each of them; nothing keeps them in step.
         */
        private String ticketType;
        private String ticketTypeId;
        private String ticketTypeName;
        /**
         * ticketTypeDepId and ticketTypeDepName form another id and name pair with no link kept
         * between them.
         */
        private String ticketTypeDepId;
        private String ticketTypeDepName;
        /**
         * workStatus is free text; any mapping to named states lives outside this class.
         */
        private String workStatus;
        private String workPosition;
        private String workContent;
        /**
         * workFee is a String, so a value like "12.5" must be parsed before arithmetic, and
         * malformed text would fail at that parse, not here.
         */
        private String workFee;
        private String reporterId;
        private String reporterName;
        private String reporterPhone;
        /**
         * reporterImage and reporterMv each hold one String rather than a list, unlike repairList
         * and ticketFlowList.
         */
        private String reporterImage;
        private String reporterMv;
        /**
         * The id field is takeDepId, but the name field and its accessors use takerDepName, so
         * code reaching them must use each spelling as it stands.
         */
        private String takeDepId;
        private String takerDepName;
        private String takeUserId;
        private String takeUserName;
        /**
         * fixTimeStart and processLength are text: nothing here computes an end time from the
         * start and the length.
         */
        private String fixTimeStart;
        private String processLength;
        private String processResultText;
        private String processResultImage;
        /**
         * commentLevel is a String, so comparing "4" with "10" as text puts "10" first; parse
         * before comparing levels.
         */
        private String commentLevel;
        private String commentContent;
        /**
         * dataSort is only stored; nothing in this class sorts by it or by anything else.
         */
        private String dataSort;
        /**
         * Both lists keep the entries and order they are given, duplicates included, and are null
         * until set.
         */
        private List<TicketFlowListBean> ticketFlowList;
        private List<RepairBean> repairList;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getTicketTypeId() {
            return ticketTypeId;
        }

        public void setTicketTypeId(String ticketTypeId) {
            this.ticketTypeId = ticketTypeId;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public void setTicketTypeName(String ticketTypeName) {
            this.ticketTypeName = ticketTypeName;
        }

        public String getTicketTypeDepId() {
            return ticketTypeDepId;
        }

        public void setTicketTypeDepId(String ticketTypeDepId) {
            this.ticketTypeDepId = ticketTypeDepId;
        }

        public String getTicketTypeDepName() {
            return ticketTypeDepName;
        }

        public void setTicketTypeDepName(String ticketTypeDepName) {
            this.ticketTypeDepName = ticketTypeDepName;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getWorkPosition() {
            return workPosition;
        }

        public void setWorkPosition(String workPosition) {
            this.workPosition = workPosition;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getWorkFee() {
            return workFee;
        }

        public void setWorkFee(String workFee) {
            this.workFee = workFee;
        }

        public String getReporterId() {
            return reporterId;
        }

        public void setReporterId(String reporterId) {
            this.reporterId = reporterId;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getReporterPhone() {
            return reporterPhone;
        }

        public void setReporterPhone(String reporterPhone) {
            this.reporterPhone = reporterPhone;
        }

        public String getReporterImage() {
            return reporterImage;
        }

        public void setReporterImage(String reporterImage) {
            this.reporterImage = reporterImage;
        }

        public String getReporterMv() {
            return reporterMv;
        }

        public void setReporterMv(String reporterMv) {
            this.reporterMv = reporterMv;
        }

        public String getTakeDepId() {
            return takeDepId;
        }

        public void setTakeDepId(String takeDepId) {
            this.takeDepId = takeDepId;
        }

        public String getTakerDepName() {
            return takerDepName;
        }

        public void setTakerDepName(String takerDepName) {
            this.takerDepName = takerDepName;
        }

        public String getTakeUserId() {
            return takeUserId;
        }

        public void setTakeUserId(String takeUserId) {
            this.takeUserId = takeUserId;
        }

        public String getTakeUserName() {
            return takeUserName;
        }

        public void setTakeUserName(String takeUserName) {
            this.takeUserName = takeUserName;
        }

        public String getFixTimeStart() {
            return fixTimeStart;
        }

        public void setFixTimeStart(String fixTimeStart) {
            this.fixTimeStart = fixTimeStart;
        }

        public String getProcessLength() {
            return processLength;
        }

        public void setProcessLength(String processLength) {
            this.processLength = processLength;
        }

        public String getProcessResultText() {
            return processResultText;
        }

        public void setProcessResultText(String processResultText) {
            this.processResultText = processResultText;
        }

        public String getProcessResultImage() {
            return processResultImage;
        }

        public void setProcessResultImage(String processResultImage) {
            this.processResultImage = processResultImage;
        }

        public String getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(String commentLevel) {
            this.commentLevel = commentLevel;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getDataSort() {
            return dataSort;
        }

        public void setDataSort(String dataSort) {
            this.dataSort = dataSort;
        }

        public List<TicketFlowListBean> getTicketFlowList() {
            return ticketFlowList;
        }

        public void setTicketFlowList(List<TicketFlowListBean> ticketFlowList) {
            this.ticketFlowList = ticketFlowList;
        }

        public List<RepairBean> getRepairList() {
            return repairList;
        }

        public void setRepairList(List<RepairBean> repairList) {
            this.repairList = repairList;
        }

        /**
         * RepairBean repeats processResultText and processResultImage from DataBean under the same
         * names. The top-level pair and each repair entry's pair are separate values that nothing
         * here keeps in sync.
         */
        public static class RepairBean {
            /**
             * procesName keeps this spelling in both RepairBean and TicketFlowListBean, and code
             * must use it as it stands.
             */
            private String procesName;
            private String processResultText;
            private String processResultImage;
            /**
             * timeComplete is unparsed text.
             */
            private String timeComplete;

            public String getProcesName() {
                return procesName;
            }

            public void setProcesName(String procesName) {
                this.procesName = procesName;
            }

            public String getProcessResultText() {
                return processResultText;
            }

            public void setProcessResultText(String processResultText) {
                this.processResultText = processResultText;
            }

            public String getProcessResultImage() {
                return processResultImage;
            }

            public void setProcessResultImage(String processResultImage) {
                this.processResultImage = processResultImage;
            }

            public String getTimeComplete() {
                return timeComplete;
            }

            public void setTimeComplete(String timeComplete) {
                this.timeComplete = timeComplete;
            }
        }

        /**
         * One object per flow step; the list keeps the order it was given, and this class adds no
         * ordering of its own.
         */
        public static class TicketFlowListBean {
            private String workOrderStatus;
            private String procesName;
            private String procesPhone;
            /**
             * pricesTime keeps this spelling in the field and its accessors; it is text, so
             * ordering steps by it needs parsing.
             */
            private String pricesTime;
            /**
             * refuseReason is just a String; nothing here ties it to a particular workOrderStatus
             * value, so it may be null for any step.
             */
            private String refuseReason;

            public String getWorkOrderStatus() {
                return workOrderStatus;
            }

            public void setWorkOrderStatus(String workOrderStatus) {
                this.workOrderStatus = workOrderStatus;
            }

            public String getProcesName() {
                return procesName;
            }

            public void setProcesName(String procesName) {
                this.procesName = procesName;
            }

            public String getProcesPhone() {
                return procesPhone;
            }

            public void setProcesPhone(String procesPhone) {
                this.procesPhone = procesPhone;
            }

            public String getPricesTime() {
                return pricesTime;
            }

            public void setPricesTime(String pricesTime) {
                this.pricesTime = pricesTime;
            }

            public String getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(String refuseReason) {
                this.refuseReason = refuseReason;
            }
        }
    
        public String getReporterResource() {
            return reporterResource;
        }

        public void setReporterResource(String reporterResource) {
            this.reporterResource = reporterResource;
        }
    }
}
