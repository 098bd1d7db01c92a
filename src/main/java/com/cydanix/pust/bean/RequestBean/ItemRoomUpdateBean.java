/*
 * Carries three area values and the id of the record they apply to, all as Strings set once in the
 * constructor.
 */
package com.cydanix.pust.bean.RequestBean;

public class ItemRoomUpdateBean {

    private String areaGongtan;
    private String areaJianzhu;
    private String areaShiyong;
    private String id;

    public ItemRoomUpdateBean(String areaGongtan, String areaJianzhu, String areaShiyong, String id) {
        this.areaGongtan = areaGongtan;
        this.areaJianzhu = areaJianzhu;
        this.areaShiyong = areaShiyong;
        this.id = id;
    }
}
