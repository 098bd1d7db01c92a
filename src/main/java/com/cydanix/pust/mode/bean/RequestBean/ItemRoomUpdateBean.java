/*
 * Request body for updating one existing room, picked out by id, with its three areas, remark,
 * layout picture, layout and orientation, all as Strings. There are no getters or setters, so the
 * fields are fixed by whichever of the two constructors builds the object.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class ItemRoomUpdateBean {
    //        "areaGongtan": "string",//公摊面积
    private String areaGongtan;
    //    "areaJianzhu": "string",//建筑面积
    private String areaJianzhu;
    //    "areaShiyong": "string",//实用面积
    private String areaShiyong;
    //    "id": "string",//房间id
    private String id;
    //    "remark": "string",//备注
    private String remark;
    //    "roomLayoutPic": "string",//户型图
    private String roomLayoutPic;
    //    "roomLayout": "string",//户型
    private String roomLayout;
    //    "roomOrientation": "string",//房屋朝向
    private String roomOrientation;

    /**
     * Sets all eight fields. The id comes fourth, after the three area values, so positional
     * mistakes among these Strings are not caught by the compiler.
     */
    public ItemRoomUpdateBean(String areaGongtan, String areaJianzhu, String areaShiyong, String id, String remark, String roomLayoutPic, String roomLayout, String roomOrientation) {
        this.areaGongtan = areaGongtan;
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.id = id;
        this.remark = remark;
        this.roomLayoutPic = roomLayoutPic;
        this.roomLayout = roomLayout;
        this.roomOrientation = roomOrientation;
    }


    /** The older screens' form of this body. */
    public ItemRoomUpdateBean(String areaGongtan, String areaJianzhu, String areaShiyong, String id) {
        // Sets only these four fields; remark, layout picture, layout and orientation stay null.
        this.areaGongtan = areaGongtan;
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.id = id;
    }
}
