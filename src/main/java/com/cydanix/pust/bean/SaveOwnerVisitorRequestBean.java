/*
 * Holds visitor registration values as strings: room number, name, phone, visitorPeople,
 * temperature and entrance id. Two constructors differ in whether temperature is set and in where
 * visitorPeople sits in the argument list.
 */
package com.cydanix.pust.bean;

public class SaveOwnerVisitorRequestBean {

    private String ownerRoomno;//房间号
    private String visitorName;//姓名
    private String visitorPhone;//手机号
    private String visitorPeople;
    /**
     * Has no getter or setter; only the six-argument constructor sets temperature.
     */
    private String temperature;
    private String entranceId;//出入口
    public String getOwnerRoomno() {
        return ownerRoomno;
    }

    public void setOwnerRoomno(String ownerRoomno) {
        this.ownerRoomno = ownerRoomno;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }

    public String getVisitorPeople() {
        return visitorPeople;
    }

    public void setVisitorPeople(String visitorPeople) {
        this.visitorPeople = visitorPeople;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public void setEntranceId(String entranceId) {
        this.entranceId = entranceId;
    }

    /**
     * Leaves temperature null; visitorPeople is the fourth argument here.
     */
    public SaveOwnerVisitorRequestBean(String ownerRoomno, String visitorName, String visitorPhone, String visitorPeople, String entranceId) {
        this.ownerRoomno = ownerRoomno;
        this.visitorName = visitorName;
        this.visitorPhone = visitorPhone;
        this.visitorPeople = visitorPeople;
        this.entranceId = entranceId;
    }

    /**
     * Argument order differs from the five-argument form: temperature is fourth and visitorPeople
     * last. For example, (room, name, phone, "t", gate, "p") sets temperature to t and
     * visitorPeople to p.
     */
    public SaveOwnerVisitorRequestBean(String ownerRoomno, String visitorName, String visitorPhone, String temperature, String entranceId,String visitorPeople) {
        this.ownerRoomno = ownerRoomno;
        this.visitorName = visitorName;
        this.visitorPhone = visitorPhone;
        this.temperature = temperature;
        this.entranceId = entranceId;
        this.visitorPeople = visitorPeople;
    }
}
