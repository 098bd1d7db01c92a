/*
 * Models a response envelope whose data groups work items into five lists, for tickets, meters,
 * workflows, tasks and plans, all of the same element type, WorkFlowListEntity. DataEntity and
 * WorkFlowListEntity are non-static inner classes, so a DataEntity needs an enclosing
 * WorkListBean, and each entity needs a DataEntity. Because one element type serves every list,
 * each item carries every field, and any field that is not set stays null. Everything is a String,
 * with dates and times kept as unparsed text.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class WorkListBean {

    private String msg;
    private DataEntity data;
    /**
     * A String like the other envelope fields, so a status check compares text rather than
     * numbers.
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
     * Non-static, so outside code creates it as bean.new DataEntity(); each of the five lists
     * stays null until its setter is called.
     */
    public class DataEntity {
        private List<WorkFlowListEntity> ticketList;
        private List<WorkFlowListEntity> meterList;
        private List<WorkFlowListEntity> workFlowList;
        private List<WorkFlowListEntity> taskList;
        private List<WorkFlowListEntity> planList;

        /**
         * Keeps the given list itself, so later changes to the caller's list show through
         * getTicketList; the other four setters behave the same way.
         */
        public void setTicketList(List<WorkFlowListEntity> ticketList) {
            this.ticketList = ticketList;
        }

        public void setMeterList(List<WorkFlowListEntity> meterList) {
            this.meterList = meterList;
        }

        public void setWorkFlowList(List<WorkFlowListEntity> workFlowList) {
            this.workFlowList = workFlowList;
        }

        public void setTaskList(List<WorkFlowListEntity> taskList) {
            this.taskList = taskList;
        }

        public void setPlanList(List<WorkFlowListEntity> planList) {
            this.planList = planList;
        }

        public List<WorkFlowListEntity> getTicketList() {
            return ticketList;
        }

        public List<WorkFlowListEntity> getMeterList() {
            return meterList;
        }

        public List<WorkFlowListEntity> getWorkFlowList() {
            return workFlowList;
        }

        public List<WorkFlowListEntity> getTaskList() {
            return taskList;
        }

        public List<WorkFlowListEntity> getPlanList() {
            return planList;
        }

        /**
         * Inner class of DataEntity, so creating an entity takes a DataEntity instance, as in
         * data.new WorkFlowListEntity().
         */
        public class WorkFlowListEntity {
            /**
             * Free text; no unit or format is defined or checked here.
             */
            private String taskTimeInterval;
            private String taskName;
            private String contentTitle;
            private String type;
            /**
             * startDay, endDay, dateTime, createTime and reporterTime are unparsed strings, so
             * sorting by them compares text, which matches time order only for fixed-width
             * patterns such as yyyy-MM-dd.
             */
            private String startDay;
            private String createTime;
            private String id;
            private String endDay;
            private String timeEnd;//抄表结束时间
            private String timeStart;//抄表开始时间
            private String workFlowName;//保养，巡检，常用等
            private String desName;//保养等表单名称
            /**
             * Separate from id; nothing here links the two or fills one from the other.
             */
            private String workPlanId;//保养等表单id
            private String dateTime;

            private String workContent;//工作内容
            private String reporterTime;//提报时间

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }
            /**
             * A String with no fixed set of values in this class; callers compare text to branch
             * on it.
             */
            public String getType() {
                return type;
            }
            public void setType(String type) {
                this.type = type;
            }
            public String getId() {
                return id;
            }
            public void setId(String id) {
                this.id = id;
            }
            public String getWorkContent() {
                return workContent;
            }
            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }
            public String getReporterTime() {
                return reporterTime;
            }
            public void setReporterTime(String reporterTime) {
                this.reporterTime = reporterTime;
            }

            public String getTaskTimeInterval() {
                return taskTimeInterval;
            }
            public void setTaskTimeInterval(String taskTimeInterval) {
                this.taskTimeInterval = taskTimeInterval;
            }
            public String getTaskName() {
                return taskName;
            }
            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }
            public String getContentTitle() {
                return contentTitle;
            }
            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }
            public String getStartDay() {
                return startDay;
            }
            public void setStartDay(String startDay) {
                this.startDay = startDay;
            }
            public String getWorkPlanId() {
                return workPlanId;
            }
            public void setWorkPlanId(String workPlanId) {
                this.workPlanId = workPlanId;
            }
            public String getEndDay() {
                return endDay;
            }
            public void setEndDay(String endDay) {
                this.endDay = endDay;
            }
            public String getDesName() {
                return desName;
            }
            public void setDesName(String desName) {
                this.desName = desName;
            }
            public String getTimeEnd() {
                return timeEnd;
            }
            public void setTimeEnd(String timeEnd) {
                this.timeEnd = timeEnd;
            }
            public String getTimeStart() {
                return timeStart;
            }
            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }
            public String getCreateTime() {
                return createTime;
            }
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            /**
             * Any string is accepted; nothing checks it against the kinds listed in the field
             * comment.
             */
            public String getWorkFlowName() {
                return workFlowName;
            }
            public void setWorkFlowName(String workFlowName) {
                this.workFlowName = workFlowName;
            }
        }
    }
}
