/*
 * Holds a request body of two strings, tag and state, both set by the constructor.
 */
package com.cydanix.pust.mode.bean;

/**
 * Body of the login QR code confirm ("2") or cancel ("-2") request.
 */
public class VerifyCodeRequestBean {

    private String tag;
    private String state;

    /**
     * No check is made on state; any text is stored exactly as given.
     */
    public VerifyCodeRequestBean(String tag, String state) {
        this.tag = tag;
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
