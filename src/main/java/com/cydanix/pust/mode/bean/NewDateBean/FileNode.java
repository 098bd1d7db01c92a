/*
 * Holds one CompanyTypeId string; the constructor's argument replaces the empty-string
 * initializer, so passing null leaves the field null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class FileNode{

    /***
     * CompanyTypeId 编码
     */
    public String CompanyTypeId ="";

    public FileNode(String companyTypeId) {
        CompanyTypeId = companyTypeId;
    }

    public void setCompanyTypeId(String companyTypeId) {
        CompanyTypeId = companyTypeId;
    }

    public String getCompanyTypeId() {
        return CompanyTypeId;
    }
}
