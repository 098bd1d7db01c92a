/*
 * Models one notice row for a multi-type RecyclerView adapter from the
 * BaseRecyclerViewAdapterHelper library, which calls getItemType() to choose the row layout. The
 * view type is read from noticePicCoverParam, so that field decides how the notice is drawn. Most
 * setters return this for chaining, but setReadState returns void.
 */
package com.cydanix.pust.mode.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoticeMode implements MultiItemEntity {
    private String noticeId;
    private String noticeTitle;
    private String publicTime;
    private String noticeState;
    private String noticePicCover;
    private String noticePicCoverParam;
    private String updateTime;
    /**
     *  获取未读公告类型
     */
    private String unread = "";
    /**
     *  获取已读公告类型
     */
    private String haveRead = "";
    /**
     * Starts as null, unlike unread and haveRead, which default to an empty string.
     */
    private String readState;

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public NoticeMode setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getNoticePicCoverParam() {
        return noticePicCoverParam;
    }

    public NoticeMode setNoticePicCoverParam(String noticePicCoverParam) {
        this.noticePicCoverParam = noticePicCoverParam;
        return this;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public NoticeMode setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public NoticeMode setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
        return this;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public NoticeMode setPublicTime(String publicTime) {
        this.publicTime = publicTime;
        return this;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public NoticeMode setNoticeState(String noticeState) {
        this.noticeState = noticeState;
        return this;
    }

    public String getNoticePicCover() {
        return noticePicCover;
    }

    public NoticeMode setNoticePicCover(String noticePicCover) {
        this.noticePicCover = noticePicCover;
        return this;
    }

    public String getUnread() {
        return unread;
    }

    public NoticeMode setUnread(String unread) {
        this.unread = unread;
        return this;
    }

    public String getHaveRead() {
        return haveRead;
    }

    public NoticeMode setHaveRead(String haveRead) {
        this.haveRead = haveRead;
        return this;
    }


    /**
     * Parses noticePicCoverParam on every call: "1" gives view type 1, while null or text such as
     * "a" makes Integer.parseInt throw NumberFormatException, so the field needs a numeric value
     * before any list binds this item.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(noticePicCoverParam);
    }
}
