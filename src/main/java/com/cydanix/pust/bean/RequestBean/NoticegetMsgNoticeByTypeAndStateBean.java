/*
 * Holds the filters for a paged notice lookup: company id, notice state, title and type, plus page
 * number and size. All six are Strings set only by the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class NoticegetMsgNoticeByTypeAndStateBean {

    private String companyId;
    private String noticeState;
    private String noticeTitle;
    private String noticeType;
    private String pageNum;
    private String pageSize;

    /**
     * Positional Strings: state, title and type sit next to each other, so a swap among them
     * compiles without complaint.
     */
    public NoticegetMsgNoticeByTypeAndStateBean(String companyId, String noticeState,
                                                String noticeTitle, String noticeType, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.noticeState = noticeState;
        this.noticeTitle = noticeTitle;
        this.noticeType = noticeType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
