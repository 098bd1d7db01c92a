/*
 * Holds company and department ids, page number and size, and an optional list of integer array
 * types for a paged day list. Two constructors differ only in whether that list is supplied.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class PaiBanDayListBean {

    private String companyId;
    private String depId;
    private String pageNum;
    private String pageSize;
    private List<Integer> arrayTypes;


    /**
     * Stores the arrayTypes reference as passed, without copying it.
     */
    public PaiBanDayListBean(String companyId, String depId, String pageNum, String pageSize, List<Integer> arrayTypes) {
        this.companyId = companyId;
        this.depId = depId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.arrayTypes = arrayTypes;
    }

    /**
     * Leaves arrayTypes null; with no setters, it stays null for the life of the object.
     */
    public PaiBanDayListBean(String companyId, String depId, String pageNum, String pageSize) {
        this.companyId = companyId;
        this.depId = depId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
