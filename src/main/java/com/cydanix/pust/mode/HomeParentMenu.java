/*
 * Holds one titled group of home menu entries for the grid; the list given to the constructor or
 * setter is stored as the same object, so later changes the caller makes to it show in this group.
 */
package com.cydanix.pust.mode;

import java.util.List;

/**
 * One group of the home menu grid: its title and its entries.
 */
public class HomeParentMenu {

    private String parentName;
    private List<HomeMenu> list;

    public HomeParentMenu(String parentName, List<HomeMenu> list) {
        this.parentName = parentName;
        this.list = list;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<HomeMenu> getList() {
        return list;
    }

    public void setList(List<HomeMenu> list) {
        this.list = list;
    }
}
