/*
 * Holds a paged list response whose rows each carry an id, a reduced des record and three strings.
 * Accessors read and write fields directly, and a new instance has every field null, so both the
 * list and each row's des need null checks. The pages accessors sit at the end of the class and
 * the row's id accessors follow its nested class, but declaration order has no effect on
 * behaviour.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class PaiBanMonthListDAtaBean {
    /**
     * Stored as text like the other fields; turning it into a page count needs parsing by the
     * caller.
     */
    private String pages;

    private String httpCode;
    private String msg;
    private String timestamp;
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Row type whose des holds only taskDes and companyDepName, fewer fields than the DesBean in
     * PaiBanDetailBean; the two nested classes are unrelated types.
     */
    public static class DataBean {
        private String id;

        private DesBean des;
        private String loopUserNames;
        private String timeStart;
        private String timeEnd;

        public DesBean getDes() {
            return des;
        }

        public void setDes(DesBean des) {
            this.des = des;
        }

        public String getLoopUserNames() {
            return loopUserNames;
        }

        public void setLoopUserNames(String loopUserNames) {
            this.loopUserNames = loopUserNames;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public static class DesBean {
            private String taskDes;
            private String companyDepName;

            public String getTaskDes() {
                return taskDes;
            }

            public void setTaskDes(String taskDes) {
                this.taskDes = taskDes;
            }

            public String getCompanyDepName() {
                return companyDepName;
            }

            public void setCompanyDepName(String companyDepName) {
                this.companyDepName = companyDepName;
            }
        }
    
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
