/*
 * Holds an error report against one position content item: the item's id, an image reference, the
 * written content and a takeDepId. All four are strings with getters and setters and no checks. A
 * report can be built whole through the constructor and then changed field by field.
 */
package com.cydanix.pust.bean.RequestBean;

public class TaskDesPositionContentErrorBean {

    /**
     * positionContentId :
     * reporterImage :
     * workContent :
     * takeDepId :
     */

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
     * The arguments follow the order of the fields. reporterImage, workContent and takeDepId are
     * all strings, so a call that swaps any two of them still compiles without warning.
     */
    public TaskDesPositionContentErrorBean(String positionContentId, String reporterImage, String workContent, String takeDepId) {
        this.positionContentId = positionContentId;
        this.reporterImage = reporterImage;
        this.workContent = workContent;
        this.takeDepId = takeDepId;
    }
}
