/*
 * Holds a people search response: the status strings at the top level and, under data, two lists
 * of SearchPeopleMode entries, one for the enterprise's own organization and one for external
 * contacts. Nothing here fills or merges the lists, and each is null until its setter runs, so a
 * caller must check both before iterating.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

/**
 * People found by name or phone, split into the company's own staff and external contacts.
 */
public class SearchPeopleBean {

    /**
     * httpCode is a string, so a check against a status such as 200 must compare text or parse it
     * first.
     */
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

    public static class DataBean {

        /**
         * The two lists are independent; a person present in both is kept twice, since no code
         * here removes duplicates.
         */
        private List<SearchPeopleMode> theEnterpriseOrganizationList;
        private List<SearchPeopleMode> externalContactsList;

        public List<SearchPeopleMode> getTheEnterpriseOrganizationList() {
            return theEnterpriseOrganizationList;
        }

        public void setTheEnterpriseOrganizationList(List<SearchPeopleMode> theEnterpriseOrganizationList) {
            this.theEnterpriseOrganizationList = theEnterpriseOrganizationList;
        }

        public List<SearchPeopleMode> getExternalContactsList() {
            return externalContactsList;
        }

        public void setExternalContactsList(List<SearchPeopleMode> externalContactsList) {
            this.externalContactsList = externalContactsList;
        }
    }
}
