/*
 * Bundles a company id, a user id and lists of department and role ids, with no accessors; the
 * constructor keeps the caller's list objects, so later changes to them show through.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class CompanyAddUserDepBean {
    private String companyId;
    private String userId;
    private List<String> depIds ;
    private List<String> roleIds ;

    public CompanyAddUserDepBean(String companyId, String userId, List<String> depIds, List<String> roleIds) {
        this.companyId = companyId;
        this.userId = userId;
        this.depIds = depIds;
        this.roleIds = roleIds;
    }
}
