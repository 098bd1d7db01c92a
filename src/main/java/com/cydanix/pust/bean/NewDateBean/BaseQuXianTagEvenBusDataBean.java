/*
 * Pairs a list of the ChildrenListBeanX type nested inside UserInfo1DateBean with a tag. The
 * no-argument constructor leaves both null so the setters can fill them later.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

public class BaseQuXianTagEvenBusDataBean {
    private List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList;
    /**
     * Capitalised field assigned without this. The setter and constructor parameters are the
     * lowercase tag, so the bare name refers to the field.
     */
    private String Tag;

    public void setChildrenListBeanXList(List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList) {
        this.childrenListBeanXList = childrenListBeanXList;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> getChildrenListBeanXList() {
        return childrenListBeanXList;
    }

    public String getTag() {
        return Tag;
    }

    public BaseQuXianTagEvenBusDataBean(List<UserInfo1DateBean.DataBean.DefaultCompanyMenuBean.ChildrenListBeanXX.ChildrenListBeanX> childrenListBeanXList, String tag) {
        this.childrenListBeanXList = childrenListBeanXList;
        Tag = tag;
    }

    public BaseQuXianTagEvenBusDataBean() {
    }
}
