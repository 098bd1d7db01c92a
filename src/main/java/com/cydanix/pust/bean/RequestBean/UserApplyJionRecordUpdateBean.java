package com.cydanix.pust.bean.RequestBean;

/**
 * Accepts or rejects a join request (userApplyJionRecord/update).
 */
public class UserApplyJionRecordUpdateBean {
    private int checkStatus;
    private String id;

    public UserApplyJionRecordUpdateBean(int checkStatus, String id) {
        this.checkStatus = checkStatus;
        this.id = id;
    }
}
