/*
 * Request body for one page of a company's outsider list, filtered by query type and name.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class CompanyOutsiderListBean {
    private String companyId;
    private String pageNum;
    private String pageSize;
    private int queryType;
    private String name;
    /**
     * The only field outside the constructor: it stays null until setDepId is called after
     * construction.
     */
    private List<String> depId;

    public CompanyOutsiderListBean(String companyId, String pageNum, String pageSize, int queryType, String name) {
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.name = name;
    }

    public List<String> getDepId() {
        return depId;
    }

    public void setDepId(List<String> depId) {
        this.depId = depId;
    }
}
