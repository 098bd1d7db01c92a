/*
 * Request body for a tree query, built in one of three shapes: company, department and type; the
 * same plus an item; or a company with a search keyword. Fields that a constructor does not set
 * stay null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TreeBody {
    private String companyId;
    private String depId;
    private String type;
    private String itemId;
    private String keyword;

    public TreeBody(String companyId, String depId, String type) {
        this.companyId = companyId;
        this.depId = depId;
        this.type = type;
    }

    public TreeBody(String companyId, String depId, String type, String itemId) {
        this.companyId = companyId;
        this.depId = depId;
        this.type = type;
        this.itemId = itemId;
    }

    public TreeBody(String companyId, String keyword) {
        this.companyId = companyId;
        this.keyword = keyword;
    }
}
