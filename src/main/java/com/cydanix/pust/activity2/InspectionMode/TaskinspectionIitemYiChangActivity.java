/*
 * Reports an anomaly on an inspection item: the user chooses one photo, which is compressed and
 * previewed, and picks a department on a separate selection screen. That screen's choice comes
 * back as a sticky EventBus event tagged "taskyichang". Submitting needs both a department and a
 * photo, and runs two requests in order. First the compressed file is uploaded, then the returned
 * image URL is posted as JSON with the position content id, the work content and the department
 * id. The fields takeDepId, imageurlfile and imageurl carry state between these callbacks, and a
 * successful report closes the screen.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.SpaceImageDetailActivity;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.RequestBean.TaskDesPositionContentErrorBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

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

/**
 * Besides its own click handlers, the activity takes ActionSheet choices through onClick(int),
 * which starts the same image picker flow.
 */
public class TaskinspectionIitemYiChangActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {

    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.image_cream_photo_xjx)
    ImageView imageCreamPhotoXjx;
    @BindView(R.id.image_photo_xjx)
    ImageView imagePhotoXjx;
    @BindView(R.id.rl_image_photo_xjx)
    RelativeLayout rlImagePhotoXjx;
    @BindView(R.id.ll_dep_yichang)
    LinearLayout llDepYichang;
    @BindView(R.id.tv_dep_yichang)
    TextView tvDepYichang;
    @BindView(R.id.btn_yichang)
    Button btnYichang;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    /**
     * Stays empty until onMoonEvent receives a matching event; the submit handler treats an empty
     * value as "no department chosen".
     */
    private String takeDepId = "";
    /**
     * Both values are read from the launching intent in initView and passed unchanged into the
     * request body; getStringExtra gives null when an extra is absent.
     */
    private String workContent = "";
    private String positionContentId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskinspection_iitem_yi_chang);
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects. Registering after
        // ButterKnife.bind matters because a pending sticky event is delivered during register()
        // and touches the bound views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its released
        // views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Because the subscriber is sticky, it receives the last matching event both when it is posted
     * and when this activity registers. POSTING runs it on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean messageEvent) {
        // Only events tagged "taskyichang" are handled and consumed; events with other tags are
        // left untouched in the sticky store.
        if (messageEvent.getTag().equals("taskyichang")) {
            try {
                tvDepYichang.setText(messageEvent.getName());
                // Concatenating with "" turns whatever type getId returns into a string, so an id
                // of 42 becomes "42".
                takeDepId = "" + messageEvent.getId();
                // The button turns blue only when a compressed photo already exists. onSuccess
                // makes the same check from the other side, so the order of the two selections
                // does not matter.
                if (imageurlfile.length() != 0) {
                    btnYichang.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }

            } catch (Exception e) {

            }
            // Removing the sticky event stops it from being delivered again, for example when this
            // screen is opened for another item.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        // These extras identify the inspection item being reported and are only forwarded to the
        // error request.
        positionContentId = getIntent().getStringExtra("positionContentId");
        workContent = getIntent().getStringExtra("workContent");
        setImagePicker();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("巡检");

    }

    private ImagePicker imagePicker;


    /**
     * Configures the shared ImagePicker singleton before use. Multi mode with a limit of 1 and no
     * in-grid camera tile means the result list holds at most one image.
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(false);
        imagePicker.setFocusWidth(500);
        imagePicker.setFocusHeight(500);
        imagePicker.setCrop(false);
    }

    /**
     * images is the raw picker result. imageurlfile is the local path of the compressed photo, and
     * imageurl is the server URL returned by the upload.
     */
    private ArrayList<ImageItem> images = null;
    private String imageurl = "";
    private String imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();


    @OnClick({R.id.image_cream_photo_xjx, R.id.image_photo_xjx, R.id.ll_dep_yichang, R.id.btn_yichang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With camera permission, the picker opens with the "TAKE" extra, so it starts in
            // capture mode. The result returns under request code 100. Without permission, storage
            // and camera access are requested under code 1 and nothing is launched.
            case R.id.image_cream_photo_xjx:
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {//没有权限，申请权限。
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;

            // The local compressed file wins over the uploaded URL because it is checked second.
            // If both are set, the preview shows imageurlfile. If neither is set, the tap does
            // nothing.
            case R.id.image_photo_xjx:
                String imges3 = "";
                if (imageurl.length() != 0) {
                    imges3 = imageurl;
                }
                if (imageurlfile.length() != 0) {
                    imges3 = imageurlfile;
                }
                if (imges3.length() != 0) {
                    Intent intent3 = new Intent(TaskinspectionIitemYiChangActivity.this, SpaceImageDetailActivity.class);
                    intent3.putExtra("images", imges3);
                    intent3.putExtra("position", 0);
                    // The thumbnail's screen position and size let the detail screen animate from
                    // where the image sits. overridePendingTransition(0, 0) turns off the default
                    // window animation.
                    int[] location3 = new int[2];
                    imagePhotoXjx.getLocationOnScreen(location3);
                    intent3.putExtra("locationX", location3[0]);
                    intent3.putExtra("locationY", location3[1]);
                    intent3.putExtra("width", imagePhotoXjx.getWidth());
                    intent3.putExtra("height", imagePhotoXjx.getHeight());
                    startActivity(intent3);
                    overridePendingTransition(0, 0);
                }
                break;

            // The stored change type chooses the selection screen. "item" opens the project-level
            // picker, seeded with the user's company and community department, while "company"
            // opens the company-level picker. Any other value opens nothing. The "taskyichang" tag
            // matches the filter in onMoonEvent.
            case R.id.ll_dep_yichang:
                switch (SPUtil.getchangeType(this)) {
                    case "item":
                        Intent intent = new Intent(this, DepartmentXM_SelectionPageActivity.class);
                        intent.putExtra("companyid", SPUtil.getUserCompanyId(this));
                        intent.putExtra("companynames", SPUtil.getUserCompanyName(this));
                        intent.putExtra("depid", SPUtil.getUserCommunitydepId(this));
                        intent.putExtra("depname", SPUtil.getUserCommunityName(this));
                        intent.putExtra("tag", "taskyichang");
                        startActivity(intent);
                        break;
                    case "company":
                        Intent intent2 = new Intent(this, Department_SelectionPageActivity.class);
                        intent2.putExtra("companyid", SPUtil.getUserCompanyId(this));
                        intent2.putExtra("companynames", SPUtil.getUserCompanyName(this));
                        intent2.putExtra("tag", "taskyichang");
                        startActivity(intent2);
                        break;
                }
                break;
            // Validation checks the department before the photo, so with neither chosen the user
            // sees only the department prompt.
            case R.id.btn_yichang:
                if (takeDepId.length() == 0) {
                    Toast.makeText(TaskinspectionIitemYiChangActivity.this, "请选择部门", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageurlfile.length() == 0) {
                    Toast.makeText(TaskinspectionIitemYiChangActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabling the button blocks repeated submissions while the upload runs. Both
                // upload callbacks enable it again.
                btnYichang.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                btnYichang.setEnabled(false);
                upLoadFile(imageurlfile);
                break;
        }
    }


    /**
     * Sends the compressed file as the multipart field "imageFile", with the stored session id as
     * the Cookie header. The error report is sent only from the success branch, so it always
     * carries a freshly uploaded URL.
     */
    private void upLoadFile(String imagepath) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.post().url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(headers)
                .addFile("imageFile", imagepath, new File(imagepath))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnYichang.setEnabled(true);
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                        Toast.makeText(TaskinspectionIitemYiChangActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        btnYichang.setEnabled(true);
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" is treated as success. The first entry of data is
                        // taken as the image URL and stored in imageurl before the report is
                        // chained.
                        if (response.getHttpCode().equals("0")) {
                            imageurl = response.getData().get(0);
                            taskdespositionContenterror(positionContentId, imageurl, workContent, takeDepId);
                        } else {
                            Toast.makeText(TaskinspectionIitemYiChangActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Posts the report as a JSON body with the session cookie and a Chinese Accept-Language
     * header, while a loading dialog is shown. Both callbacks close the dialog before doing
     * anything else.
     */
    private void taskdespositionContenterror(String positionContentId, String imageurl, String workContent, String takeDepId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog pd = PickUtil.createLoadingDialog(TaskinspectionIitemYiChangActivity.this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/task/des/positionContent/error")
                .headers(headers)
                .content(new Gson().toJson(new com.cydanix.pust.bean.RequestBean.TaskDesPositionContentErrorBean(positionContentId, imageurl, workContent, takeDepId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int ids) {
                        PickUtil.closeDialog(pd);
                        Toast.makeText(TaskinspectionIitemYiChangActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int ids) {
                        PickUtil.closeDialog(pd);
                        // Success shows a confirmation and finishes the activity. Any other code
                        // is passed, with the server message, to NetShowUtil to be shown.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(TaskinspectionIitemYiChangActivity.this, "异常提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), TaskinspectionIitemYiChangActivity.this, response.getMsg());
                        }
                    }
                });
    }


    /**
     * ActionSheet choices: 100 opens the picker's gallery without the "TAKE" extra, and 200 opens
     * it in capture mode. Both return under request code 100, so onActivityResult handles them the
     * same way. Each is gated on camera permission just like the camera button.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {//没有权限，申请权限。
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            case 200:
                int checkCallPhonePermissionx = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermissionx == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {//没有权限，申请权限。
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
        }
    }

    /**
     * Only picker results (RESULT_CODE_ITEMS) for request code 100 with non-null data are
     * processed, so a cancelled picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // Only the first selected image is used, which matches the picker's select limit
                // of 1.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Luban skips compression for files under 70 KB. The filter also skips empty paths
                // and GIFs, so an animated image keeps its original file.
                Luban.with(this)
                        .load(images.get(0).path)                     // 传入要压缩的图片
                        .ignoreBy(70)                                  // 忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path replaces any earlier choice, so
                                // picking again overwrites the photo that will be uploaded. The
                                // button turns blue only if a department is already set.
                                imageurlfile = file.getPath();
                                rlImagePhotoXjx.setVisibility(View.VISIBLE);
                                GlideUtil.setImageUrl(TaskinspectionIitemYiChangActivity.this, file.getPath(), imagePhotoXjx);
                                if (takeDepId.length() != 0) {
                                    btnYichang.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure leaves imageurlfile as it was, so submit
                                // either still uses an earlier photo or still asks for one.
                                Log.e("反馈", "onError: 图片压缩错误" + e);
                                Toast.makeText(TaskinspectionIitemYiChangActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();
            }
        }
    }
}
