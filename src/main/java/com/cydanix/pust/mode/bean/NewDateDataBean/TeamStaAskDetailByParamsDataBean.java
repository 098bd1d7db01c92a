/*
 * Holds a team's per-user leave totals. Unlike the single-object replies beside it, the data
 * payload is a list of DataBean rows, each holding a user name, a total and its unit.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

/**
 * Leave totals per user for a team.
 */
public class TeamStaAskDetailByParamsDataBean {

    private String httpCode;
    private String msg;
    private String timestamp;
    /**
     * A list, so callers index into it or iterate over it rather than reading one object. It is
     * null if never set.
     */
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userName;
        /**
         * total and unit travel separately, so totals from rows with different units cannot be
         * compared or summed directly.
         */
        private String total;
        private String unit;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
