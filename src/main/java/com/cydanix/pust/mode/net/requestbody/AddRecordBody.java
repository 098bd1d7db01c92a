/*
 * Holds twenty-two String values for an add-record request as a mutable bean, twenty of them keyed
 * as in the comment below. Most setters return the instance, so a body can be filled in one chain.
 * The setters for carCode and visitorIdentity return void and must end a chain or stand alone.
 * Nothing is validated or converted, and a field never set stays null.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 *    "accessSignsTag": "",
 *         	"address": "",
 *         	"applicationTime": "",
 *         	"bodyTemperature": "",
 *         	"companyId": "",
 *         	"companyName": "",
 *         	"identityType": "",
 *         	"invitationTime": "",
 *         	"isRealIntoOrOut": "",
 *              "isUnusualBodyTemperature": "",
 *         	"itemDoorId": "",
 *         	"itemDoorName": "",
 *         	"itemId": "",
 *         	"itemName": "",
 *         	"lengthOfStay": "",
 *         	"passageTag": "",
 *         	"passageTagAccessId": "",
 *         	"roomId": "",
 *         	"userName": "",
 *          "userPhone": ""
 **/
public class AddRecordBody {
    /**
     * Every field, including times, temperature and ids, is a String, so numbers and times go in
     * as text and are stored without parsing. An empty string and null stay distinct.
     */
    private String accessSignsTag;
    private String address;
    private String applicationTime;
    private String bodyTemperature;
    /**
     * carCode is one of the two fields missing from the key list above, and like visitorIdentity
     * its setter returns void.
     */
    private String carCode;
    private String companyId;
    private String companyName;
    private String identityType;
    private String invitationTime;
    private String isRealIntoOrOut;
    private String isUnusualBodyTemperature;
    private String itemDoorId;
    private String itemDoorName;
    private String itemId;
    private String itemName;
    private String lengthOfStay;
    private String passageTag;
    private String passageTagAccessId;
    private String roomId;
    private String userName;
    private String userPhone;
    private String visitorIdentity;

    public String getVisitorIdentity() {
        return visitorIdentity;
    }

    /**
     * This setter returns void, unlike most setters here, so in
     * setUserName("A").setVisitorIdentity("B") it can only be the final call, and nothing can
     * follow it.
     */
    public void setVisitorIdentity(String visitorIdentity) {
        this.visitorIdentity = visitorIdentity;
    }

    public String getCarCode() {
        return carCode;
    }

    /**
     * This setter also returns void, so set carCode outside a chain:
     * body.setUserName("A").setUserPhone("1"); body.setCarCode("C"); leaves all three fields set.
     */
    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getAccessSignsTag() {
        return accessSignsTag;
    }

    /**
     * The chaining setters store the argument and return this. For example, new
     * AddRecordBody().setCompanyId("2").setItemId("8").setUserName("A") fills three fields on one
     * instance and leaves the other nineteen null.
     */
    public AddRecordBody setAccessSignsTag(String accessSignsTag) {
        this.accessSignsTag = accessSignsTag;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public AddRecordBody setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public AddRecordBody setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
        return this;
    }

    public String getBodyTemperature() {
        return bodyTemperature;
    }

    /**
     * bodyTemperature is stored as the exact text given, so "36.5" stays "36.5". This class never
     * compares it or derives isUnusualBodyTemperature from it.
     */
    public AddRecordBody setBodyTemperature(String bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public AddRecordBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public AddRecordBody setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getIdentityType() {
        return identityType;
    }

    public AddRecordBody setIdentityType(String identityType) {
        this.identityType = identityType;
        return this;
    }

    public String getInvitationTime() {
        return invitationTime;
    }

    public AddRecordBody setInvitationTime(String invitationTime) {
        this.invitationTime = invitationTime;
        return this;
    }

    public String getIsRealIntoOrOut() {
        return isRealIntoOrOut;
    }

    /**
     * isRealIntoOrOut and isUnusualBodyTemperature are text here, whereas AccessRecordBody keeps
     * the same keys as int.
     */
    public AddRecordBody setIsRealIntoOrOut(String isRealIntoOrOut) {
        this.isRealIntoOrOut = isRealIntoOrOut;
        return this;
    }

    public String getIsUnusualBodyTemperature() {
        return isUnusualBodyTemperature;
    }

    public AddRecordBody setIsUnusualBodyTemperature(String isUnusualBodyTemperature) {
        this.isUnusualBodyTemperature = isUnusualBodyTemperature;
        return this;
    }

    public String getItemDoorId() {
        return itemDoorId;
    }

    public AddRecordBody setItemDoorId(String itemDoorId) {
        this.itemDoorId = itemDoorId;
        return this;
    }

    public String getItemDoorName() {
        return itemDoorName;
    }

    public AddRecordBody setItemDoorName(String itemDoorName) {
        this.itemDoorName = itemDoorName;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public AddRecordBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getItemName() {
        return itemName;
    }

    public AddRecordBody setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public String getLengthOfStay() {
        return lengthOfStay;
    }

    /**
     * lengthOfStay is stored as free text, and no unit or range is checked, so any string, empty
     * included, is kept.
     */
    public AddRecordBody setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
        return this;
    }

    public String getPassageTag() {
        return passageTag;
    }

    public AddRecordBody setPassageTag(String passageTag) {
        this.passageTag = passageTag;
        return this;
    }

    public String getPassageTagAccessId() {
        return passageTagAccessId;
    }

    public AddRecordBody setPassageTagAccessId(String passageTagAccessId) {
        this.passageTagAccessId = passageTagAccessId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public AddRecordBody setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AddRecordBody setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AddRecordBody setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }
}
