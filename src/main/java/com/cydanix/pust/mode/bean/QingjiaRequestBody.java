/*
 * Collects the fields of a leave request to be sent as a body. These are company and item ids,
 * attendance and attendance-group ids, a picture, start and end, a length, a reason, a type and
 * two lists of person ids. The constructor takes only companyId and itemId, and every other field
 * is null until its setter is called. Most setters return this, so a body can be filled in one
 * chained expression.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class QingjiaRequestBody {
    private String companyId;//集团id
    private String itemId;//项目id
    private String attendanceId;
    private String pic;//见证人图片
    private String startTip;//开始日期
    private String endTip;//结束日期
    /**
     * Stored as text; nothing here checks that it agrees with startTip and endTip.
     */
    private String length;//时长
    private String reason;//请假事由
    private String typeId;//请假类型
    private String attendanceGroupId;
    private List<String> noticeIds;//抄送人id 集合
    private List<String> writerIds;//见证人id集合


    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    /**
     * Returns nothing, unlike the other setters, so it must be called as a separate statement.
     */
    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    /**
     * The only constructor, so creating a body always needs both ids. There is no no-argument
     * form.
     */
    public QingjiaRequestBody(String companyId, String itemId) {
        this.companyId = companyId;
        this.itemId = itemId;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public QingjiaRequestBody setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public QingjiaRequestBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public QingjiaRequestBody setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getPic() {
        return pic;
    }

    public QingjiaRequestBody setPic(String pic) {
        this.pic = pic;
        return this;
    }

    public String getStartTip() {
        return startTip;
    }

    public QingjiaRequestBody setStartTip(String startTip) {
        this.startTip = startTip;
        return this;
    }

    public String getEndTip() {
        return endTip;
    }

    public QingjiaRequestBody setEndTip(String endTip) {
        this.endTip = endTip;
        return this;
    }

    public String getLength() {
        return length;
    }

    public QingjiaRequestBody setLength(String length) {
        this.length = length;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public QingjiaRequestBody setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getTypeId() {
        return typeId;
    }

    public QingjiaRequestBody setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public List<String> getNoticeIds() {
        return noticeIds;
    }

    /**
     * Keeps the caller's list by reference, as setWriterIds does, so later edits to either list
     * change the body.
     */
    public QingjiaRequestBody setNoticeIds(List<String> noticeIds) {
        this.noticeIds = noticeIds;
        return this;
    }

    public List<String> getWriterIds() {
        return writerIds;
    }

    public QingjiaRequestBody setWriterIds(List<String> writerIds) {
        this.writerIds = writerIds;
        return this;
    }
}
