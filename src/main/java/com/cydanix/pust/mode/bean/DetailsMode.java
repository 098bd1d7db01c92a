package com.cydanix.pust.mode.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the company / project detail list: a label (left) and a text (right), or a picture
 * URL (url). itemType picks the row layout: 1 text, 2 single picture, 3 picture list.
 */
public class DetailsMode implements MultiItemEntity {

    private String left;
    private String right;
    private String url;
    private int itemType;

    public DetailsMode(String left, String right, String url, int itemType) {
        this.left = left;
        this.right = right;
        this.url = url;
        this.itemType = itemType;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
