/*
 * Holds a sort field, page number, page size and time string; the four-argument constructor fills
 * all of them, while the empty one leaves each null.
 */
package com.cydanix.pust.bean;

public class DoorHistoryRequestBean {
    private String orderBy;
    private String pageNum;
    private String pageSize;
    private String time;
    public DoorHistoryRequestBean(String orderBy, String pageNum, String pageSize, String time) {
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.time = time;
    }

    public DoorHistoryRequestBean() {
    }
}
