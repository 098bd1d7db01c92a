package com.cydanix.pust.mode.bean;

/**
 * One key/value pair of a push message's "jumpMap" extra.
 */
public class PushJumpBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
