/*
 * Holds a work order id, a cost amount string, result text and an image list. Each value has a
 * getter and setter, and one constructor fills all four.
 */
package com.cydanix.pust.bean;

import java.util.List;

/*
        请求值：工单id
        */
public class OrderProcessResultRequestBean {

    /**
     * Cost is kept as a string; no numeric format is checked here.
     */
    private String costMoney;
    private String orderId;
    private String processResultText;
    private List<String> imageList;

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProcessResultText() {
        return processResultText;
    }

    public void setProcessResultText(String processResultText) {
        this.processResultText = processResultText;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
    /**
     * Takes costMoney first, then orderId; the list reference is stored exactly as passed.
     */
    public OrderProcessResultRequestBean(String costMoney, String orderId, String processResultText, List<String> imageList) {
        this.costMoney = costMoney;
        this.orderId = orderId;
        this.processResultText = processResultText;
        this.imageList = imageList;
    }
}
