/*
 * Collects the visitor, place and link settings for an invitation link request through plain
 * setters, with no constructor arguments, so a new instance has null text fields and zeros in its
 * number fields.
 */
package com.cydanix.pust.mode.net.requestbody;

/**
 * Body of accessInviteSend/getInvitationLink. The identity and length of stay are the picked codes.
 */
public class InvitationLinkBody {

    private String companyId;
    private String itemId;
    private String visitorName;
    private String visitorPhone;
    /**
     * Sent as an int here, while AccessDetailResponse returns visitorIdentity as text, so
     * comparing the two needs a conversion such as String.valueOf.
     */
    private int visitorIdentity;
    /**
     * Same int-versus-text split as visitorIdentity: AccessDetailResponse reads lengthOfStay back
     * as a string.
     */
    private int lengthOfStay;
    /**
     * Reads 0 if never set; no range is checked here.
     */
    private int linkType;
    private String carCode;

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

    public int getVisitorIdentity() {
        return visitorIdentity;
    }

    public void setVisitorIdentity(int visitorIdentity) {
        this.visitorIdentity = visitorIdentity;
    }

    public int getLengthOfStay() {
        return lengthOfStay;
    }

    public void setLengthOfStay(int lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }
}
