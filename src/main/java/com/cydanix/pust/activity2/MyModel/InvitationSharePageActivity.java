/*
 * Shows a bottom share sheet over a dimmed activity window and, from its two buttons, sends a
 * fixed web link with a logo thumbnail, title and description through Umeng's ShareAction to
 * WEIXIN or WEIXIN_CIRCLE. initView reads the window attributes and builds the popup once, and
 * onViewClicked uses both without a null check, so initView has to run before the button can be
 * tapped. Every close goes through disspopupWindow, which sets the window alpha back to 1.0 before
 * dismissing so the dim ends with the sheet. Share outcomes from all paths go to umShareListener,
 * and lastClick limits share taps to one per second across both buttons.
 */
package com.cydanix.pust.activity2.MyModel;

import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InvitationSharePageActivity extends BaseActivity {
    @BindView(R.id.iv_share_logo)
    ImageView ivShareLogo;
    @BindView(R.id.tv_share_appname)
    TextView tvShareAppname;
    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    @BindView(R.id.iv_share_erweima)
    ImageView ivShareErweima;
    @BindView(R.id.bt_share_news)
    Button btShareNews;
    /**
     * Built once in initPop and then shown and dismissed repeatedly; it is never rebuilt.
     */
    private PopupWindow popupWindow;
    /**
     * Time in milliseconds of the last accepted share tap. It starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long lastClick;
    /**
     * Request code that onRequestPermissionsResult matches before starting its QQ share.
     */
    private int PERMISSION_REQUEST_STOREAGE = 1;
    private Window mWindow;
    /**
     * The attributes object captured in initView; onViewClicked changes alpha on this same object
     * and writes it back with setAttributes.
     */
    private WindowManager.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_share);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mWindow = this.getWindow();
        params = mWindow.getAttributes();
        initPop();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("分享示例应用");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_share_news)
    public void onViewClicked() {
        // Toggles the sheet. When it is showing, alpha is restored and the sheet dismissed, but
        // only if mWindow is non-null. Otherwise the window is dimmed to 0.7 and the sheet shown.
        if (popupWindow.isShowing()) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        } else {
            params.alpha = 0.7f;
            mWindow.setAttributes(params);
            // Gravity.BOTTOM with zero offsets puts the sheet flush with the bottom of the window
            // that holds btShareNews.
            popupWindow.showAtLocation(btShareNews, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initPop() {
        View views = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_share_invitation, null);
        // The constructor passes focusable true, but setFocusable(false) below overrides it. The
        // touch interceptor acts only while the popup is not focusable.
        popupWindow = new PopupWindow(views, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        // Consumes ACTION_OUTSIDE touches and closes through disspopupWindow, so the alpha reset
        // also happens on outside taps. Any other event returns false and is handled normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }
                }
                return false;
            }
        });
        RelativeLayout rl_quxiao_share = (RelativeLayout) views.findViewById(R.id.rl_quxiao_share);
        TextView tv_wechat = (TextView) views.findViewById(R.id.tv_wechat);
        TextView tv_wechatfriend = (TextView) views.findViewById(R.id.tv_wechatfriend);
        rl_quxiao_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
            }
        });
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: with lastClick at 10000, a tap at 10800 gives 800, which is not over
                // 1000, so it is ignored; a tap at 11001 passes. lastClick is updated only after a
                // share is launched.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    // The share content is rebuilt on every accepted tap: logo thumbnail, fixed
                    // link and title. Only the description differs from the WEIXIN_CIRCLE button.
                    UMImage thumb = new UMImage(InvitationSharePageActivity.this, R.mipmap.logo);
                    UMWeb web = new UMWeb("https://www.pgyer.com/ntP9");
                    web.setTitle("马上体验智慧物业，下载APP");//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription("点击下载");//描述
                    new ShareAction(InvitationSharePageActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .withMedia(web)//分享内容
                            .setCallback(umShareListener)//回调监听器
                            .share();

                    // Closes the sheet right after handing off to the share flow, so the dim does
                    // not stay behind the share screen.
                    disspopupWindow();
                    lastClick = System.currentTimeMillis();
                }
            }
        });
        tv_wechatfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads and writes the same lastClick as tv_wechat, so a tap on either button
                // blocks both buttons for one second.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    UMImage thumb = new UMImage(InvitationSharePageActivity.this, R.mipmap.logo);
                    UMWeb web = new UMWeb("https://www.pgyer.com/ntP9");
                    web.setTitle("马上体验智慧物业，下载APP");//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription("点击查看通知");//描述
                    new ShareAction(InvitationSharePageActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                            .withMedia(web)//分享内容
                            .setCallback(umShareListener)//回调监听器
                            .share();
                    disspopupWindow();
                    lastClick = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * One listener for all three share paths. onResult matches platform.toString() against the
     * enum names to choose a log line; any other platform gets only the first log line.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (platform.toString().equals("QQ")) {
                Log.e("点击分享", "手机QQ分享成功");
            } else if (platform.toString().equals("QZONE")) {
                Log.e("点击分享", "QQ空间分享成功");
            } else if (platform.toString().equals("WEIXIN")) {
                Log.e("点击分享", "微信好友分享成功");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                Log.e("点击分享", "微信朋友圈分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("throw", "platform:" + platform);
            Log.d("throw", "throw:" + t.getMessage());
            // Every error shows the failure toast, whatever the platform or throwable.
            Toast.makeText(InvitationSharePageActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InvitationSharePageActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    //撤销分享
    private void disspopupWindow() {
        // If isShowing or the first dismiss throws, the catch repeats the alpha reset and dismiss
        // without the isShowing check. An exception thrown there propagates to the caller.
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1.0f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // For request code 1, a granted first result shares the same link to the QQ platform
            // and closes the sheet. A denied or empty result does nothing.
            if (requestCode == PERMISSION_REQUEST_STOREAGE) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UMImage thumb = new UMImage(InvitationSharePageActivity.this, R.mipmap.logo);
                    UMWeb web = new UMWeb("https://www.pgyer.com/ntP9");
                    web.setTitle("马上体验智慧物业，下载APP");//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription("点击查看通知");//描述
                    new ShareAction(InvitationSharePageActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)//传入平台
                            .withMedia(web)//分享内容
                            .setCallback(umShareListener)//回调监听器
                            .share();

                    disspopupWindow();
                }
                // Returning here skips the superclass for code 1, whether or not permission was
                // granted. Other codes, or an exception inside the try, fall through to the super
                // call below.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
