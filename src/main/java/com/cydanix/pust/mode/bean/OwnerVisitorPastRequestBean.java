/*
 * A request value built in one step from an id, a visitorPeople value and an entranceId, all
 * Strings; the setters allow each to be changed later.
 */
package com.cydanix.pust.mode.bean;

public class OwnerVisitorPastRequestBean {
    private String id;
    private String visitorPeople;
    private String entranceId;

    public OwnerVisitorPastRequestBean(String id, String visitorPeople, String entranceId) {
        this.id = id;
        this.visitorPeople = visitorPeople;
        this.entranceId = entranceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitorPeople() {
        return visitorPeople;
    }

    public void setVisitorPeople(String visitorPeople) {
        this.visitorPeople = visitorPeople;
    }

    /**
     * The entrance accessors are spelled getEntranceld and setEntranceld while the field is
     * entranceId. Accessor-based bean mapping therefore exposes a property named entranceld,
     * whereas field-based mapping uses entranceId.
     */
    public String getEntranceld() {
        return entranceId;
    }

    public void setEntranceld(String entranceld) {
        this.entranceId = entranceld;
    }
}
