/*
 * Shows one meter-reading task, lets the user enter this reading and a photo, then submits them.
 * initView uses the intent extras to decide whether editing is allowed and which taskState and
 * isUpdate to send, then loads the task detail, which fills in the last reading, max value,
 * magnification and reading count. Typing a reading recomputes usage and sets istag. The submit
 * button runs setisMax, which may ask about a full-value rollover, then setDate, which uploads a
 * new photo first when no server URL exists. Last comes the update request, which closes the page
 * on success. Callbacks share state through the image strings and the parsed numbers.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cydanix.pust.Util.DoubleUtil;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.SpaceImageDetailActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.MeterReadingTaskUpdateBean;
import com.cydanix.pust.bean.UploadFileBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.MeterReadingTaskDetailDataCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 抄表详情页面
 */

public class ChaoBiaoDetailPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {

    /**
     * Views bound by ButterKnife.bind in onCreate. tvShangcidushu is display and data at once:
     * afterTextChanged parses its text back into the last reading, so it must hold a plain number.
     */
    @BindView(R.id.tv_sbcode)
    TextView tvSbcode;
    @BindView(R.id.tv_sbname)
    TextView tvSbname;
    @BindView(R.id.tv_sbweizhi)
    TextView tvSbweizhi;
    @BindView(R.id.tv_shangcidushu)
    TextView tvShangcidushu;
    @BindView(R.id.et_bencidushu)
    EditText etBencidushu;
    @BindView(R.id.et_yongshuiliang)
    EditText etYongshuiliang;
    @BindView(R.id.image_cream_photo_feedback)
    ImageView imageCreamPhotoFeedback;
    @BindView(R.id.image_photo_feedback)
    ImageView imagePhotoFeedback;
    @BindView(R.id.rl_image_photo_feedback)
    RelativeLayout rlImagePhotoFeedback;
    @BindView(R.id.btn_chaobiao)
    Button btnChaobiao;
    @BindView(R.id.tv_shuoming_addorder)
    TextView tvShuomingAddorder;
    @BindView(R.id.tv_yongliang)
    TextView tvYongliang;
    /**
     * Configured in setImagePicker. Because the select limit is 1, onActivityResult reads only the
     * first returned item.
     */
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images = null;
    /**
     * imageurl is a server photo URL, from the detail response or a finished upload. imageurlfile
     * is the local path of a compressed photo. setDate uses imageurl when it is non-empty and
     * uploads imageurlfile only otherwise.
     */
    private String imageurl = "", imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();
    /**
     * 详情id 详情type 抄表tag
     */
    private String id = "", type = "", tag = "", max = "", taskState = "", equipmentType = "";
    /**
     * Defaults until the detail response replaces them. While meterReadingNumber is still "",
     * parsing it throws inside afterTextChanged, so no usage is computed before the detail has
     * loaded.
     */
    private String meterReadingNumber = "", equipmentMagnification = "1", isUpdate = "0";

    /**
     * Numeric copies of the reading values, set in afterTextChanged and reused later by the
     * full-value dialog in setisMax. They keep the values from the last successful parse.
     */
    private Double beilv, shangci, bencishuru, maxs, meterReadingNumbers;
    /**
     * BigDecimal forms of the last, current and max readings, used only for the DoubleUtil.compare
     * calls.
     */
    private BigDecimal shangcidushu, data1bencishuru, data2maxs;
    /**
     * Values used here: 1 makes submit ask the full-value question; 0 or 2 lets submit go straight
     * to setDate.
     */
    private int istag = 1;//上次度数与本次度数的比较结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chao_biao_detail_page);
        ButterKnife.bind(this);
    }

    /**
     * Consumes the first back press (repeat count 0) on the full-value dialog, so the user must
     * pick one of its buttons and cannot dismiss it with back.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog,
                             int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };

    @Override
    protected void initView() {
        // type picks the mode: "0" and "2" allow entry with taskState "1" and "3", while "1" and
        // "3" are read-only with the button hidden. tag can then override this: "shezhi" hides the
        // button, and "edit_shezhi" re-enables entry, sends type itself as taskState and sets
        // isUpdate to "1".
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tag = getIntent().getStringExtra("tag");
        equipmentType = getIntent().getStringExtra("equipmentType");
        switch (type) {
            case "0":
                taskState = "1";
                btnChaobiao.setVisibility(View.VISIBLE);
                initClick();
                break;
            case "1":
            case "3":
                etBencidushu.setEnabled(false);
                etYongshuiliang.setEnabled(false);
                btnChaobiao.setVisibility(View.GONE);
                break;
            case "2":
                taskState = "3";
                btnChaobiao.setVisibility(View.VISIBLE);
                initClick();
                break;
        }
        if (tag.equals("shezhi")) {
            btnChaobiao.setVisibility(View.GONE);
            isUpdate = "0";
        }
        if (tag.equals("edit_shezhi")) {
            taskState = type;
            etBencidushu.setEnabled(true);
            isUpdate = "1";
            btnChaobiao.setVisibility(View.VISIBLE);
            initClick();
        }
        // equipmentType only changes the usage label, "0" for water and "1" for electricity; any
        // other value keeps the layout's text.
        switch (equipmentType) {
            case "0":
                tvYongliang.setText("用水量");
                break;
            case "1":
                tvYongliang.setText("用电量");
                break;
        }
        // The detail request runs asynchronously, so the fields it fills (max, meterReadingNumber,
        // equipmentMagnification, last reading) are empty until its response arrives.
        meterReadingTaskdetail(id);
        setImagePicker();
    }

    /**
     * Attaches the reading watcher, which runs only in editable modes, so read-only tasks never
     * compute usage.
     */
    private void initClick() {
        etBencidushu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any parse failure is caught and logged below: an empty max, non-numeric input or
                // a last reading that is not a number. Fields assigned before the failing parse
                // keep their new values, and istag stays unchanged.
                try {
                    if (etBencidushu.getText().toString().length() != 0) {
                        // Turns the button to its active style once both a reading and some photo
                        // (local or server) exist.
                        if (imageurlfile.length() != 0 || imageurl.length() != 0) {
                            btnChaobiao.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                        beilv = Double.parseDouble(equipmentMagnification);
                        shangci = Double.parseDouble(tvShangcidushu.getText().toString());
                        bencishuru = Double.parseDouble(etBencidushu.getText().toString());
                        maxs = Double.parseDouble(max);
                        meterReadingNumbers = Double.parseDouble(meterReadingNumber);
                        shangcidushu = new BigDecimal(shangci);
                        data1bencishuru = new BigDecimal(bencishuru);
                        data2maxs = new BigDecimal(maxs);
                        // Branches on DoubleUtil's string result for last versus current reading.
                        // "0" and "2" compute usage right away. "1" only sets istag, leaving the
                        // rollover question to setisMax at submit time.
                        switch (DoubleUtil.compare(shangcidushu, data1bencishuru)) {
                            case "0":
                                istag = 0;
                                etYongshuiliang.setText("" + DoubleUtil.sub(bencishuru, shangci));
                                break;
                            case "1":
                                istag = 1;

                                break;
                            case "2":
                                istag = 2;
                                // Within branch "2", if the current reading compares as "1"
                                // against the device max, the reading and usage are cleared and a
                                // toast is shown.
                                if (DoubleUtil.compare(data1bencishuru,data2maxs).equals("1")){
                                    Toast.makeText(ChaoBiaoDetailPageActivity.this, "您输入的度数超过设备最大度数", Toast.LENGTH_SHORT).show();
                                    etBencidushu.setText("");
                                    etYongshuiliang.setText("");
                                }else {
                                    etYongshuiliang.setText("" + DoubleUtil.sub(bencishuru, shangci));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    Log.e("TAG", "handleMessage: " + e);
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("抄表");
    }

    @OnClick({R.id.btn_chaobiao, R.id.image_cream_photo_feedback, R.id.image_photo_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chaobiao:
                // Submit requires a non-empty reading. setDate checks this again because the
                // dialog path reaches it later.
                if (etBencidushu.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写本次度数", Toast.LENGTH_SHORT).show();
                } else {
                    setisMax();
                }
                break;
            case R.id.image_cream_photo_feedback:
                // The inner check repeats the outer one, so the camera picker opens (TAKE true,
                // request 100) only when CAMERA is granted. Otherwise storage and camera
                // permissions are requested with code 1, and the user has to tap again.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                    } else {
                        String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(this, perms, 1);
                    }
                } else {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            case R.id.image_photo_feedback:
                // The preview opens only for a server URL. A photo that exists only as a local
                // compressed file is not previewed. The view's screen position and size go along
                // as extras, and overridePendingTransition(0, 0) suppresses the default animation.
                if (imageurl.length() != 0) {
                    Intent intent = new Intent(this, SpaceImageDetailActivity.class);
                    intent.putExtra("images", imageurl);
                    intent.putExtra("position", 0);
                    int[] location = new int[2];
                    imagePhotoFeedback.getLocationOnScreen(location);
                    intent.putExtra("locationX", location[0]);
                    intent.putExtra("locationY", location[1]);
                    intent.putExtra("width", imagePhotoFeedback.getWidth());
                    intent.putExtra("height", imagePhotoFeedback.getHeight());
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                break;
        }
    }

    /**
     * Reads istag as last set by afterTextChanged. For istag 1 the dialog is shown without
     * blocking. The check at 318 runs right after show(), while istag is still 1, so submission
     * happens only from a dialog button and not twice.
     */
    private void setisMax() {
        if (istag == 1) {
            MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{
                    R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否满值？");
            myDialog2.setOnKeyListener(keylistener);
            myDialog2.show();
            myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(MyDialog2 dialog, View view) {
                    switch (view.getId()) {
                        // "Yes" keeps the plain difference this minus last as usage and submits.
                        case R.id.btn_p:
                            etYongshuiliang.setText("" + DoubleUtil.sub(bencishuru, shangci));
                            myDialog2.dismiss();
                            btnChaobiao.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                            setDate();
                            break;
                        case R.id.btn_n:
                            myDialog2.dismiss();
                            // "No" treats the reading as a rollover. Above the device max it
                            // clears the inputs. Otherwise it sets istag to 2, so a later submit
                            // skips the dialog, then computes rollover usage and submits.
                            if (DoubleUtil.compare(data1bencishuru,data2maxs).equals("1")){
                                Toast.makeText(ChaoBiaoDetailPageActivity.this, "您输入的度数超过设备最大度数", Toast.LENGTH_SHORT).show();
                                etBencidushu.setText("");
                                etYongshuiliang.setText("");
                            }else {
                                istag = 2;
                                // Reading sum, sub and mul as add, subtract and multiply, this is
                                // ((n·max + this) − (max·(n−1) + last))·beilv, which equals (max +
                                // this − last)·beilv. Example: max 9999, this 100, last 9900, n 3,
                                // beilv 1 gives 30097 − 29898 = 199.
                                etYongshuiliang.setText("" + DoubleUtil.mul(DoubleUtil.sub(DoubleUtil.sum(DoubleUtil.mul(meterReadingNumbers, maxs), bencishuru), DoubleUtil.sum(DoubleUtil.mul(maxs, DoubleUtil.sub(meterReadingNumbers, 1d)), shangci)), beilv));
                                btnChaobiao.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                                setDate();
                            }
                            break;
                    }
                }
            });
        }
        if (istag == 2 || istag == 0) {
            setDate();
        }
    }

    /**
     * Order: the reading must be present, then some photo. With no server URL the local file is
     * uploaded first, and the update is sent from the upload callback. Otherwise the update is
     * sent right away with the existing URL.
     */
    private void setDate() {
        if (etBencidushu.getText().toString().length() == 0) {
            Toast.makeText(this, "请填写本次度数", Toast.LENGTH_SHORT).show();
        } else {
            if (imageurlfile.length() == 0 && imageurl.length() == 0) {
                Toast.makeText(this, "请拍摄照片", Toast.LENGTH_SHORT).show();
            } else {
                if (imageurl.length() == 0) {
                    upLoadFile(imageurlfile);
                } else {
                    meterReadingTaskupdate(imageurl, id, taskState, etBencidushu.getText().toString(), isUpdate);
                }
            }
        }
    }

    /**
     * Sets up the shared ImagePicker instance for a single image with no crop. Output size and
     * focus frame are set to 500, but they do not apply while crop is off.
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setCrop(false);        //不进行裁剪
    }


    /**
     * ActionSheet callback. Button 100 opens the gallery grid and 200 opens it with TAKE. Both use
     * request code 100, so onActivityResult handles them the same way. Without CAMERA permission
     * it asks for the same permission set used by the click handler.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            case 200:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 1004 with data and request 100. The single chosen image is
        // compressed with Luban before it is used.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            Luban.with(this)
                    .load(images.get(0).path)
                    .ignoreBy(70)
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
                        public void onSuccess(File file) {    //  压缩成功后调用，返回压缩后的图片文件
                            rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                            imageCreamPhotoFeedback.setVisibility(View.GONE);
                            // Only the local path is stored here; the upload waits until submit.
                            // If imageurl already holds a server URL, setDate will keep using that
                            // URL and ignore this file.
                            imageurlfile = file.getPath();
                            GlideUtil.setImageUrl(ChaoBiaoDetailPageActivity.this, file.getPath(), imagePhotoFeedback);
                            // The button turns active only when both the reading and the usage are
                            // filled, not the reading alone.
                            if (etBencidushu.getText().toString().length() != 0 && etYongshuiliang.getText().toString().length()!=0){
                                btnChaobiao.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                            }
                        }

                        @Override
                        public void onError(Throwable e) { // 给出压缩过程中出现的异常信息。
                            Log.e("反馈", "onError: " + "图片压缩错误" + e);
                            Toast.makeText(ChaoBiaoDetailPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                        }
                    }).launch();
        }

    }

    /**
     * Posts the task id as JSON with the session cookie and shows a loading dialog, which is
     * closed on both error and response. Exceptions while filling views are caught silently.
     */
    private void meterReadingTaskdetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.url(Constant.BaseUrl + "property-item-web/meterReadingTask/detail").headers(map).content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskDetailDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChaoBiaoDetailPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(MeterReadingTaskDetailDataBean response, int id) {
                        Log.e("添加任务模板", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            if (response.getHttpCode().equals("0")) {
                                tvSbcode.setText(response.getData().getEquipmentCode());
                                tvSbname.setText(response.getData().getEquipmentName());
                                tvSbweizhi.setText(response.getData().getPosition());
                                tvShangcidushu.setText(response.getData().getLastReading());
                                meterReadingNumber = response.getData().getMeterReadingNumber();
                                equipmentMagnification = response.getData().getEquipmentMagnification();
                                // max and the other values stored here are what afterTextChanged
                                // parses. max goes through string concatenation because
                                // getMaxValue may not return a String.
                                max = "" + response.getData().getMaxValue();
                                imageurl = response.getData().getEquipmentPhoto() == null ? "" : "" + response.getData().getEquipmentPhoto();
                                // A stored photo marks the task as already read, so the previous
                                // reading, usage and image are shown. Without one, the inputs stay
                                // empty and the camera button stays visible.
                                if (imageurl.length() != 0) {
                                    etBencidushu.setText(response.getData().getThisReading());
                                    etYongshuiliang.setText(response.getData().getThisUsage());
                                    rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                                    imageCreamPhotoFeedback.setVisibility(View.GONE);
                                    GlideUtil.setImageUrl(ChaoBiaoDetailPageActivity.this, imageurl, imagePhotoFeedback);
                                }
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), ChaoBiaoDetailPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Sends the file as the multipart field "imageFile" with the session cookie. No loading dialog
     * is shown, and on error the only trace is a log line.
     */
    private void upLoadFile(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(Constant.BaseUrl + "property-item-web/upload/file").headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("图片上传", "onError: " + e);
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The first returned URL becomes imageurl, so a resubmit after a
                            // failed update does not upload again. The activity's id is named
                            // explicitly because the callback parameter id shadows it.
                            imageurl = response.getData().get(0);
                            meterReadingTaskupdate(imageurl, ChaoBiaoDetailPageActivity.this.id, taskState, etBencidushu.getText().toString(), isUpdate);
                        } else {
                            Toast.makeText(ChaoBiaoDetailPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Sends photo URL, task id, taskState, raw reading text and isUpdate as JSON. The usage field
     * is not sent.
     */
    private void meterReadingTaskupdate(String equipmentPhoto, String id, String taskState, String thisReading, String isUpdate) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.url(Constant.BaseUrl + "property-item-web/meterReadingTask/update").headers(map).content(new Gson().toJson(new MeterReadingTaskUpdateBean(equipmentPhoto, id, taskState, thisReading, isUpdate)))
                .addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChaoBiaoDetailPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("添加任务模板", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        try {
                            if (response.getHttpCode().equals("0")) {
                                // On success, posts the "refresh_chaobiao" event on the default
                                // EventBus so its subscribers can refresh, then closes the page.
                                // Any other code is passed to NetShowUtil with the server message.
                                EventBus.getDefault().post("refresh_chaobiao");
                                finish();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), ChaoBiaoDetailPageActivity.this, response.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
