/*
 * Holds a fee record's id, pay type and payer, plus two lists of nested beans: per-type totals and
 * per-detail adjustments. The constructor sets the three strings and the detail list but not
 * feePayTypeList, which stays null until setFeePayTypeList is called. Each nested class is a plain
 * holder of strings with getters and setters and no declared constructor. Instances are therefore
 * built with the default constructor and filled in through the setters.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class FinancialInFeechargeSaveBean {
    private String id; //是	编辑主键
    private List<FeePayTypeListBean> feePayTypeList; //是	账单list
    private String feePayType; //是	账单类型
    private String feePayer;  //是	费用承担方

    /**
     * The detail list is stored by reference, so later edits by the caller show through
     * getVOFinancialInFeeAddSaveDetailList.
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
     * Declared below its accessors but initialised like the other fields. The accessors use a
     * capital VO in their names, while the field name starts with a lower-case v.
     */
    private List<VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList; //是	账单存储list

    /**
     * Pairs a bill type with its total, both kept as strings, so no amount is parsed or summed
     * here.
     */
    public static class FeePayTypeListBean {
        private String feePayType; //是	账单类型
        private String total; //是	账单类型总费用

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
     * Adjustments for one detail entry, keyed by id: a discount, a late fee and a price ratio,
     * each a string left unparsed.
     */
    public static class VOFinancialInFeeAddSaveDetailListBean {
        private String id; //是	详情主键
        private String costDiscount; // 是	优惠减免
        private String costLateFee; //是	滞纳金
        private String costRatio; //是	价格系数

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
