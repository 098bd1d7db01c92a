/*
 * Request body pairing a phone number with the verification code entered for it.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CheckCodeBean {
    private String code;
    private String phone;

    public CheckCodeBean(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
