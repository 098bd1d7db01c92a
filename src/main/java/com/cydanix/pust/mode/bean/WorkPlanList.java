/*
 * Holds one page of work plans nested as data, then page, then records. The page object gives the
 * page count as the string pages and holds the records list, where each record is a plan with its
 * department, dates, content text and a list of UserPlan executor rows. Nothing here pages or
 * filters; values are kept as received, and any list or object may be null until set.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * One page of work plans.
 */
public class WorkPlanList {

    private String httpCode;
    private String msg;
    private String timestamp;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {

            /**
             * pages is text, so a caller comparing it with a page number must parse it first.
             * Integer.parseInt("3") gives 3, which shows that page 3 is the last, while null or
             * non-digit text throws.
             */
            private String pages;
            /**
             * getRecords returns the list itself; adding to that list changes this bean, while
             * copying its rows into a list held elsewhere leaves it unchanged.
             */
            private List<RecordsBean> records;

            public String getPages() {
                return pages;
            }

            public void setPages(String pages) {
                this.pages = pages;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                private String id;
                /**
                 * planStatus and publicize are strings, and no set of allowed values is checked
                 * here.
                 */
                private String planStatus;
                private String publicize;
                /**
                 * assignedUser is a single string separate from userPlanList, and no code here
                 * keeps the two in agreement.
                 */
                private String assignedUser;
                private String depId;
                private String depName;
                private String addTime;
                /**
                 * startDay and endDay are strings, so comparing them as text orders them correctly
                 * only when both share a fixed-width format such as yyyy-MM-dd.
                 */
                private String startDay;
                private String endDay;
                /**
                 * contentTitle and contentDesc are carried on each record itself; they are the
                 * same two fields that WorkPlanContentDetail holds for a single content.
                 */
                private String contentTitle;
                private String contentDesc;
                /**
                 * Each UserPlan may be a normal executor row or a replacement marker with
                 * isReplace true, so code reading userId or status must allow for rows where those
                 * fields may be null.
                 */
                private List<UserPlan> userPlanList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPlanStatus() {
                    return planStatus;
                }

                public void setPlanStatus(String planStatus) {
                    this.planStatus = planStatus;
                }

                public String getPublicize() {
                    return publicize;
                }

                public void setPublicize(String publicize) {
                    this.publicize = publicize;
                }

                public String getAssignedUser() {
                    return assignedUser;
                }

                public void setAssignedUser(String assignedUser) {
                    this.assignedUser = assignedUser;
                }

                public String getDepId() {
                    return depId;
                }

                public void setDepId(String depId) {
                    this.depId = depId;
                }

                public String getDepName() {
                    return depName;
                }

                public void setDepName(String depName) {
                    this.depName = depName;
                }

                public String getAddTime() {
                    return addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public String getStartDay() {
                    return startDay;
                }

                public void setStartDay(String startDay) {
                    this.startDay = startDay;
                }

                public String getEndDay() {
                    return endDay;
                }

                public void setEndDay(String endDay) {
                    this.endDay = endDay;
                }

                public String getContentTitle() {
                    return contentTitle;
                }

                public void setContentTitle(String contentTitle) {
                    this.contentTitle = contentTitle;
                }

                public String getContentDesc() {
                    return contentDesc;
                }

                public void setContentDesc(String contentDesc) {
                    this.contentDesc = contentDesc;
                }

                public List<UserPlan> getUserPlanList() {
                    return userPlanList;
                }

                public void setUserPlanList(List<UserPlan> userPlanList) {
                    this.userPlanList = userPlanList;
                }
            }
        }
    }
}
