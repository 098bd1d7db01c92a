package com.cydanix.pust.mode.bean;

/**
 * One entry of the inspection point order list; the list order is the new order.
 */
public class TaskSortBean {

    private String id;

    public TaskSortBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
