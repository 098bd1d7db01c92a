/*
 * Request body holding only the phone number that a check code request is for.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class SendCheckCodeBean {
    private String phone;

    public SendCheckCodeBean(String phone) {
        this.phone = phone;
    }
}
