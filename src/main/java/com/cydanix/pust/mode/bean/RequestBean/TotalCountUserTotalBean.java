/*
 * Holds the filter values for a per-user total: the user id, the company id, a time range, and a
 * list of department ids.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class TotalCountUserTotalBean {
    private String takeUserId;
    private String companyId;
    private String timeTipEnd;
    private String timeTipStart;
    /**
     * The list is stored and returned by reference, with no copy, so changes the caller makes to
     * it later are seen here.
     */
    private List<String> companyDepIdList;

    /**
     * The constructor takes timeTipEnd before timeTipStart. Because both are Strings, a swapped
     * call would still compile, so check the argument order. Neither value is checked for format
     * or order.
     */
    public TotalCountUserTotalBean(String takeUserId, String companyId, String timeTipEnd, String timeTipStart, List<String> companyDepIdList) {
        this.takeUserId = takeUserId;
        this.companyId = companyId;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.companyDepIdList = companyDepIdList;
    }

    public String getTakeUserId() {
        return takeUserId;
    }

    public void setTakeUserId(String takeUserId) {
        this.takeUserId = takeUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public List<String> getCompanyDepIdList() {
        return companyDepIdList;
    }

    public void setCompanyDepIdList(List<String> companyDepIdList) {
        this.companyDepIdList = companyDepIdList;
    }
}
