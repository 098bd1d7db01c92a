/*
 * Request body refusing an order: the order id and the reason given.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class OrderJuDanBean {
    private String id;
    private String refuseReason;

    public OrderJuDanBean(String id, String refuseReason) {
        this.id = id;
        this.refuseReason = refuseReason;
    }
}
