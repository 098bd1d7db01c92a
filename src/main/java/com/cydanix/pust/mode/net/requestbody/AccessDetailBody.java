package com.cydanix.pust.mode.net.requestbody;

/**
 * Body for the access invite / visit detail and update calls: the record id, plus auditStatus
 * when a visit is accepted or rejected.
 */
public class AccessDetailBody {

    private String id;
    private String auditStatus;

    public AccessDetailBody(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
