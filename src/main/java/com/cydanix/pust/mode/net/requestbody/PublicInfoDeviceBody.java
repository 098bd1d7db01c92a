/*
 * Bundles a title, a publicity type, company and item ids, an id and a list of PublicDeviceBean
 * entries into one request body. The two constructors fill different subsets of these fields. Each
 * setter returns this, so the remaining fields can be filled in one chain after construction.
 */
package com.cydanix.pust.mode.net.requestbody;

import com.cydanix.pust.mode.bean.PublicDeviceBean;

import java.util.List;

public class PublicInfoDeviceBody {
    private String id;
    private String itemId;
    private String companyId;
    private String title;
    private String publicityType;
    /**
     * The list reference is stored as passed, with no copy, so later changes the caller makes to
     * that list show up in this body.
     */
    private List<PublicDeviceBean> publicityFacilityList;

    /**
     * Takes title, then id, then the device list, which is not the field order. publicityType is
     * never assigned here and stays null unless setPublicityType is called.
     */
    public PublicInfoDeviceBody(String title, String id, List<PublicDeviceBean> publicityFacilityAddList) {
        this.title = title;
        this.companyId = getCompanyId();
        this.itemId = getItemId();
        this.publicityFacilityList = publicityFacilityAddList;
        this.id = id;
    }

    /**
     * Takes companyId first and no id, so id and itemId stay null unless their setters are used
     * afterwards.
     */
    public PublicInfoDeviceBody(String companyId, String title, String publicityType, List<PublicDeviceBean> publicityFacilityList) {
        this.companyId = companyId;
        this.title = title;
        this.publicityType = publicityType;
        this.publicityFacilityList = publicityFacilityList;
    }

    public String getId() {
        return id;
    }

    public PublicInfoDeviceBody setId(String id) {
        this.id = id;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public PublicInfoDeviceBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public PublicInfoDeviceBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PublicInfoDeviceBody setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPublicityType() {
        return publicityType;
    }

    public PublicInfoDeviceBody setPublicityType(String publicityType) {
        this.publicityType = publicityType;
        return this;
    }

    /**
     * The accessors are named for an add list but read and write the same publicityFacilityList
     * field that both constructors fill.
     */
    public List<PublicDeviceBean> getPublicityFacilityAddList() {
        return publicityFacilityList;
    }

    public PublicInfoDeviceBody setPublicityFacilityAddList(List<PublicDeviceBean> publicityFacilityAddList) {
        this.publicityFacilityList = publicityFacilityAddList;
        return this;
    }
}
