package com.cydanix.pust.mode.bean;

/**
 * Body of the login QR code scan request: the scanned tag.
 */
public class ScanCodeRequestBean {

    private String tag;

    public ScanCodeRequestBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
