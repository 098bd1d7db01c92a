/*
 * Request body for changing a password: the new one first, then the old one.
 */
package com.cydanix.pust.mode.bean.RequestBean;

public class UserUpdatePsdBean {
    private String userPsd;
    private String oldUserPsd;

    public UserUpdatePsdBean(String userPsd, String oldUserPsd) {
        this.userPsd = userPsd;
        this.oldUserPsd = oldUserPsd;
    }
}
