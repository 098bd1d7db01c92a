/*
 * Holds a response with msg, httpCode and timestamp strings and a DataEntity of three counts: all,
 * pendingApproval and copyToMe.
 */
package com.cydanix.pust.mode.bean;

public class ApproveNumBean {

    private String msg;
    private DataEntity data;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * An inner, non-static class, so each DataEntity needs an enclosing ApproveNumBean instance to
     * be created and keeps a reference to it.
     */
    public class DataEntity {

        /**
         * The counts are ints that read 0 when unset, and no relation between them is enforced
         * here.
         */
        private int all;
        private int pendingApproval;
        private int copyToMe;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getPendingApproval() {
            return pendingApproval;
        }

        public void setPendingApproval(int pendingApproval) {
            this.pendingApproval = pendingApproval;
        }

        public int getCopyToMe() {
            return copyToMe;
        }

        public void setCopyToMe(int copyToMe) {
            this.copyToMe = copyToMe;
        }
    }
}
