/*
 * Describes one person tile for approvers or copied people, holding a name, roles, an avatar and a
 * status flag.
 */
package com.cydanix.pust.mode.bean;

/**
 * An approver or copied person tile. The name "0" marks the add tile.
 */
public class UserSpBean {

    private String name;
    private String roles;
    private String userAvatar;
    /**
     * status starts false under both constructors and changes only through setStatus.
     */
    private boolean status;

    /**
     * Leaves roles and userAvatar null, so display code must not assume they are present.
     */
    public UserSpBean(String name) {
        this.name = name;
    }

    public UserSpBean(String name, String roles, String userAvatar) {
        this.name = name;
        this.roles = roles;
        this.userAvatar = userAvatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
