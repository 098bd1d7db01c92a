/*
 * Collects paging and filter values for a per-type message list query and fills in a time window
 * at construction. The end of the window is the moment the bean is built. The start, when set, is
 * the latest message time MessageDao holds for the type. After construction, chained setters can
 * change the type, page, page size, recipient and read state, while startTime and endTime have
 * setters that return nothing. readState stays null unless setReadState is called.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import android.text.TextUtils;

import com.cydanix.pust.db.MessageDao;
import com.cydanix.pust.mode.Util.PickUtil;

public class AppServerMsgListByTypeBean {
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Stays null whenever the constructor skips the stored time, so the request has no lower bound
     * unless setStartTime supplies one.
     */
    private String startTime;
    /**
     * messageTypeId : 消息分类 ID
     * pageNum : 当前页
     * pageSize : 每页记录数
     * recipientId : 当前登录人ID
     */

    private String messageTypeId;
    private String pageNum;
    private String pageSize;
    private String recipientId;
    private String readState;

    /**
     * isMessage only decides whether the stored time is looked up, and it is not kept. For
     * example, isMessage 2 leaves startTime null. isMessage 1 with a stored time for the type
     * copies that time into startTime. A null or zero-length stored time also leaves startTime
     * null, because TextUtils.isEmpty treats both as empty.
     */
    public AppServerMsgListByTypeBean(String messageTypeId, String pageNum, String pageSize, String recipientId, int isMessage) {
        this.messageTypeId = messageTypeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.recipientId = recipientId;
        // Unless the type is 2, only fetch messages newer than the last stored one
        if (isMessage != 2 && !TextUtils.isEmpty(MessageDao.getInstance().getMessageTime(messageTypeId)))
            startTime = MessageDao.getInstance().getMessageTime(messageTypeId);
        // Assigned on every construction whatever isMessage is, so a reused instance keeps its
        // original end time until setEndTime replaces it.
        endTime = PickUtil.YYYYMMDDHHMMSS();
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public AppServerMsgListByTypeBean setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public AppServerMsgListByTypeBean setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public AppServerMsgListByTypeBean setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public AppServerMsgListByTypeBean setRecipientId(String recipientId) {
        this.recipientId = recipientId;
        return this;
    }

    public String getReadState() {
        return readState;
    }

    public AppServerMsgListByTypeBean setReadState(String readState) {
        this.readState = readState;
        return this;
    }
}
