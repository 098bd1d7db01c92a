/*
 * Holds paging values and one time tip for a month list query, with an optional department id. The
 * four-argument constructor leaves depId null and the five-argument one fills it. Every setter
 * returns this, so calls can chain after either constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class PaiBanMonthListBean {

    private String companyId;
    private String depId;
    private String pageNum;
    private String pageSize;
    /**
     * A single string; no format is checked here, so whatever the caller passes is stored.
     */
    private String timeTip;

    public PaiBanMonthListBean(String companyId, String pageNum, String pageSize, String timeTip) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTip = timeTip;
    }

    public String getCompanyId() {
        return companyId;
    }

    public PaiBanMonthListBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getDepId() {
        return depId;
    }

    /**
     * For example, new PaiBanMonthListBean(c, "1", "10", t).setDepId(d) ends with the same fields
     * as the five-argument constructor given those arguments.
     */
    public PaiBanMonthListBean setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public PaiBanMonthListBean setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public PaiBanMonthListBean setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getTimeTip() {
        return timeTip;
    }

    public PaiBanMonthListBean setTimeTip(String timeTip) {
        this.timeTip = timeTip;
        return this;
    }


    /** The older screens' form of this body. */
    public PaiBanMonthListBean(String companyId, String depId, String pageNum, String pageSize, String timeTip) {
        this.companyId = companyId;
        this.depId = depId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTip = timeTip;
    }
}
