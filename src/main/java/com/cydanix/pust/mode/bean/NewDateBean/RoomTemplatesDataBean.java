/*
 * Holds one room template: three area values, layout, orientation, a remark and a layout picture,
 * all as strings. There is no no-argument constructor, so instances come only from the two
 * constructors. Any field can later be replaced through its setter.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class RoomTemplatesDataBean {

    /**
     * Set by the longer constructor only, or afterwards through setRemark.
     */
    private String remark;

    private String areaGongtan;
    private String areaJianzhu;
    private String areaShiyong;
    private String roomLayout;
    private String roomOrientation;
    private String roomLayoutPic;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoomLayoutPic() {
        return roomLayoutPic;
    }

    public void setRoomLayoutPic(String roomLayoutPic) {
        this.roomLayoutPic = roomLayoutPic;
    }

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
     * Parameter order differs from field order: remark is sixth and roomLayoutPic seventh, after
     * the five shared values. Because all of them are strings, swapping the two still compiles.
     */
    public RoomTemplatesDataBean(String areaGongtan, String areaJianzhu, String areaShiyong, String roomLayout, String roomOrientation, String remark, String roomLayoutPic) {
        this.areaGongtan = areaGongtan;
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.roomLayout = roomLayout;
        this.roomOrientation = roomOrientation;
        this.remark = remark;
        this.roomLayoutPic = roomLayoutPic;
    }


    /** The older screens' form of this body. */
    public RoomTemplatesDataBean(String areaGongtan, String areaJianzhu, String areaShiyong, String roomLayout, String roomOrientation) {
        // remark and roomLayoutPic are not assigned and stay null, e.g. new
        // RoomTemplatesDataBean("a", "b", "c", "d", "e").getRemark() returns null.
        this.areaGongtan = areaGongtan;
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.roomLayout = roomLayout;
        this.roomOrientation = roomOrientation;
    }
}
