/*
 * Shows the user's profile page, filling in nickname, masked phone, real-name status and avatar
 * from values kept in SpTool. Row taps are routed to the phone, real-name, more, name and QR code
 * pages. A new avatar comes back through onActivityResult as a picture path and is uploaded with
 * CommonTool.uploadImageFile. Its first returned URL is sent to the updateAvatar endpoint, saved
 * under "Image" and shown. The page stays registered on the default EventBus from onCreate to
 * onDestroy so that a sticky "real" event can close it.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.UserInfo;
import com.cydanix.pust.mode.bean.RequestBean.UserPhoneBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_page);
        ButterKnife.bind(this);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(PersonalInformationPageActivity.this)) {
            EventBus.getDefault().register(PersonalInformationPageActivity.this);
        }
    }

    /**
     * Sticky delivery means a "real" event posted before this page registered is still received on
     * registration. Removing the sticky event after finishing stops it from closing a later
     * instance of this page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onMoonEvent(String eventType) {
        if (eventType.equals("real")) {
            finish();
            EventBus.getDefault().removeStickyEvent(eventType);
        }
    }

    @Override
    protected void initView() {
        setTitle("个人信息");
        // The header row is hidden, although its click binding stays in place.
        llHeadPersonal.setVisibility(View.GONE);
        tvNamePersonal.setText(SpTool.getString("userNickname"));
        tvPhonePersonal.setText(CommonTool.blurPhone(SpTool.getString("userPhone")));
        // Status codes "0" to "3" map to not verified, verified, under review and rejected. Any
        // other stored value leaves the layout's own text.
        switch (SpTool.getString("user_checkStatus")) {
            case "0":
                tvSmrzPersonal.setText("未认证");
                break;
            case "1":
                tvSmrzPersonal.setText("已认证");
                break;
            case "2":
                tvSmrzPersonal.setText("审核中");
                break;
            case "3":
                tvSmrzPersonal.setText("审核失败");
                break;
        }
        ImageLoaderUtil.loadImg(PersonalInformationPageActivity.this, SpTool.getString("Image"), ivNameHeadPersonal);
    }

    @OnClick({R.id.iv_name_head_personal, R.id.ll_head_personal, R.id.lr_phone_personal, R.id.rl_smrz_personal, R.id.rlMore, R.id.lr_qrcode, R.id.rlName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name_head_personal:
            case R.id.ll_head_personal:
                // Both the avatar image and the header row start the avatar-picking flow through
                // XXPermissionsUtil.cameraDialog2, whose picture result comes back to
                // onActivityResult.
                XXPermissionsUtil.cameraDialog2(PersonalInformationPageActivity.this, true);
                break;
            case R.id.lr_phone_personal:
                startActivity(ChangePhonePageActivity.class);
                break;
            case R.id.rl_smrz_personal:
                startActivity(RealNameAuthenticationPageActivity.class);
                break;
            case R.id.rlMore:
                startActivity(MoreActivity.class);
                break;
            case R.id.rlName:
                // Request code 606 marks the name edit, so onActivityResult can refresh the
                // nickname when it returns OK.
                startActivityForResult(UpdateNameActivity.class, 606);
                break;
            case R.id.lr_qrcode:
                startActivity(UserQrCodeActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is read before the result code and request code are checked, and it is used
        // only in the default branch.
        String path = PictureSelectorTool.getResult(resultCode, requestCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 606://修改昵称
                    InterfaceHelperKt.getUserInfo(mContext, new InterfaceCall<UserInfo>() {
                        @Override
                        public void result(UserInfo userInfo) {
                            // The nickname is re-read from SpTool rather than taken from userInfo.
                            // This happens only when the response code is the string "0".
                            if (userInfo.getHttpCode().equals("0")) {
                                tvNamePersonal.setText(SpTool.getString("userNickname"));
                            }
                        }

                        @Override
                        public void failure() {
                            hideLoading();
                        }
                    });

                    break;
                // For 616 the user info is fetched, but the success callback does nothing; failure
                // only hides the loading indicator.
                case 616:

                    InterfaceHelperKt.getUserInfo(mContext, new InterfaceCall<UserInfo>() {
                        @Override
                        public void result(UserInfo userInfo) {

                        }

                        @Override
                        public void failure() {
                            hideLoading();
                        }
                    });

                    break;
                default:
                    // Any other request code with an OK result and a non-empty path is treated as
                    // a picked avatar image.
                    if (!TextUtils.isEmpty(path)) {
                        upLoadFile(path);
                    }
            }
        }
    }

    private void upLoadFile(String path) {
        CommonTool.uploadImageFile(path, new InterfaceCall<UploadFileBean>() {
            @Override
            public void result(UploadFileBean uploadFileBean) {
                if (uploadFileBean.getHttpCode().equals("0")) {
                    // Only the first URL of the returned list is used, so the list must hold at
                    // least one entry when the code is "0".
                    String url = uploadFileBean.getData().get(0);
                    upDateUserHeadPic(url);
                    // The URL is stored and displayed right after the updateAvatar request is
                    // started, without waiting for the server's reply.
                    SpTool.put("Image", url);
                    ImageLoaderUtil.loadImg(mContext, SpTool.getString("Image"), ivNameHeadPersonal);
                }
            }

            @Override
            public void failure() {
                toast("上传头像失败");
            }
        });
    }

    private void upDateUserHeadPic(String url) {
        // Posts the URL as JSON built from UserPhoneBean, tagged with this activity so requests
        // can be cancelled by that tag. A transport error toasts the exception text, and a reply
        // whose code is not "0" toasts the server message.
        OkHttpUtils.postString()
                .url("https://item.app.example/property-item-web/user/updateAvatar")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new UserPhoneBean(url)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast(e.toString());
                    }

                    @Override
                    public void onResponse(BaseInfo baseInfo, int id) {
                        if (baseInfo.getHttpCode().equals("0")) {
                            toast("修改头像成功");
                        } else {
                            toast(baseInfo.getMsg());
                        }
                    }
                });
    }

    @BindView(R.id.iv_name_head_personal)
    CircleImageView ivNameHeadPersonal;
    @BindView(R.id.tv_name_head_personal)
    TextView tvNameHeadPersonal;
    @BindView(R.id.ll_head_personal)
    RelativeLayout llHeadPersonal;
    @BindView(R.id.tv_name_personal)
    TextView tvNamePersonal;
    @BindView(R.id.tv_phone_personal)
    TextView tvPhonePersonal;
    @BindView(R.id.lr_phone_personal)
    RelativeLayout lrPhonePersonal;
    @BindView(R.id.tv_smrz_personal)
    TextView tvSmrzPersonal;
    @BindView(R.id.rl_smrz_personal)
    RelativeLayout rlSmrzPersonal;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    /**
     * Bound to lr_qrcode, whose taps onViewClicked routes to the QR code page.
     */
    @BindView(R.id.lr_qrcode)
    RelativeLayout rlCode;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so the destroyed page no
        // longer receives events.
        if (EventBus.getDefault().isRegistered(PersonalInformationPageActivity.this)) {
            EventBus.getDefault().unregister(PersonalInformationPageActivity.this);
        }
    }
}
