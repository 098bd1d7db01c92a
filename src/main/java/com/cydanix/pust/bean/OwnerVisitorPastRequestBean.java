/*
 * Holds id, visitorPeople and entranceId strings, all set by the constructor, with a getter and
 * setter for each.
 */
package com.cydanix.pust.bean;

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
     * The getter and setter for entranceId are spelled getEntranceld and setEntranceld, so callers
     * must use exactly those names.
     */
    public String getEntranceld() {
        return entranceId;
    }

    public void setEntranceld(String entranceld) {
        this.entranceId = entranceld;
    }
}
