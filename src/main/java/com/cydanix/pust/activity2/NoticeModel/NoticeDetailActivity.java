/*
 * Shows one notice's details and, depending on a state code passed in by the caller, offers edit,
 * delete, browse-record or mark-as-read actions. initView reads the state and id from the
 * launching intent and posts a detail request. Its callback fills the title, publisher, times,
 * body, unread and read counts and up to three images. For state "0" the right toolbar icon
 * toggles a bottom action sheet whose delete row confirms in a dialog and then posts a delete
 * request. While the sheet is shown, the activity window is dimmed through the shared mWindow and
 * params and brought back to full opacity when it closes.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.NotieceDeatilDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.DeleteNoticeBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.NotieceDeatilCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_faburen)
    TextView tvNoticeFaburen;
    @BindView(R.id.tv_notice_yidu)
    TextView tvNoticeYidu;
    @BindView(R.id.tv_notice_weidu)
    TextView tvNoticeWeidu;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.im_notice)
    ImageView imNotice;
    @BindView(R.id.im1_notice)
    ImageView im1Notice;
    @BindView(R.id.im2_notice)
    ImageView im2Notice;
    @BindView(R.id.tv_notice_danwei)
    TextView tvNoticeDanwei;
    @BindView(R.id.tv_notice_luokuantime)
    TextView tvNoticeLuokuantime;
    /**
     * State code from the intent. "0" to "3" pick the toolbar and counts layout here and in the
     * detail callback; other values hit no case, so the layout's default visibilities stay.
     */
    private String noticeState = "";

    /**
     * Notice id from the intent. It is the body of the detail, read and delete requests and is
     * passed as the "id" extra to the edit and browse-record screens.
     */
    private String id = "";
    /**
     * Captured in initView; the toggle and disspopupWindow read it to set the window alpha.
     */
    private Window mWindow;
    /**
     * The window's attributes object, mutated in place and reapplied to dim the screen while the
     * action sheet is open.
     */
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;
    /**
     * Picture URLs with the square brackets stripped, still comma-separated. It stays empty when
     * the response has no pictures.
     */
    private String imagestring = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because it looks up the @BindView ids
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        noticeState = getIntent().getStringExtra("noticeState");
        id = getIntent().getStringExtra("id");
        mWindow = getWindow();
        params = mWindow.getAttributes();

        // The request is asynchronous: the switch below sets visibilities first, and the callback
        // later overwrites the count views for states "1" to "3".
        getData(id);

        switch (noticeState){
            case "0":
                // Only state "0" shows this icon, which initClick wires to open the action sheet.
                mBarRightImg.setImageResource(R.mipmap.icon_sanbluedian);
                mBarRightImg.setVisibility(View.VISIBLE);
                tvNoticeWeidu.setVisibility(View.GONE);
                tvNoticeYidu.setVisibility(View.GONE);
                break;
            case "1":
                mBarRightImg.setVisibility(View.GONE);
                tvNoticeWeidu.setVisibility(View.VISIBLE);
                tvNoticeYidu.setVisibility(View.VISIBLE);
                break;
            case "2":
                mBarRightImg.setVisibility(View.GONE);
                tvNoticeWeidu.setVisibility(View.VISIBLE);
                tvNoticeYidu.setVisibility(View.VISIBLE);
                // Only state "2" also reports the notice as read to the server when it opens.
                noticeread(id);
                break;
            case "3":
                mBarRightImg.setVisibility(View.GONE);
                // Only state "3" shows the right-hand text button, which initClick wires to the
                // browse-record screen.
                mBarRightTxt.setText("浏览记录");
                mBarRightTxt.setVisibility(View.VISIBLE);
                tvNoticeWeidu.setVisibility(View.VISIBLE);
                tvNoticeYidu.setVisibility(View.VISIBLE);
                break;
        }


        // initClick only registers listeners, so it can run before initPop creates popupWindow;
        // the popup is first touched when the icon is clicked.
        initClick();
        initPop();
    }

    private void initClick() {
        mBarRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the sheet is open closes it and resets alpha to 1; if mWindow is
                // null the sheet is left open.
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        // This local shadows the field but reads the same window attributes.
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    // Dims the activity window to 70% opacity behind the sheet, which is anchored
                    // to the bottom of the screen.
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(tvNoticeLuokuantime, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Opens the browse-record list for this notice, keyed by the same id extra.
                 Intent intent = new Intent(NoticeDetailActivity.this, NoticeLiuLanPageActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("公告");
    }

    /**
     * Shared back-key handler attached to the delete confirmation dialog.
     */
    private KeyListener keylistener = new KeyListener();

    private void getData(String id) {
        // 请求头
        Map<String, String> map = new HashMap<>();
        // The stored session id is sent as the Cookie header; the "" + turns a null id into the
        // text "null" instead of throwing.
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // 请求的参数 转换为json字符串
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/notice/detail").headers(map).content(new Gson().toJson(new CompanyTypeItemListBean(id))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new NotieceDeatilCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(NotieceDeatilDataBean response, int id) {
                Log.e("公告详情", "onResponse: " + new Gson().toJson(response));
                // Views are filled only for httpCode "0". "10003" shows a session-timeout toast,
                // any other code shows a network toast, and in both cases the activity closes.
                if (response.getHttpCode().equals("0")) {
                    // The outer try logs and stops at the first field access that throws, such as
                    // on null data; views set before that point keep their values.
                    try {
                        tvNoticeTitle.setText(response.getData().getNoticeTitle());
                        tvNoticeFaburen.setText("发布人:" + response.getData().getReleaseName());
                        tvNoticeTime.setText("" + response.getData().getCreateTime());
                        // Six leading spaces indent the first line of the body text.
                        tvNoticeContent.setText("      " + response.getData().getNoticeContent());
                        tvNoticeDanwei.setText("" + response.getData().getHostName());
                        try {
                            // Uses publicTime when present, else createTime. It keeps the part
                            // before the first whitespace and turns dashes into dots, e.g.
                            // "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd".
                            String time = response.getData().getPublicTime() != null ? response.getData().getPublicTime() : response.getData().getCreateTime();
                            String[] split = time.split("\\s+");
                            tvNoticeLuokuantime.setText(split[0].replace("-", "."));
                        } catch (Exception e) {
                            // If splitting throws, for example when both times are null, the
                            // unsplit value is shown as it is.
                            tvNoticeLuokuantime.setText(response.getData().getPublicTime() != null ? response.getData().getPublicTime() : response.getData().getCreateTime());
                        }
                        // State "0" leaves the counts hidden. States "1" to "3" prefix each count
                        // with a colored label rendered by Html.fromHtml and make both views
                        // visible.
                        switch (noticeState) {
                            case "0":
                                break;
                            case "1":
                            case "2":
                            case "3":
                                // The label color comes from inline font markup; the count is
                                // appended after it as plain text.
                                String html = "<font color='#ff6666'>未读：</font>";
                                String text = html + response.getData().getUnread();

                                String html1 = "<font color='#40782f'>已读：</font>";
                                String text1 = html1 + response.getData().getHaveRead();

                                tvNoticeWeidu.setText(Html.fromHtml(text));
                                tvNoticeYidu.setText(Html.fromHtml(text1));
                                tvNoticeWeidu.setVisibility(View.VISIBLE);
                                tvNoticeYidu.setVisibility(View.VISIBLE);
                                break;

                        }
                        try {
                            // An empty picture string hides all three image views. Otherwise the
                            // brackets are removed, so "[a, b]" becomes "a, b".
                            if (response.getData().getNoticeContentPic().length() == 0) {
                                imNotice.setVisibility(View.INVISIBLE);
                                im1Notice.setVisibility(View.INVISIBLE);
                                im2Notice.setVisibility(View.INVISIBLE);
                            } else {
                                imagestring = response.getData().getNoticeContentPic().replace("[", "").replace("]", "");
                            }
                            // Split on commas, with each URL trimmed. Two URLs fill the first two
                            // views and hide the third; three fill all three; other counts leave
                            // the views unchanged.
                            if (imagestring.contains(",")) {
                                String image[] = imagestring.split("\\,");
                                if (image.length > 0) {
                                    if (image.length == 2) {
                                        GlideUtil.setImageUrl_yuanjiao(NoticeDetailActivity.this, image[0].trim(), imNotice);
                                        GlideUtil.setImageUrl_yuanjiao(NoticeDetailActivity.this, image[1].trim(), im1Notice);
                                        im2Notice.setVisibility(View.INVISIBLE);
                                    }
                                    if (image.length == 3) {
                                        GlideUtil.setImageUrl_yuanjiao(NoticeDetailActivity.this, image[0].trim(), imNotice);
                                        GlideUtil.setImageUrl_yuanjiao(NoticeDetailActivity.this, image[1].trim(), im1Notice);
                                        GlideUtil.setImageUrl_yuanjiao(NoticeDetailActivity.this, image[2].trim(), im2Notice);
                                    }
                                }

                            } else {
                                // With no comma there is a single URL: it goes to the first view
                                // and the other two are hidden.
                                GlideUtil.setImageUrl_yuanjiao(NoticeDetailActivity.this, imagestring.trim(), imNotice);
                                im1Notice.setVisibility(View.INVISIBLE);
                                im2Notice.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            // Image failures are caught here, so they don't reach the outer catch.
                            Log.e("noticedetail", "onResponse:图片显示错误 " + e);
                        }
                    } catch (Exception e) {
                        Log.e("noticedetail", "onResponse错误 " + e);
                    }
                } else {
                    if (response.getHttpCode().equals("10003")) {
                        Toast.makeText(NoticeDetailActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NoticeDetailActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 监听返回键
     */
    class KeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return event.getRepeatCount() == 0;
            }
            return false;
        }
    }

    /**
     * Builds the action sheet once, full width and wrapping its height. The details row and its
     * divider are hidden, leaving edit, delete and cancel.
     */
    private void initPop() {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_ponit_set, null);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度，第四个参数表示PopupWindow是否具有焦点。
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 这里设置显示PopuWindow之后在外部点击是否有效。也就是说，如果为false的话，那么点击PopuWindow外部，并不会关闭PopuWindow。
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With focus off, outside touches come as ACTION_OUTSIDE to the interceptor below, which
        // closes the sheet through disspopupWindow so the alpha is reset too.
        popupWindow.setFocusable(false);
        // 设置PopuWindow的View
        popupWindow.setContentView(contentView);
        // this is the important part for outside touch to take effect
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        // The rows are looked up in the popup's own inflated view, not in the activity layout.
        RelativeLayout rl_xiangqing = (RelativeLayout) contentView.findViewById(R.id.rl_xiangqing);
        RelativeLayout rl_bianji = (RelativeLayout) contentView.findViewById(R.id.rl_bianji);
        RelativeLayout rl_shanchu = (RelativeLayout) contentView.findViewById(R.id.rl_shanchu);
        RelativeLayout rl_quxiao_exit = (RelativeLayout) contentView.findViewById(R.id.rl_quxiao_exit);
        View view_rl = contentView.findViewById(R.id.view_rl_xiangqing);
        rl_xiangqing.setVisibility(View.GONE);
        view_rl.setVisibility(View.GONE);
        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row closes the sheet and resets the dimming before it acts.
                disspopupWindow();
                Intent intent = new Intent(NoticeDetailActivity.this, EditFaBuNoticeContent1PageActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
                // In the switch below, btn_p only closes the dialog and btn_n confirms the delete.
                // The dialog message asks whether to delete the notice.
                MyDialog2 myDialog2 = new MyDialog2(NoticeDetailActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该公告");
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();

                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_p:
                                //取消弹出框
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_n:
                                // The delete is sent before the dialog is dismissed. The activity
                                // closes only after the server reports success.
                                noticedelete(id);
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
            }
        });

        rl_quxiao_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disspopupWindow();
            }
        });
    }

    /**
     * Resets alpha to 1 and dismisses, but only while the sheet is showing and mWindow is set. If
     * that throws, the catch repeats the reset and dismiss without the showing check.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }
        }
    }

    /**
     * On httpCode "0" this posts "refresh_notice_sz" on the default EventBus for any subscribers,
     * toasts and closes. Failure codes only toast and keep the screen open.
     */
    private void noticedelete(String id) {
        // 请求头
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // 请求的参数 转换为json字符串
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/notice/delete").headers(map).content(new Gson().toJson(new DeleteNoticeBean(id))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new NotieceDeatilCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NoticeDetailActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(NotieceDeatilDataBean response, int id) {
                Log.e("公告详情", "onResponse: " + new Gson().toJson(response));
                if (response.getHttpCode().equals("0")) {
                    try {
                        EventBus.getDefault().post("refresh_notice_sz");
                        Toast.makeText(NoticeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        Log.e("noticedetail", "onResponse错误 " + e);
                    }
                } else {
                    if (response.getHttpCode().equals("10003")) {
                        Toast.makeText(NoticeDetailActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NoticeDetailActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Marks the notice read; it is called only for state "2". On success it posts the same refresh
     * event and changes nothing on this screen. Its onError shows a toast, as the delete
     * request's does.
     */
    private void noticeread(String id) {
        // 请求头
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // 请求的参数 转换为json字符串
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/notice/read").headers(map).content(new Gson().toJson(new CompanyTypeItemListBean(id))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NoticeDetailActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                Log.e("读取功能", "onResponse: " + new Gson().toJson(response));
                if (response.getHttpCode().equals("0")) {
                    try {
                        EventBus.getDefault().post("refresh_notice_sz");

                    } catch (Exception e) {
                        Log.e("noticedetail", "onResponse错误 " + e);
                    }
                } else {
                    if (response.getHttpCode().equals("10003")) {
                        Toast.makeText(NoticeDetailActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NoticeDetailActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
