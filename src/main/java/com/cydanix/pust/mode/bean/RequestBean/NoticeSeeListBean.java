/*
 * Request body for one page of notices, filtered by read state and title.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class NoticeSeeListBean {
    private String companyId;
    private String pageNum;
    private String pageSize;
    private String readState;
    private String noticeTitle;

    public NoticeSeeListBean(String companyId, String pageNum, String pageSize, String readState, String noticeTitle) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.readState = readState;
        this.noticeTitle = noticeTitle;
    }


    /** The older notice list's query: no company, read state as a number. */
    public NoticeSeeListBean(String pageNum, String pageSize, int readState, String noticeTitle) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        // Converts the int to its decimal text (1 becomes "1"), so both constructors leave
        // readState in the same String form.
        this.readState = String.valueOf(readState);
        this.noticeTitle = noticeTitle;
    }
}
