package com.cydanix.pust.mode.bean.apply;

/**
 * One article row of a requisition (name, type and quantity).
 */
public class WorkflowArticleDetail extends BaseModel {

    private String articleTypeId;
    private String articleName;
    private String articleNumber;

    public WorkflowArticleDetail() {
    }

    public WorkflowArticleDetail(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }
}
