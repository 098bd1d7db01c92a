package com.cydanix.pust.mode.bean.RequestBean;

/**
 * Paged query over the views of one message, picked out by msgId and filtered by readState, within
 * a company and item.
 */
public class NoticeLiuLanBean {
    //    "companyId": "string",//公司id
//    "itemId": "string",//项目id
//    "msgId": "string",//消息id
//    "pageNum": 0,//页码
//    "pageSize": 0,//显示个数
//    "readState": "string",//浏览状态
    private String companyId;
    private String itemId;
    private String msgId;
    private String pageNum;
    private String pageSize;
    private String readState;

    public NoticeLiuLanBean(String companyId, String itemId, String msgId, String pageNum, String pageSize, String readState) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.msgId = msgId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.readState = readState;
    }


    /** The older screens' form of this body. */
    public NoticeLiuLanBean(String msgId, String pageNum, String pageSize, String readState) {
        this.msgId = msgId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.readState = readState;
    }
}
