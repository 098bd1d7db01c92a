/*
 * Holds the region code, cert number, cert picture and user name that a caller submits for a
 * check, plus userPlatform. The constructor sets the four values and setters can replace them
 * afterwards.
 */
package com.cydanix.pust.mode.bean.RequestBean;

/**
 * 车辆登记工号校验提交信息类
 */
public class UserCheckBean {

    private String regionCode;
    private String userCertNo;
    private String userCertPic;
    private String userName;
    /**
     * userPlatform is not a constructor argument and has no getter or setter, so no code shown
     * here changes it from "1".
     */
    private String userPlatform = "1";//固定传参

    public UserCheckBean(String regionCode, String userCertNo, String userCertPic, String userName) {
        this.regionCode = regionCode;
        this.userCertNo = userCertNo;
        this.userCertPic = userCertPic;
        this.userName = userName;
    }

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
}
