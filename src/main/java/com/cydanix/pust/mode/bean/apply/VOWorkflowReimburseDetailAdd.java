/*
 * Holds one reimbursement line to submit: type, amount and charge details, each with a plain
 * getter and setter. Unlike WorkflowReimburseDetail, setReimburseAmount here stores its value
 * untouched, with no CommonTool call. Implementing Serializable lets instances pass through Java
 * serialization.
 */
package com.cydanix.pust.mode.bean.apply;

import java.io.Serializable;

public class VOWorkflowReimburseDetailAdd implements Serializable {
    // 报销类型
    private String reimburseType;
    // 报销金额
    private String reimburseAmount;
    // 费用明细
    private String chargeDetails;

    public String getReimburseType() {
        return reimburseType;
    }

    public void setReimburseType(String reimburseType) {
        this.reimburseType = reimburseType;
    }

    public String getReimburseAmount() {
        return reimburseAmount;
    }

    public void setReimburseAmount(String reimburseAmount) {
        this.reimburseAmount = reimburseAmount;
    }

    public String getChargeDetails() {
        return chargeDetails;
    }

    public void setChargeDetails(String chargeDetails) {
        this.chargeDetails = chargeDetails;
    }
}
