/*
 * Holds the rule type, company and paging values for an attendance rule list query, and adds the
 * project id from UserKt when there is one. The fields are assigned only in the constructor, and
 * the class has no accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import android.text.TextUtils;

import com.cydanix.pust.UserKt;

/**
 * 考勤规所有
 */


public class AttenDancerosterListBean {
    /**
     * attendanceRosterTypeId : 考勤类型id
     * companyId : 公司id
     * pageNum : 页码
     * pageSize : 每页显示条数
     */


    private String attendanceRosterTypeId;
    private String companyId;
    private String pageNum;
    private String pageSize;
    private String itemId;

    public AttenDancerosterListBean(String attendanceRosterTypeId, String companyId, String pageNum, String pageSize) {
        this.attendanceRosterTypeId = attendanceRosterTypeId;
        this.companyId = companyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        // A null or zero-length project id leaves itemId null rather than empty.
        if (!TextUtils.isEmpty(UserKt.getItemId())) {
            itemId = UserKt.getItemId();
        }
    }
}
