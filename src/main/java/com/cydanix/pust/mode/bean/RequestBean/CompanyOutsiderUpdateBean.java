/*
 * Request body for updating an outsider. It identifies the record, company and enterprise, and
 * carries the new contact, position, remark and department values.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

/**
 * Body of companyOutsider/update. The caller fills the arguments positionally in this order.
 */
public class CompanyOutsiderUpdateBean {
    private String companyId;
    /**
     * Four fields are int and the rest are String or List, and only the latter can hold null. A
     * caller with no value for an int must still pass a number, such as 0.
     */
    private int isDel;
    private String companyIds;
    private String email;
    private int enterpriseId;
    private String enterpriseName;
    private String id;
    private int userId;
    private String positionName;
    private String remark;
    private int outsiderType;
    private String enterpriseIds;
    private String userName;
    private String userPhone;
    private List<String> depIds;

    /**
     * Takes fifteen parameters, several of the same type side by side (positionName then remark,
     * userName then userPhone). A swapped argument still compiles, so check the order against the
     * field list when editing a call.
     */
    public CompanyOutsiderUpdateBean(String companyId, int isDel, String companyIds, String email, int enterpriseId,
                                     String enterpriseName, String id, int userId, String positionName, String remark,
                                     int outsiderType, String enterpriseIds, String userName, String userPhone,
                                     List<String> depIds) {
        this.companyId = companyId;
        this.isDel = isDel;
        this.companyIds = companyIds;
        this.email = email;
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.id = id;
        this.userId = userId;
        this.positionName = positionName;
        this.remark = remark;
        this.outsiderType = outsiderType;
        this.enterpriseIds = enterpriseIds;
        this.userName = userName;
        this.userPhone = userPhone;
        this.depIds = depIds;
    }
}
