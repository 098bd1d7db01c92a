/*
 * Pairs a company id with a user id, which are set only through the constructor because the class
 * has no setters.
 */
package com.cydanix.pust.bean.RequestBean;

public class UserApplyJionRecordAddBean {


    public UserApplyJionRecordAddBean(String companyId, String userId) {
        this.companyId = companyId;
        this.userId = userId;
    }

    /**
     * companyId :
     * userId :
     */

    private String companyId;
    private String userId;


}
