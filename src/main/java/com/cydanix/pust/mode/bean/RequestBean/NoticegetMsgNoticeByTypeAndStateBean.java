/*
 * Paged query body for a company's notices, filtered by state, title and type. The six Strings are
 * set once by the constructor and have no accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class NoticegetMsgNoticeByTypeAndStateBean {

    //"companyId": "string",//公司id
    private String companyId;
    //"noticeState": "string",//状态 权限
    private String noticeState;
    //"noticeTitle": "string",//标题
    private String noticeTitle;
    //"noticeType": "string",//通知类型
    private String noticeType;
    //"pageNum": 0,
    private String pageNum;
    //"pageSize": 0
    private String pageSize;


    /**
     * pageNum and pageSize come last and are Strings, even though the sample above shows them as
     * numbers.
     */
    public NoticegetMsgNoticeByTypeAndStateBean(String companyId, String noticeState, String noticeTitle, String noticeType, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.noticeState = noticeState;
        this.noticeTitle = noticeTitle;
        this.noticeType = noticeType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
