/*
 * Gives JavaScript in a WebView two entry points: one shows an invitation-code popup and the other
 * a share sheet for the page URL passed in at construction. Both hand their work to a main-thread
 * Handler, because WebView calls these methods off the UI thread and dialogs must be built on it.
 * The share sheet can send the link through WeChat with the shareToFriends flag off or on, or copy
 * it to the clipboard, and it always appends hidden=1.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.hjq.toast.ToastUtils;
import com.cydanix.pust.R;
import com.cydanix.pust.ShareHelperKt;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.dialog.ShareDialog;
import com.cydanix.pust.view.dialog.YaoQingMaDialog;
import com.lxj.xpopup.XPopup;

import net.arvin.socialhelper.entities.WXShareEntity;

/**
 * JavaScript bridge exposed to the web page.
 */
public class AndroidInterface {
    private BaseActivity mActivity;
    /**
     * Bound to the main looper, so the posted runnables run on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * Page URL for sharing. hidden=1 is added with '&', so the URL is expected to already hold a
     * query string; for example, page?a=1 becomes page?a=1&hidden=1.
     */
    private String mUrl;

    /**
     * Package-private, so only classes in this package can create the bridge.
     */
    AndroidInterface(BaseActivity activity,String url) {
        this.mActivity = activity;
        this.mUrl = url;
    }

    @JavascriptInterface
    public void getPoster(){
        deliver.post(new Runnable() {
            @Override
            public void run() {
                new XPopup.Builder(mActivity)
                        .asCustom(new YaoQingMaDialog(mActivity)).show();
            }
        });
    }

    @JavascriptInterface
    public void getShare(){
        deliver.post(new Runnable() {
            @Override
            public void run() {
                XpopupToolKt.showCustomDialog(mActivity, new ShareDialog(mActivity, false, new ShareDialog.ShareCallback() {
                    @Override
                    public void wx() {
                        shareWx(false);
                    }

                    @Override
                    public void wxFriend() {
                        shareWx(true);
                    }

                    // wx and wxFriend differ only in the shareToFriends flag; both share the same
                    // title, text, launcher icon and link.
                    private void shareWx(boolean shareToFriends){
                        WXShareEntity shareMedia = WXShareEntity.createWebPageInfo(
                                shareToFriends, mUrl + "&hidden=1", R.mipmap.ic_launcher, "你的资源价值百万，示例科技有奖推荐正式上线，千元现金等你来！",
                                "示例科技数字物业社区解决方案");
                        ShareHelperKt.shareWeb(shareMedia,mActivity);
                    }

                    @Override
                    public void download() {

                    }

                    @Override
                    public void copyLink() {
                        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the same link the share uses, as plain text with no label.
                        ClipData mClipData = ClipData.newPlainText(null, mUrl + "&hidden=1");
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.show("复制成功");
                    }
                },true));
            }
        });

    }
}
