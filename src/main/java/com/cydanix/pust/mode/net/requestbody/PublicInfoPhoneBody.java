/*
 * Bundles a title, a publicity type, company and item ids, an id and a list of PublicPhoneBean
 * entries into one request body. The two constructors fill different subsets of these fields.
 * Setters return this, so whatever a constructor leaves unset can be filled in one chain.
 */
package com.cydanix.pust.mode.net.requestbody;

import com.cydanix.pust.mode.bean.PublicPhoneBean;

import java.util.List;

public class PublicInfoPhoneBody {
    private String id;
    private String itemId;
    private String companyId;
    private String title;
    private String publicityType;
    /**
     * Holds the caller's list reference itself, not a copy, so edits to that list after
     * construction change what this body carries.
     */
    private List<PublicPhoneBean> publicityPhoneList;

    /**
     * Takes title before id, the reverse of the field order, and both are strings, so swapping
     * them still compiles. publicityType is not assigned here and stays null.
     */
    public PublicInfoPhoneBody(String title, String id, List<PublicPhoneBean> publicityPhoneList) {
        this.title = title;
        this.id = id;
        this.companyId = getCompanyId();
        this.itemId = getItemId();
        this.publicityPhoneList = publicityPhoneList;
    }

    /**
     * Takes companyId first and has no id parameter, so id and itemId remain null until set.
     */
    public PublicInfoPhoneBody(String companyId, String title, String publicityType, List<PublicPhoneBean> publicityPhoneList) {
        this.companyId = companyId;
        this.title = title;
        this.publicityType = publicityType;
        this.publicityPhoneList = publicityPhoneList;
    }

    public String getId() {
        return id;
    }

    public PublicInfoPhoneBody setId(String id) {
        this.id = id;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public PublicInfoPhoneBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public PublicInfoPhoneBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PublicInfoPhoneBody setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPublicityType() {
        return publicityType;
    }

    public PublicInfoPhoneBody setPublicityType(String publicityType) {
        this.publicityType = publicityType;
        return this;
    }

    public List<PublicPhoneBean> getPublicityPhoneList() {
        return publicityPhoneList;
    }

    public PublicInfoPhoneBody setPublicityPhoneList(List<PublicPhoneBean> publicityPhoneAddList) {
        this.publicityPhoneList = publicityPhoneAddList;
        return this;
    }
}
