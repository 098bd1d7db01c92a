/*
 * Holds a company id, depIds, a time and a typeName, all set once in the constructor, with no
 * accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class TeamStaAskDetailByParamsBean {
    private String companyId;
    private String depIds;
    private String time;
    private String typeName;

    public TeamStaAskDetailByParamsBean(String companyId, String depIds, String time, String typeName) {
        this.companyId = companyId;
        this.depIds = depIds;
        this.time = time;
        this.typeName = typeName;
    }
}
