/*
 * Holds one data object, containing a list of roles, beside the string fields httpCode, msg and
 * timestamp. Each role is just an id and a name as strings. The class has no logic of its own.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class CompanyDeatailUserDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the roles list, so a caller reaches roles through getData().getRoles(), and
     * either step can be null if never set.
     */
    public static class DataBean {
        private List<RolesBean> roles;

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        /**
         * Carries id and name only, with no companyItemId, unlike
         * CompanyDepZiJiDateBean.RolesBean.
         */
        public static class RolesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
