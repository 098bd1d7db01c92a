/*
 * Drives one screen that either creates a visitor registration at a project entrance or shows an
 * existing one read-only, chosen by the "tag" intent extra. In "add" mode it loads the project's
 * entrances into rukoulist; the user picks one, fills the form and optionally chooses an avatar,
 * which is compressed to a local file. On submit, the form is validated first. If an avatar file
 * exists, it is uploaded and the returned URL feeds itemRegisteradd; otherwise registration is
 * sent at once with an empty avatar. In "see" mode the inputs are disabled and a detail request
 * fills them from the server. Every request sends the stored session id as a Cookie header and
 * shows a loading dialog that both callbacks close.
 */
package com.cydanix.pust.activity2.GoInModel;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.CheckIdCard;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRegisterAddBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.ItemRegisterCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleGateListDataCallback;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Also acts as the ActionSheet listener, so the avatar sheet's button choices arrive in
 * onClick(int) below.
 */
public class AddDengjiPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {

    @BindView(R.id.ll_xm_dengji)
    LinearLayout llXmDengji;
    @BindView(R.id.ll_rykou_dengji)
    LinearLayout llRykouDengji;
    @BindView(R.id.ll_name_dengji)
    LinearLayout llNameDengji;
    @BindView(R.id.ll_phone_dengji)
    LinearLayout llPhoneDengji;
    @BindView(R.id.ll_idcard_dengji)
    LinearLayout llIdcardDengji;
    @BindView(R.id.ll_fanghao_dengji)
    LinearLayout llFanghaoDengji;

    @BindView(R.id.tv_xm_dengji)
    TextView tvXmDengji;
    @BindView(R.id.tv_rukou_dengji)
    TextView tvRukouDengji;

    @BindView(R.id.tv_name_dengji)
    EditText tvNameDengji;
    @BindView(R.id.tv_phonedengji)
    EditText tvPhonedengji;
    @BindView(R.id.tv_idcard_dengji)
    EditText tvIdcardDengji;
    @BindView(R.id.tv_fanghao_dengji)
    EditText tvFanghaoDengji;
    @BindView(R.id.view_time_dengji)
    View viewTimeDengji;
    @BindView(R.id.tv_time_dengji)
    TextView tvTimeDengji;
    @BindView(R.id.ll_time_dengji)
    LinearLayout llTimeDengji;
    @BindView(R.id.viewzhibanren_dengji)
    View viewzhibanrenDengji;
    @BindView(R.id.tvzhibanren_dengji)
    TextView tvzhibanrenDengji;
    @BindView(R.id.ll_zhibanren_dengji)
    LinearLayout llZhibanrenDengji;
    @BindView(R.id.bt_car_register)
    Button btCarRegister;
    @BindView(R.id.im_touxiang_dengji)
    ImageView imTouxiangDengji;
    @BindView(R.id.et_dengji_remake)
    EditText etDengjiRemake;
    @BindView(R.id.ll_touxiang_dengji)
    LinearLayout llTouxiangDengji;
    /**
     * ImagePicker is a shared singleton, so setImagePicker must configure it before
     * ImageGridActivity is started from onClick.
     */
    private ImagePicker imagePicker;
    /**
     * Only "add" mode fills companyId, itemId and userId from the intent; in "see" mode they stay
     * "" and are never sent.
     */
    private String companyId = "";
    private String itemId = "";
    private String itemName = "";
    /**
     * Empty until an entrance is picked from rukoulist; submit refuses to proceed while it is
     * empty.
     */
    private String entranceId = "";
    private String userId = "";
    private ArrayList<ImageItem> images = null;
    /**
     * Server URL returned by the upload, sent as registerAvatar when an avatar was chosen.
     */
    private String imageurl = "";
    /**
     * Local path of the compressed avatar; an empty value means no avatar, and submit then skips
     * the upload step.
     */
    private String imageurlfile = "";
    private ArrayList<String> imageString=new ArrayList<>();

    /**
     * Filled by itemEntrancelist; CompanyBean's companyId slot holds the entrance id and
     * companyName holds the entrance name.
     */
    ArrayList<CompanyBean> rukoulist = new ArrayList<>();//入口列表
    /**
     * "add" or "see"; any other value leaves the screen in its layout defaults.
     */
    private String tag = "";
    /**
     * Registration id used only in "see" mode to fetch the detail record.
     */
    private String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind looks up the @BindView ids
        // in the content view just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dengji_page);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        setImagePicker();
        // Everything below depends on this extra; each branch reads its own set of extras.
        tag = getIntent().getStringExtra("tag");
        switch (tag) {
            case "add":
                itemId =getIntent().getStringExtra("itemId");
                companyId =getIntent().getStringExtra("companyId");
                userId =getIntent().getStringExtra("userId");
                // Time and duty-person rows are hidden when adding, because those values exist
                // only on a saved record.
                viewTimeDengji.setVisibility(View.GONE);
                viewzhibanrenDengji.setVisibility(View.GONE);
                llZhibanrenDengji.setVisibility(View.GONE);
                llTimeDengji.setVisibility(View.GONE);
                // Loads entrances asynchronously; until the response arrives, rukoulist is empty
                // and tapping the entrance row only shows a toast.
                itemEntrancelist(itemId);
                tvXmDengji.setText(SPUtil.getUserCommunityName(this));
                break;
            case "see":
                itemName = getIntent().getStringExtra("itemName");
                imTouxiangDengji.setEnabled(false);
                llRykouDengji.setEnabled(false);
                tvNameDengji.setEnabled(false);
                tvPhonedengji.setEnabled(false);
                tvIdcardDengji.setEnabled(false);
                tvFanghaoDengji.setEnabled(false);
                // INVISIBLE keeps the button's layout space, so the form does not shift in view
                // mode.
                btCarRegister.setVisibility(View.INVISIBLE);
                viewTimeDengji.setVisibility(View.VISIBLE);
                viewzhibanrenDengji.setVisibility(View.VISIBLE);
                llZhibanrenDengji.setVisibility(View.VISIBLE);
                llTimeDengji.setVisibility(View.VISIBLE);
                id = getIntent().getStringExtra("id");
                itemEntrancedetail(id);
                // Shows the passed name at once; a successful detail response later replaces it
                // with the stored community name.
                tvXmDengji.setText(itemName);
                break;
        }
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("登记");
    }


    /**
     * All three click targets first hide the soft keyboard through PickUtil before acting.
     */
    @OnClick({R.id.im_touxiang_dengji, R.id.bt_car_register, R.id.ll_rykou_dengji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_touxiang_dengji:
                PickUtil.KeyBoardCancle(this);
                //请求相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                } else {
                    //请选择头像
                    ActionSheet.showSheet(this, this, null);
                }
                break;
            case R.id.bt_car_register:
                PickUtil.KeyBoardCancle(this);
                // Checks run in this order: entrance, phone empty, ID empty, phone format, ID
                // format. The first failure shows its toast and stops. Name, room number and
                // remark are not checked and may be sent empty.
                if (entranceId.toString().length() == 0) {
                    Toast.makeText(this, "请选择入口", Toast.LENGTH_SHORT).show();
                }
                else if (tvPhonedengji.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                }
                else if (tvIdcardDengji.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                }else if(!PhoneFormatCheckUtils.isPhoneLegal(tvPhonedengji.getText().toString())){
                    Toast.makeText(this, "手机号格式验证错误", Toast.LENGTH_SHORT).show();
                }else if(!CheckIdCard.check(tvIdcardDengji.getText().toString())){
                    Toast.makeText(this, "身份证号格式验证错误", Toast.LENGTH_SHORT).show();
                }
                else {
                    // With an avatar, registration is deferred to upLoadFile's success callback so
                    // it can carry the server URL. Without one, imageurlfile is "" and is passed
                    // as the avatar.
                    if (imageurlfile.length() != 0) {
                        upLoadFile(imageurlfile);
                    } else {
                        itemRegisteradd(companyId, entranceId, itemId, imageurlfile, etDengjiRemake.getText().toString(), tvIdcardDengji.getText().toString(), tvNameDengji.getText().toString(), tvPhonedengji.getText().toString(), tvFanghaoDengji.getText().toString(), userId);
                    }
                }
                break;
            case R.id.ll_rykou_dengji:
                PickUtil.KeyBoardCancle(this);
                // The picker is offered only when entrances loaded; the wheel returns an index
                // into rukoulist.
                if (rukoulist.size() != 0) {
                    PickUtil.alertBottomWheelOption(this, rukoulist, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            tvRukouDengji.setText(rukoulist.get(postion).getCompanyName());
                            // The selected entrance's id, stored in CompanyBean's companyId slot
                            // by itemEntrancelist.
                            entranceId = rukoulist.get(postion).getCompanyId();
                            // Only changes the button's look to the active style; the button stays
                            // clickable either way.
                            btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                    });
                } else {
                    Toast.makeText(this, "无入口数据,请管理员设置项目下入口数据", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Multi mode with a limit of 1 means exactly one image comes back, which is why
     * onActivityResult reads only index 0. The camera tile is hidden in the grid, and cropping is
     * off.
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取最小边）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取最小边）
        imagePicker.setCrop(false);
    }


    /**
     * Serialises all ten values into an ItemRegisterAddBean JSON body and posts it. httpCode "0"
     * counts as success and closes the screen. Any other code is passed with the server message to
     * NetShowUtil. Network failure only logs, shows a toast and closes the dialog, so the form
     * stays filled for another try.
     */
    private void itemRegisteradd(String companyId, String entranceId, String itemId, String registerAvatar, String registerCause, String registerIdCard, String registerName, String registerPhone, String roomNum, String userId) {
        Map<String, String> map = new HashMap<>();
        // Session id from SPUtil goes in as a raw Cookie header; the same pattern is used by every
        // request here.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // The dialog is captured as final so each callback can close it; both paths close it
        // before anything else happens.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemRegister/add")
                .headers(map)
                .content(new Gson().toJson(new ItemRegisterAddBean(companyId, entranceId, itemId, registerAvatar, registerCause, registerIdCard, registerName, registerPhone, roomNum, userId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登记添加", "onResponse: " + e);
                        Toast.makeText(AddDengjiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("登记添加", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            //"httpCode": "0"
                            Toast.makeText(AddDengjiPageActivity.this, "登记成功", Toast.LENGTH_SHORT).show();
                            // Closing on success returns to the previous screen; nothing is passed
                            // back with a result.
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddDengjiPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Button 100 opens the image grid, and button 200 opens it with TAKE set so the camera starts
     * directly. Both use request code 100, so onActivityResult handles either path the same way.
     * If CAMERA is not granted, permissions are requested instead and nothing opens.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {

            case 100:
                //请求相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                } else {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case 200:
                //请求相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                } else {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);  //设置标志位，直接打开相机拍照
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (data != null && requestCode == 100 && resultCode == 1004) {
            // Only the first item is used; selectLimit 1 keeps the list to one image.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Luban compresses off the calling thread and reports through the listener, so
            // imageurlfile is set only after onSuccess fires. A submit tapped before that finishes
            // still sees the previous value.
            Luban.with(this)
                    .load(images.get(0).path)
                    .ignoreBy(70)//70k以下不压缩
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Keeps the local path only; the upload happens at submit time, not
                            // here.
                            imageurlfile = file.getPath();
                            GlideUtil.setImageUrl_yuanjiao(AddDengjiPageActivity.this, file.getPath(), imTouxiangDengji);
                            // The button turns active only when an entrance is also chosen.
                            // Picking an avatar first leaves it inactive until the entrance pick
                            // sets it.
                            if (entranceId.length() != 0) {
                                btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure imageurlfile keeps its previous value, so an earlier
                            // avatar, or none, is what submit will use.
                            Log.e("反馈", "onError: 图片压缩错误" + e);
                            Toast.makeText(AddDengjiPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                        }
                    }).launch();//启动压缩
        }

    }

    /**
     * Sends a multipart form with the file under field "imageFile", using the full path as its
     * filename. On httpCode "0", the first entry of the returned list is taken as the avatar URL
     * and registration follows at once. Form fields are read when the upload response arrives, not
     * when submit was tapped.
     */
    private void upLoadFile(String path) {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddDengjiPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        // Upload failure stops the whole submit; registration is not attempted
                        // without the avatar once one was chosen.
                        if (response.getHttpCode().equals("0")) {
                            imageurl = response.getData().get(0);
                            // Passes imageurl (the server URL) rather than imageurlfile, so the
                            // registration stores the uploaded location.
                            itemRegisteradd(companyId, entranceId, itemId, imageurl, etDengjiRemake.getText().toString(), tvIdcardDengji.getText().toString(), tvNameDengji.getText().toString(), tvPhonedengji.getText().toString(), tvFanghaoDengji.getText().toString(), userId);
                        } else {
                            Toast.makeText(AddDengjiPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Clears rukoulist first so a repeated call replaces the entries instead of appending
     * duplicates. The body is an itemIdBean JSON holding the project id. Each returned entrance
     * becomes CompanyBean(id, entranceName, ""), with the third slot left empty.
     */
    private void itemEntrancelist(final String itemid) {
        rukoulist.clear();
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemEntrance/list")
                .headers(map)
                .content(new Gson().toJson(new itemIdBean(itemid)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("入口列表", "onResponse: " + e);
                        Toast.makeText(AddDengjiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("入口列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // An empty list leaves rukoulist empty, so a later tap on the entrance
                            // row shows the "no entrance data" toast rather than a picker.
                            if (response.getData().size() != 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    rukoulist.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getEntranceName(), ""));
                                }
                            } else {
                                Toast.makeText(AddDengjiPageActivity.this, "暂无入口数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddDengjiPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the registration id wrapped in CompanyTypeItemListBean and, on httpCode "0", copies
     * the record's fields into the already-disabled views. The project name comes from SPUtil, not
     * from the itemName extra.
     */
    private void itemEntrancedetail(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemRegister/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("详情", "onResponse: " + e);
                        Toast.makeText(AddDengjiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(ItemRegisterDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            tvXmDengji.setText(SPUtil.getUserCommunityName(AddDengjiPageActivity.this));
                            GlideUtil.setImageUrl_head(AddDengjiPageActivity.this, response.getData().getRegisterAvatar(), imTouxiangDengji);
                            tvNameDengji.setText(response.getData().getRegisterName());
                            tvPhonedengji.setText(response.getData().getRegisterPhone());
                            tvIdcardDengji.setText(response.getData().getRegisterIdCard());
                            tvFanghaoDengji.setText(response.getData().getRegisterRoomNum());
                            // Entrance is shown by name only; entranceId stays empty in view mode
                            // because the submit path is hidden.
                            tvRukouDengji.setText(response.getData().getEntranceName());
                            tvTimeDengji.setText(response.getData().getRegisterInDate());
                            tvzhibanrenDengji.setText(response.getData().getUserName());
                            etDengjiRemake.setText(response.getData().getRegisterCause());
                            tvzhibanrenDengji.setText(response.getData().getCreateByName());
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddDengjiPageActivity.this, response.getMsg());
                        }
                    }
                });
    }
}
