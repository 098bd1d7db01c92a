/*
 * Holds one notice detail response made of a status block and a DataBean. The DataBean has the
 * notice's item id, title, content and content picture, cover and its parameter, release and host
 * names, publish and update times, read counts and an annex list. annex is the one field typed
 * with a class from the parent bean package, FileBody. Each field is stored and returned
 * unchanged, and anything never set is null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.cydanix.pust.mode.bean.FileBody;
import java.util.List;

public class NotieceDeatilDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    private DataBean data;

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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The key here is itemId, whereas the notice list rows use id and the other notice rows
         * use noticeId, so code moving between these beans must map the key itself.
         */
        private String itemId;
        private String noticeTitle;
        /**
         * noticeContent and noticeContentPic are separate Strings; nothing here joins them or
         * checks one against the other.
         */
        private String noticeContent;
        private String noticeContentPic;
        private String noticePicCover;
        private String noticePicCoverParam;
        private String releaseName;
        private String hostName;
        private String publicTime;
        private String updateTime;
        /**
         * unread and haveRead are independent Strings, like the pair on the list rows; neither is
         * derived from the other.
         */
        private String unread;
        private String haveRead;
        /**
         * The list is stored by reference without copying; nothing here turns null into an empty
         * list, so readers must handle both.
         */
        private List<FileBody> annex;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeContentPic() {
            return noticeContentPic;
        }

        public void setNoticeContentPic(String noticeContentPic) {
            this.noticeContentPic = noticeContentPic;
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

        public String getReleaseName() {
            return releaseName;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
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

        public String getUnread() {
            return unread;
        }

        public void setUnread(String unread) {
            this.unread = unread;
        }

        public String getHaveRead() {
            return haveRead;
        }

        public void setHaveRead(String haveRead) {
            this.haveRead = haveRead;
        }

        public List<FileBody> getAnnex() {
            return annex;
        }

        public void setAnnex(List<FileBody> annex) {
            this.annex = annex;
        }
    }
}
