package com.cydanix.pust.mode.bean.apply;

/**
 * Fields shared by the workflow records and their detail rows.
 */
public class BaseModel {

    private String id;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
