/*
 * Request body naming one attendance machine to delete, by company, item and serial number; values
 * are stored unchecked.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class DeleteAttendanceMachineDetailBean {
    private String companyId;
    private String itemId;
    private String serialNumber;

    public DeleteAttendanceMachineDetailBean(String companyId, String itemId, String serialNumber) {
        this.companyId = companyId;
        this.itemId = itemId;
        this.serialNumber = serialNumber;
    }
}
