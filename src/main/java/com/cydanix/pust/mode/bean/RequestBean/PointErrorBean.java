/*
 * Holds a position content id, reporter image, work content and a take department id, readable and
 * replaceable through plain getters and setters. There is no no-argument constructor, so every
 * instance starts with all four values given.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class PointErrorBean {
    private String positionContentId;
    private String reporterImage;
    private String workContent;
    private String takeDepId;

    public String getPositionContentId() {
        return positionContentId;
    }

    public void setPositionContentId(String positionContentId) {
        this.positionContentId = positionContentId;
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

    public String getTakeDepId() {
        return takeDepId;
    }

    public void setTakeDepId(String takeDepId) {
        this.takeDepId = takeDepId;
    }

    /**
     * The arguments follow the field order; all four are Strings, so swapped arguments compile and
     * land in the wrong fields.
     */
    public PointErrorBean(String positionContentId, String reporterImage, String workContent, String takeDepId) {
        this.positionContentId = positionContentId;
        this.reporterImage = reporterImage;
        this.workContent = workContent;
        this.takeDepId = takeDepId;
    }



}
