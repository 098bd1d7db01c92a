package com.cydanix.pust.mode;

/**
 * A phone-book contact with its index letter and, once matched against the server, the user id
 * and invitation status.
 */
public class MyContacts {

    private String name;
    private String phone;
    /** First letter of the name's pinyin, "#" when it is not a letter. */
    private String indexTag;
    private String id;
    private String userId;
    private String status;

    public MyContacts() {
    }

    public MyContacts(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
