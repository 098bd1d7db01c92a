/*
 * Pairs a name with a list of integers; setters return this so calls can be chained.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class BaiBanBean {
    /**
     * The constructor takes the list first and the name second.
     */
    public BaiBanBean(List<Integer> result, String name) {
        this.name = name;
        this.result = result;
    }

    private String name;

    private List<Integer> result;


    public String getName() {
        return name;
    }

    public BaiBanBean setName(String name) {
        this.name = name;
        return this;
    }

    public List<Integer> getResult() {
        return result;
    }

    public BaiBanBean setResult(List<Integer> result) {
        this.result = result;
        return this;
    }
}
