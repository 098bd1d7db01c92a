/*
 * Carries one fee charge to save: the payer, a single payment type and record id, a list of
 * per-item detail rows, and an optional breakdown of amounts by payment type. The constructor
 * fills everything except feePayTypeList, which stays null until setFeePayTypeList is called. The
 * two nested classes have only implicit no-argument constructors, so their rows start empty and
 * are filled through setters before being placed in the lists.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class FinancialInFeechargeSaveBean {

    private String feePayType;
    private String feePayer;
    private String id;
    /**
     * The constructor does not set this field, so it holds null on a new instance and the list
     * reference passed to the setter afterwards.
     */
    private List<FeePayTypeListBean> feePayTypeList;
    private List<VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList;

    /**
     * The detail list is stored by reference, so later changes the caller makes to that same list
     * show through getVOFinancialInFeeAddSaveDetailList.
     */
    public FinancialInFeechargeSaveBean(String feePayType, String feePayer, String id, List<VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList) {
        this.feePayType = feePayType;
        this.feePayer = feePayer;
        this.id = id;
        this.vOFinancialInFeeAddSaveDetailList = vOFinancialInFeeAddSaveDetailList;
    }

    public String getFeePayType() {
        return feePayType;
    }

    public void setFeePayType(String feePayType) {
        this.feePayType = feePayType;
    }

    public String getFeePayer() {
        return feePayer;
    }

    public void setFeePayer(String feePayer) {
        this.feePayer = feePayer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FeePayTypeListBean> getFeePayTypeList() {
        return feePayTypeList;
    }

    public void setFeePayTypeList(List<FeePayTypeListBean> feePayTypeList) {
        this.feePayTypeList = feePayTypeList;
    }

    public List<VOFinancialInFeeAddSaveDetailListBean> getVOFinancialInFeeAddSaveDetailList() {
        return vOFinancialInFeeAddSaveDetailList;
    }

    public void setVOFinancialInFeeAddSaveDetailList(List<VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList) {
        this.vOFinancialInFeeAddSaveDetailList = vOFinancialInFeeAddSaveDetailList;
    }

    /**
     * Pairs one payment type with its total; total is a plain string with no numeric check.
     */
    public static class FeePayTypeListBean {
        private String feePayType;
        private String total;

        public String getFeePayType() {
            return feePayType;
        }

        public void setFeePayType(String feePayType) {
            this.feePayType = feePayType;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One detail row, keyed by id, holding the discount, late fee and ratio for a cost as
     * unchecked strings.
     */
    public static class VOFinancialInFeeAddSaveDetailListBean {

        private String costDiscount;
        private String costLateFee;
        private String costRatio;
        private String id;

        public String getCostDiscount() {
            return costDiscount;
        }

        public void setCostDiscount(String costDiscount) {
            this.costDiscount = costDiscount;
        }

        public String getCostLateFee() {
            return costLateFee;
        }

        public void setCostLateFee(String costLateFee) {
            this.costLateFee = costLateFee;
        }

        public String getCostRatio() {
            return costRatio;
        }

        public void setCostRatio(String costRatio) {
            this.costRatio = costRatio;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
