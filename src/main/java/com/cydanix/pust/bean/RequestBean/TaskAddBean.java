/*
 * Holds the data for adding a task under a company and a department: a description plus the list
 * of positions it covers, each given by id in the nested bean. Fields can be filled all at once
 * through the constructor or one by one through the setters. The list is stored by reference.
 */
package com.cydanix.pust.bean.RequestBean;
import com.cydanix.pust.mode.bean.RequestBean.TaskEditBean;

import java.util.List;

public class TaskAddBean {

    /**
     * companyDepId :
     * companyId :
     * taskDes :
     * taskSetDesPositionAddList : [{"positionId":""}]
     */

    private String companyDepId;
    private String companyId;
    private String taskDes;
    /**
     * There is one entry per position, matching the positionId objects in the comment above.
     * Nothing here rejects a null list, an empty list or repeated ids.
     */
    private List<TaskSetDesPositionAddListBean> taskSetDesPositionAddList;

    public String getCompanyDepId() {
        return companyDepId;
    }

    public void setCompanyDepId(String companyDepId) {
        this.companyDepId = companyDepId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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


    public TaskAddBean(String companyDepId, String companyId, String taskDes, List<TaskSetDesPositionAddListBean> taskSetDesPositionAddList) {
        this.companyDepId = companyDepId;
        this.companyId = companyId;
        this.taskDes = taskDes;
        this.taskSetDesPositionAddList = taskSetDesPositionAddList;
    }

    /**
     * Unlike the content entries in the position forms, positionId has no default, so it reads
     * back as null until it is set.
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
