/*
 * Carries the three paging parameters of a news list request, all held as Strings.
 */
package com.cydanix.pust.mode.bean;

/**
 * Body of the news list request.
 */
public class PublicListRequsetBean {

    private String pageNum;
    private String pageSize;
    private String typeId;

    /**
     * All three values must be given at construction, since there is no no-argument constructor.
     * Nothing checks that the values are numeric or non-null.
     */
    public PublicListRequsetBean(String pageNum, String pageSize, String typeId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.typeId = typeId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
