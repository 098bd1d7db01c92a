/*
 * Packages a request to add rooms to a building unit: building, unit and item ids, a start and end
 * floor, and a list of room templates. The outer object is built through its single six-argument
 * constructor and can be changed afterwards through setters. Each template is an instance of the
 * nested RoomTemplatesBean, filled through setters after creation. Every scalar value, floors
 * included, is held as a String.
 */
package com.cydanix.pust.bean.RequestBean;

import java.util.List;

public class ItemRoomAddBean {

    private String buildingId;
    private String endRoomFloor;
    private String itemId;
    /**
     * Kept as text like endRoomFloor; nothing here parses it or checks it against the end floor,
     * so "3" and "12" are passed on exactly as given.
     */
    private String startRoomFloor;
    private String unitId;
    /**
     * May be null or empty; the list reference passed in is stored as is, so later changes to that
     * list by the caller show up here.
     */
    private List<RoomTemplatesBean> roomTemplates;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getEndRoomFloor() {
        return endRoomFloor;
    }

    public void setEndRoomFloor(String endRoomFloor) {
        this.endRoomFloor = endRoomFloor;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getStartRoomFloor() {
        return startRoomFloor;
    }

    public void setStartRoomFloor(String startRoomFloor) {
        this.startRoomFloor = startRoomFloor;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public List<RoomTemplatesBean> getRoomTemplates() {
        return roomTemplates;
    }

    public void setRoomTemplates(List<RoomTemplatesBean> roomTemplates) {
        this.roomTemplates = roomTemplates;
    }

    /**
     * The only constructor, so there is no no-argument constructor for the outer class. Parameters
     * are positional Strings, and a swapped pair such as startRoomFloor and endRoomFloor still
     * compiles.
     */
    public ItemRoomAddBean(String buildingId, String endRoomFloor, String itemId, String startRoomFloor, String unitId, List<RoomTemplatesBean> roomTemplates) {
        this.buildingId = buildingId;
        this.endRoomFloor = endRoomFloor;
        this.itemId = itemId;
        this.startRoomFloor = startRoomFloor;
        this.unitId = unitId;
        this.roomTemplates = roomTemplates;
    }

    /**
     * Declares no constructor, so Java gives it a public no-argument one. Every field starts as
     * null until its setter is called.
     */
    public static class RoomTemplatesBean {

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
    }
}
