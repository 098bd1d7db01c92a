/*
 * Models a statistics reply. It is an envelope of msg, httpCode and timestamp around a DataEntity.
 * That DataEntity holds a total, normal and abnormal inspection counts, and two lists of child
 * entries, each with a name, an id and a fastTaskNum. All counts are strings, so any arithmetic
 * needs parsing first. For example, a sumNum of "12" gives 12 through Integer.parseInt, while a
 * null or non-numeric value makes it throw NumberFormatException.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class QuickStatiticsBean {
    private String msg;
    private DataEntity data;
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
     * An inner, non-static class, so each instance is tied to an enclosing QuickStatiticsBean.
     * Outside the class it must be created as outer.new DataEntity().
     */
    public class DataEntity {
        private List<ChildTypeListListEntity> childTypeListList;

        private String normalInspectionNum;
        /**
         * Uses the same element type as childTypeListList; nothing here links, merges or compares
         * the two lists.
         */
        private List<ChildTypeListListEntity> childList;

        /**
         * The total is text like the other counts; nothing in this class checks it against the
         * normal and abnormal counts.
         */
        private String sumNum;
        private String abnormalInspectionNum;
        public void setChildTypeListList(List<ChildTypeListListEntity> childTypeListList) {
            this.childTypeListList = childTypeListList;
        }
        public void setNormalInspectionNum(String normalInspectionNum) {
            this.normalInspectionNum = normalInspectionNum;
        }
        public void setChildList(List<ChildTypeListListEntity> childList) {
            this.childList = childList;
        }
        public void setSumNum(String sumNum) {
            this.sumNum = sumNum;
        }
        public void setAbnormalInspectionNum(String abnormalInspectionNum) {
            this.abnormalInspectionNum = abnormalInspectionNum;
        }
        public List<ChildTypeListListEntity> getChildTypeListList() {
            return childTypeListList;
        }
        public String getNormalInspectionNum() {
            return normalInspectionNum;
        }
        public List<ChildTypeListListEntity> getChildList() {
            return childList;
        }
        public String getSumNum() {
            return sumNum;
        }
        public String getAbnormalInspectionNum() {
            return abnormalInspectionNum;
        }

        /**
         * Also inner, so creating one needs a DataEntity instance, which in turn needs a
         * QuickStatiticsBean.
         */
        public class ChildTypeListListEntity {
            private String name;
            /**
             * Held as text, so summing across entries means parsing each value first.
             */
            private String fastTaskNum;
            private String id;
            public void setName(String name) {
                this.name = name;
            }
            public void setFastTaskNum(String fastTaskNum) {
                this.fastTaskNum = fastTaskNum;
            }
            public void setId(String id) {
                this.id = id;
            }
            public String getName() {
                return name;
            }
            public String getFastTaskNum() {
                return fastTaskNum;
            }
            public String getId() {
                return id;
            }
        }
    }
}
