package com.cydanix.pust.bean.RequestBean;

/**
 * Page of external contacts (companyOutsider/list): whose (queryType: mine, my department, all),
 * ordered by orderBy, filtered by name, phone or remark.
 */
public class CompanyOutsiderListBean {
    private String companyId;
    private String depId;
    private String orderBy;
    private String pageNum;
    private String pageSize;
    private int queryType;
    private String userNameOrPhoneOrRemark;

    public CompanyOutsiderListBean(String companyId, String depId, String orderBy, String pageNum, String pageSize,
                                   int queryType, String userNameOrPhoneOrRemark) {
        this.companyId = companyId;
        this.depId = depId;
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.userNameOrPhoneOrRemark = userNameOrPhoneOrRemark;
    }
}
