package com.cydanix.pust.mode;

import com.cydanix.pust.mode.bean.MenuPermissionBean;

/**
 * One entry of the home menu grid: icon, name and, for a permitted menu, the permission node it
 * was built from, its request key and the screen it opens.
 */
public class HomeMenu {

    private int resId;
    private String menuName;
    private String request;
    private MenuPermissionBean bean;
    private Class<?> clz;

    /** Fixed entry of the default menu; it carries no permission node. */
    public HomeMenu(int resId, String menuName) {
        this.resId = resId;
        this.menuName = menuName;
    }

    /** Entry built from a permission node; icon and screen are set afterwards by request key. */
    public HomeMenu(MenuPermissionBean bean) {
        this.bean = bean;
        this.menuName = bean.getMenuName();
        this.request = bean.getRequest();
    }

    /** Sets the icon only; the entry opens no screen. */
    public void setResIdClass(int resId) {
        this.resId = resId;
    }

    /** Sets the icon and the screen the entry opens. */
    public void setResIdClass(int resId, Class<?> clz) {
        this.resId = resId;
        this.clz = clz;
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

    public MenuPermissionBean getBean() {
        return bean;
    }

    public void setBean(MenuPermissionBean bean) {
        this.bean = bean;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }
}
