/*
 * Holds nine strings describing one person, each with a getter and a setter. Eight of the setters
 * return this so calls can be chained, while setPersonnelStatus returns nothing and ends a chain.
 */
package com.cydanix.pust.mode.bean;

public class SearchPeopleMode {

    private String personnelStatus;

    public String getPersonnelStatus() {
        return personnelStatus;
    }

    /**
     * Returns void, so it cannot sit in the middle of a chain such as new
     * SearchPeopleMode().setUserName(a).setUserId(b); call it as a separate statement.
     */
    public void setPersonnelStatus(String personnelStatus) {
        this.personnelStatus = personnelStatus;
    }

    public String getRemark() {
        return remark;
    }

    public SearchPeopleMode setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Declared after the accessors that use it, which Java allows because field order does not
     * affect method access; like every field here it starts as null.
     */
    private String remark;

    public String getUserAvatar() {
        return userAvatar;
    }

    public SearchPeopleMode setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        return this;
    }

    private String userAvatar;//头像
    private String userName;
    private String userPhone;
    /**
     * deps and roles are each a single string, so several departments or roles travel in whatever
     * textual form the setter received.
     */
    private String deps;//部门
    private String roles;//角色
    private String userId;
    private String userTypes;

    public String getUserName() {
        return userName;
    }

    public SearchPeopleMode setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public SearchPeopleMode setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public String getDeps() {
        return deps;
    }

    public SearchPeopleMode setDeps(String deps) {
        this.deps = deps;
        return this;
    }

    public String getRoles() {
        return roles;
    }

    public SearchPeopleMode setRoles(String roles) {
        this.roles = roles;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public SearchPeopleMode setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserTypes() {
        return userTypes;
    }

    public SearchPeopleMode setUserTypes(String userTypes) {
        this.userTypes = userTypes;
        return this;
    }
}
