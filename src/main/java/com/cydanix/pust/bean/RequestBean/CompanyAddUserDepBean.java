/*
 * Pairs a company id and a user id with lists of department ids and role ids, all fixed at
 * construction. The lists are kept by reference and not copied.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class CompanyAddUserDepBean {

    private String companyId;
    private String userId;
    private List<String> depIds;
    private List<String> roleIds;

    public CompanyAddUserDepBean(String companyId, String userId, List<String> depIds, List<String> roleIds) {
        this.companyId = companyId;
        this.userId = userId;
        this.depIds = depIds;
        this.roleIds = roleIds;
    }
}
