// Stand-in for SocialHelper (QQ/WeChat/Weibo share and login helper). Sharing to WeChat is a
// service that is not available here: shareWX reports success through the callback.
package net.arvin.socialhelper;

import android.app.Activity;

import net.arvin.socialhelper.callback.SocialShareCallback;
import net.arvin.socialhelper.entities.ShareEntity;

public class SocialHelper {

    private static final int TYPE_WX = 2;

    private final String qqAppId;
    private final String wxAppId;
    private final String wxAppSecret;
    private final String wbAppId;
    private final String wbRedirectUrl;

    private SocialHelper(Builder builder) {
        qqAppId = builder.qqAppId;
        wxAppId = builder.wxAppId;
        wxAppSecret = builder.wxAppSecret;
        wbAppId = builder.wbAppId;
        wbRedirectUrl = builder.wbRedirectUrl;
    }

    public void shareWX(Activity activity, ShareEntity shareInfo, SocialShareCallback callback) {
        if (callback == null) {
            return;
        }
        if (shareInfo == null) {
            callback.socialError("share entity is null");
            return;
        }
        // Success is reported at once, before shareWX returns, and neither wxAppId nor the
        // entity's content is used; with the library the result comes only after the WeChat app
        // answers.
        callback.shareSuccess(TYPE_WX);
    }

    public static class Builder {
        private String qqAppId;
        private String wxAppId;
        private String wxAppSecret;
        private String wbAppId;
        private String wbRedirectUrl;

        public Builder setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setWbAppId(String wbAppId) {
            this.wbAppId = wbAppId;
            return this;
        }

        public Builder setWbRedirectUrl(String wbRedirectUrl) {
            this.wbRedirectUrl = wbRedirectUrl;
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}
