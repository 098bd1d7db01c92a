/*
 * Holds the data for one application as a Serializable plain object, with field groups for several
 * kinds of application marked by the grouping comments. A caller creates it with a company id and
 * an optional item id, then fills only the fields its form needs through the setters. Fields it
 * never sets stay null. No method validates, converts or computes a value, so each getter returns
 * exactly the reference last stored. In the outer class, setters declared before the constructor
 * return void. Setters declared after it return this and can be chained, except setContractTypeId.
 */
package com.cydanix.pust.mode.net.requestbody;

import android.text.TextUtils;

import com.cydanix.pust.mode.bean.FileBody;
import com.cydanix.pust.mode.bean.apply.GoodsDetail;
import com.cydanix.pust.mode.bean.apply.JiaBanDetail;
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail;
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 发起申请 请求体
 */
public class ApplyRequestBody implements Serializable {

    /**
     * Declared here, but its accessor pair sits near the end of the class. That setter returns
     * void, so it breaks a setter chain.
     */
    private String contractTypeId;


    public String getApplyTypeId() {
        return applyTypeId;
    }

    /**
     * Returns void, like every outer setter before the constructor, so calls in this group cannot
     * be chained the way the later setters can.
     */
    public void setApplyTypeId(String applyTypeId) {
        this.applyTypeId = applyTypeId;
    }

    private String applyTypeId;//申请类型id


    public String getSealTypeId() {
        return sealTypeId;
    }

    public void setSealTypeId(String sealTypeId) {
        this.sealTypeId = sealTypeId;
    }

    private String sealTypeId;//用印类型ID

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    private String paymentMethodId;//付款方式ID



    /**
     * The ForString fields are separate from the fields of the same name without the suffix, such
     * as transferDeps. Nothing here copies or derives one from the other, so a caller that changes
     * one must set its counterpart itself.
     */
    public String getResignRolesForString() {
        return resignRolesForString;
    }

    public void setResignRolesForString(String resignRolesForString) {
        this.resignRolesForString = resignRolesForString;
    }

    public String getResignDepsForString() {
        return resignDepsForString;
    }

    public void setResignDepsForString(String resignDepsForString) {
        this.resignDepsForString = resignDepsForString;
    }

    public String getTransferDepsForString() {
        return transferDepsForString;
    }

    public void setTransferDepsForString(String transferDepsForString) {
        this.transferDepsForString = transferDepsForString;
    }

    public String getTransferRolesForString() {
        return transferRolesForString;
    }

    public void setTransferRolesForString(String transferRolesForString) {
        this.transferRolesForString = transferRolesForString;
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

    /**
     * Six independent string fields with no initial values; each stays null until its setter runs.
     */
    private String resignRolesForString;
    private String resignDepsForString;

    private String transferDepsForString;
    private String transferRolesForString;

    private String transferNewDepsForString;
    private String transferNewRolesForString;

    public String getTransferDeps() {
        return transferDeps;
    }

    public void setTransferDeps(String transferDeps) {
        this.transferDeps = transferDeps;
    }

    public String getTransferRoles() {
        return transferRoles;
    }

    public void setTransferRoles(String transferRoles) {
        this.transferRoles = transferRoles;
    }

    /**
     * Plain string forms, kept apart from the structured transferDep and transferRole objects
     * below. This class never keeps the two forms in step.
     */
    private String transferDeps;
    private String transferRoles;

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

    public String getTransferReason() {
        return transferReason;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    /**
     * transferNewDeps and transferNewRoles are separate from transferDeps and transferRoles, so
     * setting the new values leaves the current ones as they were.
     */
    public String getTransferNewDeps() {
        return transferNewDeps;
    }

    public void setTransferNewDeps(String transferNewDeps) {
        this.transferNewDeps = transferNewDeps;
    }

    public String getTransferNewRoles() {
        return transferNewRoles;
    }

    public void setTransferNewRoles(String transferNewRoles) {
        this.transferNewRoles = transferNewRoles;
    }

    /**
     * Returns the stored nested bean itself, not a copy, so changes made through it show up in
     * this body.
     */
    public TransFerDepBean getTransferDep() {
        return transferDep;
    }

    public void setTransferDep(TransFerDepBean transferDep) {
        this.transferDep = transferDep;
    }

    public TransferRolesBean getTransferRole() {
        return transferRole;
    }

    public void setTransferRole(TransferRolesBean transferRole) {
        this.transferRole = transferRole;
    }

    private String transferId;
    private String transferName;
    private String transferPhone;
    private String transferReason;
    private String transferNewDeps;
    private String transferNewRoles;

    /**
     * Typed with the nested classes declared below. Both are Serializable, so Java serialization
     * of this body can write them without a NotSerializableException.
     */
    private TransFerDepBean transferDep;
    private TransferRolesBean transferRole;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;//用人申请

    public String getResignDeps() {
        return resignDeps;
    }

    public void setResignDeps(String resignDeps) {
        this.resignDeps = resignDeps;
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

    /**
     * userId sits among the resign accessors without their prefix. It is an ordinary field with no
     * tie to resignId.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getResignRoles() {
        return resignRoles;
    }

    public void setResignRoles(String resignRoles) {
        this.resignRoles = resignRoles;
    }

    /**
     * The resign fields are plain strings set one by one; the class checks none of them for
     * presence or format.
     */
    private String resignDeps;
    private String resignId;
    private String resignName;
    private String userId;
    private String resignPhone;
    private String resignReason;
    private String resignRoles;

    public String getInductionId() {
        return inductionId;
    }

    public void setInductionId(String inductionId) {
        this.inductionId = inductionId;
    }

    public String getInductionName() {
        return inductionName;
    }

    public void setInductionName(String inductionName) {
        this.inductionName = inductionName;
    }

    public String getInductionDep() {
        return inductionDep;
    }

    public void setInductionDep(String inductionDep) {
        this.inductionDep = inductionDep;
    }

    public String getInductionPhone() {
        return inductionPhone;
    }

    public void setInductionPhone(String inductionPhone) {
        this.inductionPhone = inductionPhone;
    }

    public String getInductionRoles() {
        return inductionRoles;
    }

    public void setInductionRoles(String inductionRoles) {
        this.inductionRoles = inductionRoles;
    }

    /**
     * Each induction field is a single String that is never parsed here, so whatever format the
     * caller picks for roles or department passes through unchanged.
     */
    private String inductionId;
    private String inductionName;
    private String inductionDep;//入职离职 信息
    private String inductionPhone;
    private String inductionRoles;

    public String getContractDep() {
        return contractDep;
    }

    public void setContractDep(String contractDep) {
        this.contractDep = contractDep;
    }

    private String contractDep;//合同改动 部门

    public String getOurCompanyUserPhone() {
        return ourCompanyUserPhone;
    }

    public void setOurCompanyUserPhone(String ourCompanyUserPhone) {
        this.ourCompanyUserPhone = ourCompanyUserPhone;
    }

    /**
     * Its setter returns void, unlike setOurCompanyUser and setOurCompanyName in the contract
     * group, which return this.
     */
    private String ourCompanyUserPhone;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 备注
     * 申请合同信息
     */
    private String remark;


    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Amounts are kept as strings with no parsing or rounding here, so a value like 12.50 is
     * carried exactly as typed.
     */
    private String contractAmount;

    public String getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(String signingTime) {
        this.signingTime = signingTime;
    }

    /**
     * No date type or format check applies; any string, including an empty one, is stored as
     * given.
     */
    private String signingTime;

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    private String contractType;


    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    /**
     * 申请合同信息
     */
    private String agentPhone;
    private String agent;


    public String getMatterContent() {
        return matterContent;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    /**
     * 申请事项内容
     */
    private String matterContent;




    public String getDetail() {
        return detail;
    }

    /**
     * detail is a single string while overTimeAddList holds a typed list; the two are set
     * independently of each other.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns the stored list reference, so adding to the returned list changes this body. It is
     * null until setApplyDetailAddList runs.
     */
    public List<GoodsDetail> getApplyDetailAddList() {
        return applyDetailAddList;
    }

    public void setApplyDetailAddList(List<GoodsDetail> applyDetailAddList) {
        this.applyDetailAddList = applyDetailAddList;
    }

    public List<JiaBanDetail> getOverTimeAddList() {
        return overTimeAddList;
    }

    public void setOverTimeAddList(List<JiaBanDetail> overTimeAddList) {
        this.overTimeAddList = overTimeAddList;
    }

    public String getHopeDeliverDate() {
        return hopeDeliverDate;
    }

    /**
     * No date format is enforced on hopeDeliverDate; the string is carried unchanged.
     */
    public void setHopeDeliverDate(String hopeDeliverDate) {
        this.hopeDeliverDate = hopeDeliverDate;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    /**
     * Not computed from applyDetailAddList, so the caller must keep this total consistent with the
     * list's entries.
     */
    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getApplyType() {
        return applyType;
    }

    /**
     * Stored as given. The 0 and 1 codes in the field comment are not checked, so any other value
     * is carried too.
     */
    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * 申请物品 申请类型 0补领 1添加
     */
    private String applyType;
    /**
     * 期望送达日期
     */
    private String hopeDeliverDate;
    /**
     * 事由
     */
    private String applyReason;
    /**
     * 合计
     */
    private String sumAmount;


    /**
     * 加班
     */
    private String detail;
    /**
     * 物品详情
     */
    private List<GoodsDetail> applyDetailAddList;

    /**
     * Has no field comment of its own; it shares the section labelled on detail and holds
     * JiaBanDetail entries.
     */
    private List<JiaBanDetail> overTimeAddList;


    /**
     * companyId is stored as given, even when null or empty. itemId is stored only when it has at
     * least one character: new ApplyRequestBody("c1", "") leaves itemId null, while ("c1", "i9")
     * stores "i9".
     */
    public ApplyRequestBody(String companyId, String itemId) {
        this.companyId = companyId;

        // TextUtils.isEmpty is true for both null and a zero-length string, so either leaves the
        // field at its default null. A string of spaces is not empty and is kept.
        if (!TextUtils.isEmpty(itemId))
            this.itemId = itemId;
    }

    //TODO 请假开始
    /**
     * 考勤类型 0已打卡 1未打卡 传哪个上传哪个id 下一个页面传去
     */
    private String attendanceId;
    /**
     * 开始时间是否已打卡 1已打卡 2未打卡
     */
    private String startTip;
    /**
     * 结束时间是否已打卡 1已打卡 2未打卡 （下班）
     */
    private String endTip;
    /**
     * 请假时长
     */
    private String length;
    /**
     * 请假理由
     */
    private String reason;
    /**
     * 类型,0病假,1事假 2调休,3年休,4婚假,5产假,6丧假
     */
    private String typeId;


    public String getAttendanceId() {
        return attendanceId;
    }

    /**
     * From here on, setters return this, so calls can be chained, for example
     * setTypeId(t).setLength(l).setReason(r).
     */
    public ApplyRequestBody setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
        return this;
    }

    public String getStartTip() {
        return startTip;
    }

    /**
     * startTip and endTip are set separately. Nothing ties either one to attendanceId or checks
     * the 1 or 2 codes from their field comments.
     */
    public ApplyRequestBody setStartTip(String startTip) {
        this.startTip = startTip;
        return this;
    }

    public String getEndTip() {
        return endTip;
    }

    public ApplyRequestBody setEndTip(String endTip) {
        this.endTip = endTip;
        return this;
    }

    /**
     * Length is a string, so its units and number format are whatever the caller writes; nothing
     * here converts it.
     */
    public String getLength() {
        return length;
    }

    public ApplyRequestBody setLength(String length) {
        this.length = length;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public ApplyRequestBody setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * The numeric codes listed on typeId are stored as strings without a range check, so "7" would
     * be kept just like "0".
     */
    public ApplyRequestBody setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }
    //TODO 请假结束

    //TODO-合同申请开始
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 其他公司名称
     */
    private String otherCompanyName;
    /**
     * 其他公司电话
     */
    private String otherCompanyPhone;
    /**
     * 其他公司联系人
     */
    private String otherCompanyUser;
    /**
     * 我公司名称
     */
    private String ourCompanyName;
    /**
     * 我公司联系人
     */
    private String ourCompanyUser;

    public String getContractName() {
        return contractName;
    }

    /**
     * Contract setters return this and overwrite any earlier value, including with null.
     */
    public ApplyRequestBody setContractName(String contractName) {
        this.contractName = contractName;
        return this;
    }

    public String getContractNo() {
        return contractNo;
    }

    public ApplyRequestBody setContractNo(String contractNo) {
        this.contractNo = contractNo;
        return this;
    }

    public String getOtherCompanyName() {
        return otherCompanyName;
    }

    public ApplyRequestBody setOtherCompanyName(String otherCompanyName) {
        this.otherCompanyName = otherCompanyName;
        return this;
    }

    public String getOtherCompanyPhone() {
        return otherCompanyPhone;
    }

    public ApplyRequestBody setOtherCompanyPhone(String otherCompanyPhone) {
        this.otherCompanyPhone = otherCompanyPhone;
        return this;
    }

    public String getOtherCompanyUser() {
        return otherCompanyUser;
    }

    public ApplyRequestBody setOtherCompanyUser(String otherCompanyUser) {
        this.otherCompanyUser = otherCompanyUser;
        return this;
    }

    public String getOurCompanyName() {
        return ourCompanyName;
    }

    public ApplyRequestBody setOurCompanyName(String ourCompanyName) {
        this.ourCompanyName = ourCompanyName;
        return this;
    }

    public String getOurCompanyUser() {
        return ourCompanyUser;
    }

    public ApplyRequestBody setOurCompanyUser(String ourCompanyUser) {
        this.ourCompanyUser = ourCompanyUser;
        return this;
    }

    //TODO-合同申请结束

    //TODO-用印申请开始
    private String fileName;
    /**
     * sealType here and sealTypeId near the top are independent fields; setting one leaves the
     * other unchanged.
     */
    private String fileNumber;
    private String sealReason;
    private String sealDate;
    private String sealType;

    public String getFileName() {
        return fileName;
    }

    public ApplyRequestBody setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public ApplyRequestBody setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
        return this;
    }

    public String getSealReason() {
        return sealReason;
    }

    public ApplyRequestBody setSealReason(String sealReason) {
        this.sealReason = sealReason;
        return this;
    }

    public String getSealDate() {
        return sealDate;
    }

    public ApplyRequestBody setSealDate(String sealDate) {
        this.sealDate = sealDate;
        return this;
    }

    public String getSealType() {
        return sealType;
    }

    public ApplyRequestBody setSealType(String sealType) {
        this.sealType = sealType;
        return this;
    }

    //TODO-用印申请结束

    //TODO_物品使用
    private List<WorkflowArticleDetail> articleDetailAddList;
    /**
     * Dates in this group are free-form strings. returnDate is not checked against
     * requisitionDate, so their order is left to the caller.
     */
    private String articlePurpose;
    private String requisitionDate;
    private String returnDate;//归还时间

    public List<WorkflowArticleDetail> getArticleDetailAddList() {
        return articleDetailAddList;
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to that list change what
     * this body carries.
     */
    public ApplyRequestBody setArticleDetailAddList(List<WorkflowArticleDetail> articleDetailAddList) {
        this.articleDetailAddList = articleDetailAddList;
        return this;
    }

    public String getArticlePurpose() {
        return articlePurpose;
    }

    public ApplyRequestBody setArticlePurpose(String articlePurpose) {
        this.articlePurpose = articlePurpose;
        return this;
    }

    public String getRequisitionDate() {
        return requisitionDate;
    }

    public ApplyRequestBody setRequisitionDate(String requisitionDate) {
        this.requisitionDate = requisitionDate;
        return this;
    }

    /**
     * Each car, payment and application getter that follows returns its field unchanged, and each
     * setter returns this.
     */
    public String getCarDemand() {
        return carDemand;
    }

    public ApplyRequestBody setCarDemand(String carDemand) {
        this.carDemand = carDemand;
        return this;
    }

    public String getCarReason() {
        return carReason;
    }

    public ApplyRequestBody setCarReason(String carReason) {
        this.carReason = carReason;
        return this;
    }

    public String getDestination() {
        return destination;
    }

    public ApplyRequestBody setDestination(String destination) {
        this.destination = destination;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public ApplyRequestBody setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public ApplyRequestBody setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getOften() {
        return often;
    }

    public ApplyRequestBody setOften(String often) {
        this.often = often;
        return this;
    }

    public String getReceiveReason() {
        return receiveReason;
    }

    public ApplyRequestBody setReceiveReason(String receiveReason) {
        this.receiveReason = receiveReason;
        return this;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * paymentAmount is stored as typed; for example, "1,000.00" and "1000" are both kept without
     * normalising.
     */
    public ApplyRequestBody setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public ApplyRequestBody setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        return this;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public ApplyRequestBody setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
        return this;
    }

    public String getReceivePaymentBankName() {
        return receivePaymentBankName;
    }

    public ApplyRequestBody setReceivePaymentBankName(String receivePaymentBankName) {
        this.receivePaymentBankName = receivePaymentBankName;
        return this;
    }

    public String getReceivePaymentBankNumber() {
        return receivePaymentBankNumber;
    }

    public ApplyRequestBody setReceivePaymentBankNumber(String receivePaymentBankNumber) {
        this.receivePaymentBankNumber = receivePaymentBankNumber;
        return this;
    }

    public String getReceivePaymentName() {
        return receivePaymentName;
    }

    public ApplyRequestBody setReceivePaymentName(String receivePaymentName) {
        this.receivePaymentName = receivePaymentName;
        return this;
    }

    public String getApplicationAmount() {
        return applicationAmount;
    }

    public ApplyRequestBody setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
        return this;
    }

    public String getApplicationReason() {
        return applicationReason;
    }

    public ApplyRequestBody setApplicationReason(String applicationReason) {
        this.applicationReason = applicationReason;
        return this;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public ApplyRequestBody setReturnDate(String returnDate) {
        this.returnDate = returnDate;
        return this;
    }

    /**
     * These fields are declared after their accessors, which Java allows. Like every field here,
     * they start as null.
     */
    private String carDemand;
    private String carReason;
    private String destination;
    private String startTime;
    private String endTime;
    //打车多久一次
    private String often;
    private String receiveReason;

    /**
     * paymentMethod and paymentMethodId near the top are separate fields with no link kept between
     * them. Likewise, paymentAmount and applicationAmount are independent strings.
     */
    private String paymentAmount;
    private String paymentMethod;
    private String paymentDate;
    private String receivePaymentBankName;
    private String receivePaymentBankNumber;
    private String receivePaymentName;
    private String applicationAmount;
    private String applicationReason;

    //TODO-公共
    private String companyId, itemId;

    /**
     * Not derived from detailAddList, so a caller that edits the reimburse details must update
     * this total itself.
     */
    private String reimburseSumAmount;

    public String getReimburseSumAmount() {
        return reimburseSumAmount;
    }

    public ApplyRequestBody setReimburseSumAmount(String reimburseSumAmount) {
        this.reimburseSumAmount = reimburseSumAmount;
        return this;
    }

    private List<WorkflowReimburseDetail> detailAddList;

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Replaces the value from the constructor without any check, so a later call with null clears
     * it.
     */
    public ApplyRequestBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Unlike the constructor, this stores an empty string as it is: setItemId("") leaves itemId
     * equal to "" rather than null.
     */
    public ApplyRequestBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public List<WorkflowReimburseDetail> getDetailAddList() {
        return detailAddList;
    }

    public ApplyRequestBody setDetailAddList(List<WorkflowReimburseDetail> detailAddList) {
        this.detailAddList = detailAddList;
        return this;
    }

    /**
     * Holds strings only; this class does not check what they refer to or whether the list
     * contains duplicates.
     */
    private List<String> pic;

    public List<String> getPic() {
        return pic;
    }

    public ApplyRequestBody setPic(List<String> pic) {
        this.pic = pic;
        return this;
    }

    /**
     * The list is stored and returned by reference, so the caller and this body share the same
     * instance.
     */
    private List<FileBody> annexList;

    public List<FileBody> getAnnexList() {
        return annexList;
    }

    /**
     * Replaces the whole list; it does not merge with a list set earlier.
     */
    public ApplyRequestBody setAnnexList(List<FileBody> annexList) {
        this.annexList = annexList;
        return this;
    }

    /**
     * An empty list and null are stored as different values, and nothing here turns one into the
     * other.
     */
    private List<String> noticeIds;

    public List<String> getNoticeIds() {
        return noticeIds;
    }

    public ApplyRequestBody setNoticeIds(List<String> noticeIds) {
        this.noticeIds = noticeIds;
        return this;
    }

    /**
     * Handled by reference in the same way as noticeIds; duplicate ids are kept.
     */
    private List<String> writerIds;

    public List<String> getWriterIds() {
        return writerIds;
    }

    public ApplyRequestBody setWriterIds(List<String> writerIds) {
        this.writerIds = writerIds;
        return this;
    }

    public String getContractTypeId() {
        return contractTypeId;
    }

    /**
     * Returns void even though it sits among the chaining setters, so it must end a chain or be
     * called on its own.
     */
    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }


    /**
     * Groups company department ids with a list of per-item entries. It has only the implicit
     * no-argument constructor, so its fields are filled through setters.
     */
    public static class TransFerDepBean implements Serializable {

        /**
         * companyDepIds : ["string"]
         * companyId : string
         * transferItemDepList : [{"itemDepIds":["string"],"itemId":"string"}]
         */

        private List<String> companyDepIds;
        /**
         * Independent of the outer body's companyId; nothing copies one into the other, so a
         * caller must set both.
         */
        private String companyId;
        /**
         * Null until set; an empty list and null are kept distinct.
         */
        private List<TransferItemDepBean> transferItemDepList;

        public List<String> getCompanyDepIds() {
            return companyDepIds;
        }

        public void setCompanyDepIds(List<String> companyDepIds) {
            this.companyDepIds = companyDepIds;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public List<TransferItemDepBean> getTransferItemDepList() {
            return transferItemDepList;
        }

        public void setTransferItemDepList(List<TransferItemDepBean> transferItemDepList) {
            this.transferItemDepList = transferItemDepList;
        }

        /**
         * Declaring this two-argument constructor removes the implicit no-argument one. Every
         * instance therefore starts with itemId and itemDepIds supplied, though the setters can
         * replace them later.
         */
        public static class TransferItemDepBean implements Serializable {
            /**
             * itemDepIds : ["string"]
             * itemId : string
             */

            public TransferItemDepBean(String itemId, List<String> itemDepIds) {
                // Keeps the caller's list reference rather than a copy.
                this.itemId = itemId;
                this.itemDepIds = itemDepIds;
            }

            private String itemId;
            private List<String> itemDepIds;

            public List<String> getItemDepIds() {
                return itemDepIds;
            }

            public void setItemDepIds(List<String> itemDepIds) {
                this.itemDepIds = itemDepIds;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }

    /**
     * Mirrors the department bean for roles, with the same layout of company id, company list and
     * per-item list. Its companyId is likewise independent of the outer companyId.
     */
    public static class TransferRolesBean implements Serializable {

        public List<String> getCompanyRoleIds() {
            return companyRoleIds;
        }

        public void setCompanyRoleIds(List<String> companyRoleIds) {
            this.companyRoleIds = companyRoleIds;
        }

        /**
         * companyId : string
         * transferItemRoleList : [{"itemId":"string","itemRolesIds":["string"]}]
         * companyRoleIds : ["string"]
         */
        private List<String> companyRoleIds;
        private String companyId;
        /**
         * Each entry pairs one itemId with its role ids. The list may be null, empty or hold
         * several entries for the same item, since nothing here checks it.
         */
        private List<TransferItemRolesBean> transferItemRoleList;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public List<TransferItemRolesBean> getTransferItemRoleList() {
            return transferItemRoleList;
        }

        public void setTransferItemRoleList(List<TransferItemRolesBean> transferItemRoleList) {
            this.transferItemRoleList = transferItemRoleList;
        }

        /**
         * Like TransferItemDepBean, it can only be constructed with both values; the role list is
         * stored by reference.
         */
        public static class TransferItemRolesBean implements Serializable {
            /**
             * itemId : string
             * itemRolesIds : ["string"]
             */

            public TransferItemRolesBean(String itemId, List<String> itemRolesIds) {
                // Keeps both arguments exactly as given, including null.
                this.itemId = itemId;
                this.itemRolesIds = itemRolesIds;
            }

            private String itemId;
            private List<String> itemRolesIds;

            public List<String> getItemRolesIds() {
                return itemRolesIds;
            }

            public void setItemRolesIds(List<String> itemRolesIds) {
                this.itemRolesIds = itemRolesIds;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

        }
    }


}
