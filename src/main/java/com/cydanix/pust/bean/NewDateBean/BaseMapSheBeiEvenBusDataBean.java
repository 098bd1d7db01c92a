/*
 * Holds two Integer-keyed string maps, sheveinames and sheid. The only constructor sets both
 * together, and each can be replaced through its own setter.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.Map;

public class BaseMapSheBeiEvenBusDataBean {
    /**
     * Stores the map reference it is given, so later changes to the caller's map show through the
     * getter.
     */
    private Map<Integer,String> sheveinames;
    private  Map<Integer,String> sheid;

    public BaseMapSheBeiEvenBusDataBean(Map<Integer, String> sheveinames, Map<Integer, String> sheid) {
        this.sheveinames = sheveinames;
        this.sheid = sheid;
    }

    public Map<Integer, String> getSheveinames() {
        return sheveinames;
    }

    public void setSheveinames(Map<Integer, String> sheveinames) {
        this.sheveinames = sheveinames;
    }

    public Map<Integer, String> getSheid() {
        return sheid;
    }

    public void setSheid(Map<Integer, String> sheid) {
        this.sheid = sheid;
    }
}
