package com.cydanix.pust.bean.RequestBean;

/**
 * Looks a member up by phone within a company department (user/phone).
 */
public class UserPhone1Bean {
    private String companyId;
    private String depId;
    private String phone;

    public UserPhone1Bean(String companyId, String depId, String phone) {
        this.companyId = companyId;
        this.depId = depId;
        this.phone = phone;
    }
}
