/*
 * Pairs two Integer-keyed string maps, sheveinames and sheid, which the only constructor sets
 * together and which are kept by reference.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.Map;

public class BaseMapSheBeiEvenBusDataBean {

    /**
     * There is no no-argument constructor, so both maps must be passed at creation; either may be
     * null.
     */
    public BaseMapSheBeiEvenBusDataBean(Map<Integer, String> sheveinames, Map<Integer, String> sheid) {
        this.sheveinames = sheveinames;
        this.sheid = sheid;
    }

    private Map<Integer,String> sheveinames;

    private Map<Integer,String> sheid;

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
