/*
 * Holds a message id, page number and size, and a read state for a paged query. All are Strings
 * set once in the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class NoticeLiuLanBean {

    private String msgId;
    private String pageNum;
    private String pageSize;
    private String readState;


    public NoticeLiuLanBean(String msgId, String pageNum, String pageSize, String readState) {
        this.msgId = msgId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.readState = readState;
    }
}
