/*
 * Request body for owner statistics within a company item, optionally naming one building; the
 * two-argument constructor leaves buildingId null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class OwnerstatisticsBean {
    private String buildingId;
    private String companyId;
    private String itemId;

    public OwnerstatisticsBean(String buildingId, String companyId, String itemId) {
        this.buildingId = buildingId;
        this.companyId = companyId;
        this.itemId = itemId;
    }

    public OwnerstatisticsBean(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }
}
