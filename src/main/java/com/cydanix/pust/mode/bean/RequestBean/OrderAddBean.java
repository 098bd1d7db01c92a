/*
 * Request body for creating a work order in a project of a company, with the ticket type, a
 * reporter image, and the work content and position as text. All six Strings are fixed by the
 * constructor.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class OrderAddBean {
    //    "companyId": "string",
    private String companyId;
    //    "itemId": "string",
    private String itemId;
    //    "reporterImage": "string",
    private String reporterImage;
    //    "ticketTypeId": "string",
    private String ticketTypeId;
    //    "workContent": "string",
    private String workContent;
    //    "workPosition": "string"
    private String workPosition;

    /**
     * Parameters follow the field order, which is alphabetical. Nothing checks the values, so a
     * null argument leaves that field null.
     */
    public OrderAddBean(String companyId, String itemId, String reporterImage, String ticketTypeId, String workContent, String workPosition) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.reporterImage = reporterImage;
        this.ticketTypeId = ticketTypeId;
        this.workContent = workContent;
        this.workPosition = workPosition;
    }
}
