/*
 * Collects the thirteen values of a new vehicle registration in one object. No getters or setters
 * are declared, so in this class the constructor is the only place these fields are assigned.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 车辆登记 新增提交信息类
 */
public class VehicleAddBean {

    private String carCode;
    private String itemId;
    private String peopleNumber;
    private String remark;
    private String userCode;
    private String userName;
    private String userPhone;
    private String vehicleIntoGateId;
    private String vehicleIntoGateName;
    private String vehiclePhoto;
    private String vehicleTypeId;
    private String vehicleTypeName;
    private String userCertPic;

    /**
     * All thirteen parameters are Strings, so two arguments passed in the wrong order still
     * compile; callers must match this exact parameter order.
     */
    public VehicleAddBean(String carCode, String itemId, String peopleNumber, String remark, String userCode, String userName, String userPhone, String vehicleIntoGateId, String vehicleIntoGateName, String vehiclePhoto, String vehicleTypeId, String vehicleTypeName, String userCertPic) {
        this.carCode = carCode;
        this.itemId = itemId;
        this.peopleNumber = peopleNumber;
        this.remark = remark;
        this.userCode = userCode;
        this.userName = userName;
        this.userPhone = userPhone;
        this.vehicleIntoGateId = vehicleIntoGateId;
        this.vehicleIntoGateName = vehicleIntoGateName;
        this.vehiclePhoto = vehiclePhoto;
        this.vehicleTypeId = vehicleTypeId;
        this.vehicleTypeName = vehicleTypeName;
        this.userCertPic = userCertPic;
    }
}
