/*
 * Shows the signed-in user's stored avatar, name, masked phone, department and station, and lets
 * the user replace the avatar. An avatar tap checks the camera permission, opens an ActionSheet,
 * then starts ImageGridActivity with request code 100. onActivityResult compresses the first
 * picked image with Luban and passes the output to upLoadFile. If the upload returns code "0",
 * upDateUserHeadPic saves the returned URL on the server, while the URL is also cached in SPUtil
 * under "Image" and a sticky refresh string is posted. The ImagePicker singleton is configured in
 * initView and governs the picker started later. The activity is registered on EventBus from
 * onCreate to onDestroy and finishes itself on a sticky "real" event.
 */
package com.cydanix.pust.activity2.MyModel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.RequestBean.UserPhoneBean;
import com.cydanix.pust.bean.UploadFileBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInformationPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    @BindView(R.id.iv_name_head_personal)
    CircleImageView ivNameHeadPersonal;
    @BindView(R.id.ll_head_personal)
    RelativeLayout llHeadPersonal;
    @BindView(R.id.tv_name_head_personal)
    TextView tvNameHeadPersonal;
    @BindView(R.id.tv_name_personal)
    TextView tvNamePersonal;
    @BindView(R.id.tv_phone_personal)
    TextView tvPhonePersonal;
    @BindView(R.id.iv_you_smrz)
    ImageView ivYouSmrz;
    @BindView(R.id.tv_smrz_personal)
    TextView tvSmrzPersonal;
    @BindView(R.id.rl_smrz_personal)
    RelativeLayout rlSmrzPersonal;
    @BindView(R.id.tv_del_personal)
    TextView tvDelPersonal;
    @BindView(R.id.tv_zw_personal)
    TextView tvZwPersonal;
    @BindView(R.id.lr_phone_personal)
    RelativeLayout lrPhonePersonal;
    @BindView(R.id.tv_mingcheng_personal)
    TextView tvMingchengPersonal;
    /**
     * Filled from the picker result; only element 0 is ever used.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * The shared ImagePicker singleton. The settings made in setImagePicker stay on it for every
     * later picker launch.
     */
    private ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_page);
        ButterKnife.bind(this);
        // The isRegistered guard prevents the exception EventBus throws on a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The parameter type is String, so this receives every posted String, including the
     * "refresh_companycontent" this class posts itself; anything other than "real" is ignored.
     * Because it is sticky, a "real" posted before registration still finishes this screen.
     * Removing the sticky event stops it from closing later instances.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("real")) {
            finish();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        // The relative layout is hidden and the circular image shown, so the avatar image is the
        // only visible tap target.
        llHeadPersonal.setVisibility(View.GONE);
        ivNameHeadPersonal.setVisibility(View.VISIBLE);
        //设置用户头像、姓名、手机号
        GlideUtil.setImageUrl_head(PersonalInformationPageActivity.this, SPUtil.getImagestring(PersonalInformationPageActivity.this), ivNameHeadPersonal);
        tvNamePersonal.setText(SPUtil.getNamestring(PersonalInformationPageActivity.this) + " ");
        // Masks the middle four digits of the first 3-4-4 digit run, so 12345678901 becomes
        // 123****8901. A number with fewer than 11 consecutive digits is shown unchanged.
        tvPhonePersonal.setText("" + SPUtil.getUserPhone(PersonalInformationPageActivity.this).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        tvDelPersonal.setText("" + SPUtil.getDepNamestring(PersonalInformationPageActivity.this));
        tvZwPersonal.setText("" + SPUtil.getStationNamestring(PersonalInformationPageActivity.this));
        // The status depends only on the stored name: any non-empty name shows 已认证, and an empty
        // one shows 未认证.
        if (SPUtil.getNamestring(PersonalInformationPageActivity.this).length() != 0) {
            tvSmrzPersonal.setText("已认证");
        } else {
            tvSmrzPersonal.setText("未认证");
        }
        setImagePicker();
    }

    /**
     * Single selection with no camera tile, and cropping on, so the returned path is the cropped
     * 500x500 image.
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setOutPutX(500);//输出图片的窗口宽度
        imagePicker.setOutPutY(500);  //输出图片的窗口高度
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setCrop(true);        //允许裁剪
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("个人信息");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    /**
     * Both avatar views share one branch, so they behave identically.
     */
    @OnClick({R.id.iv_name_head_personal, R.id.rl_smrz_personal, R.id.lr_phone_personal, R.id.ll_head_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name_head_personal:
            case R.id.ll_head_personal:
                // Only CAMERA is checked. When it is missing, all three permissions are requested
                // with code 1 and the sheet is not shown in this pass, so the user taps again
                // after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActionSheet.showSheet(this, this, null);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(PersonalInformationPageActivity.this, perms, 1);
                }
                break;
            case R.id.rl_smrz_personal:
                startActivity(new Intent(PersonalInformationPageActivity.this, RealNameAuthenticationPageActivity.class));
                break;
            case R.id.lr_phone_personal:
                Intent intent = new Intent(PersonalInformationPageActivity.this, ChangePhonePageActivity.class);
                // Passes the full, unmasked stored phone number under the "phone" extra.
                intent.putExtra("phone", "" + SPUtil.getUserPhone(PersonalInformationPageActivity.this));
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * ActionSheet choices: 100 opens the picker's grid and 200 opens the picker straight into
     * camera mode. Both use request code 100, so onActivityResult treats them the same, and any
     * other value is ignored.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(PersonalInformationPageActivity.this, perms, 1);
                }
                break;
            case 200:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(PersonalInformationPageActivity.this, perms, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK, together with request code
        // 100 and non-null data. Any other result is dropped silently.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // Multi mode is off, so the list is expected to hold one item, and only index 0 is
                // read.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Log.e("压缩图片", "原来路径: " + images.get(0).path);
                // Compresses the first picked image and uploads the output from onSuccess. Images
                // under the 70 ignore threshold are not compressed, and a compression error ends
                // the flow after logging and telling the user.
                Luban.with(this)
                        .load(images.get(0).path)                                   //传人要压缩的图片列表
                        .ignoreBy(70)                                  //忽略不压缩图片的大小
                        .setTargetDir(getCacheDir().getPath())//缓存压缩图片路径
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returning true means compress. An empty path, or a path ending
                                // in .gif in any case (for example PHOTO.GIF), is excluded from
                                // compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })                                  //设置压缩过滤器，什么类型的图片不压缩
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                                // TODO 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.e("压缩图片", "onSuccess: " + file.getPath());
                                // Hands the compressed file to upLoadFile. Upload only happens
                                // from here, so a compression error never reaches the server.
                                upLoadFile(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // TODO 当压缩过去出现问题时调用
                                Log.e("压缩图片", "onError: " + e);
                                // Compression errors end the flow here with a toast; nothing is
                                // uploaded.
                                Toast.makeText(PersonalInformationPageActivity.this, "修改头像失败", Toast.LENGTH_SHORT).show();
                            }
                        }).launch();    //启动压缩
            }
        }
    }

    /**
     * Posts the file as the multipart field imageFile, with the stored session id sent as the
     * Cookie header. A transport failure in onError is shown to the user as a toast.
     */
    private void upLoadFile(String filpath) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(PersonalInformationPageActivity.this.getBaseContext()));
        OkHttpUtils.post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", filpath, new File(filpath))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PersonalInformationPageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        // On "0", the first returned URL is shown, sent to upDateUserHeadPic,
                        // cached under "Image" and announced with a sticky event. The cache write
                        // and event do not wait for the avatar update to succeed. "10003" means
                        // session timeout, and any other code is reported as a network problem.
                        if (response.getHttpCode().equals("0")) {
                            ivNameHeadPersonal.setVisibility(View.VISIBLE);
                            GlideUtil.setImageUrl_head(PersonalInformationPageActivity.this, response.getData().get(0), ivNameHeadPersonal);
                            upDateUserHeadPic(response.getData().get(0));
                            SPUtil.putString(PersonalInformationPageActivity.this, "Image", response.getData().get(0));
                            // Being a sticky String, this is also delivered to this activity's own
                            // onMoonEvent, which ignores it because it is not "real".
                            EventBus.getDefault().postSticky("refresh_companycontent");
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(PersonalInformationPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PersonalInformationPageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Wraps the uploaded URL in UserPhoneBean, serializes it with Gson as a JSON body, and posts
     * it with the session cookie. The outcome is only toasted: "0" means success, "10003" timeout,
     * any other code failure, and a transport error shows the exception text.
     */
    private void upDateUserHeadPic(String imagehead) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(PersonalInformationPageActivity.this.getBaseContext()));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/user/updateAvatar")
                .headers(map).content(new Gson().toJson(new UserPhoneBean(imagehead))).
                mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().
                execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PersonalInformationPageActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(PersonalInformationPageActivity.this, "修改头像成功", Toast.LENGTH_SHORT).show();
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(PersonalInformationPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PersonalInformationPageActivity.this, "修改头像失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
