/*
 * Holds one tile's data in one of two shapes: built with an id and a name, or built empty and then
 * filled through the setters for iName1, iName2 and the sub-menu list. Any field not passed in or
 * set stays null, and iId stays 0.
 */
package com.cydanix.pust.bean;

import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;

import java.util.List;

/**
 * A workbench tile: its icon and name, or for a tile built from the menu, the menu name (iName1),
 * its request code (iName2) and its sub-menus.
 */
public class MainIcon {

    /**
     * Has no setter, so only the two-argument constructor gives it a value other than 0.
     */
    private int iId;
    private String iName;
    private String iName1;
    private String iName2;
    /**
     * Holds the very list passed to its setter, and the getter returns that same object, so edits
     * through either side show in both.
     */
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList;

    public MainIcon() {
    }

    public MainIcon(int iId, String iName) {
        this.iId = iId;
        this.iName = iName;
    }

    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public String getiName1() {
        return iName1;
    }

    public void setiName1(String iName1) {
        this.iName1 = iName1;
    }

    public String getiName2() {
        return iName2;
    }

    public void setiName2(String iName2) {
        this.iName2 = iName2;
    }

    public List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> getChildrenListBeanXList() {
        return childrenListBeanXList;
    }

    public void setChildrenListBeanXList(List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList) {
        this.childrenListBeanXList = childrenListBeanXList;
    }
}
