/*
 * Holds a house id and a tipStart/tipEnd pair as strings, with a getter and setter for each.
 */
package com.cydanix.pust.bean;

public class FinancialAllRequestBean {

    private String houseId;
    private String tipEnd;
    private String tipStart;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTipEnd() {
        return tipEnd;
    }

    public void setTipEnd(String tipEnd) {
        this.tipEnd = tipEnd;
    }

    public String getTipStart() {
        return tipStart;
    }

    public void setTipStart(String tipStart) {
        this.tipStart = tipStart;
    }

    public FinancialAllRequestBean(String houseId, String tipEnd, String tipStart) {
        this.houseId = houseId;
        this.tipEnd = tipEnd;
        this.tipStart = tipStart;
    }

    /**
     * Leaves houseId null. Both constructors take the end before the start, e.g. new
     * FinancialAllRequestBean("b", "a") sets tipEnd to b and tipStart to a.
     */
    public FinancialAllRequestBean(String tipEnd, String tipStart) {
        this.tipEnd = tipEnd;
        this.tipStart = tipStart;
    }
}
