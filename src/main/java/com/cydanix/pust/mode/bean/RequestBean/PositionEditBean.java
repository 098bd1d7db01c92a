/*
 * Holds the edits to an existing position: its id, description, name, picture and task list, set
 * at construction, with coordinates added through chained setters. The id and the task list have
 * no accessors, so after construction they can't be read or replaced through this class.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.view.activity.module.xunjian.TaskListBean;

import java.util.List;

public class PositionEditBean {
    /**
     * Both stay 0.0, the double default, unless setLatitude or setLongitude is called.
     */
    private double latitude;
    private double longitude;

    private String id;

    private String positionDes;
    private String positionName;
    private String positionPic;
    private List<TaskListBean> taskSetPositionContentList;

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns this, so setLongitude and setLatitude chain after the constructor in either order.
     */
    public PositionEditBean setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public PositionEditBean setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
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

    public PositionEditBean(String id, String positionDes, String positionName, String positionPic, List<TaskListBean> taskSetPositionContentList) {
        this.id = id;
        this.positionDes = positionDes;
        this.positionName = positionName;
        this.positionPic = positionPic;
        this.taskSetPositionContentList = taskSetPositionContentList;
    }
}
