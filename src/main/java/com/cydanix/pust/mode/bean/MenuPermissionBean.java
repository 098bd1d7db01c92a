/*
 * Tree node for menu permissions: each node has a name, a request string, a roleDeps list and
 * child nodes of the same type. Its setters return this, so a whole node can be built in one chain
 * starting from the two-argument constructor.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuPermissionBean implements Serializable{
    private String menuName;
    private String request;
    /**
     * There is no default, so a leaf built with a null list returns null here.
     */
    private List<MenuPermissionBean> childrenList;
    /**
     * Starts as an empty list, so getRoleDeps() is non-null until setRoleDeps(null) is called.
     */
    private List<String> roleDeps=new ArrayList<>();

    public MenuPermissionBean(String request, List<MenuPermissionBean> childrenList) {
        this.request = request;
        this.childrenList = childrenList;
    }
    public List<String> getRoleDeps() {
        return roleDeps;
    }

    public MenuPermissionBean setRoleDeps(List<String> roleDeps) {
        this.roleDeps = roleDeps;
        return this;
    }

    public String getMenuName() {
        return menuName;
    }

    public MenuPermissionBean setMenuName(String menuName) {
        this.menuName = menuName;
        return this;
    }

    public String getRequest() {
        return request;
    }

    public MenuPermissionBean setRequest(String request) {
        this.request = request;
        return this;
    }

    public List<MenuPermissionBean> getChildrenList() {
        return childrenList;
    }

    public MenuPermissionBean setChildrenList(List<MenuPermissionBean> childrenList) {
        this.childrenList = childrenList;
        return this;
    }

    /**
     * Omits roleDeps and prints childrenList through each child's own toString, so the output
     * nests as deep as the tree.
     */
    @Override
    public String toString(){
        return "MenuPermissionBean{"+
                "menuName='" + menuName + '\'' +
                ", request='" + request + '\'' +
                ", childrenList=" + childrenList +
                '}';
    }

}
