/*
 * Shows one visitor's invitation details to a gate operator and lets the operator release that
 * visitor through a chosen entrance. initView reads the intent extras and wires the click targets.
 * It then loads the record by phone number or by QR code content; both lookups fill the same text
 * views and store visitorId. The entrance picker and the head-count picker fill entranceld and
 * visitorPeople. ownerVisitorPast sends visitorId, visitorPeople and entranceld together, so a
 * lookup must succeed and an entrance must be picked before a release. A failed lookup or a
 * rejected release ends in a dialog whose only button closes the screen.
 */
package com.cydanix.pust.view.activity.homePage.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.ItemEntranceDownBean;
import com.cydanix.pust.mode.bean.OwnerVisitorPastRequestBean;
import com.cydanix.pust.mode.bean.VisitorBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.ItemEntranceDownCallback;
import com.cydanix.pust.mode.net.callback.VisitorCallback;
import com.lxj.xpopup.XPopup;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class VisitorActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_owner_name;
    private TextView tv_room_num;
    private TextView tv_owner_phone;
    private TextView tv_visitor_name;
    private TextView tv_visitor_phone;
    private TextView tv_visitor_date;
    private TextView tv_xiaoqu_rukou;
    private RelativeLayout rl_xiaoqu_rukou;
    private Button btn_past;
    private TextView tv_xiaoqu_tongxingrenshu;
    private RelativeLayout rl_xiaoqu_tongxingrenshu;
    /**
     * Id of the looked-up visitor record, set only by a successful lookup response and sent in the
     * release request.
     */
    private String visitorId;
    private String qrCode = "";
    /**
     * Head count sent with the release; starts at "1" and is replaced by the picker value, which
     * ranges from "1" to "100".
     */
    private String visitorPeople = "1";
    /**
     * Id of the picked entrance; it stays empty until the entrance picker returns, and
     * ownerVisitorPast refuses to send while it is empty.
     */
    private String entranceld = "";
    /**
     * Overwritten from the intent in initView; only the value "phone" switches the screen to
     * lookup by phone.
     */
    private String tag = "1";
    /**
     * Stays empty unless tag is "phone"; its length decides which lookup initView starts.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
    }


    @Override
    protected void initView() {
        setTitle("访客信息");
        qrCode = getIntent().getStringExtra("qrCode");
        tag = getIntent().getStringExtra("tag");
        // equals is called on the literal, so a missing "tag" extra simply leaves phone empty.
        if("phone".equals(tag)){
            phone = getIntent().getStringExtra("phone");
        }
        tv_owner_name = findViewById(R.id.tv_owner_name);
        tv_room_num = findViewById(R.id.tv_room_num);
        tv_owner_phone = findViewById(R.id.tv_owner_phone);
        tv_visitor_name = findViewById(R.id.tv_visitor_name);
        tv_visitor_phone = findViewById(R.id.tv_visitor_phone);
        tv_visitor_date = findViewById(R.id.tv_visitor_date);
        tv_xiaoqu_rukou = findViewById(R.id.tv_xiaoqu_rukou);
        rl_xiaoqu_rukou = findViewById(R.id.rl_xiaoqu_rukou);
        rl_xiaoqu_rukou.setOnClickListener(this);
        btn_past = findViewById(R.id.btn_past);
        btn_past.setOnClickListener(this);

        tv_xiaoqu_tongxingrenshu = findViewById(R.id.tv_xiaoqu_tongxingrenshu);
        rl_xiaoqu_tongxingrenshu = findViewById(R.id.rl_xiaoqu_tongxingrenshu);
        rl_xiaoqu_tongxingrenshu.setOnClickListener(this);

        // A non-empty phone takes precedence over a QR code. If neither is non-empty, no request
        // is sent and the fields stay blank.
        if(phone.length() != 0){
            phone = getIntent().getStringExtra("phone");
            visitorByPhone();
        }else if (qrCode.length() != 0) {
            vliQrCode();
        }

    }

    @Override
    public void onClick(View v) {
        // Each registered view id maps to one action: release, entrance picker, or head-count
        // picker.
        switch (v.getId()) {
            case R.id.btn_past:
                ownerVisitorPast();
                break;
            case R.id.rl_xiaoqu_rukou:
                getItemEntranceDown();
                break;

            case R.id.rl_xiaoqu_tongxingrenshu:
                setShowNun();
                break;
        }
    }


    /**
     * 小区下拉列表
     */
    private void getItemEntranceDown() {
        // Posts an empty text body. On code "0" it opens a bottom wheel over the returned entrance
        // list.
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/item/entrance/getItemEntranceDown")
                .addHeader("Accept-Language", "zh-CN,zh")//添加头部信息，国家信息，简体中文
                .tag(this)//添加事件id
                .content("")
                .mediaType(MediaType.parse("text/plain;charset=utf-8"))
                .build()
                .execute(new ItemEntranceDownCallback() {
                    // A network error leaves the current entrance choice unchanged and shows
                    // nothing.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(ItemEntranceDownBean response, int i) {
                        if (response.getHttpCode().equals("0")) {
                            //小区下拉
                            PickUtil.alertBottomWheelOption(mContext, (ArrayList<ItemEntranceDownBean.DataBean>) response.getData(), postion -> {
                                // The picked position indexes the same response list, so the
                                // stored id and the displayed name always come from one entry.
                                entranceld = response.getData().get(postion).getId();
                                tv_xiaoqu_rukou.setText(response.getData().get(postion).getEntranceName());
                            });
                        } else {
                            // Any code other than "0" shows the server's message, and no picker
                            // opens.
                            toast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 访客详情获取
     */
    private void vliQrCode() {

        // Sends the raw qrCode string as the request body.
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/owner/visitor/vliQrCode")
                .addHeader("Accept-Language", "zh-CN,zh")//添加头部信息，国家信息，简体中文
                .tag(this)//添加事件id
                .content(qrCode)//添加json的param传参
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VisitorCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Without a record there is nothing to show or release, so a network
                        // failure closes the screen after the toast.
                        toast("网络异常，请重试");
                        finish();
                    }

                    @Override
                    public void onResponse(VisitorBean response, int i) {
                        if (response.getHttpCode().equals("0")) {
                            // A "0" code alone is not enough; a null ownerVisitor is treated like
                            // an invalid invitation and shows the same closing dialog.
                            if(response.getOwnerVisitor() != null){
                                tv_owner_name.setText(response.getOwnerVisitor().getOwnerName());
                                tv_room_num.setText(response.getOwnerVisitor().getOwnerRoomno());
                                tv_owner_phone.setText(response.getOwnerVisitor().getOwnerPhone());
                                tv_visitor_name.setText(response.getOwnerVisitor().getVisitorName());
                                tv_visitor_phone.setText(response.getOwnerVisitor().getVisitorPhone());
                                tv_visitor_date.setText(response.getOwnerVisitor().getVisitorTime());
                                visitorId = response.getOwnerVisitor().getId();
                            }else{
                                showDialog();
                            }
                        }else{
                            showDialog();
                        }
                    }
                });


    }

    /**
     * 根据手机查询
     */
    private void visitorByPhone() {

        // Same response handling as vliQrCode, but the body is the phone number taken from the
        // intent.
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/owner/visitor/getOwnerVisitorByPhone")
                .tag(this)//添加事件id
                .addHeader("Accept-Language", "zh-CN,zh")//添加头部信息，国家信息，简体中文
                .content(phone)//添加json的param传参
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VisitorCallback() {
                    // Unlike vliQrCode, a network error here keeps the screen open with empty
                    // fields.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(VisitorBean response, int i) {
                        if (response.getHttpCode().equals("0")) {
                            if(response.getOwnerVisitor() != null){
                                tv_owner_name.setText(response.getOwnerVisitor().getOwnerName());
                                tv_room_num.setText(response.getOwnerVisitor().getOwnerRoomno());
                                tv_owner_phone.setText(response.getOwnerVisitor().getOwnerPhone());
                                tv_visitor_name.setText(response.getOwnerVisitor().getVisitorName());
                                tv_visitor_phone.setText(response.getOwnerVisitor().getVisitorPhone());
                                tv_visitor_date.setText(response.getOwnerVisitor().getVisitorTime());
                                visitorId = response.getOwnerVisitor().getId();
                            }else{
                                showDialog();
                            }
                        }else{
                            showDialog();
                        }
                    }
                });


    }


    /**
     * 访客放行
     */
    private void ownerVisitorPast() {

        // The entrance check runs before any request, so no release is sent without an entrance
        // id.
        if (TextUtils.isEmpty(entranceld)) {
            toast("请选择小区入口");
            return;
        }
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/owner/visitor/ownerVisitorPast")
                .tag(this)//添加事件id
                .addHeader("Accept-Language", "zh-CN,zh")//添加头部信息，国家信息，简体中文
                .content(new Gson().toJson(new OwnerVisitorPastRequestBean(visitorId, visitorPeople, entranceld)))//添加json的param传参
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The request may have reached the server, so the screen stays open and
                        // the outcome is reported as unknown.
                        toast("网络异常，放行结果未知，请确认后重试");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        // On success the screen closes. Any other code shows the
                        // invalid-invitation dialog, which also closes the screen.
                        if (response.getHttpCode().equals("0")) {
                            toast("通过成功");
                            finish();
                        }else{
                            showDialog();
                        }
                    }
                });


    }

    private void showDialog() {
        // Back presses and outside taps cannot dismiss the dialog. The confirm action calls
        // finish, so leaving the dialog always ends the activity.
        new XPopup.Builder(mContext).autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("提示", "无该访客信息或邀请码失效，请联系业主获取新的邀请码。",
                        this::finish)
                .show();
    }

    /**
     * 选择人数
     */
    private void setShowNun() {
        ArrayList<String> list = new ArrayList<>();
        String num = "";
        // Bounds 1 to 100 inclusive give 100 entries, so position 0 maps to "1" and position 99
        // maps to "100".
        for (int i = 1; i < 101; i++) {
            num = i + "";
            list.add(num);
        }
        PickUtil.alertBottomWheelOption(mContext, list, postion -> {
            // The head count is kept as the same string that is displayed, so the request sends
            // exactly what the user sees.
            visitorPeople = list.get(postion);
            tv_xiaoqu_tongxingrenshu.setText(list.get(postion));
        });

    }
}
