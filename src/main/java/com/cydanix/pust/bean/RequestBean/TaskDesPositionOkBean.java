/*
 * Pairs a picture reference, desPic, with a task position id, with getters and setters for both.
 * The constructor takes the picture first, and because both values are strings, a call with the
 * two swapped still compiles.
 */
package com.cydanix.pust.bean.RequestBean;

public class TaskDesPositionOkBean {

    /**
     * desPic :
     * taskPositionId :
     */

    private String desPic;
    private String taskPositionId;

    public String getDesPic() {
        return desPic;
    }

    public void setDesPic(String desPic) {
        this.desPic = desPic;
    }

    public String getTaskPositionId() {
        return taskPositionId;
    }

    public void setTaskPositionId(String taskPositionId) {
        this.taskPositionId = taskPositionId;
    }

    public TaskDesPositionOkBean(String desPic, String taskPositionId) {
        this.desPic = desPic;
        this.taskPositionId = taskPositionId;
    }
}
