/*
 * Pairs two Strings, wifiName and wifiCode, in a Serializable value that is set through the
 * constructor and can be changed later through chaining setters.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

/**
 * wifi模型
 */
public class WifiMode implements Serializable{

    private String wifiName;
    private String wifiCode;

    /**
     * As the only constructor, it removes Java's default no-argument one, so both values must be
     * given at creation. Null is accepted for either.
     */
    public WifiMode(String wifiName, String wifiCode) {
        this.wifiName = wifiName;
        this.wifiCode = wifiCode;
    }

    public String getWifiName() {
        return wifiName;
    }

    public WifiMode setWifiName(String wifiName) {
        this.wifiName = wifiName;
        return this;
    }

    public String getWifiCode() {
        return wifiCode;
    }

    public WifiMode setWifiCode(String wifiCode) {
        this.wifiCode = wifiCode;
        return this;
    }
}
