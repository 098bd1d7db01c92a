/*
 * Carries one selectable space entry made of a plot name and id, a space type name and id, a
 * parking prefix, a space code, a space-type flag, a property-right flag, a selected flag and a
 * list of SubMode children. Every setter returns this, so an entry can be built in one chained
 * expression. toString prints every field, including the sub list. String fields and the list stay
 * null until set, while isVis starts true.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * 数据交互类
 */
public class ItemMode {
   private String itemName;//地块名称
   private String areaName;//空间类型
   private String areaId;//空间类型id
   private String itemId;//地块Id
   private String carName;//车位前缀
   /**
    * Starts as true, so a newly built entry counts as selected until setVis(false) is called.
    */
   private boolean isVis = true;//是否选中
   private String code;//空间编号
   /**
    * The type codes are held as Strings, so checks must use string equality, such as
    * "1".equals(getSpaceType()), rather than number comparison.
    */
   private String spaceType;//1-房2-车位
   private String property;//产权类型1-业主2-业也3-租户
   /**
    * The sub list is null until setSubList is called, and toString then prints subList=null.
    */
   private List<SubMode> subList;


    public String getCode() {
        return code;
    }

    public ItemMode setCode(String code) {
        this.code = code;
        return this;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public ItemMode setSpaceType(String spaceType) {
        this.spaceType = spaceType;
        return this;
    }

    public String getProperty() {
        return property;
    }

    public ItemMode setProperty(String property) {
        this.property = property;
        return this;
    }

    public boolean isVis() {
        return isVis;
    }

    public ItemMode setVis(boolean vis) {
        isVis = vis;
        return this;
    }

    public String getCarName() {
        return carName;
    }

    public ItemMode setCarName(String carName) {
        this.carName = carName;
        return this;
    }

    public String getItemName() {
        return itemName;
    }

    public ItemMode setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public ItemMode setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public String getAreaId() {
        return areaId;
    }

    public ItemMode setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public ItemMode setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public List<SubMode> getSubList() {
        return subList;
    }

    public ItemMode setSubList(List<SubMode> subList) {
        this.subList = subList;
        return this;
    }

    @Override
    public String toString() {
        // String concatenation turns every unset field into the text null, for example
        // ItemMode{itemName='null', ...}. The sub list is printed through the list's own toString,
        // which for standard lists prints each entry with SubMode.toString.
        return "ItemMode{" +
                "itemName='" + itemName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", itemId='" + itemId + '\'' +
                ", carName='" + carName + '\'' +
                ", isVis=" + isVis +
                ", code='" + code + '\'' +
                ", spaceType='" + spaceType + '\'' +
                ", property='" + property + '\'' +
                ", subList=" + subList +
                '}';
    }

    /**
     * SubMode is a static nested class, so unlike the inner DataEntity classes in the other beans
     * it can be created with new ItemMode.SubMode() without an ItemMode instance.
     */
    public static class SubMode {
        //二级模式
        private String subName;
        private String subId;

        public String getSubName() {
            return subName;
        }

        /**
         * Returns this, so a child can be built in one expression, as in new
         * SubMode().setSubName(n).setSubId(i).
         */
        public SubMode setSubName(String subName) {
            this.subName = subName;
            return this;
        }

        public String getSubId() {
            return subId;
        }

        public SubMode setSubId(String subId) {
            this.subId = subId;
            return this;
        }

        @Override
        public String toString() {
            // Unset fields appear as the text null, for example SubMode{subName='null',
            // subId='null'}.
            return "SubMode{" +
                    "subName='" + subName + '\'' +
                    ", subId='" + subId + '\'' +
                    '}';
        }
    }
}
