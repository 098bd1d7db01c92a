package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

/**
 * Department tree query: the departments come either as a list of ids or as a single id.
 */
public class TreeBody2 {
    private String companyId;
    private String type;
    private List<String> depIds;
    private String depId;

    public TreeBody2(String companyId, String type, List<String> depIds) {
        this.companyId = companyId;
        this.type = type;
        this.depIds = depIds;
    }

    public TreeBody2(String companyId, String type, String depId) {
        this.companyId = companyId;
        this.type = type;
        this.depId = depId;
    }
}
