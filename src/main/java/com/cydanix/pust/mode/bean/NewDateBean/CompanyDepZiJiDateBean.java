/*
 * Holds one person record: ids, name, phone numbers, code, mail, avatar, type, status, creation
 * time, item fields and post, all kept as strings. It also carries a tag that starts as "0", two
 * boolean flags and a list of roles. Apart from the tag initializer there is no logic, and each
 * setter stores its argument unchanged. Fields read as null until set.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyDepZiJiDateBean {
    /**
     * Declared first but accessed through the last two methods in the class, after the nested
     * RolesBean.
     */
    private String companyId;

    private String id;
    /**
     * Distinct from id above; both are plain strings and nothing here links or compares them.
     */
    private String userId;
    private String name;
    private String phone;
    private String alternativePhone;
    private String code;
    private String mail;
    private String userAvatar;
    private String type;
    private String personnelStatus;
    private String createTime;
    private String defaultItemId;
    /**
     * Held as one String even though the name is plural, so any list inside it is for the caller
     * to split.
     */
    private String items;
    private String iszhuguantag;
    private String post;
    /**
     * Defaults to "0" on each new instance and only changes through setTag, which accepts any
     * value including null.
     */
    private String tag = "0";
    /**
     * The two flags are independent primitives that both start false; nothing in the class stops
     * both from being true at once.
     */
    private boolean select;
    private boolean notSel;
    /**
     * Stored by reference and null until set, so callers must check before iterating.
     */
    private List<RolesBean> roles;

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

    public String getAlternativePhone() {
        return alternativePhone;
    }

    public void setAlternativePhone(String alternativePhone) {
        this.alternativePhone = alternativePhone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPersonnelStatus() {
        return personnelStatus;
    }

    public void setPersonnelStatus(String personnelStatus) {
        this.personnelStatus = personnelStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDefaultItemId() {
        return defaultItemId;
    }

    public void setDefaultItemId(String defaultItemId) {
        this.defaultItemId = defaultItemId;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getIszhuguantag() {
        return iszhuguantag;
    }

    public void setIszhuguantag(String iszhuguantag) {
        this.iszhuguantag = iszhuguantag;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isNotSel() {
        return notSel;
    }

    public void setNotSel(boolean notSel) {
        this.notSel = notSel;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    /**
     * Adds companyItemId to the id and name pair, so it is not interchangeable with
     * CompanyDeatailUserDataBean.DataBean.RolesBean.
     */
    public static class RolesBean {
        private String id;
        private String name;
        private String companyItemId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyItemId() {
            return companyItemId;
        }

        public void setCompanyItemId(String companyItemId) {
            this.companyItemId = companyItemId;
        }
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
