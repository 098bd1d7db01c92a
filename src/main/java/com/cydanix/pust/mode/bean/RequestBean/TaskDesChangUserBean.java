/*
 * Pairs a desId with a userId. Both values can be set in the constructor and changed afterwards
 * through plain setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TaskDesChangUserBean {
    private String desId;
    private String userId;

    public String getDesId() {
        return desId;
    }

    public void setDesId(String desId) {
        this.desId = desId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public TaskDesChangUserBean(String desId, String userId) {
        this.desId = desId;
        this.userId = userId;
    }
}
