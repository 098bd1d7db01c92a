/*
 * Request body for a company's vehicle registration records within a time range, optionally for
 * one item; the three-argument constructor leaves itemId null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class staVehicleRegistrationRecordByNumAndCompanyBean {
    private String companyId;
    private String endTime;
    private String startTime;
    private String itemId;

    /**
     * Both constructors take endTime before startTime.
     */
    public staVehicleRegistrationRecordByNumAndCompanyBean(String companyId, String endTime, String startTime) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public staVehicleRegistrationRecordByNumAndCompanyBean(String companyId, String endTime, String startTime, String itemId) {
        this.companyId = companyId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.itemId = itemId;
    }
}
