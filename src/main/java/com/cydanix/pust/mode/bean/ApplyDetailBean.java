/*
 * Models a nested response: an outer envelope with a code, message and timestamp wraps one
 * WorkflowRecord, which carries a Details object plus lists of flow and notice entries. Data is
 * reached only downward by reference: getData() gives the record and the record's getDetail()
 * gives the Details. Each getter hands back the stored object itself, so edits made through a
 * returned list or nested object change this bean. No method computes, validates or converts
 * anything, and every scalar, including amounts, dates, flags and counts, is kept as a String.
 * Some setters return the receiver for chaining while the rest return void, and nothing enforces a
 * call order, so any field may be null until set.
 */
package com.cydanix.pust.mode.bean;

import com.cydanix.pust.mode.bean.apply.BaseModel;
import com.cydanix.pust.mode.bean.apply.GoodsDetail;
import com.cydanix.pust.mode.bean.apply.VOWorkflowArticleDetailAdd;
import com.cydanix.pust.mode.bean.apply.VOWorkflowReimburseDetailAdd;
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail;
import com.cydanix.pust.mode.bean.apply.WorkflowRecordFlow;
import com.cydanix.pust.mode.bean.apply.WorkflowRecordNotice;
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail;

import java.util.List;

/**
 * Top-level envelope whose four fields all start null and stay so until a setter runs. Callers
 * reading getData().getDetail() therefore need a null check at each step.
 */
public class ApplyDetailBean{

    /**
     * The only path from the envelope to the record and its Details. Calling setData swaps the
     * whole subtree at once, because nothing else in this class holds the old record.
     */
    private WorkflowRecord data;
    /**
     * Kept as a String rather than an int, so a check must compare text with equals, never with
     * ==. A numeric test needs Integer.parseInt, which throws NumberFormatException on null and on
     * non-digit text.
     */
    private String httpCode;
    private String msg;
    /**
     * Stored exactly as set; no format or time zone is applied or checked here.
     */
    private String timestamp;

    /**
     * Returns the stored record itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public WorkflowRecord getData() {
        return data;
    }

    public void setData(WorkflowRecord data) {
        this.data = data;
    }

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
     * Static nested class, so it can be created without an ApplyDetailBean instance, and it
     * inherits whatever BaseModel declares. companyId, itemId, userId, userName, status,
     * writersId, writersName, noticesId and noticesName are repeated in Details. The two copies
     * are separate fields, no method keeps them equal, and a change to one is not reflected in the
     * other.
     */
    public static class WorkflowRecord extends BaseModel {
        private String companyId;
        private String itemId;
        private String type;
        /**
         * detailId is stored independently of Details.id; nothing in this class compares or copies
         * between them.
         */
        private String detailId;
        private String userId;
        private String userName;
        private String status;
        /**
         * writersId and writersName are parallel single Strings, and keeping them in step is left
         * to whoever calls the setters; the same holds for noticesId and noticesName below.
         */
        private String writersId;
        private String writersName;
        private String noticesId;
        private String noticesName;
        /**
         * Typed as the nested Details class. Details has its own getDetail that returns a String,
         * so record.getDetail() and record.getDetail().getDetail() give different types.
         */
        private Details detail;
        private String noticeStatus;
        /**
         * One of three lists with the same element type: workflowRecordFlows,
         * newWorkflowRecordFlows and oldWorkflowRecordFlows. They are independent, and setting one
         * neither fills nor clears the others.
         */
        private List<WorkflowRecordFlow> workflowRecordFlows;
        /**
         * Notice entries are kept apart from the flow lists. noticeStatus and isNotice are
         * separate Strings and are not derived from this list.
         */
        private List<WorkflowRecordNotice> workflowRecordNotices;
        private String writerStatus;
        private String isNotice;
        /**
         * isNotice and isWriter are Strings, not booleans, so tests must compare text with equals.
         * An unset value is null, and calling equals on a null receiver throws
         * NullPointerException, so put the literal first.
         */
        private String isWriter;//是否可以转交

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        /**
         * Declared after its accessors, which has no effect because an instance field is visible
         * throughout its class. The same holds for serial, the two flow lists and newWorkFlowTime
         * below.
         */
        private String userAvatar;

        public List<WorkflowRecordFlow> getNewWorkflowRecordFlows() {
            return newWorkflowRecordFlows;
        }

        public void setNewWorkflowRecordFlows(List<WorkflowRecordFlow> newWorkflowRecordFlows) {
            this.newWorkflowRecordFlows = newWorkflowRecordFlows;
        }

        public List<WorkflowRecordFlow> getOldWorkflowRecordFlows() {
            return oldWorkflowRecordFlows;
        }

        public void setOldWorkflowRecordFlows(List<WorkflowRecordFlow> oldWorkflowRecordFlows) {
            this.oldWorkflowRecordFlows = oldWorkflowRecordFlows;
        }

        /**
         * The setter stores the caller's list reference as is, so later changes the caller makes
         * to that list also show through the getter.
         */
        private List<WorkflowRecordFlow> newWorkflowRecordFlows;//新流程
        private List<WorkflowRecordFlow> oldWorkflowRecordFlows;//旧流程
        /**
         * Time text held next to the new flow list. Nothing links it to newWorkflowRecordFlows, so
         * updating one does not update the other.
         */
        private String newWorkFlowTime;

        public String getNewWorkFlowTime() {
            return newWorkFlowTime;
        }

        public void setNewWorkFlowTime(String newWorkFlowTime) {
            this.newWorkFlowTime = newWorkFlowTime;
        }

        public String getSerial() {
            return serial;
        }

        /**
         * Returns this so calls can be chained, e.g.
         * record.setSerial(s).setWriterStatus(w).setIsNotice(n). The chain stops at any void
         * setter such as setCompanyId.
         */
        public WorkflowRecord setSerial(String serial) {
            this.serial = serial;
            return this;
        }

        private String serial;

        public String getWriterStatus() {
            return writerStatus;
        }

        /**
         * Returns the receiver like setSerial. With setIsNotice and setIsWriter, these four are
         * the only chaining setters on WorkflowRecord.
         */
        public WorkflowRecord setWriterStatus(String writerStatus) {
            this.writerStatus = writerStatus;
            return this;
        }

        public String getIsNotice() {
            return isNotice;
        }

        public WorkflowRecord setIsNotice(String isNotice) {
            this.isNotice = isNotice;
            return this;
        }

        public String getIsWriter() {
            return isWriter;
        }

        public WorkflowRecord setIsWriter(String isWriter) {
            this.isWriter = isWriter;
            return this;
        }

        public String getCompanyId() {
            return companyId;
        }

        /**
         * Plain void setter, so it cannot sit in the middle of a chain; a null argument is stored
         * without complaint.
         */
        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWritersId() {
            return writersId;
        }

        public void setWritersId(String writersId) {
            this.writersId = writersId;
        }

        public String getWritersName() {
            return writersName;
        }

        public void setWritersName(String writersName) {
            this.writersName = writersName;
        }

        public String getNoticesId() {
            return noticesId;
        }

        public void setNoticesId(String noticesId) {
            this.noticesId = noticesId;
        }

        public String getNoticesName() {
            return noticesName;
        }

        public void setNoticesName(String noticesName) {
            this.noticesName = noticesName;
        }

        /**
         * Returns null until setDetail runs. The returned Details is the stored one, so setting
         * fields on it edits this record directly.
         */
        public Details getDetail() {
            return detail;
        }

        public void setDetail(Details detail) {
            this.detail = detail;
        }

        /**
         * Returns the live list, or null if it was never set. Adding or removing elements through
         * it changes this record.
         */
        public List<WorkflowRecordFlow> getWorkflowRecordFlows() {
            return workflowRecordFlows;
        }

        public void setWorkflowRecordFlows(List<WorkflowRecordFlow> workflowRecordFlows) {
            this.workflowRecordFlows = workflowRecordFlows;
        }

        public List<WorkflowRecordNotice> getWorkflowRecordNotices() {
            return workflowRecordNotices;
        }

        public void setWorkflowRecordNotices(List<WorkflowRecordNotice> workflowRecordNotices) {
            this.workflowRecordNotices = workflowRecordNotices;
        }

        public String getNoticeStatus() {
            return noticeStatus;
        }

        public void setNoticeStatus(String noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        /**
         * Static nested class that puts fields for many request kinds into one flat object: time
         * ranges, car use, contracts, payments, seals, article and reimbursement lines, and staff
         * induction, transfer and resignation. Nothing marks which group a given record fills, so
         * unused fields stay null and a reader must check each one it shows. From setAnnexListVO
         * onward, in source order, every setter returns this for chaining. All setters declared
         * before that point return void.
         */
        public static class Details {
            /**
             * applyDetailList and applyDetailAddList share the GoodsDetail element type. In the
             * article and reimbursement pairs further down, the two lists use different element
             * types.
             */
            private List<GoodsDetail> applyDetailList;
            private List<GoodsDetail> applyDetailAddList;
            /**
             * FileBody has no import, so it resolves from this class's own package. Moving the
             * class to another package would need an import for it.
             */
            private List<FileBody> annexListVO;//新增文件列表
            private String companyId;
            private String itemId;
            /**
             * A sum held as text, so comparing or recomputing it needs a parse, e.g. new
             * BigDecimal(getReimburseSumAmount()), which fails on null or non-numeric text.
             * Nothing here checks the sum against the detail lines.
             */
            private String reimburseSumAmount;
            private String userId;
            private String userName;
            private String userDep;
            /**
             * reimbursePic, annex and pic are single Strings, while annexListVO is a typed list.
             * The two forms are stored separately and nothing converts between them.
             */
            private String reimbursePic;//报销票据图片
            private String annex;//附件
            private String writersId;
            private String writersName;
            private String noticesId;
            private String noticesName;
            private String status;
            /**
             * Every date and time in this class is a String with no enforced format, so ordering
             * needs parsing first. Raw text compares correctly only when both sides share a
             * fixed-width format; "9:00" compares greater than "10:00" because '9' is greater than
             * '1'.
             */
            private String requisitionDate;//申请时间
            private String articlePurpose;//用品用途
            private String pic;//图片
            //typeId String 请假类型id
            private String typeName;
            /**
             * typeName and typeId are stored independently, so changing one does not update the
             * other.
             */
            private String typeId;
            /**
             * startTime, startTip, endTime and endTip are four separate Strings, and nothing
             * checks that the end comes after the start.
             */
            private String startTime;
            private String startTip;
            private String endTime;
            private String endTip;
            /**
             * length and unit are both kept as given text. Any arithmetic on length, such as
             * adding two values, needs a parse first and must handle null.
             */
            private String length;
            private String unit;
            private String reason;
            private String attendanceId;//打卡id
            private String attendanceTime;//打卡时间
            private String often;
            /**
             * often, destination, carDemand and carReason are free text, and no field here links
             * them to startTime or endTime.
             */
            private String destination;
            private String carDemand;//用车需求
            private String carReason;
            /**
             * The contract group is split across the class: contractType, ourCompanyUserPhone,
             * contractDep, contractAmount and signingTime appear further down. Those later ones
             * have void setters, while the setters for the fields here return this.
             */
            private String contractName;//合同名称
            private String contractNo;//合同编号
            private String ourCompanyName;//我方公司
            private String ourCompanyUser;//我方公司签约人
            private String otherCompanyName;//合同签约方
            private String otherCompanyUser;
            private String otherCompanyPhone;//合同签约方联系方式
            /**
             * paymentAmount and, further down, applicationAmount and contractAmount are
             * number-like Strings with no parsing here. Callers doing sums must parse them and
             * handle null.
             */
            private String paymentAmount;//收款金额
            private String paymentMethod;//收款方式
            private String paymentDate;//收款时间
            private String receivePaymentName;//收款账户名
            private String receivePaymentBankName;//收款银行名
            private String receivePaymentBankNumber;//收款银行号
            private String receiveReason;//收款事由
            private String applicationAmount;//申请金额
            private String applicationReason;//申请事由
            private String returnDate;//归还日期
            /**
             * The seal fields are plain text. fileName and fileNumber here are independent of the
             * FileBody list in annexListVO.
             */
            private String sealDate;//用章时间
            private String sealType;//印章类型
            private String fileName;//文件名
            private String fileNumber;//文件编号
            private String sealReason;//用章事由
            private String applyReason;
            /**
             * Shares its name with WorkflowRecord.detail but is a String. Details.getDetail()
             * therefore returns text, while WorkflowRecord.getDetail() returns a Details object.
             */
            private String detail;
            private String matterContent;
            private String contractAmount;
            private String signingTime;
            private String remark;

            /**
             * applyType and applyTypeName are separate fields, and setting one leaves the other
             * untouched.
             */
            public String getApplyType() {
                return applyType;
            }

            public void setApplyType(String applyType) {
                this.applyType = applyType;
            }

            private String applyType;
            /**
             * id has a void setter and, like applyType, sits in the block whose setters cannot be
             * chained.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String id;
            /**
             * agent and agentPhone are stored independently; a phone can be set without a name and
             * the reverse.
             */
            private String agent;
            private String agentPhone;
            private String contractType;//	合同类型
            private String ourCompanyUserPhone;//	我方公司签约人联系方式
            private String contractDep;//	我方公司部门
            private String hopeDeliverDate;//期望交货时间

            /**
             * Like every field declared in this stretch, it has a void setter, so it cannot be
             * chained with the Details-returning setters further down.
             */
            public String getHopeDeliverDate() {
                return hopeDeliverDate;
            }

            public void setHopeDeliverDate(String hopeDeliverDate) {
                this.hopeDeliverDate = hopeDeliverDate;
            }

            public String getContractType() {
                return contractType;
            }

            public void setContractType(String contractType) {
                this.contractType = contractType;
            }

            public String getOurCompanyUserPhone() {
                return ourCompanyUserPhone;
            }

            public void setOurCompanyUserPhone(String ourCompanyUserPhone) {
                this.ourCompanyUserPhone = ourCompanyUserPhone;
            }

            public String getContractDep() {
                return contractDep;
            }

            public void setContractDep(String contractDep) {
                this.contractDep = contractDep;
            }

            public String getMatterContent() {
                return matterContent;
            }

            public void setMatterContent(String matterContent) {
                this.matterContent = matterContent;
            }

            public String getContractAmount() {
                return contractAmount;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            public String getSigningTime() {
                return signingTime;
            }

            public void setSigningTime(String signingTime) {
                this.signingTime = signingTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAgent() {
                return agent;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }

            public String getAgentPhone() {
                return agentPhone;
            }

            public void setAgentPhone(String agentPhone) {
                this.agentPhone = agentPhone;
            }

            public String getDetail() {

                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getApplyReason() {
                return applyReason;
            }

            public void setApplyReason(String applyReason) {
                this.applyReason = applyReason;
            }

            /**
             * The two article lists hold different element types, so a caller wanting every line
             * must read both. Merging them into one typed list needs a common type or a conversion
             * that this class does not provide.
             */
            private List<VOWorkflowArticleDetailAdd> articleDetailAddList;//新增明细列表
            private List<WorkflowArticleDetail> articleDetailList;
            /**
             * The reimbursement lists mirror the article pair with their own types. Neither list
             * is checked against reimburseSumAmount.
             */
            private List<VOWorkflowReimburseDetailAdd> detailAddList;//新增明细列表
            private List<WorkflowReimburseDetail> detailList;


            /**
             * applyTime is yet another time String, separate from requisitionDate and from the
             * record-level newWorkFlowTime.
             */
            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            private String applyTime;

            /**
             * Induction, transfer and resignation fields form three flat groups, and all of their
             * setters return void. Each ForString field holds a single String, so any list it
             * stands for must be split by the caller; no separator is defined here.
             */
            private String inductionDepName;
            private String inductionId;
            private String inductionRolesString;

            /**
             * Transfer keeps old department and role text (transferDepsForString,
             * transferRolesForString) alongside new text (transferNewDepsForString,
             * transferNewRolesForString). They are stored independently and nothing compares them.
             */
            private String transferDate;
            private String transferDepsForString;
            private String transferId;
            private String transferName;
            private String transferNewDepsForString;
            private String transferNewRolesForString;
            private String transferPhone;
            private String transferReason;
            private String transferRolesForString;
            /**
             * The resignation fields parallel the transfer ones and are likewise filled one setter
             * at a time, with no link between them.
             */
            private String resignId;
            private String resignName;
            private String resignDepsForString;
            private String resignPhone;
            private String resignReason;
            private String resignRolesForString;
            private String resignDate;
            private String inductionName;
            private String inductionPhone;

            public String getApplyTypeName() {
                return applyTypeName;
            }

            public void setApplyTypeName(String applyTypeName) {
                this.applyTypeName = applyTypeName;
            }

            private String applyTypeName;

            public String getInductionDepName() {
                return inductionDepName;
            }

            public void setInductionDepName(String inductionDepName) {
                this.inductionDepName = inductionDepName;
            }

            public String getInductionId() {
                return inductionId;
            }

            public void setInductionId(String inductionId) {
                this.inductionId = inductionId;
            }

            public String getInductionRolesString() {
                return inductionRolesString;
            }

            public void setInductionRolesString(String inductionRolesString) {
                this.inductionRolesString = inductionRolesString;
            }

            public String getTransferDate() {
                return transferDate;
            }

            public void setTransferDate(String transferDate) {
                this.transferDate = transferDate;
            }

            public String getTransferDepsForString() {
                return transferDepsForString;
            }

            public void setTransferDepsForString(String transferDepsForString) {
                this.transferDepsForString = transferDepsForString;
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

            public String getTransferNewDepsForString() {
                return transferNewDepsForString;
            }

            public void setTransferNewDepsForString(String transferNewDepsForString) {
                this.transferNewDepsForString = transferNewDepsForString;
            }

            public String getTransferNewRolesForString() {
                return transferNewRolesForString;
            }

            public void setTransferNewRolesForString(String transferNewRolesForString) {
                this.transferNewRolesForString = transferNewRolesForString;
            }

            public String getTransferPhone() {
                return transferPhone;
            }

            public void setTransferPhone(String transferPhone) {
                this.transferPhone = transferPhone;
            }

            public String getTransferReason() {
                return transferReason;
            }

            public void setTransferReason(String transferReason) {
                this.transferReason = transferReason;
            }

            public String getTransferRolesForString() {
                return transferRolesForString;
            }

            public void setTransferRolesForString(String transferRolesForString) {
                this.transferRolesForString = transferRolesForString;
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

            public String getResignDepsForString() {
                return resignDepsForString;
            }

            public void setResignDepsForString(String resignDepsForString) {
                this.resignDepsForString = resignDepsForString;
            }

            public String getResignPhone() {
                return resignPhone;
            }

            public void setResignPhone(String resignPhone) {
                this.resignPhone = resignPhone;
            }

            public String getResignReason() {
                return resignReason;
            }

            public void setResignReason(String resignReason) {
                this.resignReason = resignReason;
            }

            public String getResignRolesForString() {
                return resignRolesForString;
            }

            public void setResignRolesForString(String resignRolesForString) {
                this.resignRolesForString = resignRolesForString;
            }

            public String getResignDate() {
                return resignDate;
            }

            public void setResignDate(String resignDate) {
                this.resignDate = resignDate;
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


            /**
             * Returns the live list or null. The GoodsDetail lists have void setters; annexListVO
             * just below is the first chaining setter in Details.
             */
            public List<GoodsDetail> getApplyDetailList() {
                return applyDetailList;
            }

            public void setApplyDetailList(List<GoodsDetail> applyDetailList) {
                this.applyDetailList = applyDetailList;
            }

            public List<GoodsDetail> getApplyDetailAddList() {
                return applyDetailAddList;
            }

            public void setApplyDetailAddList(List<GoodsDetail> applyDetailAddList) {
                this.applyDetailAddList = applyDetailAddList;
            }

            /**
             * Returns the stored list itself, so adding a FileBody through it changes this
             * Details.
             */
            public List<FileBody> getAnnexListVO() {
                return annexListVO;
            }

            /**
             * From here to the end of the class, every setter returns this.
             * details.setAnnexListVO(files).setCompanyId(c).setItemId(i) is valid, while
             * details.setApplyType(t) returns void and ends a chain.
             */
            public Details setAnnexListVO(List<FileBody> annexListVO) {
                this.annexListVO = annexListVO;
                return this;
            }

            public String getCompanyId() {
                return companyId;
            }

            public Details setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public String getItemId() {
                return itemId;
            }

            public Details setItemId(String itemId) {
                this.itemId = itemId;
                return this;
            }

            public String getReimburseSumAmount() {
                return reimburseSumAmount;
            }

            /**
             * Stores the text unchanged: an empty string and null are kept as given, and no
             * rounding or sign check happens here.
             */
            public Details setReimburseSumAmount(String reimburseSumAmount) {
                this.reimburseSumAmount = reimburseSumAmount;
                return this;
            }

            public String getUserId() {
                return userId;
            }

            public Details setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public String getUserName() {
                return userName;
            }

            public Details setUserName(String userName) {
                this.userName = userName;
                return this;
            }

            public String getUserDep() {
                return userDep;
            }

            public Details setUserDep(String userDep) {
                this.userDep = userDep;
                return this;
            }

            public String getReimbursePic() {
                return reimbursePic;
            }

            public Details setReimbursePic(String reimbursePic) {
                this.reimbursePic = reimbursePic;
                return this;
            }

            public String getAnnex() {
                return annex;
            }

            public Details setAnnex(String annex) {
                this.annex = annex;
                return this;
            }

            public String getWritersId() {
                return writersId;
            }

            public Details setWritersId(String writersId) {
                this.writersId = writersId;
                return this;
            }

            public String getWritersName() {
                return writersName;
            }

            public Details setWritersName(String writersName) {
                this.writersName = writersName;
                return this;
            }

            public String getNoticesId() {
                return noticesId;
            }

            public Details setNoticesId(String noticesId) {
                this.noticesId = noticesId;
                return this;
            }

            public String getNoticesName() {
                return noticesName;
            }

            public Details setNoticesName(String noticesName) {
                this.noticesName = noticesName;
                return this;
            }

            /**
             * This status and WorkflowRecord.status are separate Strings. Reading one tells
             * nothing about the other unless the caller sets both.
             */
            public String getStatus() {
                return status;
            }

            public Details setStatus(String status) {
                this.status = status;
                return this;
            }

            public String getRequisitionDate() {
                return requisitionDate;
            }

            public Details setRequisitionDate(String requisitionDate) {
                this.requisitionDate = requisitionDate;
                return this;
            }

            public String getArticlePurpose() {
                return articlePurpose;
            }

            public Details setArticlePurpose(String articlePurpose) {
                this.articlePurpose = articlePurpose;
                return this;
            }

            public String getPic() {
                return pic;
            }

            public Details setPic(String pic) {
                this.pic = pic;
                return this;
            }

            public String getTypeName() {
                return typeName;
            }

            public Details setTypeName(String typeName) {
                this.typeName = typeName;
                return this;
            }

            public String getTypeId() {
                return typeId;
            }

            public Details setTypeId(String typeId) {
                this.typeId = typeId;
                return this;
            }

            /**
             * Returns the text exactly as set, or null when no start time was stored.
             */
            public String getStartTime() {
                return startTime;
            }

            public Details setStartTime(String startTime) {
                this.startTime = startTime;
                return this;
            }

            public String getStartTip() {
                return startTip;
            }

            public Details setStartTip(String startTip) {
                this.startTip = startTip;
                return this;
            }

            public String getEndTime() {
                return endTime;
            }

            public Details setEndTime(String endTime) {
                this.endTime = endTime;
                return this;
            }

            public String getEndTip() {
                return endTip;
            }

            public Details setEndTip(String endTip) {
                this.endTip = endTip;
                return this;
            }

            public String getLength() {
                return length;
            }

            public Details setLength(String length) {
                this.length = length;
                return this;
            }

            public String getUnit() {
                return unit;
            }

            public Details setUnit(String unit) {
                this.unit = unit;
                return this;
            }

            public String getReason() {
                return reason;
            }

            public Details setReason(String reason) {
                this.reason = reason;
                return this;
            }

            public String getAttendanceId() {
                return attendanceId;
            }

            public Details setAttendanceId(String attendanceId) {
                this.attendanceId = attendanceId;
                return this;
            }

            public String getAttendanceTime() {
                return attendanceTime;
            }

            public Details setAttendanceTime(String attendanceTime) {
                this.attendanceTime = attendanceTime;
                return this;
            }

            public String getOften() {
                return often;
            }

            public Details setOften(String often) {
                this.often = often;
                return this;
            }

            public String getDestination() {
                return destination;
            }

            public Details setDestination(String destination) {
                this.destination = destination;
                return this;
            }

            public String getCarDemand() {
                return carDemand;
            }

            public Details setCarDemand(String carDemand) {
                this.carDemand = carDemand;
                return this;
            }

            public String getCarReason() {
                return carReason;
            }

            public Details setCarReason(String carReason) {
                this.carReason = carReason;
                return this;
            }

            public String getContractName() {
                return contractName;
            }

            public Details setContractName(String contractName) {
                this.contractName = contractName;
                return this;
            }

            public String getContractNo() {
                return contractNo;
            }

            public Details setContractNo(String contractNo) {
                this.contractNo = contractNo;
                return this;
            }

            public String getOurCompanyName() {
                return ourCompanyName;
            }

            public Details setOurCompanyName(String ourCompanyName) {
                this.ourCompanyName = ourCompanyName;
                return this;
            }

            public String getOurCompanyUser() {
                return ourCompanyUser;
            }

            public Details setOurCompanyUser(String ourCompanyUser) {
                this.ourCompanyUser = ourCompanyUser;
                return this;
            }

            public String getOtherCompanyName() {
                return otherCompanyName;
            }

            public Details setOtherCompanyName(String otherCompanyName) {
                this.otherCompanyName = otherCompanyName;
                return this;
            }

            public String getOtherCompanyUser() {
                return otherCompanyUser;
            }

            public Details setOtherCompanyUser(String otherCompanyUser) {
                this.otherCompanyUser = otherCompanyUser;
                return this;
            }

            public String getOtherCompanyPhone() {
                return otherCompanyPhone;
            }

            public Details setOtherCompanyPhone(String otherCompanyPhone) {
                this.otherCompanyPhone = otherCompanyPhone;
                return this;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public Details setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
                return this;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public Details setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
                return this;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public Details setPaymentDate(String paymentDate) {
                this.paymentDate = paymentDate;
                return this;
            }

            public String getReceivePaymentName() {
                return receivePaymentName;
            }

            public Details setReceivePaymentName(String receivePaymentName) {
                this.receivePaymentName = receivePaymentName;
                return this;
            }

            public String getReceivePaymentBankName() {
                return receivePaymentBankName;
            }

            public Details setReceivePaymentBankName(String receivePaymentBankName) {
                this.receivePaymentBankName = receivePaymentBankName;
                return this;
            }

            public String getReceivePaymentBankNumber() {
                return receivePaymentBankNumber;
            }

            public Details setReceivePaymentBankNumber(String receivePaymentBankNumber) {
                this.receivePaymentBankNumber = receivePaymentBankNumber;
                return this;
            }

            public String getReceiveReason() {
                return receiveReason;
            }

            public Details setReceiveReason(String receiveReason) {
                this.receiveReason = receiveReason;
                return this;
            }

            public String getApplicationAmount() {
                return applicationAmount;
            }

            public Details setApplicationAmount(String applicationAmount) {
                this.applicationAmount = applicationAmount;
                return this;
            }

            public String getApplicationReason() {
                return applicationReason;
            }

            public Details setApplicationReason(String applicationReason) {
                this.applicationReason = applicationReason;
                return this;
            }

            public String getReturnDate() {
                return returnDate;
            }

            public Details setReturnDate(String returnDate) {
                this.returnDate = returnDate;
                return this;
            }

            public String getSealDate() {
                return sealDate;
            }

            public Details setSealDate(String sealDate) {
                this.sealDate = sealDate;
                return this;
            }

            public String getSealType() {
                return sealType;
            }

            public Details setSealType(String sealType) {
                this.sealType = sealType;
                return this;
            }

            public String getFileName() {
                return fileName;
            }

            public Details setFileName(String fileName) {
                this.fileName = fileName;
                return this;
            }

            public String getFileNumber() {
                return fileNumber;
            }

            public Details setFileNumber(String fileNumber) {
                this.fileNumber = fileNumber;
                return this;
            }

            public String getSealReason() {
                return sealReason;
            }

            public Details setSealReason(String sealReason) {
                this.sealReason = sealReason;
                return this;
            }

            /**
             * Returns the live list, or null if never set, so check for null before iterating.
             */
            public List<VOWorkflowArticleDetailAdd> getArticleDetailAddList() {
                return articleDetailAddList;
            }

            public Details setArticleDetailAddList(List<VOWorkflowArticleDetailAdd> articleDetailAddList) {
                this.articleDetailAddList = articleDetailAddList;
                return this;
            }

            public List<WorkflowArticleDetail> getArticleDetailList() {
                return articleDetailList;
            }

            public Details setArticleDetailList(List<WorkflowArticleDetail> articleDetailList) {
                this.articleDetailList = articleDetailList;
                return this;
            }

            public List<VOWorkflowReimburseDetailAdd> getDetailAddList() {
                return detailAddList;
            }

            public Details setDetailAddList(List<VOWorkflowReimburseDetailAdd> detailAddList) {
                this.detailAddList = detailAddList;
                return this;
            }

            public List<WorkflowReimburseDetail> getDetailList() {
                return detailList;
            }

            /**
             * The last chaining setter. The list is stored by reference rather than copied, so the
             * caller's later changes to it remain visible here.
             */
            public Details setDetailList(List<WorkflowReimburseDetail> detailList) {
                this.detailList = detailList;
                return this;
            }
        }

    }

}
