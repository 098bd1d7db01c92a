/*
 * Holds the data for adding a position under a company: its name, description, picture reference
 * and a list of content entries, each wrapped in the nested bean. The caller fills it through the
 * constructor or through the setters. The list is stored by reference, so later changes to the
 * caller's list show up here too.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class PositionAddBean {

    /**
     * companyId :
     * positionDes :
     * positionName :
     * positionPic :
     * taskSetPositionContentList : [{"contentDes":""}]
     */

    private String companyId;
    private String positionDes;
    private String positionName;
    private String positionPic;
    /**
     * Each entry matches the shape in the comment above: one object holding a single contentDes
     * value. Nothing checks this list, so null, an empty list or repeated entries pass through as
     * given.
     */
    private List<TaskSetPositionContentListBean> taskSetPositionContentList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPositionDes() {
        return positionDes;
    }

    public void setPositionDes(String positionDes) {
        this.positionDes = positionDes;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionPic() {
        return positionPic;
    }

    public void setPositionPic(String positionPic) {
        this.positionPic = positionPic;
    }

    public List<TaskSetPositionContentListBean> getTaskSetPositionContentList() {
        return taskSetPositionContentList;
    }

    /**
     * Replaces the stored list with the caller's own list object rather than with a copy.
     */
    public void setTaskSetPositionContentList(List<TaskSetPositionContentListBean> taskSetPositionContentList) {
        this.taskSetPositionContentList = taskSetPositionContentList;
    }

    public PositionAddBean(String companyId, String positionDes, String positionName, String positionPic, List<TaskSetPositionContentListBean> taskSetPositionContentList) {
        this.companyId = companyId;
        this.positionDes = positionDes;
        this.positionName = positionName;
        this.positionPic = positionPic;
        this.taskSetPositionContentList = taskSetPositionContentList;
    }

    /**
     * contentDes starts as the empty string rather than null, so getContentDes returns "" until
     * setContentDes is called.
     */
    public static class TaskSetPositionContentListBean {
        /**
         * contentDes :
         */

        private String contentDes="";

        public String getContentDes() {
            return contentDes;
        }

        public void setContentDes(String contentDes) {
            this.contentDes = contentDes;
        }
    }
}
