/*
 * Holds a house id, tipEnd, tipStart and a type string, each with a getter and setter. Two
 * constructors differ only in whether houseId is supplied.
 */
package com.cydanix.pust.bean;

public class FinancialDetailRequestBean {

    private String houseId;
    private String tipEnd;
    private String tipStart;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Takes tipEnd before tipStart, which is the reverse of their getter order.
     */
    public FinancialDetailRequestBean(String houseId, String tipEnd, String tipStart, String type) {
        this.houseId = houseId;
        this.tipEnd = tipEnd;
        this.tipStart = tipStart;
        this.type = type;
    }

    /**
     * Omits houseId, which stays null until setHouseId is called.
     */
    public FinancialDetailRequestBean(String tipEnd, String tipStart, String type) {
        this.tipEnd = tipEnd;
        this.tipStart = tipStart;
        this.type = type;
    }
}
