/*
 * Describes a new work order: company and item ids, a reporter image, a ticket type id, the work
 * content and the work position. All six are Strings set once in the constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class OrderAddBean {

    private String companyId;
    private String itemId;
    private String reporterImage;
    private String ticketTypeId;
    private String workContent;
    private String workPosition;


    public OrderAddBean(String companyId, String itemId, String reporterImage, String ticketTypeId, String workContent, String workPosition) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.reporterImage = reporterImage;
        this.ticketTypeId = ticketTypeId;
        this.workContent = workContent;
        this.workPosition = workPosition;
    }
}
