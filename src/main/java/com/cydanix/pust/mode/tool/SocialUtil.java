/*
 * Enum singleton holding one SocialHelper, built when INSTANCE is initialized and configured with
 * the QQ, WeChat and Weibo app ids, the WeChat app secret and the Weibo redirect URL.
 */
package com.cydanix.pust.mode.tool;

import net.arvin.socialhelper.SocialHelper;

public enum SocialUtil {

    INSTANCE;
    public SocialHelper socialHelper = new SocialHelper.Builder()
            .setQqAppId("qqAppId") //QQ_APP_ID
            .setWxAppId("WX_APP_ID_PLACEHOLDER") //WX_APP_ID
            .setWxAppSecret("WX_APP_SECRET_PLACEHOLDER") //WX_APP_SECRET
            .setWbAppId("wbAppId") // WB_APP_ID
            .setWbRedirectUrl("wbRedirectUrl") // WB_REDIRECT_URL
            .build();


}
