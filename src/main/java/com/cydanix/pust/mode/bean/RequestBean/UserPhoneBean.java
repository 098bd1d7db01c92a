/*
 * Request body carrying only the userAvatar value.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class UserPhoneBean {
    private String userAvatar;

    public UserPhoneBean(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
