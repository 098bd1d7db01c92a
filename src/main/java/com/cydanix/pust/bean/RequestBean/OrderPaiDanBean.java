/*
 * Holds an order id, a take user id and a ticket type id, set once as Strings by the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class OrderPaiDanBean {

    private String id;
    private String takeUserId;
    private String ticketTypeId;


    public OrderPaiDanBean(String id, String takeUserId, String ticketTypeId) {
        this.id = id;
        this.takeUserId = takeUserId;
        this.ticketTypeId = ticketTypeId;
    }
}
