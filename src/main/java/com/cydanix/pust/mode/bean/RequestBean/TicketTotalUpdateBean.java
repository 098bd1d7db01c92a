/*
 * Holds the changes for one ticket record, identified by id: a fix time range, the ticket type and
 * its id, and a work position.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TicketTotalUpdateBean {

    /**
     * The two fix times are plain Strings. Nothing here checks their format or that fixTimeStart
     * comes before fixTimeEnd.
     */
    private String fixTimeEnd;
    private String fixTimeStart;
    private String id;
    private String ticketType;
    private String ticketTypeId;
    private String workPosition;

    /**
     * The constructor takes fixTimeEnd before fixTimeStart. Callers must pass the arguments in
     * that order, since both are Strings and swapping them would still compile.
     */
    public TicketTotalUpdateBean(String fixTimeEnd, String fixTimeStart, String id, String ticketType, String ticketTypeId, String workPosition) {
        this.fixTimeEnd = fixTimeEnd;
        this.fixTimeStart = fixTimeStart;
        this.id = id;
        this.ticketType = ticketType;
        this.ticketTypeId = ticketTypeId;
        this.workPosition = workPosition;
    }

    public String getFixTimeEnd() {
        return fixTimeEnd;
    }

    public void setFixTimeEnd(String fixTimeEnd) {
        this.fixTimeEnd = fixTimeEnd;
    }

    public String getFixTimeStart() {
        return fixTimeStart;
    }

    public void setFixTimeStart(String fixTimeStart) {
        this.fixTimeStart = fixTimeStart;
    }

    /**
     * Each getter returns the field as stored. Each setter replaces it without checks, so a null
     * or empty value is kept as given.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketTypeId() {
        return ticketTypeId;
    }

    public void setTicketTypeId(String ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }
}
