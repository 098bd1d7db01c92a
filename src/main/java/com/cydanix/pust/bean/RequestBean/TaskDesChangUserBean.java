/*
 * Pairs a desId with a userId, set through the constructor or the setters. Neither value is
 * checked, so null or empty strings pass through as given.
 */
package com.cydanix.pust.bean.RequestBean;

public class TaskDesChangUserBean {

    /**
     * desId :
     * userId :
     */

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
