/*
 * Request body carrying only the password chosen at registration.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class RegisterBean {
    private String password;

    public RegisterBean(String password) {
        this.password = password;
    }
}
