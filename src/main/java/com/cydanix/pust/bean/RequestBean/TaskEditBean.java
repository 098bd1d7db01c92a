/*
 * Holds the data for editing an existing task, found by id, with its department id, description
 * and list of positions. It mirrors the add form but has no company id. Its nested position bean
 * is its own type, so lists built for the add form do not fit here.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class TaskEditBean {
    /**
     * companyDepId :
     * id :
     * taskDes :
     * taskSetDesPositionAddList : [{"positionId":""}]
     */

    private String companyDepId;
    private String id;
    private String taskDes;
    /**
     * Stored by reference through the constructor or the setter. Null, an empty list and duplicate
     * position ids all pass through untouched.
     */
    private List<TaskSetDesPositionAddListBean> taskSetDesPositionAddList;

    public String getCompanyDepId() {
        return companyDepId;
    }

    public void setCompanyDepId(String companyDepId) {
        this.companyDepId = companyDepId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTaskDes() {
        return taskDes;
    }

    public void setTaskDes(String taskDes) {
        this.taskDes = taskDes;
    }

    public List<TaskSetDesPositionAddListBean> getTaskSetDesPositionAddList() {
        return taskSetDesPositionAddList;
    }

    public void setTaskSetDesPositionAddList(List<TaskSetDesPositionAddListBean> taskSetDesPositionAddList) {
        this.taskSetDesPositionAddList = taskSetDesPositionAddList;
    }

    public TaskEditBean(String companyDepId, String id, String taskDes, List<TaskSetDesPositionAddListBean> taskSetDesPositionAddList) {
        this.companyDepId = companyDepId;
        this.id = id;
        this.taskDes = taskDes;
        this.taskSetDesPositionAddList = taskSetDesPositionAddList;
    }

    /**
     * positionId has no default, so an entry reads back as null until it is set.
     */
    public static class TaskSetDesPositionAddListBean {
        /**
         * positionId :
         */

        private String positionId;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }
    }
}
