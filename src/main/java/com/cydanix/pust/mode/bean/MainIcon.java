/*
 * Describes one menu entry: an icon resource id, a name, a request string, a parent name and a
 * list of child MenuPermissionBean entries. It is Serializable, so serialization succeeds only if
 * every value it holds is serializable too.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainIcon implements Serializable {

    private int resId;
    private String menuName;

    /**
     * This defaults to an empty string while parentMenuName starts as null, so a request check
     * needs no null guard unless setRequest(null) is called.
     */
    private String request="";
    private String parentMenuName;
    /**
     * Starts as an empty list; the second constructor and the setter replace it with the caller's
     * own list reference, which may be null.
     */
    private List<MenuPermissionBean> childrenList=new ArrayList<>();

    public MainIcon(){}
    public MainIcon(int resId, String menuName) {
        this.resId = resId;
        this.menuName = menuName;
    }

    public MainIcon(String request, List<MenuPermissionBean> childrenList) {
        this.request = request;
        this.childrenList = childrenList;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getParentMenuName() {
        return parentMenuName;
    }

    public void setParentMenuName(String parentMenuName) {
        this.parentMenuName = parentMenuName;
    }

    public void setChildrenList(List<MenuPermissionBean> childrenList) {
        this.childrenList = childrenList;
    }

    public List<MenuPermissionBean> getChildrenList() {
        return childrenList;
    }
}
