/*
 * Collects an item id, reporter image, work content, work position and work type id as strings.
 * The single five-argument constructor sets all of them, and each is also exposed through a getter
 * and setter.
 */
package com.cydanix.pust.bean;

public class FeedbackCompanyRequsetBean {
    private String itemId;
    private String reporterImage;
    private String workContent;
    private String workPosition;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getReporterImage() {
        return reporterImage;
    }

    public void setReporterImage(String reporterImage) {
        this.reporterImage = reporterImage;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on how the
     * constructor or accessors use it.
     */
    private String workTypeId;

    /**
     * Takes its arguments in getter order: item id, reporter image, work content, work position,
     * then work type id.
     */
    public FeedbackCompanyRequsetBean(String itemId, String reporterImage, String workContent, String workPosition, String workTypeId) {
        this.itemId = itemId;
        this.reporterImage = reporterImage;
        this.workContent = workContent;
        this.workPosition = workPosition;
        this.workTypeId = workTypeId;
    }


}
