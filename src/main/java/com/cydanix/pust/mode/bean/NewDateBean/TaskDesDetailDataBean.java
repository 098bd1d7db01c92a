/*
 * Stores a status code, message, page count and timestamp with one record rather than a list, and
 * that record nests three levels deep. The record lists positions, and each position lists content
 * items with a description and a result. Each level is a static nested class, so any level can be
 * built on its own with new and then linked into its parent through the list setters. Every getter
 * returns the stored object itself, so changing a returned list changes the bean.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class TaskDesDetailDataBean {
    private String httpCode;
    private String msg;
    /**
     * pages sits beside a single data object rather than a list. Like the other counts in this
     * package it is text and needs parsing before any arithmetic.
     */
    private String pages;
    private String timestamp;
    /**
     * This is a single DataBean with no default, so code reaching into it should check for null
     * before calling its getters.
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

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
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
        private String id;
        private String userId;
        private String userName;
        private String desName;
        /**
         * This desStatus belongs to the whole record, while each position below has its own
         * desStatus. The class does not derive one from the other or keep them in step.
         */
        private String desStatus;
        private String desType;
        private String companyDepName;
        /**
         * timeStart and timeEnd are plain strings. The class does not parse them or check that the
         * start comes before the end.
         */
        private String timeStart;
        private String timeEnd;
        private String outTimeReason;
        /**
         * Starts false and changes only through setSelect. No other member reads it.
         */
        private boolean select;
        /**
         * Null until setTaskPositionList runs, and the getter returns this list itself, so callers
         * can tell an unset field (null) from an empty list.
         */
        private List<TaskPositionListBean> taskPositionList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDesName() {
            return desName;
        }

        public void setDesName(String desName) {
            this.desName = desName;
        }

        public String getDesStatus() {
            return desStatus;
        }

        public void setDesStatus(String desStatus) {
            this.desStatus = desStatus;
        }

        public String getDesType() {
            return desType;
        }

        public void setDesType(String desType) {
            this.desType = desType;
        }

        public String getCompanyDepName() {
            return companyDepName;
        }

        public void setCompanyDepName(String companyDepName) {
            this.companyDepName = companyDepName;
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

        public String getOutTimeReason() {
            return outTimeReason;
        }

        public void setOutTimeReason(String outTimeReason) {
            this.outTimeReason = outTimeReason;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<TaskPositionListBean> getTaskPositionList() {
            return taskPositionList;
        }

        public void setTaskPositionList(List<TaskPositionListBean> taskPositionList) {
            this.taskPositionList = taskPositionList;
        }

        /**
         * Because this class is static, positions can be created without a DataBean instance. They
         * can then be added to the list from getTaskPositionList or passed in a new list to
         * setTaskPositionList.
         */
        public static class TaskPositionListBean {
            private String id;
            private String positionName;
            private String positionDes;
            private String positionPic;
            private String desPic;
            private String desStatus;
            /**
             * timeFinish and timeFinishOnline are two separate strings. Nothing here compares them
             * or fills one from the other.
             */
            private String timeFinish;
            private String timeFinishOnline;
            /**
             * latitude and longitude are text, so a map or distance calculation must parse them.
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * non-numeric text, so both values need a guard.
             */
            private String latitude;
            private String longitude;
            /**
             * This is the third level of nesting: each position owns its own content list, which
             * is null until set.
             */
            private List<TaskPositionContentListBean> taskPositionContentList;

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

            public String getDesPic() {
                return desPic;
            }

            public void setDesPic(String desPic) {
                this.desPic = desPic;
            }

            public String getDesStatus() {
                return desStatus;
            }

            public void setDesStatus(String desStatus) {
                this.desStatus = desStatus;
            }

            public String getTimeFinish() {
                return timeFinish;
            }

            public void setTimeFinish(String timeFinish) {
                this.timeFinish = timeFinish;
            }

            public String getTimeFinishOnline() {
                return timeFinishOnline;
            }

            public void setTimeFinishOnline(String timeFinishOnline) {
                this.timeFinishOnline = timeFinishOnline;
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
             * This has the same three fields as
             * TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean, but it is a
             * different class. An object of one cannot go into a list typed for the other, so
             * moving items between the two means copying id, contentDes and contentResult one by
             * one.
             */
            public static class TaskPositionContentListBean {
                private String id;
                private String contentDes;
                /**
                 * contentResult is free text, and the class puts no limit on the values it may
                 * take.
                 */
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
}
