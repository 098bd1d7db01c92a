/*
 * Pairs a list of BaseEvenBusDataBean entries with a tag. The constructor sets both, and setters
 * can replace either.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

public class BaseListTagEvenBusDataBean {
    private List<BaseEvenBusDataBean> baseLouList;
    /**
     * Assigned without this. in the constructor and setTag. That works because the parameter is
     * the lowercase tag, so the capitalised bare name refers to the field.
     */
    private String Tag;

    public BaseListTagEvenBusDataBean(List<BaseEvenBusDataBean> baseLouList, String tag) {
        this.baseLouList = baseLouList;
        Tag = tag;
    }

    public List<BaseEvenBusDataBean> getBaseLouList() {
        return baseLouList;
    }

    public void setBaseLouList(List<BaseEvenBusDataBean> baseLouList) {
        this.baseLouList = baseLouList;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
