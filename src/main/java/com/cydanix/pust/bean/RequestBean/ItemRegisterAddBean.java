/*
 * Holds ten strings for one registration: company, entrance and item ids, the registrant's avatar,
 * cause, ID card, name and phone, a room number and a user id. All are set by one constructor, and
 * none has an accessor.
 */
package com.cydanix.pust.bean.RequestBean;

public class ItemRegisterAddBean {

    private String companyId;
    private String entranceId;
    private String itemId;
    private String registerAvatar;
    private String registerCause;
    private String registerIdCard;
    private String registerName;
    private String registerPhone;
    private String roomNum;
    private String userId;

    /**
     * Arguments follow the field order exactly, and all ten are strings, so the compiler cannot
     * catch a swapped pair.
     */
    public ItemRegisterAddBean(String companyId, String entranceId, String itemId, String registerAvatar, String registerCause, String registerIdCard, String registerName, String registerPhone, String roomNum, String userId) {
        this.companyId = companyId;
        this.entranceId = entranceId;
        this.itemId = itemId;
        this.registerAvatar = registerAvatar;
        this.registerCause = registerCause;
        this.registerIdCard = registerIdCard;
        this.registerName = registerName;
        this.registerPhone = registerPhone;
        this.roomNum = roomNum;
        this.userId = userId;
    }
}
