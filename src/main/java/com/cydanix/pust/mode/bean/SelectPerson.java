/*
 * Holds five strings for one person, filled by one of four constructors. Each constructor sets the
 * leading part of the sequence name, tag, phone, userAvatar, roles, and the fields it leaves out
 * stay null.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the serialization runtime derives one from
 * the class shape and changing the members changes it. Because constructors are declared, there is
 * no no-argument one, and new SelectPerson() does not compile.
 */
public class SelectPerson implements Serializable {

    public SelectPerson(String name, String tag, String phone, String userAvatar, String roles) {
        this.name = name;
        this.tag = tag;
        this.phone = phone;
        this.userAvatar = userAvatar;
        this.roles = roles;
    }

    private String name;
    private String tag;
    private String phone;
    private String userAvatar;//头像地址
    private String roles;//角色

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * setUserAvatar and setRoles return void, unlike setPhone, setName and setTag, which return
     * this for chaining.
     */
    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public SelectPerson(String name) {
        this.name = name;
    }

    public SelectPerson(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public SelectPerson(String name, String tag, String phone) {
        this.name = name;
        this.tag = tag;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public SelectPerson setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getName() {
        return name;
    }

    public SelectPerson setName(String name) {
        this.name = name;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public SelectPerson setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
