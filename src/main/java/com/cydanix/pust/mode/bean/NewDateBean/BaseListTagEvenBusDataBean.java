/*
 * Bundles a list of BaseEvenBusDataBean items with a Tag string and an optional tvWbfw1_text value
 * in one serializable object. The list is stored by reference, so changes the sender makes
 * afterwards show through getBaseLouList.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.io.Serializable;
import java.util.List;

public class BaseListTagEvenBusDataBean implements Serializable {


    private List<BaseEvenBusDataBean> baseLouList;

    private String Tag;

    private String tvWbfw1_text;

    /**
     * Leaves tvWbfw1_text null; use the three-argument constructor or the chained setter to fill
     * it.
     */
    public BaseListTagEvenBusDataBean(List<BaseEvenBusDataBean> baseLouList, String tag) {
        this.baseLouList = baseLouList;
        Tag = tag;
    }

    public BaseListTagEvenBusDataBean(List<BaseEvenBusDataBean> baseLouList, String tag,String tvWbfw1_text) {
        this.baseLouList = baseLouList;
        Tag = tag;
        this.tvWbfw1_text = tvWbfw1_text;
    }

    public String getTvWbfw1_text() {
        return tvWbfw1_text;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public BaseListTagEvenBusDataBean setTvWbfw1_text(String tvWbfw1_text) {
        this.tvWbfw1_text = tvWbfw1_text;
        return this;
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
