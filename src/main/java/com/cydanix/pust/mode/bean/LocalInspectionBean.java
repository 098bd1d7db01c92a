/*
 * Holds one inspection record: an id, a desId with its desPic, a completion time and a list of
 * per-position content entries. Callers read the top-level fields, then walk
 * getTaskPositionContentList() and read each entry's content, result, image and department id.
 * Every value is a String and nothing is parsed.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 *
 * 排查详情的实体类
 */
public class LocalInspectionBean {


    private String id;
    private String desId;
    private String desPic;
    private String timeFinishOnline;//完成时间
    /**
     * There is no default list, so getTaskPositionContentList() returns null until it is set;
     * iterate only after a null check.
     */
    private List<TaskPositionContentListEntity> taskPositionContentList;

    public String getTimeFinishOnline() {
        return timeFinishOnline;
    }

    public void setTimeFinishOnline(String timeFinishOnline) {
        this.timeFinishOnline = timeFinishOnline;
    }

    public void setDesPic(String desPic) {
        this.desPic = desPic;
    }

    /**
     * Keeps the given list reference, so later additions made by the caller show up here.
     */
    public void setTaskPositionContentList(List<TaskPositionContentListEntity> taskPositionContentList) {
        this.taskPositionContentList = taskPositionContentList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDesId(String desId) {
        this.desId = desId;
    }

    public String getDesPic() {
        return desPic;
    }

    public List<TaskPositionContentListEntity> getTaskPositionContentList() {
        return taskPositionContentList;
    }

    public String getId() {
        return id;
    }

    public String getDesId() {
        return desId;
    }

    /**
     * This is a static nested class, so entries can be created with new
     * LocalInspectionBean.TaskPositionContentListEntity() without an outer instance, unlike the
     * inner DataEntity types in the other beans.
     */
    public static class TaskPositionContentListEntity {

        private String workContent;
        private String contentResult;
        /**
         * The entry's own id, separate from the outer record's id.
         */
        private String id;
        private String reporterImage;
        private String takeDepId;

        public String getTakeDepId() {
            return takeDepId;
        }

        public void setTakeDepId(String takeDepId) {
            this.takeDepId = takeDepId;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getReporterImage() {
            return reporterImage;
        }

        public void setReporterImage(String reporterImage) {
            this.reporterImage = reporterImage;
        }

        public void setContentResult(String contentResult) {
            this.contentResult = contentResult;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContentResult() {
            return contentResult;
        }

        public String getId() {
            return id;
        }
    }
}
