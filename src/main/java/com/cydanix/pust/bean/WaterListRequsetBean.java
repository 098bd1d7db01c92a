/*
 * Holds sort and paging values with an optional task state, date and watch type. Three
 * constructors choose which optional values are set and leave the rest null.
 */
package com.cydanix.pust.bean;

/*
        请求值：  orderBy排序字段  pageNum页码  pageSize一页上限
        */
public class WaterListRequsetBean {
    private String orderBy;
    private String pageNum;
    private String pageSize;
    private String tasksState;
    private String date;
    private String watchType;
    public WaterListRequsetBean(String orderBy, String pageNum, String pageSize, String tasksState) {
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.tasksState = tasksState;
    }

    /**
     * Skips tasksState, so the fourth argument here is the date, not a state.
     */
    public WaterListRequsetBean(String orderBy, String pageNum, String pageSize, String date, String watchType) {
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.date = date;
        this.watchType = watchType;
    }

    /**
     * Sets every field, with tasksState placed before date and watchType.
     */
    public WaterListRequsetBean(String orderBy,String pageNum, String pageSize,String tasksState,String date, String watchType){
        this.orderBy = orderBy;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.tasksState = tasksState;
        this.date = date;
        this.watchType = watchType;
    }


}
