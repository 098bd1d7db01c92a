/*
 * Carries a message type id, paging values, a recipient id and a company id as five strings, set
 * only by the constructor and with no accessors to read them back.
 */
package com.cydanix.pust.bean.RequestBean;

public class AppServerMsgListByTypeBean {
    private String companyId;
    private String pageNum;
    private String pageSize;
    private String messageTypeId;
    private String recipientId;

    /**
     * The parameter order differs from the field order: messageTypeId comes first and companyId
     * last.
     */
    public AppServerMsgListByTypeBean(String messageTypeId, String pageNum, String pageSize, String recipientId, String companyId) {
        this.messageTypeId = messageTypeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.recipientId = recipientId;
        this.companyId = companyId;
    }
}
