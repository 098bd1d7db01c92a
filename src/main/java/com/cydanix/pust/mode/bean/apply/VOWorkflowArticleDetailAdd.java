package com.cydanix.pust.mode.bean.apply;

import java.io.Serializable;

/**
 * An article row added to a requisition, in the form the "add" list of the detail returns it.
 */
public class VOWorkflowArticleDetailAdd implements Serializable {

    private String articleTypeId;
    private String articleName;
    private String articleNumber;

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
