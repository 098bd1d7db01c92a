/*
 * Holds company id, item id and paging values as strings, fixed by the constructor since no
 * accessors exist.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class EquipmentListBean {
   private String companyId;
   private String itemId;
   private String pageNum;
   private String pageSize;

    public EquipmentListBean(String companyId, String itemId, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
