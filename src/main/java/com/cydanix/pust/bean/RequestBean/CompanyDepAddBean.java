/*
 * Carries a department add or update request. The three-argument constructor leaves id and userIds
 * null, while the five-argument one fills every field, so the choice of constructor decides
 * whether id and userIds are set at all.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

/**
 * Body of companyDep/add (name under parent) and companyDep/update (also id and heads).
 */
public class CompanyDepAddBean {
    private String companyId;
    private String name;
    private String parent;
    private String id;
    private List<String> userIds;

    public CompanyDepAddBean(String companyId, String name, String parent) {
        this.companyId = companyId;
        this.name = name;
        this.parent = parent;
    }

    public CompanyDepAddBean(String companyId, String name, String parent, String id, List<String> userIds) {
        this.companyId = companyId;
        this.name = name;
        this.parent = parent;
        this.id = id;
        this.userIds = userIds;
    }
}
