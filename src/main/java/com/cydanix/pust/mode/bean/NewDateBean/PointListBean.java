/*
 * Holds a response whose data is a list of entries, each with position strings and a nested list
 * of content records that carry a positionId. All accessors assign or return fields directly, and
 * a new instance, like each nested one, starts with every field null. Nothing here checks that a
 * content record's positionId equals the id of the entry holding it, so code relying on that link
 * must verify it.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class PointListBean {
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

    public static class DataBean {
        private String id;
        private String positionName;
        private String positionDes;
        /**
         * positionPic is a plain string, and its form is not checked.
         */
        private String positionPic;
        /**
         * Coordinates are kept as strings, so a caller needing numbers must parse them and handle
         * null or non-numeric text; longitude and latitude are set separately, so one may be
         * present without the other.
         */
        private String longitude;
        private String latitude;
        /**
         * Null until set, so an entry with no content records may hold either null or an empty
         * list, and callers must treat both.
         */
        private List<TaskSetPositionContentListBean> taskSetPositionContentList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getPositionDes() {
            return positionDes;
        }

        public void setPositionDes(String positionDes) {
            this.positionDes = positionDes;
        }

        public String getPositionPic() {
            return positionPic;
        }

        public void setPositionPic(String positionPic) {
            this.positionPic = positionPic;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public List<TaskSetPositionContentListBean> getTaskSetPositionContentList() {
            return taskSetPositionContentList;
        }

        public void setTaskSetPositionContentList(List<TaskSetPositionContentListBean> taskSetPositionContentList) {
            this.taskSetPositionContentList = taskSetPositionContentList;
        }

        /**
         * Content record of three strings; id and positionId are separate values, and contentDes
         * is stored as free text.
         */
        public static class TaskSetPositionContentListBean {
            private String id;
            private String positionId;
            private String contentDes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getContentDes() {
                return contentDes;
            }

            public void setContentDes(String contentDes) {
                this.contentDes = contentDes;
            }
        }
    }
}
