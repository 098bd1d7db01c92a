/*
 * Request body for adding an outside person to a company, with their contact details, employer,
 * position and a remark. It also lists the departments they join. The constructor stores each
 * value once, unchecked, and the class has no getters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class CompanyOutsiderAddBean {
    private String companyId;
    private String email;
    private String enterpriseName;
    private String positionName;
    private String remark;
    private String userName;
    private String userPhone;
    private List<String> depIds;

    public CompanyOutsiderAddBean(String companyId, String email, String enterpriseName, String positionName, String remark, String userName, String userPhone, List<String> depIds) {
        this.companyId = companyId;
        this.email = email;
        this.enterpriseName = enterpriseName;
        this.positionName = positionName;
        this.remark = remark;
        this.userName = userName;
        this.userPhone = userPhone;
        this.depIds = depIds;
    }
}
