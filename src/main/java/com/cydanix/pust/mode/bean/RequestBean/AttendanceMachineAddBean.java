/*
 * Describes an attendance device for saving: company, manufacturer code and name, device name,
 * position, project, MAC address, serial number and a list of extra Parameter entries. Two
 * constructors take all of these, and the second also takes an id, placed second, while the first
 * leaves id null. equipmentStatus is set only through its setter and otherwise stays 0. Every
 * setter returns nothing, so values are changed one statement at a time.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.mode.bean.Parameter;

import java.util.List;

/**
 * 新增设备
 */

public class AttendanceMachineAddBean {


    /**
     * companyId : 当前登录公司
     * equipmentManufacturer : 设备厂商
     * equipmentManufacturerName : 设备厂商名字
     * equipmentName : 设备名字
     * equipmentStatus : 设备状态
     * itemEquipmentPosition : 设备定位
     * itemId : 项目id
     * macAddress : macid
     * serialNumber : 序列号
     * additionalParameters : 附加参数
     */

    private String companyId;
    private String equipmentManufacturer;
    private String equipmentManufacturerName;
    private String equipmentName;
    private String itemEquipmentPosition;
    private String itemId;
    private String macAddress;
    private String serialNumber;
    /**
     * Stored by reference; a null or empty list passes through unchanged.
     */
    private List<Parameter> additionalParameters;
    /**
     * A primitive int, so an unset status reads as 0 rather than being absent.
     */
    private int equipmentStatus;
    private String id;

    /**
     * Leaves id null, and equipmentStatus keeps its default of 0.
     */
    public AttendanceMachineAddBean(String companyId, String equipmentManufacturer, String equipmentManufacturerName, String equipmentName, String itemEquipmentPosition, String itemId, String macAddress, String serialNumber, List<Parameter> additionalParameters) {
        this.companyId = companyId;
        this.equipmentManufacturer = equipmentManufacturer;
        this.equipmentManufacturerName = equipmentManufacturerName;
        this.equipmentName = equipmentName;
        this.itemEquipmentPosition = itemEquipmentPosition;
        this.itemId = itemId;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.additionalParameters = additionalParameters;
    }

    /**
     * id sits second, between companyId and equipmentManufacturer, so switching from the first
     * constructor means inserting it there. An argument shifted by one position still compiles,
     * because its neighbours are strings too.
     */
    public AttendanceMachineAddBean(String companyId,String id, String equipmentManufacturer, String equipmentManufacturerName, String equipmentName, String itemEquipmentPosition, String itemId, String macAddress, String serialNumber, List<Parameter> additionalParameters) {
        this.companyId = companyId;
        this.id = id;
        this.equipmentManufacturer = equipmentManufacturer;
        this.equipmentManufacturerName = equipmentManufacturerName;
        this.equipmentName = equipmentName;
        this.itemEquipmentPosition = itemEquipmentPosition;
        this.itemId = itemId;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.additionalParameters = additionalParameters;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEquipmentManufacturer() {
        return equipmentManufacturer;
    }

    public void setEquipmentManufacturer(String equipmentManufacturer) {
        this.equipmentManufacturer = equipmentManufacturer;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public int getEquipmentStatus() {
        return equipmentStatus;
    }

    public void setEquipmentStatus(int equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public String getItemEquipmentPosition() {
        return itemEquipmentPosition;
    }

    public void setItemEquipmentPosition(String itemEquipmentPosition) {
        this.itemEquipmentPosition = itemEquipmentPosition;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public List<Parameter> getAdditionalParameters() {
        return additionalParameters;
    }

    public void setAdditionalParameters(List<Parameter> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }
}
