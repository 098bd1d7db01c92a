/*
 * Runs a company verification screen: the user picks one business-license image from the album or
 * camera and fills in a credit code, a legal representative and an ID number, then submits. After
 * a successful pick, the image is compressed with Luban and the compressed path is stored in
 * imageurlfile, which submit requires. Submit validates the fields in a fixed order, uploads the
 * file, and on upload success posts the returned image URL with the form values as JSON. One
 * loading dialog is created in upLoadFile, passed along the chain, and closed by whichever
 * callback ends it. A successful check broadcasts "renzheng" on EventBus and closes the screen.
 */
package com.cydanix.pust.activity2.BookModel;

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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.MyDialog1;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.CompanyCheckBean;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ActionSheet.OnActionSheetSelected so the action sheet shown from onViewClicked
 * reports the chosen button back through onClick(int).
 */
public class QiYeRenZhengPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    @BindView(R.id.iv_sel_cream_rz)
    ImageView ivSelCreamRz;
    @BindView(R.id.iv_cream_rz)
    ImageView ivCreamRz;
    @BindView(R.id.et_code_rz)
    EditText etCodeRz;
    @BindView(R.id.tv_error_code_rz)
    TextView tvErrorCodeRz;
    @BindView(R.id.et_fr_rz)
    EditText etFrRz;
    @BindView(R.id.tv_error_fr_rz)
    TextView tvErrorFrRz;
    @BindView(R.id.et_idcard_rz)
    EditText etIdcardRz;
    @BindView(R.id.tv_error_idcard_rz)
    TextView tvErrorIdcardRz;
    @BindView(R.id.bt_sumbit_rz)
    Button btSumbitRz;
    /**
     * The next three values come from the launching Intent in initView; companyname and
     * checkStatus are not used after that method.
     */
    String companyname = "";
    String companyid = "";
    String checkStatus = "";
    /**
     * Replaced by the picker result in onActivityResult; only element 0 is ever read, which
     * matches the select limit of 1.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Local path of the compressed license image; empty means no image yet, and the submit handler
     * refuses to go on while it is empty.
     */
    private String imageurlfile = "";
    private ImagePicker imagePicker;
    /**
     * Server-side image address taken from the upload response and sent as the license image in
     * the check request.
     */
    private String imageurl = "";
    // 拦截返回键，防止对话框被关闭
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first key-down of Back (repeat count 0) is consumed; every other key, and
            // repeated Back events, return false and get normal dialog handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ye_ren_zheng_page);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // May be null if the extra is absent; see the switch below.
        checkStatus = getIntent().getStringExtra("checkStatus");
        companyid = getIntent().getStringExtra("companyid");
        // Appending "" turns a missing extra into the text "null" rather than a null reference.
        companyname = getIntent().getStringExtra("companyname") + "";
        setImagePicker();
        initClick();
        try {
            // A switch on a null String throws NullPointerException, which the empty catch
            // swallows, so a missing checkStatus simply shows no dialog.
            switch (checkStatus) {
                // Status "3" shows a two-button dialog on entry; Back is blocked by keylistener,
                // so one of the two buttons, both of which only dismiss it, closes it.
                case "3":
                    final MyDialog1 myDialog1 = new MyDialog1(this, R.layout.dialog_shenghenopass_, new int[]{
                            R.id.btn_p, R.id.btn_n});
                    myDialog1.setOnKeyListener(keylistener);
                    myDialog1.setOnCenterItemClickListener(new MyDialog1.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(MyDialog1 dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_n:
                                    myDialog1.dismiss();
                                    break;
                                case R.id.btn_p:
                                    myDialog1.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    myDialog1.show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }


    }

    /**
     * Wires two UI behaviours: the submit button hides while the soft keyboard is up, and it is
     * enabled only while the ID-number field has text.
     */
    private void initClick() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btSumbitRz.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btSumbitRz.setVisibility(View.VISIBLE);
            }
        });


        // Starts disabled; only the ID field's text toggles it, and the other fields are checked
        // only when submit is tapped.
        btSumbitRz.setEnabled(false);
        etIdcardRz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing one character enables the button with the "yes" background; deleting back
                // to empty disables it with the "no" background.
                if (s.length() > 0) {
                    btSumbitRz.setEnabled(true);
                    btSumbitRz.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                } else {
                    btSumbitRz.setEnabled(false);
                    btSumbitRz.setBackgroundResource(R.drawable.btn_blue_shape_no);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("企业认证");
        mBarLeftTxt.setVisibility(View.GONE);

    }


    /**
     * Both image views share the pick flow; the submit button runs validation and then the upload.
     */
    @OnClick({R.id.iv_sel_cream_rz, R.id.iv_cream_rz, R.id.bt_sumbit_rz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sel_cream_rz:
            case R.id.iv_cream_rz:

                // Only CAMERA is tested, but storage permissions are requested too (request code
                // 1); this tap then ends, so the user taps again after granting.
                if (ContextCompat.checkSelfPermission(QiYeRenZhengPageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(QiYeRenZhengPageActivity.this, perms, 1);
                } else {
                    // Passing this activity as the listener routes the sheet's selection to
                    // onClick(int).
                    ActionSheet.showSheet(QiYeRenZhengPageActivity.this, QiYeRenZhengPageActivity.this, null);

                }
                break;
            case R.id.bt_sumbit_rz:

                // Checks run in a fixed order, and the first failure stops the chain: image
                // chosen, credit code filled, legal person filled, ID filled, credit code format,
                // ID format. For example, with an image and all fields filled but a malformed
                // code, only the code error is shown and the other two labels are hidden.
                if (imageurlfile.length() == 0) {
                    Toast.makeText(QiYeRenZhengPageActivity.this, "请选择营业执照", Toast.LENGTH_LONG).show();
                } else {
                    if (etCodeRz.getText().toString().length() == 0) {
                        tvErrorCodeRz.setText("请填写统一社会信用代码");
                        tvErrorCodeRz.setVisibility(View.VISIBLE);
                    } else {
                        if (etFrRz.getText().toString().length() == 0) {
                            tvErrorFrRz.setText("请填写法定代表人");
                            tvErrorFrRz.setVisibility(View.VISIBLE);
                            tvErrorCodeRz.setVisibility(View.INVISIBLE);
                        } else {
                            if (etIdcardRz.getText().toString().length() == 0) {
                                tvErrorIdcardRz.setText("请填写身份证号");
                                tvErrorIdcardRz.setVisibility(View.VISIBLE);
                                tvErrorFrRz.setVisibility(View.INVISIBLE);
                            } else {
                                if (!CurrencyListUtil.isValid(etCodeRz.getText().toString())) {
                                    tvErrorCodeRz.setText("统一社会信用代码格式错误");
                                    tvErrorCodeRz.setVisibility(View.VISIBLE);
                                    tvErrorIdcardRz.setVisibility(View.INVISIBLE);
                                    tvErrorFrRz.setVisibility(View.INVISIBLE);

                                } else {
                                    if (!CheckIdCard.check(etIdcardRz.getText().toString())) {
                                        tvErrorIdcardRz.setVisibility(View.VISIBLE);
                                        tvErrorIdcardRz.setText("身份证格式验证错误");
                                        tvErrorCodeRz.setVisibility(View.INVISIBLE);
                                        tvErrorFrRz.setVisibility(View.INVISIBLE);
                                    }else{
                                        // Reached only when every check passes; the form itself is
                                        // sent later, from the upload callback.
                                        upLoadFile(imageurlfile);
                                    }
                                }
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Configures the shared ImagePicker instance for a single image with no crop and no camera
     * tile; both picker launches in onClick rely on these settings.
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setFocusWidth(500);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);                 //保存文件的高度。单位像素
        imagePicker.setCrop(false);                        //不进行裁剪
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选中了图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            // Compression runs asynchronously with a size threshold of 70 (Luban counts this in
            // KB); results arrive through the listener below.
            Luban.with(this)
                    .load(images.get(0).path)
                    .ignoreBy(70)                                   // 忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are not compressed; the lowercase step means
                            // "A.GIF" is excluded too.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            ivCreamRz.setVisibility(View.VISIBLE);
                            ivSelCreamRz.setVisibility(View.GONE);
                            // The only place imageurlfile is set, so submit stays blocked until a
                            // compression succeeds.
                            imageurlfile = file.getPath();
                            GlideUtil.setImageUrl(QiYeRenZhengPageActivity.this, file.getPath(), ivCreamRz);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            Log.e("反馈", "onError: 图片压缩错误" + e);
                            // On failure imageurlfile keeps its previous value, so an earlier
                            // successfully compressed image can still be submitted.
                            Toast.makeText(QiYeRenZhengPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                        }
                    }).launch();


        }
    }


    //选中操作
    @Override
    public void onClick(int whichButton) {

        // 100 opens the album grid and 200 opens the camera; both re-check the permission, because
        // the sheet can be used after the first check.
        switch (whichButton) {

            case 100://相册按钮点击

                if (ContextCompat.checkSelfPermission(QiYeRenZhengPageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(QiYeRenZhengPageActivity.this, perms, 1);
                } else {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                }


                break;
            case 200://相机按钮点击


                if (ContextCompat.checkSelfPermission(QiYeRenZhengPageActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(QiYeRenZhengPageActivity.this, perms, 1);
                } else {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    // 是否是直接打开相机
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    startActivityForResult(intent, 100);
                }


                break;
        }
    }


    //上传图片
    private void upLoadFile(String path) {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(QiYeRenZhengPageActivity.this, "请等待");
        OkHttpUtils.post().url(Constant.BaseUrl + "property-item-web/upload/file").headers(map).addFile("imageFile", path, new File(path)).build().execute(new UploadFileCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);
                // A transport failure only closes the dialog and logs; no message is shown to the
                // user.
                Log.e("图片上传", "onResponse: " + new Gson().toJson(e));


            }

            @Override
            public void onResponse(UploadFileBean response, int id) {

                Log.e("图片上传", "onResponse: " + new Gson().toJson(response));

                //上传成功后用返回的图片地址提交认证信息
                if (response.getHttpCode().equals("0")) {

                    // Takes the first URL in the response data; the field values are read again at
                    // this point, so edits made during the upload are what get sent.
                    imageurl = response.getData().get(0);
                    getcompanycheck(etFrRz.getText().toString(), etIdcardRz.getText().toString(), etCodeRz.getText().toString(), imageurl, companyid, dialog);


                } else {
                    PickUtil.closeDialog(dialog);
                    Toast.makeText(QiYeRenZhengPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Sends the verification form as a JSON CompanyCheckBean; the argument order (legal person, ID
     * number, credit code, image URL, company id) must match that constructor.
     */
    private void getcompanycheck(String companyLegalPerson, String companyLegalPersonCode, String companyLicenseCode, String companyLicenseImage, String id, final Dialog dialog) {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));

        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/company/check").headers(map).content(new Gson().toJson(new CompanyCheckBean(companyLegalPerson, companyLegalPersonCode, companyLicenseCode, companyLicenseImage, id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("企业认证", "onResponse: " + e);
                        Toast.makeText(QiYeRenZhengPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {

                        // Closed before the result is checked, so the dialog goes away on both
                        // success and failure.
                        PickUtil.closeDialog(dialog);
                        Log.e("企业认证", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(QiYeRenZhengPageActivity.this, "提交企业认证成功", Toast.LENGTH_SHORT).show();
                            // Posts the plain string "renzheng" on the default bus before
                            // finishing, so String subscribers can react to the completed
                            // submission.
                            EventBus.getDefault().post("renzheng");
                            finish();
                        } else {
                            // The screen stays open; a new submit uploads the image again before
                            // resending the form.
                            Toast.makeText(QiYeRenZhengPageActivity.this, "提交企业认证失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
}
