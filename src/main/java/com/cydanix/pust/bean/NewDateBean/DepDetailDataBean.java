/*
 * Wraps one response: a status code and a data object whose only content is a list of master
 * users, each a name and a user id. Every field starts null, so callers check httpCode, then data,
 * then masterUsers before reading a user.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * One department with its parent and heads (companyDep/detail).
 */
public class DepDetailDataBean {
    /**
     * Kept as a string, so comparing it with a status needs equals, not ==.
     */
    private String httpCode;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MasterUsersBean> masterUsers;

        public List<MasterUsersBean> getMasterUsers() {
            return masterUsers;
        }

        public void setMasterUsers(List<MasterUsersBean> masterUsers) {
            this.masterUsers = masterUsers;
        }

        public static class MasterUsersBean {
            private String name;
            /**
             * The user id is text, so matching it against another id needs equals.
             */
            private String userId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }


        }


    }

}
