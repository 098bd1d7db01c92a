package com.cydanix.pust.mode.bean.apply;

/**
 * One approver step of a workflow record.
 */
public class WorkflowRecordFlow extends BaseModel {

    private String writerId;
    private String writerStatus;

    public String getWriterId() {
        return writerId;
    }

    public void setWriterId(String writerId) {
        this.writerId = writerId;
    }

    public String getWriterStatus() {
        return writerStatus;
    }

    public void setWriterStatus(String writerStatus) {
        this.writerStatus = writerStatus;
    }
}
