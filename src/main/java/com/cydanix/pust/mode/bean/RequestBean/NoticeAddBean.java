/*
 * Request body for adding or updating a notice. It holds the title, type, content and picture, a
 * cover picture and where it links to, the publishing time and publisher, scope fields naming the
 * people, departments, projects, buildings, units and rooms the notice targets, and a list of
 * attached files. It can be built empty and filled through setters, most of which return this so
 * that calls can be chained. It can also be built through the nineteen-argument constructor. Only
 * that constructor sets noticePicCoverNumber, and only setters reach id, isAllInternal, isAllOut,
 * isNowPublic, noticePicCoverParam, roomScope and annexList.
 */
package com.cydanix.pust.mode.bean.RequestBean;

import com.cydanix.pust.mode.bean.FileBody;

import java.util.List;

public class NoticeAddBean {
    /**
     * Has no getter or setter, and only the nineteen-argument constructor sets it. A body built
     * with the empty constructor therefore keeps it null.
     */
    private String noticePicCoverNumber;
    /**
     * Stored by reference. Its setter is the only one that returns void.
     */
    private List<FileBody> annexList;
    /**
     * Neither constructor takes an id, so setId is the only way to fill it.
     */
    private String id;//更新时的id
    /**
     * isAllInternal, isAllOut and isNowPublic are Strings rather than booleans, and neither
     * constructor sets them.
     */
    private String isAllInternal;//范围 全体内部人员
    private String isAllOut;//范围 全体外部人员
    private String isNowPublic;//是否现在发布
    private String noticeType;//通知类型
    private String noticeTitle	;//标题
    private String noticeState;//状态 权限
    private String noticePicCoverLocation;//封面跳转
    private String noticePicCover;//封面图片 url
    private String peopleScope;//范围 人 ，ids （/）
    private String noticeContentPic;//通知图片 url
    private String noticePicCoverParam;//封面跳转
    private String noticeContent	;//内容
    private String roomScope;//房屋ids
    private String buildingScope;//楼号ids
    private String companyId;
    private String depScope;//部门ids
    private String itemId;//项目
    private String hostName;//负责人
    private String itemScope;//部门归属id
    private String publicTime;//发布时间
    private String releaseId;//发布人
    private String releaseName;//发布人名字
    private String unitScope;//范围

    /**
     * Returns the stored list itself, so changes made through the result change this body.
     */
    public List<FileBody> getAnnexList() {
        return annexList;
    }

    /**
     * Returns void, unlike the other setters. A chain such as new
     * NoticeAddBean().setNoticeTitle(t).setItemId(i) works, but setAnnexList has to be a separate
     * statement on the object.
     */
    public void setAnnexList(List<FileBody> annexList) {
        this.annexList = annexList;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this so that setters chain. For example, new
     * NoticeAddBean().setId(id).setNoticeTitle(title) yields one object with both fields set.
     */
    public NoticeAddBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsAllInternal() {
        return isAllInternal;
    }

    public NoticeAddBean setIsAllInternal(String isAllInternal) {
        this.isAllInternal = isAllInternal;
        return this;
    }

    public String getIsAllOut() {
        return isAllOut;
    }

    public NoticeAddBean setIsAllOut(String isAllOut) {
        this.isAllOut = isAllOut;
        return this;
    }

    public String getNoticePicCoverLocation() {
        return noticePicCoverLocation;
    }

    /**
     * noticePicCoverLocation and noticePicCoverParam are two separate fields with their own
     * setters. The nineteen-argument constructor fills only the location one.
     */
    public NoticeAddBean setNoticePicCoverLocation(String noticePicCoverLocation) {
        this.noticePicCoverLocation = noticePicCoverLocation;
        return this;
    }

    public String getIsNowPublic() {
        return isNowPublic;
    }

    public NoticeAddBean setIsNowPublic(String isNowPublic) {
        this.isNowPublic = isNowPublic;
        return this;
    }

    public String getRoomScope() {
        return roomScope;
    }

    /**
     * roomScope can be set only here; neither constructor takes it.
     */
    public NoticeAddBean setRoomScope(String roomScope) {
        this.roomScope = roomScope;
        return this;
    }

    public String getBuildingScope() {
        return buildingScope;
    }

    public NoticeAddBean setBuildingScope(String buildingScope) {
        this.buildingScope = buildingScope;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public NoticeAddBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getDepScope() {
        return depScope;
    }

    public NoticeAddBean setDepScope(String depScope) {
        this.depScope = depScope;
        return this;
    }

    public String getHostName() {
        return hostName;
    }

    public NoticeAddBean setHostName(String hostName) {
        this.hostName = hostName;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public NoticeAddBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getItemScope() {
        return itemScope;
    }

    public NoticeAddBean setItemScope(String itemScope) {
        this.itemScope = itemScope;
        return this;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public NoticeAddBean setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
        return this;
    }

    public String getNoticeContentPic() {
        return noticeContentPic;
    }

    public NoticeAddBean setNoticeContentPic(String noticeContentPic) {
        this.noticeContentPic = noticeContentPic;
        return this;
    }

    public String getNoticePicCover() {
        return noticePicCover;
    }

    public NoticeAddBean setNoticePicCover(String noticePicCover) {
        this.noticePicCover = noticePicCover;
        return this;
    }

    public String getNoticePicCoverParam() {
        return noticePicCoverParam;
    }

    /**
     * The only way to fill noticePicCoverParam in this class.
     */
    public NoticeAddBean setNoticePicCoverParam(String noticePicCoverParam) {
        this.noticePicCoverParam = noticePicCoverParam;
        return this;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public NoticeAddBean setNoticeState(String noticeState) {
        this.noticeState = noticeState;
        return this;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public NoticeAddBean setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
        return this;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public NoticeAddBean setNoticeType(String noticeType) {
        this.noticeType = noticeType;
        return this;
    }

    public String getPeopleScope() {
        return peopleScope;
    }

    public NoticeAddBean setPeopleScope(String peopleScope) {
        this.peopleScope = peopleScope;
        return this;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public NoticeAddBean setPublicTime(String publicTime) {
        this.publicTime = publicTime;
        return this;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public NoticeAddBean setReleaseId(String releaseId) {
        this.releaseId = releaseId;
        return this;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public NoticeAddBean setReleaseName(String releaseName) {
        this.releaseName = releaseName;
        return this;
    }

    public String getUnitScope() {
        return unitScope;
    }

    public NoticeAddBean setUnitScope(String unitScope) {
        this.unitScope = unitScope;
        return this;
    }


    /**
     * Every field starts null, and callers fill what they need through the setters.
     */
    public NoticeAddBean() {
    }

    /** The older screens' form of this body. */
    public NoticeAddBean(String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        // Arguments come in alphabetical order of field name, not declaration order.
        // noticePicCoverLocation and noticePicCoverNumber sit between noticePicCover and
        // noticeState. id, isAllInternal, isAllOut, isNowPublic, noticePicCoverParam, roomScope
        // and annexList stay null.
        this.buildingScope = buildingScope;
        this.companyId = companyId;
        this.depScope = depScope;
        this.hostName = hostName;
        this.itemId = itemId;
        this.itemScope = itemScope;
        this.noticeContent = noticeContent;
        this.noticeContentPic = noticeContentPic;
        this.noticePicCover = noticePicCover;
        this.noticePicCoverLocation = noticePicCoverLocation;
        this.noticePicCoverNumber = noticePicCoverNumber;
        this.noticeState = noticeState;
        this.noticeTitle = noticeTitle;
        this.noticeType = noticeType;
        this.peopleScope = peopleScope;
        this.publicTime = publicTime;
        this.releaseId = releaseId;
        this.releaseName = releaseName;
        this.unitScope = unitScope;
    }
}
