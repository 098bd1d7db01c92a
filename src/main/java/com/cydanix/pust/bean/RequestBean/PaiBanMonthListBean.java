/*
 * Carries the inputs for a paged month listing: company and department ids, page number, page size
 * and a time tip. All are strings, and with no setters they stay as the constructor set them.
 */
package com.cydanix.pust.bean.RequestBean;

public class PaiBanMonthListBean {

    /**
     * companyId :
     * depId :
     * pageNum :
     * pageSize :
     * timeTip :
     */

    private String companyId;
    private String depId;
    private String pageNum;
    private String pageSize;
    private String timeTip;

    public PaiBanMonthListBean(String companyId, String depId, String pageNum, String pageSize, String timeTip) {
        this.companyId = companyId;
        this.depId = depId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.timeTip = timeTip;
    }


}
