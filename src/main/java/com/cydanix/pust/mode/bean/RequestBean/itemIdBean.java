/*
 * Request body holding a single item id.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class itemIdBean {
    private String itemId;

    public itemIdBean(String itemId) {
        this.itemId = itemId;
    }
}
