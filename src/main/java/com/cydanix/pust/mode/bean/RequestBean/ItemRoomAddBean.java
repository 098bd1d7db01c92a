/*
 * Request body for adding rooms to one unit of a building within a project. The outer object names
 * the project, building and unit and a start and end floor, and carries a list of room templates;
 * each template gives one room's number, type, three areas, layout, layout picture, orientation
 * and remark. Every value is held as a String, floor numbers and areas included, so any parsing
 * into numbers happens wherever the body is read. The outer object is built whole through its
 * six-argument constructor, and the nested template class is filled field by field through its
 * setters.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

public class ItemRoomAddBean {
    //        "buildingId": "string",//楼号id
    private String buildingId;
    //    "endRoomFloor"//结束楼层号
    private String endRoomFloor;
    //    "itemId": "string",//项目id
    private String itemId;
    //    "startRoomFloor"//开始楼层号
    private String startRoomFloor;
    //    "unitId": "string",//单元id
    private String unitId;
    //    "roomTemplates": [//房间列表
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing templates through
     * the result changes this body.
     */
    public List<RoomTemplatesBean> getRoomTemplates() {
        return roomTemplates;
    }

    public void setRoomTemplates(List<RoomTemplatesBean> roomTemplates) {
        this.roomTemplates = roomTemplates;
    }

    /**
     * Arguments run buildingId, endRoomFloor, itemId, startRoomFloor, unitId, then the template
     * list. The end floor comes before the start floor and both are Strings, so passing them in
     * the wrong order still compiles.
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
     * One room entry in the list. It has only the implicit no-argument constructor, so every field
     * starts null and is filled one by one through the setters below.
     */
    public static class RoomTemplatesBean {

        private String areaGongtan;
        private String areaJianzhu;
        private String areaShiyong;
        private String remark;
        private String roomLayout;
        private String roomLayoutPic;
        private String roomNo;
        private String roomOrientation;
        private String type;

        /**
         * The room number is a String like every other field here, so a value such as "0101" keeps
         * its leading zero.
         */
        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        public String getRoomLayoutPic() {
            return roomLayoutPic;
        }

        public void setRoomLayoutPic(String roomLayoutPic) {
            this.roomLayoutPic = roomLayoutPic;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
    }
}
