/*
 * Holds a new position: company id, description, name, picture and an optional list of
 * TaskListBean entries, plus an item id and coordinates added afterwards through chained setters.
 * The two constructors differ only in whether the task list is filled, and the shorter one leaves
 * it null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.view.activity.module.xunjian.TaskListBean;

import java.util.List;

public class PositionAddBean {

    private String itemId;
    /**
     * Primitive doubles default to 0.0, so a bean built without setLatitude and setLongitude
     * carries 0.0, 0.0 rather than no value.
     */
    private double latitude;
    private double longitude;

    private String companyId;
    private String positionDes;
    private String positionName;
    private String positionPic;
    private List<TaskListBean> taskSetPositionContentList;

    public PositionAddBean(String companyId, String positionDes, String positionName, String positionPic, List<TaskListBean> taskSetPositionContentList) {
        this.companyId = companyId;
        this.positionDes = positionDes;
        this.positionName = positionName;
        this.positionPic = positionPic;
        this.taskSetPositionContentList = taskSetPositionContentList;
    }
    /**
     * Leaves taskSetPositionContentList null; call setTaskSetPositionContentList if tasks are
     * needed.
     */
    public PositionAddBean(String companyId, String positionDes, String positionName, String positionPic) {
        this.companyId = companyId;
        this.positionDes = positionDes;
        this.positionName = positionName;
        this.positionPic = positionPic;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns this so the item id and coordinates chain, as in new PositionAddBean(c, d, n,
     * p).setItemId(i).setLatitude(lat).setLongitude(lng); the remaining setters return nothing and
     * end a chain.
     */
    public PositionAddBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public PositionAddBean setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public PositionAddBean setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPositionDes() {
        return positionDes;
    }

    public void setPositionDes(String positionDes) {
        this.positionDes = positionDes;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionPic() {
        return positionPic;
    }

    public void setPositionPic(String positionPic) {
        this.positionPic = positionPic;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<TaskListBean> getTaskSetPositionContentList() {
        return taskSetPositionContentList;
    }

    public void setTaskSetPositionContentList(List<TaskListBean> taskSetPositionContentList) {
        this.taskSetPositionContentList = taskSetPositionContentList;
    }


}
