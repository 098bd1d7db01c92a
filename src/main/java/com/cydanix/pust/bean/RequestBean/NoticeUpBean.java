/*
 * Carries an edit to an existing notice: the id to change, followed by the same nineteen String
 * values, in the same order, that NoticeAddBean takes for a new one. Nothing can change them after
 * construction.
 */
package com.cydanix.pust.bean.RequestBean;

public class NoticeUpBean {

    private String id;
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
     * The id comes first, and the remaining nineteen parameters mirror NoticeAddBean's constructor
     * one for one. Code that builds both can reuse one argument order with the id prefixed.
     */
    public NoticeUpBean(String id,String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        this.id=id;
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
