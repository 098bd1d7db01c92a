/*
 * Wraps a single public CompanyTypeId string, which can be read or written directly or through the
 * getter and setter.
 */
package com.cydanix.pust.bean.NewDateBean;

public class FileNode {
    public String  CompanyTypeId = "";

    public FileNode(String CompanyTypeId) {
        this.CompanyTypeId = CompanyTypeId;
    }


    public void setCompanyTypeId(String companyTypeId) {
        CompanyTypeId = companyTypeId;
    }

    public String getCompanyTypeId() {
        return CompanyTypeId;
    }
}
