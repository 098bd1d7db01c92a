/*
 * Holds the filters and paging values for a per-user detail query: company, a type, a time window,
 * the user, page number and size, department ids and a list of integer status codes. The
 * constructor sets all nine fields, and each field has a plain getter and a void setter, so unlike
 * TotalCountUserTotalDetailBean these setter calls cannot be chained.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class userTotalDetailBean {

    private String companyId;
    private String desType;
    private String timeTipEnd;
    private String timeTipStart;
    private String userId;
    private String pageNum;
    private String pageSize;
    private List<String> companyDepIdList;
    /**
     * desStatusList holds Integer values while companyDepIdList holds strings, so status codes
     * must be passed as numbers, not text.
     */
    private List<Integer> desStatusList;

    /**
     * Both lists are stored by reference, so changes the caller makes after construction show
     * through this bean.
     */
    public userTotalDetailBean(String companyId, String desType, String timeTipEnd, String timeTipStart, String userId, String pageNum, String pageSize, List<String> companyDepIdList, List<Integer> desStatusList) {
        this.companyId = companyId;
        this.desType = desType;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.companyDepIdList = companyDepIdList;
        this.desStatusList = desStatusList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDesType() {
        return desType;
    }

    public void setDesType(String desType) {
        this.desType = desType;
    }

    public String getTimeTipEnd() {
        return timeTipEnd;
    }

    public void setTimeTipEnd(String timeTipEnd) {
        this.timeTipEnd = timeTipEnd;
    }

    public String getTimeTipStart() {
        return timeTipStart;
    }

    public void setTimeTipStart(String timeTipStart) {
        this.timeTipStart = timeTipStart;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getCompanyDepIdList() {
        return companyDepIdList;
    }

    public void setCompanyDepIdList(List<String> companyDepIdList) {
        this.companyDepIdList = companyDepIdList;
    }

    public List<Integer> getDesStatusList() {
        return desStatusList;
    }

    public void setDesStatusList(List<Integer> desStatusList) {
        this.desStatusList = desStatusList;
    }
}
