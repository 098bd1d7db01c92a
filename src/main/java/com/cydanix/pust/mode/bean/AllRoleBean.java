/*
 * Models a role-list response: msg, httpCode and timestamp strings plus a DataEntity with two
 * lists. companyRoleList is a flat list of CompanyRoleListEntity, while itemRoleList groups
 * entries of that same type under an item id and name. Besides the response data, the entities
 * carry screen state, isUnflod and isHaveSelect on a group and isSelect on each role, and none of
 * these is filled in by the other fields' setters.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class AllRoleBean {

    private String msg;
    private DataEntity data;
    /**
     * httpCode and timestamp are kept as strings; nothing here parses or checks them.
     */
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null until setData is called.
     */
    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Static nested, so it can be created without an enclosing AllRoleBean; both lists are null
     * until set, and each setter keeps the given list object itself.
     */
    public static class DataEntity {
        private List<CompanyRoleListEntity> companyRoleList;
        private List<ItemRoleListEntity> itemRoleList;

        public void setCompanyRoleList(List<CompanyRoleListEntity> companyRoleList) {
            this.companyRoleList = companyRoleList;
        }

        public void setItemRoleList(List<ItemRoleListEntity> itemRoleList) {
            this.itemRoleList = itemRoleList;
        }

        public List<CompanyRoleListEntity> getCompanyRoleList() {
            return companyRoleList;
        }

        public List<ItemRoleListEntity> getItemRoleList() {
            return itemRoleList;
        }

        /**
         * A group of roles whose itemRoleList holds CompanyRoleListEntity objects, the same type
         * as DataEntity.companyRoleList.
         */
        public static class ItemRoleListEntity {
            /**
             * 是否展开
             */
            private boolean isUnflod = true;

            /**
             * Leaves every field at its default except isUnflod, which its initializer sets to
             * true.
             */
            public ItemRoleListEntity() {
            }

            /**
             * Leaves isUnflod true (the group starts expanded) and isHaveSelect false.
             */
            public ItemRoleListEntity(String itemId, String itemName, List<CompanyRoleListEntity> itemRoleList) {
                this.itemId = itemId;
                this.itemName = itemName;
                this.itemRoleList = itemRoleList;
            }

            /**
             * The expanded flag stays true until setUnflod(false) is called.
             */
            public boolean isUnflod() {
                return isUnflod;
            }

            public void setUnflod(boolean unflod) {
                isUnflod = unflod;
            }

            /**
             * Defaults to false and changes only through setHaveSelect; nothing here derives it
             * from the isSelect flags of the roles in itemRoleList.
             */
            public boolean isHaveSelect() {
                return isHaveSelect;
            }

            public void setHaveSelect(boolean haveSelect) {
                isHaveSelect = haveSelect;
            }

            private boolean isHaveSelect;

            private String itemId;
            private String itemName;
            private List<CompanyRoleListEntity> itemRoleList;

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * Keeps the given list object, so later changes to that list show through
             * getItemRoleList.
             */
            public void setItemRoleList(List<CompanyRoleListEntity> itemRoleList) {
                this.itemRoleList = itemRoleList;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public List<CompanyRoleListEntity> getItemRoleList() {
                return itemRoleList;
            }

        }

        /**
         * One role record. Apart from isSelect, every field is a String or a list of unknown
         * element type, stored exactly as set with no parsing of times, status or enable values.
         */
        public static class CompanyRoleListEntity {
            /**
             * False for a new object; changed only through setSelect.
             */
            private boolean isSelect;
            private String itemType;
            private String remark;
            private String updateTime;
            private String type;
            private String parentId;
            private String companyId;
            private String companyItemId;
            private String createBy;
            private String parentName;
            private String createTime;
            private String updateBy;
            private String enable;
            private String name;
            private String id;
            private String status;
            /**
             * Declared as List<?>, so elements read through getDepList are typed only as Object.
             */
            private List<?> depList;

            /**
             * isSelect() with setSelect(boolean) follows bean naming for a boolean property called
             * select.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyItemId(String companyItemId) {
                this.companyItemId = companyItemId;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the list as given, with no check of its element type.
             */
            public void setDepList(List<?> depList) {
                this.depList = depList;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getItemType() {
                return itemType;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getType() {
                return type;
            }

            /**
             * parentId and parentName are set separately; nothing keeps them consistent.
             */
            public String getParentId() {
                return parentId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyItemId() {
                return companyItemId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getParentName() {
                return parentName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getEnable() {
                return enable;
            }

            public String getName() {
                return name;
            }

            public List<?> getDepList() {
                return depList;
            }

            /**
             * id, companyId, companyItemId and parentId are independent strings; no link between
             * them is enforced here.
             */
            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
