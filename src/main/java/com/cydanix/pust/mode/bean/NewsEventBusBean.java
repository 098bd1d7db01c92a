package com.cydanix.pust.mode.bean;

/**
 * Sticky event telling the news list of category typeid what happened to the opened article
 * (tag "news_read", "news_zan", "news_zan_no", "news_share").
 */
public class NewsEventBusBean {

    private String typeid;
    private String tag;

    public NewsEventBusBean(String typeid, String tag) {
        this.typeid = typeid;
        this.tag = tag;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
