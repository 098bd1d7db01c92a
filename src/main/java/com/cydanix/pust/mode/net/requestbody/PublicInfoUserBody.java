/*
 * Bundles a title, a publicity type, company and item ids, an id and a list of
 * PublicPersonInfoBean entries into one request body. The two constructors cover different subsets
 * of these fields. Every setter returns this, so whatever a constructor leaves unset can be filled
 * through a chain of calls.
 */
package com.cydanix.pust.mode.net.requestbody;

import com.cydanix.pust.mode.bean.PublicPersonInfoBean;

import java.util.List;

public class PublicInfoUserBody {
    private String id;
    private String itemId;
    private String companyId;
    private String title;
    private String publicityType;
    /**
     * Both constructors and setPublicityUserContentList store this list by reference. A caller
     * that keeps modifying its list after passing it in changes this body too.
     */
    private List<PublicPersonInfoBean> publicityUserContentList;

    /**
     * Takes title, then id, then the person list, with both leading arguments typed String, so an
     * accidental swap still compiles. publicityType is never assigned here and stays null.
     */
    public PublicInfoUserBody(String title, String id, List<PublicPersonInfoBean> publicityPersonInfoAddList) {
        this.title = title;
        this.id = id;
        this.companyId = getCompanyId();
        this.itemId = getItemId();
        this.publicityUserContentList = publicityPersonInfoAddList;
    }

    /**
     * Takes companyId first and has no id parameter, so id and itemId stay null unless setId and
     * setItemId are called afterwards.
     */
    public PublicInfoUserBody(String companyId, String title, String publicityType, List<PublicPersonInfoBean> publicityUserContentList) {
        this.companyId = companyId;
        this.title = title;
        this.publicityType = publicityType;
        this.publicityUserContentList = publicityUserContentList;
    }

    public String getId() {
        return id;
    }

    public PublicInfoUserBody setId(String id) {
        this.id = id;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public PublicInfoUserBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public PublicInfoUserBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PublicInfoUserBody setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPublicityType() {
        return publicityType;
    }

    public PublicInfoUserBody setPublicityType(String publicityType) {
        this.publicityType = publicityType;
        return this;
    }

    public List<PublicPersonInfoBean> getPublicityUserContentList() {
        return publicityUserContentList;
    }

    public PublicInfoUserBody setPublicityUserContentList(List<PublicPersonInfoBean> publicityPersonInfoAddList) {
        this.publicityUserContentList = publicityPersonInfoAddList;
        return this;
    }
}
