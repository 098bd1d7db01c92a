/*
 * Holds one person's record as a mutable, Serializable bean. It carries contact and department
 * strings, a list of role id and name pairs, boolean flags and two extra ids. Most setters return
 * this so calls can be chained, but setCreateTime, setItemId, setUserID and the flag setters other
 * than setNew and setEdit return void, so a chain must end at one of those. No method checks or
 * links values: status, the flags and the two department ids are each set on their own.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

/**
 * RoleMode also implements Serializable, because Java serialization must be able to write each
 * object reachable through roles as well as the bean's own fields.
 */
public class AddUserBean implements Serializable {
    private String phone;//电话
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns void, unlike most setters here, so new AddUserBean().setName("a").setCreateTime("t")
     * compiles but nothing can be chained after setCreateTime.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    private String id;//人员id
    private String name;//姓名
    private String depId;//部门id
    /**
     * depId and deptId are separate fields that nothing here links; setting one leaves the other
     * unchanged, and toString prints both.
     */
    private String deptId;//位置id
    private String checkId;//检测id
    private String depName;//部门名称
    /**
     * Stored as any string; nothing here checks it against the two listed values or keeps it
     * consistent with isLizhi.
     */
    private String status;//请假/离职 1：请假   2.离职
    private String code;//工号
    private String email;//邮箱
    private String phone2;//电话


    public String getPhone2() {
        return phone2;
    }

    public AddUserBean setPhone2(String phone2) {
        this.phone2 = phone2;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AddUserBean setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getCode() {
        return code;
    }

    public AddUserBean setCode(String code) {
        this.code = code;
        return this;
    }

    private List<RoleMode> roles;//[{id:'       ',name:'         '},{id:'       ',name:'         '}]

    public List<RoleMode> getRoles() {
        return roles;
    }

    /**
     * Keeps the caller's list instance itself, so later edits to that list show through getRoles
     * and toString; null stays null.
     */
    public AddUserBean setRoles(List<RoleMode> roles) {
        this.roles = roles;
        return this;
    }

    public String getCheckId() {
        return checkId;
    }

    public AddUserBean setCheckId(String checkId) {
        this.checkId = checkId;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Overloaded with setPhone(boolean) below, and the argument type picks the method:
     * setPhone("123") fills phone, setPhone(true) sets isPhone, and setPhone(null) binds here
     * because a primitive boolean cannot take null.
     */
    public AddUserBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getId() {
        return id;
    }

    public AddUserBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddUserBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getDepId() {
        return depId;
    }

    public AddUserBean setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public String getDeptId() {
        return deptId;
    }

    public AddUserBean setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public String getDepName() {
        return depName;
    }

    public AddUserBean setDepName(String depName) {
        this.depName = depName;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public AddUserBean setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        // createTime, itemId, userID and every boolean flag are left out, so two beans that differ
        // only in those print the same text; roles prints through List.toString, which calls
        // RoleMode.toString for each element.
        return "AddUserBean{" +
                "phone='" + phone + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", depId='" + depId + '\'' +
                ", deptId='" + deptId + '\'' +
                ", checkId='" + checkId + '\'' +
                ", depName='" + depName + '\'' +
                ", status='" + status + '\'' +
                ", code='" + code + '\'' +
                ", email='" + email + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", roles=" + roles +
                '}';
    }

    public static class RoleMode implements Serializable{
        /**
         * The only constructor needs both values, so new RoleMode() does not compile; the setters
         * can still change either value later.
         */
        public RoleMode(String id, String name) {
            this.id = id;
            this.name = name;
        }

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public RoleMode setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public RoleMode setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public String toString() {
            return "RoleMode{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }



    /**
     * isNew and isEdit start false by Java's default, as do the four flags set explicitly below,
     * so a new bean has every flag false.
     */
    private boolean isNew;
    private boolean isEdit;
    private boolean isAudit = false;
    private boolean isNewPeople = false;
    private boolean isLizhi = false;//有没有离职
    private boolean isStop = false;//有没有停用
    private boolean isPhone = false;//是否可以打电话
    
    

    //拓展数据
    private String itemId;//项目id

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String userID;

    public boolean isNew() {
        return isNew;
    }

    /**
     * One of only two flag setters that return this; setAudit, setNewPeople, setLizhi, setStop and
     * setPhone(boolean) return void.
     */
    public AddUserBean setNew(boolean aNew) {
        isNew = aNew;
        return this;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public AddUserBean setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public boolean isAudit() {
        return isAudit;
    }

    public void setAudit(boolean audit) {
        isAudit = audit;
    }

    public boolean isNewPeople() {
        return isNewPeople;
    }

    public void setNewPeople(boolean newPeople) {
        isNewPeople = newPeople;
    }

    public boolean isLizhi() {
        return isLizhi;
    }

    public void setLizhi(boolean lizhi) {
        isLizhi = lizhi;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * Reads the boolean flag, not the number; getPhone returns the String set by setPhone(String).
     */
    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }
}
