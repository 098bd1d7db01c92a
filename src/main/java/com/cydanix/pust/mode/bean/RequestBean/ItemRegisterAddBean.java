/*
 * Holds one registration entry as ten strings set once by the constructor. There are no getters or
 * setters, so the values cannot change afterwards except through reflection.
 */
package com.cydanix.pust.mode.bean.RequestBean;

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
     * All ten parameters are Strings taken positionally, so a swapped pair such as registerName
     * and registerPhone compiles and is stored in the wrong fields.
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
