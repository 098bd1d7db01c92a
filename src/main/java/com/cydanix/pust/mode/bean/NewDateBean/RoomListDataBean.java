/*
 * Stores three independent strings, roomname, type and roomtype. None is checked or derived from
 * another, and each stays null until its setter runs.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

public class RoomListDataBean {
    private String roomname;
    private String type;
    private String roomtype;

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }
}
