/*
 * Login request body: phone, password and client type, plus optional device, model and fingerprint
 * details.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class LoginBean {
    private String password;
    private String phone;
    /**
     * clientType is an int, so it always has a value, unlike the String fields.
     */
    private int clientType;
    private String device;
    private String model;
    private String fingerprint;

    /**
     * Sets all six fields; the three-argument constructor leaves device, model and fingerprint
     * null.
     */
    public LoginBean(String password, String phone, int clientType, String device, String model, String fingerprint) {
        this.password = password;
        this.phone = phone;
        this.clientType = clientType;
        this.device = device;
        this.model = model;
        this.fingerprint = fingerprint;
    }


    /** The older login screens' body: no device details. */
    public LoginBean(String password, String phone, int clientType) {
        this.password = password;
        this.phone = phone;
        this.clientType = clientType;
    }
}
