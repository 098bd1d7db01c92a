/*
 * Models one reimbursement line with an id, type name, type id, amount and charge details. The
 * constructor sets only the type, so the other fields stay null until their setters run.
 * setReimburseAmount first stores its argument and then, when that argument is neither null nor
 * empty, replaces it with the result of CommonTool.yuan2Min; getReimburseAmount returns whichever
 * value was stored last.
 */
package com.cydanix.pust.mode.bean.apply;

import android.text.TextUtils;

import com.cydanix.pust.mode.tool.CommonTool;

public class WorkflowReimburseDetail extends BaseModel {

    private String reimburseId;
    // 报销类型
    private String reimburseType;
    private String reimburseTypeId;
    // 报销金额
    private String reimburseAmount;
    // 费用明细
    private String chargeDetails;

    public WorkflowReimburseDetail(String reimburseType) {
        this.reimburseType = reimburseType;
    }

    public String getReimburseId() {
        return reimburseId;
    }

    public void setReimburseId(String reimburseId) {
        this.reimburseId = reimburseId;
    }

    public String getReimburseType() {
        return reimburseType;
    }

    public void setReimburseType(String reimburseType) {
        this.reimburseType = reimburseType;
    }

    /**
     * Returns the stored value as is, so a value set through setReimburseAmount comes back as the
     * CommonTool.yuan2Min result, not the original input.
     */
    public String getReimburseAmount() {
        return reimburseAmount;
    }

    public String getReimburseTypeId() {
        return reimburseTypeId;
    }

    public void setReimburseTypeId(String reimburseTypeId) {
        this.reimburseTypeId = reimburseTypeId;
    }

    /**
     * An empty string stays "" and null stays null, because TextUtils.isEmpty skips the conversion
     * for both.
     */
    public void setReimburseAmount(String reimburseAmount) {
        this.reimburseAmount = reimburseAmount;
        if (!TextUtils.isEmpty(reimburseAmount)) {
            this.reimburseAmount = CommonTool.yuan2Min(reimburseAmount);
        }
    }

    public String getChargeDetails() {
        return chargeDetails;
    }

    public void setChargeDetails(String chargeDetails) {
        this.chargeDetails = chargeDetails;
    }
}
