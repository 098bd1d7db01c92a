/*
 * Gathers every value of a new notice as Strings fixed at construction. These are its building,
 * department, item, people and unit scopes; its content and content picture; its cover picture,
 * cover location and cover number; its state, title, type and public time; and its releaser id and
 * name. NoticeUpBean carries the same nineteen values behind a leading id.
 */
package com.cydanix.pust.bean.RequestBean;

public class NoticeAddBean {

    private String buildingScope;
    private String companyId;
    private String depScope;
    private String hostName;
    private String itemId;
    private String itemScope;
    private String noticeContent;
    private String noticeContentPic;
    private String noticePicCover;
    private String noticePicCoverLocation;
    private String noticePicCoverNumber;
    private String noticeState;
    private String noticeTitle;
    private String noticeType;
    private String peopleScope;
    private String publicTime;
    private String releaseId;
    private String releaseName;
    private String unitScope;

    /**
     * Nineteen positional String parameters, in the same order as the fields. A shifted argument,
     * for example noticeTitle passed where noticeType belongs, compiles and silently lands in the
     * wrong field.
     */
    public NoticeAddBean(String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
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
