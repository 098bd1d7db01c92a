/*
 * Holds a task edit: the task's id, its companyDepId, its taskDes text, and a list of position
 * entries. The position entries are nested TaskSetDesPositionAddListBean objects, each carrying
 * only a positionId.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class TaskEditBean {
    private String companyDepId;
    private String id;
    private String taskDes;
    /**
     * The constructor and setter store the caller's List itself, not a copy. Any later change to
     * that list is seen by this bean.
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
     * The class is static and has only the default constructor. positionId is null until
     * setPositionId is called, so each entry must be set before it is added to the list.
     */
    public static class TaskSetDesPositionAddListBean {

        private String positionId;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }
    }
}
