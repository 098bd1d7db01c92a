/*
 * Binds an id to a taker user id and a ticket type id; the fields are set only here and have no
 * accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class OrderPaiDanBean {
    private String id;
    private String takeUsersId;
    private String ticketTypeId;

    public OrderPaiDanBean(String id, String takeUsersId, String ticketTypeId) {
        this.id = id;
        this.takeUsersId = takeUsersId;
        this.ticketTypeId = ticketTypeId;
    }
}
