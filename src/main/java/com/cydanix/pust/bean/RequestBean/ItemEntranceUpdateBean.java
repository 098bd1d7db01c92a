/*
 * Holds an entrance name and an id, both set only by the constructor, with no accessors.
 */
package com.cydanix.pust.bean.RequestBean;

public class ItemEntranceUpdateBean {

    private String entranceName;
    private String id;

    public ItemEntranceUpdateBean(String entranceName, String id) {
        this.entranceName = entranceName;
        this.id = id;
    }

}
