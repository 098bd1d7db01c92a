/*
 * Request body for charging the fee records listed in ids, within one company and item; the list
 * is kept by reference.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class FinancialInFeeChargeBean {
    private String companyId;
    private String itemId;
    private List<String> ids;

    public FinancialInFeeChargeBean(String companyId, String itemId, List<String> ids) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.ids = ids;
    }
}
