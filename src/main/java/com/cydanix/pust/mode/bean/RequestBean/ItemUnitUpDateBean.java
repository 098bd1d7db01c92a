/*
 * Request body renaming one unit: its id and the new unit name.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemUnitUpDateBean {
    private String id;
    private String unitName;

    public ItemUnitUpDateBean(String id, String unitName) {
        this.id = id;
        this.unitName = unitName;
    }
}
