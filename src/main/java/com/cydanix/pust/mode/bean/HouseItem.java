/*
 * Pairs a name and code with an expanded flag and a list of BuildingListByItemIdDataBean.DataBean
 * entries. Its three constructors each fill a different subset of fields, and any field left out
 * stays null. The flag isExpanded starts false. Every setter except setCode returns this, so calls
 * can be chained.
 */
package com.cydanix.pust.mode.bean;

import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;

import java.util.List;

public class HouseItem {
    private String code;
    private String name;
    /**
     * Defaults to false, so a new item is collapsed until setExpanded(true) is called.
     */
    private boolean isExpanded;
    ///相应的二级菜单
    private List<BuildingListByItemIdDataBean.DataBean> mList;

    public HouseItem(String name, String code, List<BuildingListByItemIdDataBean.DataBean> list) {
        this.name = name;
        this.code = code;
        mList = list;
    }

    /**
     * This constructor leaves mList null, so getList must be null-checked before iterating.
     */
    public HouseItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * This constructor leaves code null, so getCode returns null until setCode is called.
     */
    public HouseItem(String name, List<BuildingListByItemIdDataBean.DataBean> list) {
        this.name = name;
        mList = list;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public HouseItem setExpanded(boolean expanded) {
        isExpanded = expanded;
        return this;
    }

    public String getName() {
        return name;
    }

    public HouseItem setName(String name) {
        this.name = name;
        return this;
    }

    public List<BuildingListByItemIdDataBean.DataBean> getList() {
        return mList;
    }

    /**
     * The list is stored by reference, so later changes to it by the caller are visible through
     * getList.
     */
    public HouseItem setList(List<BuildingListByItemIdDataBean.DataBean> list) {
        mList = list;
        return this;
    }
}
