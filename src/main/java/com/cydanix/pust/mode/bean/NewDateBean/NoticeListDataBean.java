/*
 * Holds a paged notice list response whose DataBean rows each describe a notice: id, title, state,
 * cover image and its parameter, cover location, read counts and times. Each row implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType
 * to choose a row layout; here that type comes from noticePicCoverLocation. Everything else is
 * stored and returned as given, with unset fields null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NoticeListDataBean {
    private String httpCode;
    private String msg;
    private String pages;
    private String timestamp;
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implementing MultiItemEntity means any adapter reading getItemType depends on
     * noticePicCoverLocation being null, empty or plain digits.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * Declared apart from the other fields but read by getItemType, so changing its format
         * changes which layout each row gets.
         */
        private String noticePicCoverLocation;
        private String createTime;

        private String id;
        private String noticeTitle;
        private String noticeState;
        private String noticePicCover;
        private String noticePicCoverParam;
        private String publicTime;
        private String updateTime;
        /**
         * haveRead and unread are both Strings with no link kept between them; each must be set on
         * its own.
         */
        private String haveRead;
        private String unread;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeState() {
            return noticeState;
        }

        public void setNoticeState(String noticeState) {
            this.noticeState = noticeState;
        }

        public String getNoticePicCover() {
            return noticePicCover;
        }

        public void setNoticePicCover(String noticePicCover) {
            this.noticePicCover = noticePicCover;
        }

        public String getNoticePicCoverParam() {
            return noticePicCoverParam;
        }

        public void setNoticePicCoverParam(String noticePicCoverParam) {
            this.noticePicCoverParam = noticePicCoverParam;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getHaveRead() {
            return haveRead;
        }

        public void setHaveRead(String haveRead) {
            this.haveRead = haveRead;
        }

        public String getUnread() {
            return unread;
        }

        public void setUnread(String unread) {
            this.unread = unread;
        }
    
        public String getNoticePicCoverLocation() {
            return noticePicCoverLocation;
        }

        public void setNoticePicCoverLocation(String noticePicCoverLocation) {
            this.noticePicCoverLocation = noticePicCoverLocation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /** The row layout follows the cover layout: noticePicCoverLocation "0" to "3" (empty: 0). */
        @Override
        public int getItemType() {
            // Null or "" gives 0 and "2" gives 2. Any text parseInt rejects, such as "2 " or
            // "left", throws NumberFormatException from this getter, and numbers outside 0 to 3,
            // such as "7", pass through unchanged.
            return noticePicCoverLocation == null || noticePicCoverLocation.isEmpty() ? 0 : Integer.parseInt(noticePicCoverLocation);
        }
    }
}
