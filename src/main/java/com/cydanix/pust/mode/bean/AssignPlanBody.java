/*
 * Request body naming one work plan id and the ids of the users it is assigned to; setters return
 * this for chaining.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class AssignPlanBody {

    /**
     * 指派的工作计划Id
     */
    private String id;
    /**
     * 指派的人列表.ID
     */
    private List<String> assignedUserList;

    /**
     * Stores both values as given; the list object is kept, not copied.
     */
    public AssignPlanBody(String id, List<String> assignedUserList) {
        this.id = id;
        this.assignedUserList = assignedUserList;
    }

    public String getId() {
        return id;
    }

    public AssignPlanBody setId(String id) {
        this.id = id;
        return this;
    }

    public List<String> getAssignedUserList() {
        return assignedUserList;
    }

    public AssignPlanBody setAssignedUserList(List<String> assignedUserList) {
        this.assignedUserList = assignedUserList;
        return this;
    }
}
