/*
 * Carries a query whose filled fields depend on the constructor: the first sets companyId, depId
 * and type, the second adds depStatus, and the third sets only companyId and itemName. Fields a
 * constructor skips stay null, and none can be changed later because there are no setters.
 */
package com.cydanix.pust.bean.RequestBean;

/**
 * Department tree query (companyDep/treeAll), also used for the project lists by company (itemName filter).
 */
public class CompanyDeptreeAllBean {
    private String companyId;
    private String depId;
    private String type;
    private String depStatus;
    private String itemName;

    public CompanyDeptreeAllBean(String companyId, String depId, String type) {
        this.companyId = companyId;
        this.depId = depId;
        this.type = type;
    }

    public CompanyDeptreeAllBean(String companyId, String depId, String type, String depStatus) {
        this.companyId = companyId;
        this.depId = depId;
        this.type = type;
        this.depStatus = depStatus;
    }

    public CompanyDeptreeAllBean(String companyId, String itemName) {
        this.companyId = companyId;
        this.itemName = itemName;
    }
}
