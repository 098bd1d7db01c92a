/*
 * The outer class has no fields and serves only to enclose the row type for one department member.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * Members of a department.
 */
public class CompanyDepUserListDateBean {

    /**
     * All four values are strings, phone included, so a number such as "0123" keeps its leading
     * zero and no formatting happens here.
     */
    public static class DataBean {
        private String name;
        private String type;
        private String post;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }
}
