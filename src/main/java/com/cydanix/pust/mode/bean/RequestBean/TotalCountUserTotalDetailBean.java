/*
 * Request parameters for a paged per-user detail query, held as plain fields. A caller builds it
 * with the nine-argument constructor and may then adjust fields through the fluent setters, each
 * of which assigns one field and returns this same instance, so calls such as
 * setPageNum(...).setPageSize(...) chain and change one object in place. Paging values and time
 * bounds are kept as strings, and nothing here checks their range or format.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class TotalCountUserTotalDetailBean {
    private String companyId;
    private String pageNum;
    private String pageSize;
    private String takeUserId;
    private String ticketType;
    private String timeTipEnd;
    private String timeTipStart;
    private List<String> companyDepIdList;
    private List<String> workStatusList;
    /**
     * roleDepList is the only field the constructor leaves out, so it stays null until
     * setRoleDepList is called.
     */
    private List<String> roleDepList;

    public String getCompanyId() {
        return companyId;
    }

    public TotalCountUserTotalDetailBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public TotalCountUserTotalDetailBean setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public TotalCountUserTotalDetailBean setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getTakeUserId() {
        return takeUserId;
    }

    public TotalCountUserTotalDetailBean setTakeUserId(String takeUserId) {
        this.takeUserId = takeUserId;
        return this;
    }

    public String getTicketType() {
        return ticketType;
    }

    public TotalCountUserTotalDetailBean setTicketType(String ticketType) {
        this.ticketType = ticketType;
        return this;
    }

    public String getTimeTipEnd() {
        return timeTipEnd;
    }

    public TotalCountUserTotalDetailBean setTimeTipEnd(String timeTipEnd) {
        this.timeTipEnd = timeTipEnd;
        return this;
    }

    public String getTimeTipStart() {
        return timeTipStart;
    }

    public TotalCountUserTotalDetailBean setTimeTipStart(String timeTipStart) {
        this.timeTipStart = timeTipStart;
        return this;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this request.
     */
    public List<String> getCompanyDepIdList() {
        return companyDepIdList;
    }

    public TotalCountUserTotalDetailBean setCompanyDepIdList(List<String> companyDepIdList) {
        this.companyDepIdList = companyDepIdList;
        return this;
    }

    public List<String> getWorkStatusList() {
        return workStatusList;
    }

    public TotalCountUserTotalDetailBean setWorkStatusList(List<String> workStatusList) {
        this.workStatusList = workStatusList;
        return this;
    }

    public List<String> getRoleDepList() {
        return roleDepList;
    }

    public TotalCountUserTotalDetailBean setRoleDepList(List<String> roleDepList) {
        this.roleDepList = roleDepList;
        return this;
    }

    /**
     * The list arguments are stored by reference, not copied, so later changes the caller makes to
     * those lists show through this bean; null is stored as given.
     */
    public TotalCountUserTotalDetailBean( String companyId, String pageNum, String pageSize, String takeUserId, String ticketType, String timeTipEnd, String timeTipStart, List<String> companyDepIdList, List<String> workStatusList) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.takeUserId = takeUserId;
        this.ticketType = ticketType;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.companyDepIdList = companyDepIdList;
        this.workStatusList = workStatusList;
    }
}
