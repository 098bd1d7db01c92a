/*
 * Holds one entry made of an id, a name, a tag, a second id, a company type id and a selection
 * flag. Its constructors each fill a leading run of id, name, tag, id1 and companyTypeId, and
 * fields a constructor does not take stay null. It implements the wheel library's IWheelEntity, so
 * the name can serve as the wheel's display text. It is also Serializable.
 */
package com.cydanix.pust.bean.NewDateBean;

import com.zyyoona7.wheel.IWheelEntity;

import java.io.Serializable;

public class BaseEvenBusDataBean implements IWheelEntity, Serializable {
    private String id;
    private String name;
    private String tag;
    private String id1;
    private String companyTypeId;
    /**
     * Starts false under every constructor, and only setSelect changes it.
     */
    private boolean select;

    public BaseEvenBusDataBean(String id, String name, String tag) {
        this.id = id;
        this.name = name;
        this.tag = tag;
    }

    public BaseEvenBusDataBean(String id, String name, String tag, String id1) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.id1 = id1;
    }

    public BaseEvenBusDataBean(String id, String name, String tag, String id1, String companyTypeId) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.id1 = id1;
        this.companyTypeId =companyTypeId;
    }

    public BaseEvenBusDataBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public BaseEvenBusDataBean(String id, String name) {
        this.id = id;
        this.name = name;

    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public void setCompanyTypeId(String companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public String getCompanyTypeId() {
        return companyTypeId;
    }

    /**
     * Maps a null name to an empty string, so the wheel text is never null. For example, a bean
     * built with the no-argument constructor yields "".
     */
    @Override
    public String getWheelText() {
        return name ==null ? "" :name ;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
