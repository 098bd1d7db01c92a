/*
 * Wraps one id string, set only by the constructor, with no accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyOutsiderDetailBean {
    private String id;

    public CompanyOutsiderDetailBean(String id) {
        this.id = id;
    }
}
