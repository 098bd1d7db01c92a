/*
 * Carries the fields of one add-member request, fixed at construction because there are no setters
 * or getters. The list fields keep the caller's own List instances, not copies, so later changes
 * to those lists show up in this object.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

/**
 * Body of company/addUser: a member added by joining code or by hand.
 */
public class CompanyAddUserBean {
    private String joinCode;
    private String companyId;
    private List<String> depId;
    private String email;
    private String name;
    private String post;
    private String userIds;
    private List<String> roleNames;

    public CompanyAddUserBean(String joinCode, String companyId, List<String> depId, String email, String name, String post, String userIds, List<String> roleNames) {
        this.joinCode = joinCode;
        this.companyId = companyId;
        this.depId = depId;
        this.email = email;
        this.name = name;
        this.post = post;
        this.userIds = userIds;
        this.roleNames = roleNames;
    }
}
