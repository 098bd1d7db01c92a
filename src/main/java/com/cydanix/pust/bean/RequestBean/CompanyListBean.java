package com.cydanix.pust.bean.RequestBean;

/**
 * Query of company/list and company/listAndItem: which companies (type).
 */
public class CompanyListBean {
    private String type;

    public CompanyListBean(String type) {
        this.type = type;
    }
}
