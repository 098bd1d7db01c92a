/*
 * Pairs an entrance name with its id; with no accessors, both values are fixed at construction
 * except through reflection.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemEntranceUpdateBean {
    private String entranceName;
    private String id;

    public ItemEntranceUpdateBean(String entranceName, String id) {
        this.entranceName = entranceName;
        this.id = id;
    }
}
