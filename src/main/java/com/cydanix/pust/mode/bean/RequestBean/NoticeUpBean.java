/*
 * Request body for updating an existing notice, picked out by id, carrying the same content,
 * cover, publishing and scope fields as the add body. It has no getters or setters, so it is fixed
 * once constructed. The two constructors differ only in the cover fields. The nineteen-argument
 * form sets noticePicCoverParam, and the twenty-argument form sets noticePicCoverLocation and
 * noticePicCoverNumber instead. Whichever cover fields a constructor skips stay null.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class NoticeUpBean {
    /**
     * Set only by the twenty-argument constructor.
     */
    private String noticePicCoverNumber;
    private String noticePicCoverLocation;
    private String id;
    private String buildingScope;//范围 楼号ids
    private String companyId;//公司id
    private String depScope;//范围选择部门ids,逗号隔开
    private String hostName;//负责人
    private String itemId;//项目
    private String itemScope;//部门归属id
    private String noticeContent	;//内容--富文本
    private String noticeContentPic;//通知图片
    private String noticePicCover;//封面图片 url
    private String noticePicCoverParam;//封面跳转内容
    private String noticeState;//状态 权限
    private String noticeTitle;	//标题
    private String noticeType	;//通知类型
    private String peopleScope;//范围 人 ，ids （/）
    private String publicTime;//发布时间
    private String releaseId	;//发布人id
    private String releaseName	;//发布人名字
    private String unitScope;//范围 单元ids


    public NoticeUpBean(String id, String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverParam, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        // After id, the arguments follow alphabetical field order, with noticePicCoverParam
        // between noticePicCover and noticeState. noticePicCoverLocation and noticePicCoverNumber
        // stay null.
        this.id = id;
        this.buildingScope = buildingScope;
        this.companyId = companyId;
        this.depScope = depScope;
        this.hostName = hostName;
        this.itemId = itemId;
        this.itemScope = itemScope;
        this.noticeContent = noticeContent;
        this.noticeContentPic = noticeContentPic;
        this.noticePicCover = noticePicCover;
        this.noticePicCoverParam = noticePicCoverParam;
        this.noticeState = noticeState;
        this.noticeTitle = noticeTitle;
        this.noticeType = noticeType;
        this.peopleScope = peopleScope;
        this.publicTime = publicTime;
        this.releaseId = releaseId;
        this.releaseName = releaseName;
        this.unitScope = unitScope;
    }


    /** The older screens' form of this body. */
    public NoticeUpBean(String id, String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        // Both overloads take only Strings, so the argument count alone picks between them.
        // Passing twenty values selects this form: its two cover arguments land in
        // noticePicCoverLocation and noticePicCoverNumber, and noticePicCoverParam stays null.
        this.id = id;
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
