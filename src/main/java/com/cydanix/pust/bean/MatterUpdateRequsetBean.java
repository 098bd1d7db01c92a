/*
 * Holds a work order id, a status string and a list of scene image strings. These can be set all
 * at once through the constructor, or one by one after the empty constructor.
 */
package com.cydanix.pust.bean;

import java.util.List;

/*
            请求值：id 工单id  matterStatus工单状态  dutyImagesList工单现场图片字符串列表
            */
public class MatterUpdateRequsetBean {
    private String id;
    private String matterStatus;
    private List<String> dutyImagesList;
public MatterUpdateRequsetBean(){

}

    /**
     * Keeps the list reference passed in, so the caller's list and getDutyImagesList share one
     * object.
     */
    public MatterUpdateRequsetBean(String id, String matterStatus, List<String> dutyImagesList) {
        this.id = id;
        this.matterStatus = matterStatus;
        this.dutyImagesList = dutyImagesList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatterStatus() {
        return matterStatus;
    }

    public void setMatterStatus(String matterStatus) {
        this.matterStatus = matterStatus;
    }

    public List<String> getDutyImagesList() {
        return dutyImagesList;
    }

    public void setDutyImagesList(List<String> dutyImagesList) {
        this.dutyImagesList = dutyImagesList;
    }
}
