/*
 * Holds paging values and a list of integer type codes for a paged list query, optionally narrowed
 * to one department. The four-argument constructor leaves depId null, and the five-argument form
 * or setDepId fills it. Every setter returns this, so calls chain.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class PaiBanDayListBean {
    private String companyId;
    private String depId;
    private String pageNum;
    private String pageSize;
    /**
     * Integer codes stored as given; a null or empty list is accepted without a check.
     */
    private List<Integer> arrayTypes;

    public PaiBanDayListBean(String companyId, String pageNum, String pageSize, List<Integer> arrayTypes) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.arrayTypes = arrayTypes;
    }

    public String getCompanyId() {
        return companyId;
    }

    public PaiBanDayListBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getDepId() {
        return depId;
    }

    /**
     * Chaining example: new PaiBanDayListBean(c, "1", "20", types).setDepId(d) ends with the same
     * field values as the five-argument constructor given those arguments.
     */
    public PaiBanDayListBean setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public PaiBanDayListBean setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public PaiBanDayListBean setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public List<Integer> getArrayTypes() {
        return arrayTypes;
    }

    public PaiBanDayListBean setArrayTypes(List<Integer> arrayTypes) {
        this.arrayTypes = arrayTypes;
        return this;
    }


    /** The older screens' form of this body. */
    public PaiBanDayListBean(String companyId, String depId, String pageNum, String pageSize, List<Integer> arrayTypes) {
        this.companyId = companyId;
        this.depId = depId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.arrayTypes = arrayTypes;
    }

}
