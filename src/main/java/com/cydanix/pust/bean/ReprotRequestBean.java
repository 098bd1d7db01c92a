/*
 * Pairs a news id with a report reason. The object is built either empty and filled through
 * setters, or with both values at once.
 */
package com.cydanix.pust.bean;

/*
            请求值：newsId新闻的id   reprotReason举报原因
            */
public class ReprotRequestBean {
    private String newsId;
    private String reprotReason;

    public ReprotRequestBean() {
    }

    public ReprotRequestBean(String newsId, String reprotReason) {
        this.newsId = newsId;
        this.reprotReason = reprotReason;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getReprotReason() {
        return reprotReason;
    }

    public void setReprotReason(String reprotReason) {
        this.reprotReason = reprotReason;
    }
}
