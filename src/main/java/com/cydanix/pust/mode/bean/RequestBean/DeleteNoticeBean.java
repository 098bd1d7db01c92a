/*
 * Keeps a single id string from its constructor and exposes no accessors.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class DeleteNoticeBean {
    private String id;

    public DeleteNoticeBean(String id) {
        this.id = id;
    }
}
