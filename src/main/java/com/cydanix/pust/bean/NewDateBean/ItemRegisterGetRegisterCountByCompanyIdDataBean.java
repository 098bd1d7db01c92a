/*
 * Wraps a count response: a status code, a message, and a data object holding a total plus a list
 * of name-and-count pairs. Every value is a string that stays null until set.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * Entries per entrance for a company (itemRegister/getRegisterCountByCompanyId).
 */
public class ItemRegisterGetRegisterCountByCompanyIdDataBean {
    private String httpCode;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static class DataBean {
        /**
         * The total as text; nothing here checks that it equals the sum of the per-entrance
         * counts.
         */
        private String regiterCount;
        /**
         * Stays null until set, so iterate only after a null check.
         */
        private List<EntranceCountByEntranceIdBean> entranceCountByEntranceId;

        public String getRegiterCount() {
            return regiterCount;
        }

        public void setRegiterCount(String regiterCount) {
            this.regiterCount = regiterCount;
        }

        public List<EntranceCountByEntranceIdBean> getEntranceCountByEntranceId() {
            return entranceCountByEntranceId;
        }

        public void setEntranceCountByEntranceId(List<EntranceCountByEntranceIdBean> entranceCountByEntranceId) {
            this.entranceCountByEntranceId = entranceCountByEntranceId;
        }



        /**
         * One entrance's name and its count, both text.
         */
        public static class EntranceCountByEntranceIdBean {

            /**
             * Parse before any arithmetic: "12" parses to 12 with Integer.parseInt, while null or
             * non-numeric text makes it throw NumberFormatException.
             */
            private String count;
            private String name;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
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
