/*
 * Wraps one ids string that is set only through the constructor, with no accessor.
 */
package com.cydanix.pust.bean.RequestBean;

public class DeleteNoticeBean {
    private String ids;//序号，多个以逗号为分隔符

    public DeleteNoticeBean(String ids) {
        this.ids = ids;
    }

}
