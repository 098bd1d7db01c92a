/*
 * Collects a region, an ID number, a name and two ID-card photos for real-name verification, then
 * submits them as a chain of network calls. On each resume, a non-empty saved name switches the
 * page to a read-only view of stored data; otherwise the submit button is shown. Tapping a photo
 * slot records which slot in `type`, then an action sheet opens the image grid, and the chosen
 * picture is compressed and its local path kept in idcard1 or idcard2. Submit checks the fields in
 * order, uploads the front photo, then from its callback the back photo, then joins both returned
 * URLs and posts the verification request. A sticky "real" string event received over EventBus
 * closes the page.
 */
package com.cydanix.pust.activity2.MyModel;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoqi.actionsheet.ActionSheet;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.CheckIdCard;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.RequestBean.UserCheckBean;
import com.cydanix.pust.bean.UploadFileBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.cydanix.pust.view.addressview.AddressBean;
import com.cydanix.pust.view.addressview.AreaPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * 功  能：实名认证页面
 */
public class RealNameAuthenticationPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    /**
     * ButterKnife.bind in onCreate fills these views after setContentView, so they must not be
     * touched before that point.
     */
    @BindView(R.id.tv_guoji_realname)
    TextView tvGuojiRealname;
    @BindView(R.id.tv_address_realname)
    TextView tvAddressRealname;
    @BindView(R.id.et_idcard_realname)
    EditText etIdcardRealname;
    @BindView(R.id.et_name_realname)
    EditText etNameRealname;
    @BindView(R.id.iv_idcard1)
    ImageView ivIdcard1;
    @BindView(R.id.iv_idcard2)
    ImageView ivIdcard2;
    @BindView(R.id.bt_tijiao_realname)
    Button btTijiaoRealname;
    @BindView(R.id.tv_error_realname)
    TextView tvErrorRealname;
    @BindView(R.id.rl_address_realname)
    RelativeLayout rlAddressRealname;
    /**
     * Region tree parsed from the region.json asset; the picker callback walks it by index through
     * top level, children and grandchildren.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Last index array returned by the picker, passed back through setSelect so the picker reopens
     * on the previous choice; null until the first pick.
     */
    private int[] areaSelection;
    private ImagePicker imagePicker;
    /**
     * Holds "idcard1" or "idcard2"; compression success sends any value other than "idcard1" to
     * the back-side slot.
     */
    private String type = "";//点击了哪个身份证拍照按钮
    /**
     * Set only when the picker returns three indices, so a two-level pick changes the label but
     * leaves submit still reporting that no region is chosen.
     */
    private String itemRegionCode = "";//选中的地区代码
    /**
     * Built only after both uploads succeed, e.g. front URL "a" and back URL "b" give "a;b".
     */
    private String userCertPic = "";//身份证照片地址（ A;B ）；前身份证正面，后身份证反面
    private ArrayList<ImageItem> images = new ArrayList<>();
    private String idcard1 = "";    //身份证正面本地地址
    private String idcard2 = "";    //身份证反面本地地址
    private String idcard1_url = "";    //身份证正面网络地址
    private String idcard2_url = "";    //身份证反面网络地址
    /**
     * Starts at 0, so the first submit tap always passes the 1000 ms check; it is updated only
     * when an upload actually starts, so failed validation never locks the button.
     */
    private long lastClick;
    /**
     * Loading dialog created on submit; it stays open through both uploads and the verification
     * call and is closed on their failures or on the final response.
     */
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication_page);
        ButterKnife.bind(this);
        // The isRegistered guard stops a second registration of the same subscriber; registering
        // also delivers any pending sticky event straight to onMoonEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the finished activity no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        setImagePicker();
        Gson gson = new Gson();
        // The region JSON is read and parsed on the calling thread before the picker is built from
        // it.
        addressBeans = gson.fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... value) {
                // value holds one index per level; e.g. {1,0,2} selects top-level item 1, its
                // child 0 and that child's child 2, giving a label "A-B-C" and that grandchild's
                // value as the region code.
                areaSelection = value;
                if (value.length == 3) {
                    try {
                        tvAddressRealname.setText(addressBeans.get(value[0]).getLabel() + "-" + addressBeans.get(value[0]).getChildren().get(value[1]).getLabel() + "-" + addressBeans.get(value[0]).getChildren().get(value[1]).getChildren().get(value[2]).getLabel());
                        // Any exception while indexing the three levels is swallowed, leaving the
                        // label and code as far as they were set.
                        itemRegionCode = addressBeans.get(value[0]).getChildren().get(value[1]).getChildren().get(value[2]).getValue();
                    } catch (Exception e) {

                    }
                } else {
                    // This branch reads value[0] and value[1], so it expects at least two indices;
                    // only the label changes here.
                    tvAddressRealname.setText(addressBeans.get(value[0]).getLabel() + "-" + addressBeans.get(value[0]).getChildren().get(value[1]).getLabel());
                }

            }
        });
    }

    /**
     * Runs on every resume; a non-empty saved name is treated as already verified, showing stored
     * data, disabling every input and photo slot and hiding submit.
     */
    private void initDate() {
        if (SPUtil.getNamestring(RealNameAuthenticationPageActivity.this).length() != 0) {
            btTijiaoRealname.setVisibility(View.GONE);
            String address = SPUtil.getaddressstring(RealNameAuthenticationPageActivity.this);
            // The stored address uses ";" between parts, e.g. "X;Y;Z" is shown as "X-Y-Z".
            tvAddressRealname.setText(address.replace(";", "-"));
            // Sixteen asterisks are placed before whatever ID string SPUtil returns.
            etIdcardRealname.setText("****************" + SPUtil.getidcardstring(RealNameAuthenticationPageActivity.this));
            etNameRealname.setText(SPUtil.getNamestring(RealNameAuthenticationPageActivity.this));
            rlAddressRealname.setEnabled(false);
            etNameRealname.setEnabled(false);
            etIdcardRealname.setEnabled(false);
            ivIdcard1.setEnabled(false);
            ivIdcard2.setEnabled(false);
            ivIdcard1.setBackground(getResources().getDrawable(R.mipmap.id_card_up));
            ivIdcard2.setBackground(getResources().getDrawable(R.mipmap.id_card_down));
        } else {
            btTijiaoRealname.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("实名认证");
        mBarLeftTxt.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads saved verification state each time the page returns to the foreground, not only
        // on first creation.
        initDate();
    }

    private void setImagePicker() {
        // 配置
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        // Single selection matters because onActivityResult reads only the first returned item.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);   //是否是多选模式
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(500);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);//保存文件的高度。单位像素
        imagePicker.setCrop(false);
    }

    @OnClick({R.id.rl_address_realname, R.id.iv_idcard1, R.id.iv_idcard2, R.id.bt_tijiao_realname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address_realname:
                // Hides the soft keyboard before the picker dialog opens over the form.
                PickUtil.KeyBoardCancle(this);
                areaPickerView.setSelect(areaSelection);
                areaPickerView.show();
                break;
            case R.id.iv_idcard1:
                // The slot is recorded before the permission check; when camera permission is
                // missing, permissions are requested and no sheet is shown on this tap.
                type = "idcard1";
                //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                if (ContextCompat.checkSelfPermission(RealNameAuthenticationPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActionSheet.showSheet(RealNameAuthenticationPageActivity.this, RealNameAuthenticationPageActivity.this, null);
                } else {
                    //申请授权，部分用户可能会屏蔽，则看不到提示
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(RealNameAuthenticationPageActivity.this, perms, 1);
                }
                break;
            case R.id.iv_idcard2:
                type = "idcard2";
                //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                if (ContextCompat.checkSelfPermission(RealNameAuthenticationPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActionSheet.showSheet(RealNameAuthenticationPageActivity.this, RealNameAuthenticationPageActivity.this, null);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(RealNameAuthenticationPageActivity.this, perms, 1);
                }
                break;
            case R.id.bt_tijiao_realname:
                // Taps within 1000 ms of the last accepted submission are ignored, so a fast
                // double tap cannot start two upload chains.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    // Checks run in a fixed order (region, ID number, ID format, name, front
                    // photo, back photo), and only the first failure is reported in the error
                    // text.
                    if (itemRegionCode.length() == 0) {
                        Toast.makeText(RealNameAuthenticationPageActivity.this, "请选择地区", Toast.LENGTH_SHORT).show();
                        tvErrorRealname.setVisibility(View.VISIBLE);
                        tvErrorRealname.setText("请选择地区");
                    } else if (etIdcardRealname.length() == 0) {
                        Toast.makeText(RealNameAuthenticationPageActivity.this, "请填写证件号码", Toast.LENGTH_SHORT).show();
                        tvErrorRealname.setVisibility(View.VISIBLE);
                        tvErrorRealname.setText("请填写证件号码");
                    } else {
                        // The format check runs only after the number is non-empty.
                        boolean check = CheckIdCard.check(etIdcardRealname.getText().toString());  //身份证合法性验证
                        if (!check) {
                            tvErrorRealname.setVisibility(View.VISIBLE);
                            tvErrorRealname.setText("身份证格式验证错误");
                        } else {
                            if (etNameRealname.length() == 0) {
                                Toast.makeText(RealNameAuthenticationPageActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                                tvErrorRealname.setVisibility(View.VISIBLE);
                                tvErrorRealname.setText("请填写真实姓名");
                            } else {
                                if (idcard1.length() == 0) {
                                    Toast.makeText(RealNameAuthenticationPageActivity.this, "请拍摄身份证正面", Toast.LENGTH_SHORT).show();
                                    tvErrorRealname.setVisibility(View.VISIBLE);
                                    tvErrorRealname.setText("请拍摄身份证正面");
                                } else if (idcard2.length() == 0) {
                                    Toast.makeText(RealNameAuthenticationPageActivity.this, "请拍摄身份证反面", Toast.LENGTH_SHORT).show();
                                    tvErrorRealname.setVisibility(View.VISIBLE);
                                    tvErrorRealname.setText("请拍摄身份证反面");
                                } else {
                                    dialog = PickUtil.createLoadingDialog(RealNameAuthenticationPageActivity.this, "请等待");
                                    // Hides the error text but keeps its space in the layout,
                                    // since INVISIBLE still takes room.
                                    tvErrorRealname.setVisibility(View.INVISIBLE);
                                    // Starts the chain with the front photo and index 0; the back
                                    // photo and verification follow from upLoadFile's success
                                    // callback.
                                    upLoadFile(idcard1, 0);
                                    lastClick = System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 功    能：读取json文件
     */
    private String getCityJson() {
        // Lines are appended without separators, which a JSON parser tolerates because line breaks
        // are only whitespace.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open("region.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            Log.e("getCityJson", "getCityJson: " + e);
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so the asset stream is released on both success and
            // failure.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 功    能：EventBus接收消息回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
        //ThreadMode.POSTING 默认：执行操作和订阅函数处于同一线程
    public void onMoonEvent(String messageEvent) {
        // Because the subscription is sticky, a "real" event posted before this page registered
        // still arrives on registration.
        if (messageEvent.equals("real")) {
            finish();
            // Removing the sticky event after finishing stops it from closing the next instance of
            // this page as soon as it registers.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * 功    能：实名认证
     */
    private void usercheck(String itemRegionCode, String idcard, String userCertPic, String name) {
        Map<String, String> map = new HashMap<>();
        // The saved session string is sent as the Cookie header, the same way as in upLoadFile.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/user/check")
                .headers(map)
                .content(new Gson().toJson(new UserCheckBean(itemRegionCode, idcard, userCertPic, name)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(RealNameAuthenticationPageActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        // Code "0" is success: listeners get "refresh_companycontent" and the
                        // result page opens with tag_page "real"; this page is not finished here
                        // and closes only through onMoonEvent.
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_companycontent");
                            Toast.makeText(RealNameAuthenticationPageActivity.this, "实名认证成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(RealNameAuthenticationPageActivity.this, ChangephoneOrRealNamePageActivity.class);
                            intent.putExtra("tag_page", "real");
                            startActivity(intent);
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(RealNameAuthenticationPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RealNameAuthenticationPageActivity.this, "实名认证失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 功    能：弹窗回调
     */
    @Override
    public void onClick(int whichButton) {
        // Button 100 opens the image grid and button 200 adds the "TAKE" extra to go straight to
        // the camera; both use request code 100, which onActivityResult expects.
        switch (whichButton) {
            case 100:
                // Permission is checked again because it can be revoked between showing the sheet
                // and tapping a button.
                if (ContextCompat.checkSelfPermission(RealNameAuthenticationPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // 打开文件选择器
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(RealNameAuthenticationPageActivity.this, perms, 1);
                }
                break;
            case 200:
                if (ContextCompat.checkSelfPermission(RealNameAuthenticationPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // 直接拍照
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(RealNameAuthenticationPageActivity.this, perms, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1004 together with request code 100 and non-null data is handled; every
        // other result is ignored.
        if (resultCode == 1004) {
            if (null != data && requestCode == 100) {
                // Only the first item is used, in line with the selection limit of 1.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Files smaller than the ignoreBy threshold are passed through uncompressed, and
                // onSuccess receives the file to use either way.
                Luban.with(this)
                        .load(images.get(0).path)                                  // 传入要压缩的图片
                        .ignoreBy(70)                                  // 忽略大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIF files are kept out of compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // type is read when compression finishes, not when the picture was
                                // chosen, so the path goes to whichever slot was tapped last.
                                if (type.equals("idcard1")) {
                                    idcard1 = file.getPath();
                                    GlideUtil.setImageUrl(RealNameAuthenticationPageActivity.this, idcard1, ivIdcard1);
                                } else {
                                    idcard2 = file.getPath();
                                    GlideUtil.setImageUrl(RealNameAuthenticationPageActivity.this, idcard2, ivIdcard2);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("反馈", "onError: 图片压缩错误" + e);
                                Toast.makeText(RealNameAuthenticationPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();// 启动压缩

            }
        }
    }

    /**
     * 功    能：上传图片
     */
    private void upLoadFile(String path, final int type) {
        // The int parameter shadows the type field: 0 means the front photo and 1 the back photo.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure closes the dialog without a message, and the chain
                        // stops at that step.
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            // After the front upload, the first returned URL is stored and the
                            // back photo is uploaded with index 1, so the two uploads never
                            // overlap.
                            if (type == 0) {
                                idcard1_url = response.getData().get(0);
                                upLoadFile(idcard2, 1);
                            } else {
                                idcard2_url = response.getData().get(0);
                                // The back URL completes userCertPic, e.g. "a" and "b" give "a;b",
                                // and verification is sent with the form's current text rather
                                // than values copied at submit time.
                                userCertPic = idcard1_url + ";" + idcard2_url;
                                usercheck(itemRegionCode, etIdcardRealname.getText().toString(), userCertPic, etNameRealname.getText().toString());
                            }
                        } else if ("10003".equals(response.getHttpCode())) {
                            // An expired login or any other non-zero code closes the dialog and
                            // ends the chain before verification is sent.
                            PickUtil.closeDialog(dialog);
                            Toast.makeText(RealNameAuthenticationPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            PickUtil.closeDialog(dialog);
                            Toast.makeText(RealNameAuthenticationPageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
