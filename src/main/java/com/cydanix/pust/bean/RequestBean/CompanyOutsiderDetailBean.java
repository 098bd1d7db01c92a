/*
 * Wraps a single id string that is set only by the constructor and has no accessor.
 */
package com.cydanix.pust.bean.RequestBean;

public class CompanyOutsiderDetailBean {
    private String id;

    public CompanyOutsiderDetailBean(String id) {
        this.id = id;
    }
}
