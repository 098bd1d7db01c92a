/*
 * Pairs a desPic value with a taskPositionId. Both are set in the constructor and can be read or
 * replaced later through getters and setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TaskDesPositionOkBean {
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
