package com.cydanix.pust.mode.bean.apply;

/**
 * One copied person of a workflow record.
 */
public class WorkflowRecordNotice extends BaseModel {
}
