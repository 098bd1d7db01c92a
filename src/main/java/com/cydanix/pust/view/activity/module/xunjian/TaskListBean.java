/*
 * Holds a content description and a position-picture string, both empty by default. Each setter
 * returns the bean so calls can be chained.
 */
package com.cydanix.pust.view.activity.module.xunjian;

public class TaskListBean {
    private String contentDes="";
    private String contentPositionPic="";

    public String getContentDes() {
        return contentDes;
    }

    /**
     * Returning this allows chaining, such as new
     * TaskListBean().setContentDes(a).setContentPositionPic(b).
     */
    public TaskListBean setContentDes(String contentDes) {
        this.contentDes = contentDes;
        return this;
    }

    public String getContentPositionPic() {
        return contentPositionPic;
    }

    public TaskListBean setContentPositionPic(String contentPositionPic) {
        this.contentPositionPic = contentPositionPic;
        return this;
    }
}
