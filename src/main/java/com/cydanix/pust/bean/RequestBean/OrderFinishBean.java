/*
 * Carries the completion of an order: the order id, a result image, a result text and a work fee.
 * Unlike most of its neighbours it has getters and setters, so values can be read and replaced
 * after construction. workFee is a String, and nothing here parses or checks it as a number.
 */
package com.cydanix.pust.bean.RequestBean;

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
     * The only constructor, so no no-argument form exists; values start as given and can be
     * replaced through the setters.
     */
    public OrderFinishBean(String id, String processResultImage, String processResultText, String workFee) {
        this.id = id;
        this.processResultImage = processResultImage;
        this.processResultText = processResultText;
        this.workFee = workFee;
    }
}
