/*
 * Holds an id, an optional company id and a content position picture string.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class CompanyTypeItemListBean {
    /**
     * contentPositionPic is set only through its chaining setter, since neither constructor takes
     * it.
     */
    private String contentPositionPic;

    public String getContentPositionPic() {
        return contentPositionPic;
    }

    public CompanyTypeItemListBean setContentPositionPic(String contentPositionPic) {
        this.contentPositionPic = contentPositionPic;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public CompanyTypeItemListBean(String id) {
        this.id = id;
    }

    public CompanyTypeItemListBean(String id, String companyId) {
        this.id = id;
        this.companyId = companyId;
    }

    /**
     * companyId has no accessors; only the two-argument constructor sets it, and the one-argument
     * constructor leaves it null.
     */
    private String companyId;
}
