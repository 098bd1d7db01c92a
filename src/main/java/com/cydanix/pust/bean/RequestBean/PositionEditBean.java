/*
 * Holds the data for editing an existing position, found by id rather than by company id. It
 * carries the same name, description, picture and content-entry list as the add form. Its nested
 * content bean is a separate type from the one in the add form, so a list built for one cannot be
 * passed to the other.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class PositionEditBean {

    /**
     * id :
     * positionDes :
     * positionName :
     * positionPic :
     * taskSetPositionContentList : [{"contentDes":""}]
     */

    private String id;
    private String positionDes;
    private String positionName;
    private String positionPic;
    private List<TaskSetPositionContentListBean> taskSetPositionContentList;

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

    public void setTaskSetPositionContentList(List<TaskSetPositionContentListBean> taskSetPositionContentList) {
        this.taskSetPositionContentList = taskSetPositionContentList;
    }

    /**
     * This constructor is the only place id is set, because the class has setters for the other
     * fields but none for id. An instance therefore keeps the id it was built with.
     */
    public PositionEditBean(String id, String positionDes, String positionName, String positionPic, List<TaskSetPositionContentListBean> taskSetPositionContentList) {
        this.id = id;
        this.positionDes = positionDes;
        this.positionName = positionName;
        this.positionPic = positionPic;
        this.taskSetPositionContentList = taskSetPositionContentList;
    }

    /**
     * Each entry's contentDes defaults to the empty string, so an entry whose text was never set
     * reads back as "" and not null.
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
