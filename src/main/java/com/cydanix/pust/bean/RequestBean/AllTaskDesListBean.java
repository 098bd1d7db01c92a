/*
 * Holds the filters and paging values for a listing query as strings, plus two optional string
 * lists of department ids and status values. No field is checked, parsed or defaulted here, so a
 * pageNum of "2" and a pageSize of "20" stay as text, and any validation belongs to the code that
 * reads them. The six-argument constructor leaves both lists null. The eight-argument one sets all
 * eight fields, and the setters can fill the lists afterwards.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class AllTaskDesListBean {
    //公司id
    private String companyId;
    //派单类型
    private String desType;
    //页码
    private String pageNum;
    //每页展示条数
    private String pageSize;
    //时间节点结束
    private String timeTipEnd;
    //时间节点开始
    private String timeTipStart;

//    可选
    private List<String> companyDepIdList;

    /**
     * Sets only the six string fields; companyDepIdList and desStatusList stay null until a setter
     * or the longer constructor supplies them.
     */
    public AllTaskDesListBean(String companyId, String desType, String pageNum, String pageSize, String timeTipEnd, String timeTipStart) {
        this.companyId = companyId;
        this.desType = desType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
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

    public List<String> getDesStatusList() {
        return desStatusList;
    }

    public void setDesStatusList(List<String> desStatusList) {
        this.desStatusList = desStatusList;
    }

    /**
     * Declared after its accessors, but like every field it exists from construction and is null
     * unless the eight-argument constructor or setDesStatusList assigns it.
     */
    private List<String> desStatusList;

    /**
     * Both lists are stored by reference, not copied, so later changes the caller makes to them
     * show through the getters.
     */
    public AllTaskDesListBean(String companyId, String desType, String pageNum, String pageSize, String timeTipEnd, String timeTipStart, List<String> companyDepIdList, List<String> desStatusList) {
        this.companyId = companyId;
        this.desType = desType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTipEnd = timeTipEnd;
        this.timeTipStart = timeTipStart;
        this.companyDepIdList = companyDepIdList;
        this.desStatusList = desStatusList;
    }
}
