/*
 * Shows one news item whose title, date, source, counters and HTML body arrive as intent extras,
 * with the body rendered into a WebView. The reader can toggle a like and share to chat or
 * moments. Like and share post JSON requests, and on a server code of "0" they post sticky
 * NewsEventBusBean events tagged with typeId. initView runs initData before posting the read event
 * so that typeId is filled in. Counters live only as text in their TextViews and are parsed back
 * on each change. The like state is kept in the enable string.
 */
package com.cydanix.pust.view.activity.homePage.discover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.ShareHelperKt;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewsEventBusBean;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.PublicListCallback;
import com.cydanix.pust.view.dialog.ShareDialog;
import com.cydanix.pust.view.widget.MixtureTextView;
import com.ufreedom.uikit.FloatingText;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

    public class NewsDetailActivity extends BaseActivity {

        private WebView webview;
        /**
         * Time in milliseconds of the last like tap that passed the 1000 ms guard. It starts at 0,
         * so the first tap always passes.
         */
        private long lastClick;
        private String id = "";
        private String title = "";
        private String time = "";
        private String zzly = "";
        private String read = "";
        private String zan = "";
        private String zhuanfa = "";
        private String content = "";
        /**
         * "1" means not liked yet, so a tap likes. "0" means already liked, so a tap unlikes. Any
         * other value matches no switch case, so the tap changes nothing.
         */
        private String enable = "";
        private TextView tv_news_detail_date;
        private MixtureTextView tv_news_detail_titles;
    private TextView tv_news_detail_zzly;
        private TextView tv_news_detail_see;
        private TextView tv_news_detail_zf;
        private TextView tv_news_detail_zan;
        private ProgressBar pg1;
        private ImageView stationbitmap_img;
        private LinearLayout ll_web_cotent_news, ll_tv_zan, ll_tv_fenxiang;
        private TextView tv_zan_no, tv_zan_yes;
        /**
         * Share link, built in initData by appending id as the newsId query value.
         */
        private String url = "";
        TextView tv_shuoming_share;
    private int PERMISSION_REQUEST_STOREAGE = 1;
    private String typeId = "";
    private String imageurl = "";
    private ImageView image_tag;
    private TextView tv_tag;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_news);
        }

        @Override
        protected void initView() {
            setTitle("新闻详情");
            // The title bar's right icon opens the same share dialog as the share row.
            titleRightListener(R.drawable.point, (view) -> share());
            webview = findViewById(R.id.webview);
            tv_news_detail_titles = findViewById(R.id.tv_news_detail_titles);
            tv_news_detail_date = findViewById(R.id.tv_news_detail_date);
            tv_news_detail_zzly = findViewById(R.id.tv_news_detail_zzly);
            tv_news_detail_see = findViewById(R.id.tv_news_detail_see);
            tv_news_detail_zf = findViewById(R.id.tv_news_detail_zf);
            tv_news_detail_zan = findViewById(R.id.tv_news_detail_zan);
        image_tag = findViewById(R.id.image_tag);
        tv_tag = findViewById(R.id.tv_tag);
        pg1 = findViewById(R.id.progressBar1);
            stationbitmap_img = findViewById(R.id.stationbitmap_img);
            ll_web_cotent_news = findViewById(R.id.ll_web_cotent_news);
            ll_tv_zan = findViewById(R.id.ll_tv_zan);
            ll_tv_fenxiang = findViewById(R.id.ll_tv_fenxiang);
            tv_zan_no = findViewById(R.id.tv_zan_no);
            tv_zan_yes = findViewById(R.id.tv_zan_yes);
            // initData must come before the read event, because it sets typeId. Posting earlier
            // would tag the event with the empty default. Sticky events stay with EventBus, so a
            // subscriber that registers later still receives the last one.
            initData();
            initClick();
            //发送阅读事件
            EventBus.getDefault().postSticky(new NewsEventBusBean(typeId, "news_read"));
        }

        /**
         * Source name shown under the title only when the item is marked as a reprint.
         */
        private String resourceName = "";

        private void initClick() {
                ll_tv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        long currentTime = System.currentTimeMillis();

                        // Example: with lastClick at 1000 and a tap at 1500, the gap is 500 ≤
                        // 1000, so the tap is ignored. lastClick only moves when a tap passes,
                        // even if that tap ends in the login toast.
                        if (currentTime - lastClick <= 1000) {
                            return;
                        }
                        // The view and enable flip at once. The server reply is not awaited, and
                        // it does not change them afterwards.
                        switch (enable) {
                            case "0":
                                //表示点过赞,那么你现在又要点
                                if (SpTool.getString("userPhone").length() != 0) {
                                    setZanView_No();
                                    // The unlike request sends the same body to the same endpoint
                                    // as the like request. Its success handler adds nothing; the
                                    // news_zan_no event is posted from setZanView_No instead.
                                    newsContentzan_No(id);
                                    enable = "1";
                                } else {
                                    toast("请登录");
                                }
                                break;
                            case "1":
                                if (SpTool.getString("userPhone").length() != 0) {
                                    setZanView();
                                    newsContentzan(id);
                                    enable = "0";
                                } else {
                                    toast("请登录");
                                }
                                break;
                        }
                        lastClick = System.currentTimeMillis();
                    }
                });

            ll_tv_fenxiang.setOnClickListener(v -> {
                share();
            });
        }

    private void share() {
        // copyLink and download are left empty, so those dialog choices do nothing here.
        XpopupToolKt.showCustomDialog(mContext, new ShareDialog(this, false, new ShareDialog.ShareCallback() {
            @Override
            public void copyLink() {
            }

            @Override
            public void wx() {
                // The chat share uses the displayed title. The moments share below
                // uses the raw title extra.
                String s = tv_news_detail_titles.getText();
                ShareHelperKt.shareNew(mActivity, false, s, url, imageurl);
                // Each share is reported to the server, which counts it.
                getpublicshare(id);
            }

            @Override
            public void wxFriend() {//分享朋友圈
                // Moments uses the raw title extra and the same link and image as the chat share.
                ShareHelperKt.shareNew(mActivity, true, title, url, imageurl);
                getpublicshare(id);
            }

            @Override
            public void download() {
            }

        }));
    }

        private void initData() {
            // Giving the WebView a plain WebViewClient makes link taps load inside it rather than
            // being handed to another app.
            webview.setWebViewClient(new WebViewClient());
            final WebSettings ws = webview.getSettings();
            ws.setJavaScriptEnabled(true);
            // Wide viewport plus overview mode fit the page width to the screen. SINGLE_COLUMN
            // narrows content to one column.
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            ws.setSupportZoom(true);
            ws.setBuiltInZoomControls(true);
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // If anything in reading the extras or filling the views throws, the catch hides the
            // content area and progress bar and shows the placeholder image.
            try {
                id = getIntent().getStringExtra("id");
                title = getIntent().getStringExtra("title");
                time = getIntent().getStringExtra("createTime");
                zzly = getIntent().getStringExtra("resource");//转载来源
                read = getIntent().getStringExtra("numReds");
                zan = getIntent().getStringExtra("numZan");
                zhuanfa = getIntent().getStringExtra("numShare");
                content = getIntent().getStringExtra("content");
                enable = getIntent().getStringExtra("enable");
                //用于分享时的图片展示
                imageurl = getIntent().getStringExtra("imageurl");
                // Example: an id of "42" yields a link ending in newsId=42. A null id ends it in
                // "null".
                url = "https://sys.app.example/management/news/release/newsTemplate?newsId=" + id;
                Log.e("url", "initData: " + url);
                typeId = getIntent().getStringExtra("typeId");
        resourceName = getIntent().getStringExtra("resourceName");
        tv_news_detail_titles.setText(title);
                tv_news_detail_date.setText("发布时间:\t" + time);
                // Only an enable of "1" shows the not-liked icon. Every other value, null
                // included, shows the liked icon.
                if ("1".equals(enable)) {
                    tv_zan_no.setVisibility(View.VISIBLE);
                    tv_zan_yes.setVisibility(View.GONE);
                } else {
                    tv_zan_no.setVisibility(View.GONE);
                    tv_zan_yes.setVisibility(View.VISIBLE);
                }
        // A resource extra of "1" marks a reprint, which shows the source name and the reprint
        // tag. Anything else is labelled original and hides the source line.
        if ("1".equals(zzly)) {
                    tv_news_detail_zzly.setVisibility(View.VISIBLE);
                    image_tag.setImageResource(R.mipmap.reprint);//转载 --> 图标
                    tv_tag.setText("转载");
                    tv_news_detail_zzly.setText(resourceName);
                } else {
                    tv_news_detail_zzly.setVisibility(View.GONE);
                    image_tag.setImageResource(R.mipmap.original);
                    tv_tag.setText("原创");
                }
                // These strings are shown as given. setZanView, setZanView_No and the share
                // callback later run Integer.parseInt on them, so they must be integer text.
                tv_news_detail_see.setText(read);
                tv_news_detail_zan.setText(zan);
                tv_news_detail_zf.setText(zhuanfa);

        webview.setVisibility(View.VISIBLE);
                // Wraps the content in a minimal page. The viewport tag pins the scale at 1.0, and
                // the style forces every img to full width with proportional height, so pictures
                // fit the screen.
                String body = "<!DOCTYPE HTML>\n" +
                        "<html>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                        "<body>" + content + "</body>\n" +
                        "<style type=\"text/css\">\n" +
                        " img {\n" +
                        " width: 100%;\n" +
                        "height: auto;\n" +
                        "}\n" +
                        "</style></html>";

        // With a null base URL, the WebView loads the body as a blank-origin page. The chrome
        // client is attached after loading starts, but it still receives the later progress
        // updates.
        webview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        webview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the bar hides. Any lower value shows it and sets its progress to
                        // that percentage.
                        if (newProgress == 100) {
                            pg1.setVisibility(View.GONE);//加载完网页进度条消失
                        } else {
                            pg1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                            pg1.setProgress(newProgress);//设置进度值
                        }
                    }
                });

            } catch (Exception e) {
                ll_web_cotent_news.setVisibility(View.GONE);
                pg1.setVisibility(View.GONE);
                stationbitmap_img.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Posts the news id as JSON to the share endpoint. On code "0", the share count goes up by
         * one (for example "7" becomes "8") and news_share is posted. Errors are ignored, so a
         * failed report leaves the counter unchanged. Tagging with this groups the request under
         * the activity.
         */
        private void getpublicshare(String stationId) {
            OkHttpUtils.postString()
                    .url("https://item.app.example/property-system-web/system/newsContent/public/share")
                    .tag(this)
                    .addHeader("Accept-Language", "zh-CN,zh")
                    .content(new Gson().toJson(new CompanyTypeItemListBean(stationId)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new PublicListCallback() {
                        @Override
                        public void onResponse(PublicListBean response, int id) {
                            //获取成功
                            if (response.getHttpCode().equals("0")) {
                                int y = Integer.parseInt(tv_news_detail_zf.getText().toString()) + 1;
                                String String_y = String.valueOf(y);
                                tv_news_detail_zf.setText(String_y);
                                EventBus.getDefault().postSticky(new NewsEventBusBean(typeId, "news_share"));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }

        /**
         * Like request. The count was already raised by setZanView, so success only posts news_zan
         * for other screens.
         */
        private void newsContentzan(String newsId) {
            OkHttpUtils.postString()
                    .url("https://item.app.example/property-item-web/newsContent/zan")
                    .tag(this)
                    .content(new Gson().toJson(new CompanyTypeItemListBean(newsId)))
                    .addHeader("Accept-Language", "zh-CN,zh")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new PublicListCallback() {
                        @Override
                        public void onResponse(PublicListBean response, int id) {
                            //获取成功
                            if (response.getHttpCode().equals("0")) {
                                EventBus.getDefault().postSticky(new NewsEventBusBean(typeId, "news_zan"));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                    });
        }

        /**
         * Sends the same request as newsContentzan. Its success branch is empty, and errors are
         * ignored.
         */
        private void newsContentzan_No(String newsId) {
            OkHttpUtils.postString()
                    .url("https://item.app.example/property-item-web/newsContent/zan")
                    .tag(this)
                    .addHeader("Accept-Language", "zh-CN,zh")
                    .content(new Gson().toJson(new CompanyTypeItemListBean(newsId)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new PublicListCallback() {
                        @Override
                        public void onResponse(PublicListBean response, int id) {
                            //获取成功
                            if (response.getHttpCode().equals("0")) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }

        /**
         * Plays a "+1" floating text over the like row. It scales tv_zan_no up to 1.1 over 500 ms,
         * about a pivot derived from a third of the row's width and height. It then cross-fades
         * from the not-liked to the liked icon and raises the like count, for example "12" to
         * "13".
         */
        public void setZanView() {
            //点赞,+1特效,UI
            FloatingText floatingText = new FloatingText
                    .FloatingTextBuilder(this)
                    .textColor(Color.rgb(247, 167, 96))
                    .textSize(50)
                    .textContent("+" + 1)
                    .build();
            floatingText.attach2Window();
            floatingText.startFloating(ll_tv_zan);

            AnimationSet mAnimationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 0,
                    ll_tv_zan.getWidth() / 3f, Animation.ABSOLUTE, ll_tv_zan.getHeight() / 3f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillBefore(true);
            mAnimationSet.addAnimation(scaleAnimation);

            tv_zan_no.startAnimation(mAnimationSet);
            // Each icon's visibility changes only when its own 500 ms fade ends, so the liked icon
            // stays hidden until then.
            tv_zan_no.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tv_zan_no.setVisibility(View.GONE);
                }
            });
            tv_zan_yes.animate().alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tv_zan_yes.setVisibility(View.VISIBLE);
                }
            });

            // The row stays clickable. Only the 1000 ms guard in initClick limits repeat taps.
            ll_tv_zan.setClickable(true);
            int y = Integer.parseInt(tv_news_detail_zan.getText().toString()) + 1;
            String String_y = String.valueOf(y);
            tv_news_detail_zan.setText(String_y);

        }

        /**
         * Mirror of setZanView: "-1" text, a fade from the liked to the not-liked icon, and a
         * count lowered by one, for example "13" to "12". The scale effect is again applied to
         * tv_zan_no.
         */
        public void setZanView_No() {
            FloatingText floatingText = new FloatingText
                    .FloatingTextBuilder(this)
                    .textColor(Color.rgb(247, 167, 96))
                    .textSize(50)
                    .textContent("-" + 1)
                    .build();
            floatingText.attach2Window();
            floatingText.startFloating(ll_tv_zan);

            AnimationSet mAnimationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 0,
                    ll_tv_zan.getWidth() / 3f, Animation.ABSOLUTE, ll_tv_zan.getHeight() / 3f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillBefore(true);
            mAnimationSet.addAnimation(scaleAnimation);

            tv_zan_no.startAnimation(mAnimationSet);
            tv_zan_yes.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tv_zan_yes.setVisibility(View.GONE);
                }
            });
            tv_zan_no.animate().alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tv_zan_no.setVisibility(View.VISIBLE);
                }
            });

            ll_tv_zan.setClickable(true);
        // Unlike the like event, which waits for a server success, news_zan_no is posted at once,
        // before the unlike request is sent.
        EventBus.getDefault().postSticky(new NewsEventBusBean(typeId, "news_zan_no"));
        int y = Integer.parseInt(tv_news_detail_zan.getText().toString()) - 1;
        String String_y = String.valueOf(y);
        tv_news_detail_zan.setText(String_y);

        }

    }
