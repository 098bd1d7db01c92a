/*
 * Holds a response made of a message, a status code string, a timestamp string and one DataEntity
 * payload, and that payload nests a dep tree and a role tree. No method here computes, checks or
 * converts anything: every setter stores its argument and every getter returns the stored field.
 * Data goes in only through the setters and comes out through the getters, so setter order does
 * not matter and each field stays null until it is set. Lists are held by reference in both
 * directions. Every nested type below DataEntity is a non-static inner class, so each instance
 * needs an instance of the class around it.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves msg, data, httpCode and
 * timestamp null; a caller reading getData() must handle null before walking into the dep and role
 * trees.
 */
public class DepAndRoleBean {

    /**
     * Stored exactly as received; nothing here trims it or checks it against httpCode.
     */
    private String msg;
    /**
     * The single payload object; everything under DataEntity is reached only through this field.
     */
    private DataEntity data;
    /**
     * Kept as a String rather than a number, so comparing it with a numeric status means parsing
     * it first, and null or non-digit text makes Integer.parseInt throw NumberFormatException.
     */
    private String httpCode;
    /**
     * Stored as a String as received; nothing here parses it or checks its format.
     */
    private String timestamp;

    /**
     * Plain assignment with no null check; passing null clears the stored message.
     */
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

    /**
     * Returns null if setMsg was never called.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored reference itself, not a copy, so setting fields on the result changes
     * this response.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Returns the String as stored; a caller needing a number must parse it and handle null.
     */
    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Static nested, so it can be created as new DepAndRoleBean.DataEntity() without a
     * DepAndRoleBean. DepEntity and RoleEntity below are inner classes of this one, so they need
     * an instance of it, as in entity.new DepEntity().
     */
    public static class DataEntity {

        private String userId;
        /**
         * Root of the dep tree, whose company-level list and per-item lists are separate fields of
         * DepEntity.
         */
        private DepEntity dep;
        private String itemId;
        /**
         * Root of the role tree, laid out like the dep tree with one company-level list and one
         * list of per-item groups.
         */
        private RoleEntity role;
        /**
         * Independent of DepEntity.companyId and RoleEntity.companyId; setting one does not update
         * the others, so the three can differ if callers fill them separately.
         */
        private String companyId;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Accepts any DepEntity, including one created from a different DataEntity instance,
         * because an inner-class type is the same whatever its enclosing instance; the stored
         * reference is what getDep() returns.
         */
        public void setDep(DepEntity dep) {
            this.dep = dep;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setRole(RoleEntity role) {
            this.role = role;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUserId() {
            return userId;
        }

        public DepEntity getDep() {
            return dep;
        }

        public String getItemId() {
            return itemId;
        }

        /**
         * Returns null until setRole is called; walking into role lists without a check throws
         * NullPointerException.
         */
        public RoleEntity getRole() {
            return role;
        }

        /**
         * Returns this object's own companyId, not the one held in dep or role.
         */
        public String getCompanyId() {
            return companyId;
        }

        /**
         * Non-static inner class of DataEntity; outside DataEntity's own code it must be created
         * as dataEntity.new DepEntity(), and each instance keeps a hidden reference to that
         * DataEntity.
         */
        public class DepEntity {

            /**
             * Per-item grouping: each element pairs an item's id and name with that item's own
             * list of dep records.
             */
            private List<BelongItemDepListEntity> belongItemDepList;
            /**
             * Company-level dep records in one flat list; nothing here links its elements to those
             * in belongItemDepList or removes duplicates.
             */
            private List<CompanyDepIdsEntity> companyDepIds;
            /**
             * A second companyId beside DataEntity's, set on its own and never copied from it.
             */
            private String companyId;

            /**
             * Stores the caller's list itself, so later adds or removes on that list change what
             * getBelongItemDepList() returns.
             */
            public void setBelongItemDepList(List<BelongItemDepListEntity> belongItemDepList) {
                this.belongItemDepList = belongItemDepList;
            }

            public void setCompanyDepIds(List<CompanyDepIdsEntity> companyDepIds) {
                this.companyDepIds = companyDepIds;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            /**
             * Returns null if never set, so callers must check before iterating; an empty list and
             * a null field are different states here.
             */
            public List<BelongItemDepListEntity> getBelongItemDepList() {
                return belongItemDepList;
            }

            public List<CompanyDepIdsEntity> getCompanyDepIds() {
                return companyDepIds;
            }

            /**
             * Returns only this object's value, never DataEntity.companyId as a fallback.
             */
            public String getCompanyId() {
                return companyId;
            }

            /**
             * Inner class of DepEntity, so creating one takes a DepEntity, as in depEntity.new
             * BelongItemDepListEntity(); a DepEntity in turn needs a DataEntity.
             */
            public class BelongItemDepListEntity {

                private String itemName;
                /**
                 * Dep records for this item. Each ItemDepIdsEntity also carries its own itemId,
                 * which nothing here checks against this group's itemId.
                 */
                private List<ItemDepIdsEntity> itemDepIds;
                private String itemId;

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setItemDepIds(List<ItemDepIdsEntity> itemDepIds) {
                    this.itemDepIds = itemDepIds;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public List<ItemDepIdsEntity> getItemDepIds() {
                    return itemDepIds;
                }

                /**
                 * Plain return of the stored String, or null if unset.
                 */
                public String getItemId() {
                    return itemId;
                }

                /**
                 * Three levels deep, so building one from outside takes the whole chain: a
                 * DataEntity, then dataEntity.new DepEntity(), then depEntity.new
                 * BelongItemDepListEntity(), then group.new ItemDepIdsEntity().
                 */
                public class ItemDepIdsEntity {

                    private String parentName;
                    private String remark;
                    private String updateTime;
                    private String itemId;
                    private String companyId;
                    private String id;
                    private String createBy;
                    /**
                     * A count held as a String; to use it as a number a caller must parse it, e.g.
                     * Integer.parseInt("3") gives 3, while null or non-digit text throws.
                     */
                    private String depUsersNum;
                    /**
                     * parentId sits beside id and parentName, but this class does not look up the
                     * parent or check that parentName matches it.
                     */
                    private String parentId;
                    private String type;
                    private String updateBy;
                    /**
                     * A flag held as a String, not a boolean; this class gives no meaning to any
                     * particular value.
                     */
                    private String enable;
                    private String name;
                    private String createTime;
                    /**
                     * Declared List<?>, so elements can only be read as Object and nothing but
                     * null can be added through this reference; callers must cast elements to use
                     * them.
                     */
                    private List<?> depUsers;
                    /**
                     * Same wildcard list type as depUsers, with the same read-as-Object limits.
                     */
                    private List<?> masterUsers;

                    public void setParentName(String parentName) {
                        this.parentName = parentName;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setItemId(String itemId) {
                        this.itemId = itemId;
                    }

                    public void setCompanyId(String companyId) {
                        this.companyId = companyId;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public void setDepUsersNum(String depUsersNum) {
                        this.depUsersNum = depUsersNum;
                    }

                    public void setParentId(String parentId) {
                        this.parentId = parentId;
                    }

                    public void setType(String type) {
                        this.type = type;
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

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    /**
                     * Accepts a list of any element type, since List<?> matches List<String>,
                     * List<Object> and so on; the reference is stored without copying.
                     */
                    public void setDepUsers(List<?> depUsers) {
                        this.depUsers = depUsers;
                    }

                    public void setMasterUsers(List<?> masterUsers) {
                        this.masterUsers = masterUsers;
                    }

                    public String getParentName() {
                        return parentName;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getItemId() {
                        return itemId;
                    }

                    public String getCompanyId() {
                        return companyId;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getCreateBy() {
                        return createBy;
                    }

                    /**
                     * Returns the count text as stored; parse it before any arithmetic.
                     */
                    public String getDepUsersNum() {
                        return depUsersNum;
                    }

                    public String getParentId() {
                        return parentId;
                    }

                    public String getType() {
                        return type;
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

                    public String getCreateTime() {
                        return createTime;
                    }

                    /**
                     * Returns the stored List<?> itself; elements come out as Object and must be
                     * cast by the caller.
                     */
                    public List<?> getDepUsers() {
                        return depUsers;
                    }

                    public List<?> getMasterUsers() {
                        return masterUsers;
                    }
                }
            }

            /**
             * Has the same sixteen field names and types as ItemDepIdsEntity but is a separate
             * class, so one cannot be passed where the other is expected, and moving data between
             * them means copying field by field. It is an inner class of DepEntity, created as
             * depEntity.new CompanyDepIdsEntity().
             */
            public class CompanyDepIdsEntity {

                private String parentName;
                private String remark;
                private String updateTime;
                private String itemId;
                private String companyId;
                private String id;
                private String createBy;
                /**
                 * The same String count as in ItemDepIdsEntity; parse it before doing arithmetic.
                 */
                private String depUsersNum;
                private String parentId;
                private String type;
                private String updateBy;
                private String enable;
                private String name;
                private String createTime;
                /**
                 * Wildcard list: elements read as Object, and only null can be added through it.
                 */
                private List<?> depUsers;
                private List<?> masterUsers;

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public void setDepUsersNum(String depUsersNum) {
                    this.depUsersNum = depUsersNum;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setType(String type) {
                    this.type = type;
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

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Stores the given list reference; passing null clears it.
                 */
                public void setDepUsers(List<?> depUsers) {
                    this.depUsers = depUsers;
                }

                public void setMasterUsers(List<?> masterUsers) {
                    this.masterUsers = masterUsers;
                }

                public String getParentName() {
                    return parentName;
                }

                public String getRemark() {
                    return remark;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getItemId() {
                    return itemId;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getId() {
                    return id;
                }

                public String getCreateBy() {
                    return createBy;
                }

                /**
                 * Returns the count as a String, or null if never set.
                 */
                public String getDepUsersNum() {
                    return depUsersNum;
                }

                public String getParentId() {
                    return parentId;
                }

                public String getType() {
                    return type;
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

                public String getCreateTime() {
                    return createTime;
                }

                /**
                 * Returns the same list object the setter stored, so mutating it alters this
                 * record.
                 */
                public List<?> getDepUsers() {
                    return depUsers;
                }

                public List<?> getMasterUsers() {
                    return masterUsers;
                }
            }
        }

        /**
         * Inner class of DataEntity with DepEntity's layout, a company-level list plus per-item
         * groups; created as dataEntity.new RoleEntity().
         */
        public class RoleEntity {

            /**
             * Per-item role groups, each holding an item's id, name and its own role records.
             */
            private List<BelongItemRoleListEntity> belongItemRoleList;
            /**
             * A third companyId beside DataEntity's and DepEntity's; each is set on its own and
             * none is copied from another.
             */
            private String companyId;
            /**
             * Company-level role records, kept apart from the per-item groups in
             * belongItemRoleList.
             */
            private List<CompanyRoleIdsEntity> companyRoleIds;

            /**
             * Stores the caller's list itself, without copying.
             */
            public void setBelongItemRoleList(List<BelongItemRoleListEntity> belongItemRoleList) {
                this.belongItemRoleList = belongItemRoleList;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyRoleIds(List<CompanyRoleIdsEntity> companyRoleIds) {
                this.companyRoleIds = companyRoleIds;
            }

            /**
             * Returns the stored list, or null if it was never set.
             */
            public List<BelongItemRoleListEntity> getBelongItemRoleList() {
                return belongItemRoleList;
            }

            public String getCompanyId() {
                return companyId;
            }

            public List<CompanyRoleIdsEntity> getCompanyRoleIds() {
                return companyRoleIds;
            }

            /**
             * Inner class of RoleEntity; an instance needs a RoleEntity, which itself needs a
             * DataEntity.
             */
            public class BelongItemRoleListEntity {

                private String itemName;
                /**
                 * Role records for this item. Each ItemRolesIdsEntity also has companyItemId and
                 * companyId, which nothing here compares with this group's itemId.
                 */
                private List<ItemRolesIdsEntity> itemRolesIds;
                private String itemId;

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setItemRolesIds(List<ItemRolesIdsEntity> itemRolesIds) {
                    this.itemRolesIds = itemRolesIds;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public List<ItemRolesIdsEntity> getItemRolesIds() {
                    return itemRolesIds;
                }

                public String getItemId() {
                    return itemId;
                }

                /**
                 * Innermost role record; building one from outside takes dataEntity.new
                 * RoleEntity(), then role.new BelongItemRoleListEntity(), then group.new
                 * ItemRolesIdsEntity().
                 */
                public class ItemRolesIdsEntity {

                    private String parentName;
                    private String updateTime;
                    private String itemType;
                    private String companyId;
                    private String createBy;
                    private String parentId;
                    private String companyItemId;
                    private String id;
                    /**
                     * status and enable are both Strings kept side by side; this class gives
                     * neither a meaning nor any link to the other.
                     */
                    private String status;
                    private String type;
                    private String updateBy;
                    private String enable;
                    private String name;
                    private String createTime;
                    /**
                     * Wildcard list like depUsers in the dep records: elements read as Object, and
                     * only null can be added through it.
                     */
                    private List<?> depList;
                    private String remark;

                    public void setParentName(String parentName) {
                        this.parentName = parentName;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setItemType(String itemType) {
                        this.itemType = itemType;
                    }

                    public void setCompanyId(String companyId) {
                        this.companyId = companyId;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public void setParentId(String parentId) {
                        this.parentId = parentId;
                    }

                    public void setCompanyItemId(String companyItemId) {
                        this.companyItemId = companyItemId;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setType(String type) {
                        this.type = type;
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

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    /**
                     * Stores the given list reference, so later changes to that list show through
                     * getDepList().
                     */
                    public void setDepList(List<?> depList) {
                        this.depList = depList;
                    }

                    public String getParentName() {
                        return parentName;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getItemType() {
                        return itemType;
                    }

                    public String getCompanyId() {
                        return companyId;
                    }

                    public String getCreateBy() {
                        return createBy;
                    }

                    public String getParentId() {
                        return parentId;
                    }

                    public String getCompanyItemId() {
                        return companyItemId;
                    }

                    public String getId() {
                        return id;
                    }

                    /**
                     * Returns the status text as stored; any comparison is left to the caller.
                     */
                    public String getStatus() {
                        return status;
                    }

                    public String getType() {
                        return type;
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

                    public String getCreateTime() {
                        return createTime;
                    }

                    /**
                     * Returns the stored list, or null if setDepList was never called.
                     */
                    public List<?> getDepList() {
                        return depList;
                    }

                    /**
                     * The remark accessors sit after the others but work the same way: plain
                     * assignment and plain return.
                     */
                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getRemark() {
                        return remark;
                    }
                }
            }

            /**
             * Same sixteen field names and types as ItemRolesIdsEntity, yet a distinct class, so
             * data moves between the two only by copying field by field; created as role.new
             * CompanyRoleIdsEntity().
             */
            public class CompanyRoleIdsEntity {

                private String parentName;
                private String updateTime;
                private String itemType;
                private String companyId;
                private String createBy;
                private String parentId;
                private String companyItemId;
                private String id;
                private String status;
                private String type;
                private String updateBy;
                private String enable;
                private String name;
                private String createTime;
                /**
                 * Wildcard list: elements come out as Object and must be cast.
                 */
                private List<?> depList;
                private String remark;

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setItemType(String itemType) {
                    this.itemType = itemType;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setCompanyItemId(String companyItemId) {
                    this.companyItemId = companyItemId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setType(String type) {
                    this.type = type;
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

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * No copy is made; the stored list is the caller's list.
                 */
                public void setDepList(List<?> depList) {
                    this.depList = depList;
                }

                public String getParentName() {
                    return parentName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getItemType() {
                    return itemType;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public String getParentId() {
                    return parentId;
                }

                public String getCompanyItemId() {
                    return companyItemId;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Plain String return, or null if unset.
                 */
                public String getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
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

                public String getCreateTime() {
                    return createTime;
                }

                /**
                 * Returns the stored list, or null if setDepList was never called.
                 */
                public List<?> getDepList() {
                    return depList;
                }

                /**
                 * Plain assignment; null clears the remark.
                 */
                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
