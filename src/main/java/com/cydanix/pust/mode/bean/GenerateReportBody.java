/*
 * Holds the parameters for one report export as plain mutable fields. Two identifiers are fixed at
 * construction, then type, range, date bounds and three optional id filters are set one by one
 * through setters. No method checks or converts any value, so formats and required fields are left
 * to whoever builds or reads the object.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * Body of the attendance report export request.
 */
public class GenerateReportBody {

    private String companyId;
    private String itemId;
    private String reportType;
    private String rangeType;
    /**
     * Both dates are free strings; nothing here checks their format or that the start comes before
     * the end.
     */
    private String exportStartDate;
    private String exportEndDate;
    /**
     * Like the other two lists, kept by reference: the setter stores the caller's list and the
     * getter returns that same object, so later edits to it show up here.
     */
    private List<String> attendanceGroupIdList;
    private List<String> depIdList;
    private List<String> employeeIdList;

    /**
     * The only constructor, so every instance starts with a company id and an item id; the other
     * seven fields stay null until their setters are called.
     */
    public GenerateReportBody(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getRangeType() {
        return rangeType;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public String getExportStartDate() {
        return exportStartDate;
    }

    public void setExportStartDate(String exportStartDate) {
        this.exportStartDate = exportStartDate;
    }

    public String getExportEndDate() {
        return exportEndDate;
    }

    public void setExportEndDate(String exportEndDate) {
        this.exportEndDate = exportEndDate;
    }

    public List<String> getAttendanceGroupIdList() {
        return attendanceGroupIdList;
    }

    public void setAttendanceGroupIdList(List<String> attendanceGroupIdList) {
        this.attendanceGroupIdList = attendanceGroupIdList;
    }

    public List<String> getDepIdList() {
        return depIdList;
    }

    public void setDepIdList(List<String> depIdList) {
        this.depIdList = depIdList;
    }

    public List<String> getEmployeeIdList() {
        return employeeIdList;
    }

    public void setEmployeeIdList(List<String> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }
}
