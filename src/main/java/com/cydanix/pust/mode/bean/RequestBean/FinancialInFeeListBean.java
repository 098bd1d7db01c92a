/*
 * Request body filtering a company item's fee list by room id, room code and payment state, all
 * passed as text and stored unchecked.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class FinancialInFeeListBean {
    private String companyId;
    private String itemId;
    private String roomId;
    private String statePay;
    private String roomCode;

    public FinancialInFeeListBean(String companyId, String itemId, String roomId, String statePay, String roomCode) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.roomId = roomId;
        this.statePay = statePay;
        this.roomCode = roomCode;
    }
}
