/*
 * Carries a sort field, page number and page size, all as strings, set only through the
 * constructor and kept in private fields with no accessors.
 */
package com.cydanix.pust.bean;

/*
        请求值：排序字段  pageNum页数  pageSize每页个数
        */
public  class  AppletListRequestBean{
    private String orderBy;
    private String pageNum;
    private String pageSize;

    public AppletListRequestBean(String orderBy, String pageNum, String pageSize) {
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
