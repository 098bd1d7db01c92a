/*
 * Holds one page of news articles: the httpCode, msg and timestamp envelope, a data list of
 * DataBean, and a pages String. DataBean implements MultiItemEntity, so a multi-type list adapter
 * can pick each row's layout from getItemType(), which reads picCoverPos. setItemType() writes
 * that same field, so the cover layout and the row type are one piece of state.
 */
package com.cydanix.pust.mode.bean;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Paged news articles of one category.
 */
public class PublicListBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;
    /**
     * The page count is kept as text. Paging logic must parse it, and a null value is not replaced
     * by any default.
     */
    private String pages;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Every field is a String. numReds, numZan and numShare are counts kept as text, and only
     * getItemType() turns a field into a number.
     */
    public static class DataBean implements MultiItemEntity {

        private String id;
        private String title;
        private String content;
        private String resource;
        private String resourceName;
        private String resourceUrl;
        private String publicTime;
        private String picCover;
        /**
         * This field backs both getPicCoverPos() and getItemType(), so changing it also changes
         * the row layout.
         */
        private String picCoverPos;
        private String isTop;
        private String enable;
        private String numReds;
        private String numZan;
        private String numShare;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public String getPicCover() {
            return picCover;
        }

        public void setPicCover(String picCover) {
            this.picCover = picCover;
        }

        public String getPicCoverPos() {
            return picCoverPos;
        }

        public void setPicCoverPos(String picCoverPos) {
            this.picCoverPos = picCoverPos;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getNumReds() {
            return numReds;
        }

        public void setNumReds(String numReds) {
            this.numReds = numReds;
        }

        public String getNumZan() {
            return numZan;
        }

        public void setNumZan(String numZan) {
            this.numZan = numZan;
        }

        public String getNumShare() {
            return numShare;
        }

        public void setNumShare(String numShare) {
            this.numShare = numShare;
        }

        /**
         * The row layout follows the cover layout: picCoverPos "0" no picture, "1" and "2" one picture,
         * "3" several pictures.
         */
        /** Sets the row layout, i.e. the cover layout it follows. */
        public void setItemType(int itemType) {
            // Stores the int as its decimal text. For example, setItemType(3) leaves picCoverPos
            // as "3", and getItemType() then returns 3 again.
            this.picCoverPos = String.valueOf(itemType);
        }

        @Override
        public int getItemType() {
            // A null or empty picCoverPos gives 0, the no-picture layout. Otherwise the text is
            // parsed, so "2" gives 2, while a value such as "x" or " 1" makes Integer.parseInt
            // throw NumberFormatException.
            return TextUtils.isEmpty(picCoverPos) ? 0 : Integer.parseInt(picCoverPos);
        }
    }
}
