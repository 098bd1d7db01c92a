/*
 * Holds the data for registering a vehicle: its plate, passenger count and remark, the owner's id
 * number, name and phone, the entry gate, a photo and the vehicle type. Every value is a string
 * set once through the twelve-argument constructor, since the class has neither setters nor
 * getters.
 */
package com.cydanix.pust.bean.RequestBean;

public class VehicleAddBean {


    /**
     * carCode :
     * itemId :
     * peopleNumber :
     * remark :
     * userCode :
     * userName :
     * userPhone :
     * vehicleIntoGateId :
     * vehicleIntoGateName :
     * vehiclePhoto :
     * vehicleTypeId :
     * vehicleTypeName :
     */

    private String carCode;//车辆车牌
    private String itemId;
    private String peopleNumber;//车载人数
    private String remark;//备注
    private String userCode;//证件号码
    private String userName;//车主姓名
    private String userPhone;//车主电话
    /**
     * The gate id and the gate name are stored separately, and nothing here checks that they refer
     * to the same gate.
     */
    private String vehicleIntoGateId;//入场车辆门
    private String vehicleIntoGateName;//入场车辆门
    private String vehiclePhoto;//车辆照片
    /**
     * The type id and type name are likewise stored separately, with no check that they match.
     */
    private String vehicleTypeId;//车辆类型ID
    private String vehicleTypeName;//车辆类型NAME


    /**
     * peopleNumber is taken as text, such as "3", and is not checked for being numeric or
     * positive.
     */
    public VehicleAddBean(String carCode, String itemId, String peopleNumber, String remark, String userCode, String userName, String userPhone, String vehicleIntoGateId, String vehicleIntoGateName, String vehiclePhoto, String vehicleTypeId, String vehicleTypeName) {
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
    }
}
