/*
 * Holds the details for checking a user: region code, certificate number, certificate picture
 * reference and name. All four are strings with getters and setters, and none of them is checked
 * here for format or emptiness.
 */
package com.cydanix.pust.bean.RequestBean;

public class UserCheckBean {

    /**
     * regionCode :
     * userCertNo :
     * userCertPic :
     * userName :
     */

    private String regionCode;
    private String userCertNo;
    private String userCertPic;
    private String userName;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getUserCertNo() {
        return userCertNo;
    }

    public void setUserCertNo(String userCertNo) {
        this.userCertNo = userCertNo;
    }

    public String getUserCertPic() {
        return userCertPic;
    }

    public void setUserCertPic(String userCertPic) {
        this.userCertPic = userCertPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The arguments follow field order, with region code first and name last. All four are
     * strings, so a call with them in the wrong order still compiles.
     */
    public UserCheckBean(String regionCode, String userCertNo, String userCertPic, String userName) {
        this.regionCode = regionCode;
        this.userCertNo = userCertNo;
        this.userCertPic = userCertPic;
        this.userName = userName;
    }
}
