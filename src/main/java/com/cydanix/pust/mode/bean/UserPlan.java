/*
 * Models one executor row of a work plan and is the element type of userPlanList in WorkPlanList
 * records. Every field except the flag is a string, times and status included, so ordering or
 * comparing them needs parsing by the caller.
 */
package com.cydanix.pust.mode.bean;

/**
 * One executor's entry of a work plan. A replacement marker row (isReplace) only carries the
 * previous executor and the replacement time.
 */
public class UserPlan {

    private String id;
    private String userId;
    private String userName;
    private String userPlanStatus;
    private String userPlanRemark;
    /**
     * Photos are stored as a single string, not a list.
     */
    private String userPlanPhotos;
    private String completeTime;
    private String lastReplacementTime;
    private String previousUserName;
    /**
     * With getter isReplace() and setter setReplace(), JavaBeans introspection names this property
     * replace, while the field itself is named isReplace.
     */
    private boolean isReplace;

    /**
     * Leaves every string field null and isReplace false, to be filled by setters.
     */
    public UserPlan() {
    }

    /**
     * Sets only three fields; id, userId, userName, status, remark, photos and completeTime stay
     * null, so code reading those on a marker row must handle null. Example: new UserPlan(t, n,
     * true).getUserId() returns null.
     */
    public UserPlan(String lastReplacementTime, String previousUserName, boolean isReplace) {
        this.lastReplacementTime = lastReplacementTime;
        this.previousUserName = previousUserName;
        this.isReplace = isReplace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPlanStatus() {
        return userPlanStatus;
    }

    public void setUserPlanStatus(String userPlanStatus) {
        this.userPlanStatus = userPlanStatus;
    }

    public String getUserPlanRemark() {
        return userPlanRemark;
    }

    public void setUserPlanRemark(String userPlanRemark) {
        this.userPlanRemark = userPlanRemark;
    }

    public String getUserPlanPhotos() {
        return userPlanPhotos;
    }

    public void setUserPlanPhotos(String userPlanPhotos) {
        this.userPlanPhotos = userPlanPhotos;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getLastReplacementTime() {
        return lastReplacementTime;
    }

    public void setLastReplacementTime(String lastReplacementTime) {
        this.lastReplacementTime = lastReplacementTime;
    }

    public String getPreviousUserName() {
        return previousUserName;
    }

    public void setPreviousUserName(String previousUserName) {
        this.previousUserName = previousUserName;
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean isReplace) {
        this.isReplace = isReplace;
    }
}
