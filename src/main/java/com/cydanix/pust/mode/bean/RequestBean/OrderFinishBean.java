/*
 * Holds the values for finishing one order: its id plus an optional result image, result text and
 * fee, each kept as a string exactly as given.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class OrderFinishBean {
    private String id;
    private String processResultImage;
    private String processResultText;

    private String workFee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcessResultImage() {
        return processResultImage;
    }

    public void setProcessResultImage(String processResultImage) {
        this.processResultImage = processResultImage;
    }

    public String getProcessResultText() {
        return processResultText;
    }

    public void setProcessResultText(String processResultText) {
        this.processResultText = processResultText;
    }

    public String getWorkFee() {
        return workFee;
    }

    public void setWorkFee(String workFee) {
        this.workFee = workFee;
    }

    /**
     * Leaves the image, text and fee null; a caller that needs them sets them afterwards through
     * the setters.
     */
    public OrderFinishBean(String id) {
        this.id = id;
    }

    /**
     * Fills all four fields in one step; nothing is checked or converted, so the fee stays
     * whatever string was passed.
     */
    public OrderFinishBean(String id, String processResultImage, String processResultText, String workFee) {
        this.id = id;
        this.processResultImage = processResultImage;
        this.processResultText = processResultText;
        this.workFee = workFee;
    }
}
