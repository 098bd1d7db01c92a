/*
 * Holds five strings: areaGongtan, areaJianzhu, areaShiyong, roomLayout and roomOrientation. The
 * only constructor sets all five, and each can be replaced through its setter.
 */
package com.cydanix.pust.bean.NewDateBean;

public class RoomTemplatesDataBean {

    /**
     * The three area values are strings, so any sum or comparison of them needs parsing first.
     * Nothing here checks their format or how they relate to one another.
     */
    private String areaGongtan;
    private String areaJianzhu;
    private String areaShiyong;
    private String roomLayout;
    private String roomOrientation;

    public String getAreaGongtan() {
        return areaGongtan;
    }

    public void setAreaGongtan(String areaGongtan) {
        this.areaGongtan = areaGongtan;
    }

    public String getAreaJianzhu() {
        return areaJianzhu;
    }

    public void setAreaJianzhu(String areaJianzhu) {
        this.areaJianzhu = areaJianzhu;
    }

    public String getAreaShiyong() {
        return areaShiyong;
    }

    public void setAreaShiyong(String areaShiyong) {
        this.areaShiyong = areaShiyong;
    }

    public String getRoomLayout() {
        return roomLayout;
    }

    public void setRoomLayout(String roomLayout) {
        this.roomLayout = roomLayout;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    /**
     * No no-argument constructor is declared, so every instance is created through this one with
     * all five values, though any of them may be null.
     */
    public RoomTemplatesDataBean(String areaGongtan, String areaJianzhu, String areaShiyong, String roomLayout, String roomOrientation) {
        this.areaGongtan = areaGongtan;
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.roomLayout = roomLayout;
        this.roomOrientation = roomOrientation;
    }
}
