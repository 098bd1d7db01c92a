/*
 * Holds one request built around an attendance record: company, item, a picture value, a reason
 * and two id lists. The constructor stores every argument as given, keeping the list references
 * rather than copies, and no accessors are declared.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import java.util.List;

/**
 * 新建补打卡申请 传参量
 */
public class WorkflowRecordAddAttendanceBean {

    private String attendanceId;
    private String companyId;
    private String itemId;
    private String pic;
    private String reason;
    private List<String> noticeIds;
    private List<String> writerIds;

    public WorkflowRecordAddAttendanceBean(String attendanceId,  String companyId, String itemId, String pic,String reason, List<String> noticeIds, List<String> writerIds) {
        this.attendanceId = attendanceId;
        this.companyId = companyId;
        this.itemId = itemId;
        this.pic = pic;
        this.reason = reason;
        this.noticeIds = noticeIds;
        this.writerIds = writerIds;
    }
}
