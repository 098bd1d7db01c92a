/*
 * Request body acting on one workflow record, given by id, with an accompanying note.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class WorkflowRecordNoOrOk {
    private String id;
    private String note;

    public WorkflowRecordNoOrOk(String id, String note) {
        this.id = id;
        this.note = note;
    }
}
