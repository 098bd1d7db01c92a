/*
 * Request body carrying one int type filter for listing public company pictures.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyPicPublicListBean {
    private int type;

    public CompanyPicPublicListBean(int type) {
        this.type = type;
    }
}
