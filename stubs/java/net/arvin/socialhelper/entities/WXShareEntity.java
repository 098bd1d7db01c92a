// Stand-in for SocialHelper's WXShareEntity (content of a WeChat share).
package net.arvin.socialhelper.entities;

import android.os.Bundle;

public class WXShareEntity extends ShareEntity {

    private static final int TYPE_WEB_PAGE = 1;

    private static final String KEY_WX_TIMELINE = "key_wx_timeline";
    private static final String KEY_WX_WEB_URL = "key_wx_web_url";
    private static final String KEY_WX_IMG_RES = "key_wx_img_res";
    private static final String KEY_WX_IMG_LOCAL = "key_wx_img_local";
    private static final String KEY_WX_TITLE = "key_wx_title";
    private static final String KEY_WX_SUMMARY = "key_wx_summary";

    private WXShareEntity(Bundle params) {
        super(TYPE_WEB_PAGE, params);
    }

    public static WXShareEntity createWebPageInfo(boolean isTimeLine, String url, int imgRes, String title, String summary) {
        Bundle params = base(isTimeLine, url, title, summary);
        params.putInt(KEY_WX_IMG_RES, imgRes);
        return new WXShareEntity(params);
    }

    public static WXShareEntity createWebPageInfo(boolean isTimeLine, String url, String imgPath, String title, String summary) {
        Bundle params = base(isTimeLine, url, title, summary);
        params.putString(KEY_WX_IMG_LOCAL, imgPath);
        return new WXShareEntity(params);
    }

    private static Bundle base(boolean isTimeLine, String url, String title, String summary) {
        Bundle params = new Bundle();
        params.putBoolean(KEY_WX_TIMELINE, isTimeLine);
        params.putString(KEY_WX_WEB_URL, url);
        params.putString(KEY_WX_TITLE, title);
        params.putString(KEY_WX_SUMMARY, summary);
        return params;
    }
}
