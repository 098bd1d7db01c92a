/*
 * Groups a work plan id with a remark and a photos string, all three supplied at construction and
 * each replaceable through a chainable setter.
 */
package com.cydanix.pust.mode.bean;

public class CompleteUserWorkPlanBody {

    private String id;
    private String userPlanRemark;
    private String userPlanPhotos;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be built with all three values, and any of them may be null.
     */
    public CompleteUserWorkPlanBody(String id, String userPlanRemark, String userPlanPhotos) {
        this.id = id;
        this.userPlanRemark = userPlanRemark;
        this.userPlanPhotos = userPlanPhotos;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters return this so calls can be chained, as in
     * body.setUserPlanRemark(r).setUserPlanPhotos(p).
     */
    public CompleteUserWorkPlanBody setId(String id) {
        this.id = id;
        return this;
    }

    public String getUserPlanRemark() {
        return userPlanRemark;
    }

    public CompleteUserWorkPlanBody setUserPlanRemark(String userPlanRemark) {
        this.userPlanRemark = userPlanRemark;
        return this;
    }

    public String getUserPlanPhotos() {
        return userPlanPhotos;
    }

    public CompleteUserWorkPlanBody setUserPlanPhotos(String userPlanPhotos) {
        this.userPlanPhotos = userPlanPhotos;
        return this;
    }
}
