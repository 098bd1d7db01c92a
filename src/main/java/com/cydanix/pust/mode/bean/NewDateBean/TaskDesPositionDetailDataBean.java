/*
 * Stores a status code, message and timestamp with one record for a single position: its name,
 * description, two picture strings, coordinates and a list of content items. These fields match
 * the position level of TaskDesDetailDataBean without the id, status and finish times. The classes
 * are still separate, so data has to be copied across field by field.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class TaskDesPositionDetailDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * This is one DataBean, not a list, and it is null until setData runs. Calling
     * getData().getPositionName() before that throws NullPointerException.
     */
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
        private String positionName;
        private String positionDes;
        /**
         * positionPic and desPic are two independent strings. The class does not check either one
         * or fall back from one to the other.
         */
        private String positionPic;
        private String desPic;
        /**
         * Coordinates are kept as text, so Double.parseDouble is needed before any numeric use,
         * and it throws on null or malformed values.
         */
        private String latitude;
        private String longitude;
        /**
         * The getter returns this list as is, so edits made through it change this bean.
         */
        private List<TaskPositionContentListBean> taskPositionContentList;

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

        public String getDesPic() {
            return desPic;
        }

        public void setDesPic(String desPic) {
            this.desPic = desPic;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public List<TaskPositionContentListBean> getTaskPositionContentList() {
            return taskPositionContentList;
        }

        public void setTaskPositionContentList(List<TaskPositionContentListBean> taskPositionContentList) {
            this.taskPositionContentList = taskPositionContentList;
        }

        /**
         * This type only shares its shape with the item class nested in TaskDesDetailDataBean. A
         * list of one cannot hold objects of the other.
         */
        public static class TaskPositionContentListBean {
            private String id;
            private String contentDes;
            private String contentResult;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContentDes() {
                return contentDes;
            }

            public void setContentDes(String contentDes) {
                this.contentDes = contentDes;
            }

            public String getContentResult() {
                return contentResult;
            }

            public void setContentResult(String contentResult) {
                this.contentResult = contentResult;
            }
        }
    }
}
