/*
 * Screen for managing one company. It reads the company id, name, certification status and logo
 * URL from the launching Intent and shows them. Clicks open the department, member, certification
 * and device screens, passing along the company fields those screens need. Setting a logo goes
 * through an action sheet and the shared ImagePicker, then Luban compresses the chosen image. The
 * file is uploaded next, and the returned URL is sent to the company-logo endpoint, so the server
 * logo changes only after the upload succeeds. A sticky EventBus string closes the page.
 */
package com.cydanix.pust.activity2.BookModel;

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
import android.widget.LinearLayout;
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
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.RequestBean.CompanyLogoBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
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

/**
 * 企业管理页面
 */
public class QiYeGuanLiPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    /**
     * ButterKnife fills these views when bind runs in onCreate, so they are null before then.
     */
    @BindView(R.id.tv_qiye_name_guanli)
    TextView tvQiyeNameGuanli;
    @BindView(R.id.iv_qiye_renzhi_guanli)
    ImageView ivQiyeRenzhiGuanli;
    @BindView(R.id.ll_qiyeadddel_gl)
    LinearLayout llQiyeadddelGl;
    @BindView(R.id.ll_qiyeaddpeople_gl)
    LinearLayout llQiyeaddpeopleGl;
    @BindView(R.id.iv_icon_qiye_guanli)
    CircleImageView ivIconQiyeGuanli;
    @BindView(R.id.tv_sz_logo)
    LinearLayout tvSzLogo;
    @BindView(R.id.ll_shebei_gl)
    LinearLayout llShebeiGl;
    @BindView(R.id.ll_qiyerenzhi_gl)
    LinearLayout llQiyerenzhiGl;
    /**
     * These start empty, but initView replaces them with getStringExtra results, which are null
     * for any extra the caller did not supply.
     */
    String companyname = "";
    String companyid = "";
    String checkStatus = "";
    String logeSting = "";

    /**
     * Registration happens here because the subscriber is sticky: an event posted before this page
     * opened is delivered as soon as it registers. The isRegistered check avoids the exception
     * EventBus throws on a second register of the same object.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ye_guan_li);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering stops EventBus from holding a reference to the destroyed activity and
     * delivering events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Any String posted on the bus reaches this method; only "renzheng" acts. After finishing, the
     * sticky copy is removed so later sticky subscribers of String do not receive it and close
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("renzheng")) {
            finish();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * The four extras are stored in fields that initDate and the click handlers later forward.
     * initDate runs before setImagePicker.
     */
    @Override
    protected void initView() {
        checkStatus = getIntent().getStringExtra("checkStatus");
        companyid = getIntent().getStringExtra("companyid");
        companyname = getIntent().getStringExtra("companyname");
        logeSting = getIntent().getStringExtra("logeSting");
        initDate();
        setImagePicker();
    }


    private void initDate() {
        tvQiyeNameGuanli.setText(companyname);
        // Switching on a String throws NullPointerException when the value is null, so callers
        // must pass "checkStatus". Values outside "0" to "3" leave the badge unset.
        switch (checkStatus) {
            case "0":
                ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_weirenzheng);
                break;
            case "1":
                ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_shenghezhong);
                break;
            case "2":
                ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_yirenzheng);
                break;
            case "3":
                ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_renzhengshibai);
                break;
        }
        GlideUtil.setImageUrl_yuan(QiYeGuanLiPageActivity.this, logeSting, ivIconQiyeGuanli);
    }

    /**
     * Holds the picker's last result list; only its first item is used.
     */
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images = null;

    /**
     * 设置相册
     */
    private void setImagePicker() {
        // ImagePicker is a singleton, so these settings live on the shared instance that
        // ImageGridActivity reads when it is launched later.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setOutPutX(500);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);//保存文件的高度。单位像素

        // 图片选择模式
        boolean isMulti = false;
        imagePicker.setMultiMode(isMulti);

        boolean showCamera = false;
        imagePicker.setShowCamera(showCamera);  //显示拍照按钮

        int focusWidth = 500;
        imagePicker.setFocusWidth(focusWidth);   //拍照后图片要剪裁的宽度。单位像素

        int focusHeight = 500;
        imagePicker.setFocusHeight(focusHeight); //拍照后图片要剪裁的高度。单位像素

        // 拍照后是否裁剪
        boolean crop = true;
        imagePicker.setCrop(crop);         //裁剪
    }

    /**
     * mBarCenterTxt and mBarLeftTxt come from BaseActivity; the left text is made invisible rather
     * than gone, so it still keeps its space in the layout.
     */
    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("企业管理");
        mBarLeftTxt.setVisibility(View.INVISIBLE);
    }

    /**
     * One handler serves all six ids, but the avatar id has no case, so tapping the avatar itself
     * does nothing.
     */
    @OnClick({R.id.ll_qiyerenzhi_gl, R.id.ll_qiyeadddel_gl, R.id.ll_qiyeaddpeople_gl, R.id.iv_icon_qiye_guanli, R.id.tv_sz_logo, R.id.ll_shebei_gl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qiyeadddel_gl://添加,删除部门
                Intent intent = new Intent(this, AddDepartMentPageActivity.class);
                intent.putExtra("checkStatus", checkStatus);
                intent.putExtra("companyid", companyid);
                intent.putExtra("companyname", companyname);
                startActivity(intent);
                break;
            case R.id.ll_qiyeaddpeople_gl://添加，移除成员
                Intent intent2 = new Intent(this, SearchChengYuanPageActivity.class);
                intent2.putExtra("page_tag", "guanli");
                intent2.putExtra("checkStatus", checkStatus);
                intent2.putExtra("companyid", companyid);
                intent2.putExtra("companyname", companyname);
                startActivity(intent2);
                break;
            // Status "0" or "3" opens the certification form with id, name and status. Status "1"
            // or "2" opens the type screen with name, logo and tag "guanli". Any other status
            // opens nothing.
            case R.id.ll_qiyerenzhi_gl:
                switch (checkStatus) {
                    case "0":
                    case "3":
                        Intent intent3 = new Intent(this, QiYeRenZhengPageActivity.class);
                        intent3.putExtra("checkStatus", checkStatus);
                        intent3.putExtra("companyid", companyid);
                        intent3.putExtra("companyname", companyname);
                        startActivity(intent3);
                        break;
                    case "1":
                    case "2":
                        Intent intent4 = new Intent(this, QiYeRenZhengTypeActivity.class);
                        intent4.putExtra("companyname", companyname);
                        intent4.putExtra("logeSting", logeSting);
                        intent4.putExtra("tag", "guanli");
                        startActivity(intent4);
                        break;
                }
                break;
            case R.id.ll_shebei_gl:
                startActivity(new Intent(this, SheBeiGuanLiPageActivity.class));
                break;
            // Only the CAMERA grant is checked before the sheet is shown. Otherwise all three
            // permissions are requested with code 1, and the sheet is not opened by the request,
            // so the user has to tap again.
            case R.id.tv_sz_logo://设置企业logo
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActionSheet.showSheet(QiYeGuanLiPageActivity.this, this, null);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
        }
    }

    /**
     * Called by ActionSheet with the chosen button. Both branches start the picker with request
     * code 100, so onActivityResult handles them the same way. Values other than 100 and 200 are
     * ignored.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            // Button 100 opens the gallery grid with the single-select, crop-to-500 settings from
            // setImagePicker.
            case 100:
                if (ContextCompat.checkSelfPermission(QiYeGuanLiPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            // Button 200 sets EXTRAS_TAKE_PICKERS, which tells ImageGridActivity to open the
            // camera straight away instead of the grid.
            case 200:
                if (ContextCompat.checkSelfPermission(QiYeGuanLiPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
        }
    }

    /**
     * 相片选择后再压缩图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when the picker returns RESULT_CODE_ITEMS, data is present and
        // the request code is 100; a cancelled pick changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // Multi mode is off, so the list holds at most one item and index 0 is the chosen
                // image.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Log.e("压缩图片", "原来路径: " + images.get(0).path);
                // ignoreBy(70) tells Luban to leave files of 70 KB or less uncompressed; for
                // example, a 50 KB photo is passed on as is. Output goes to the app cache dir.
                Luban.with(this)
                        .load(images.get(0).path)
                        .ignoreBy(70)
                        .setTargetDir(getCacheDir().getPath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // A false result makes Luban skip compression, so empty paths and
                                // GIFs (matched case-insensitively, e.g. "A.GIF") are handed on
                                // unchanged.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                Log.e("压缩图片", "onSuccess: " + file.getPath());
                                GlideUtil.setImageUrl_loge(QiYeGuanLiPageActivity.this, file.getPath() + "", ivIconQiyeGuanli);
                                upLoadFile(file.getPath());
                            }
                            @Override
                            public void onError(Throwable e) {
                                Log.e("压缩图片", "onError: " + e);
                            }
                        }).launch();
            }
        }
    }

    /**
     * 上传文件
     */
    private void upLoadFile(String path) {
        // The stored session id is sent as the Cookie header, and the server's "10003" code
        // reports it as expired.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // Multipart POST with the file under the form field "imageFile".
        OkHttpUtils.post().url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path)).build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(QiYeGuanLiPageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        // httpCode "0" means success, and data holds the stored file URLs, of
                        // which the first belongs to this single upload.
                        if (response.getHttpCode().equals("0")) {
                            // The logo is updated on the server in a separate request that uses
                            // the uploaded URL and the companyid read in initView.
                            GlideUtil.setImageUrl_loge(QiYeGuanLiPageActivity.this, response.getData().get(0), ivIconQiyeGuanli);
                            //提交更该公司logo请求
                            companysetCompanyLogo(companyid, response.getData().get(0));
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(QiYeGuanLiPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(QiYeGuanLiPageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 设置修改企业logo
     */
    private void companysetCompanyLogo(String companyId, String logoURL) {
        // Same session cookie handling as upLoadFile.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // The body is the Gson JSON of CompanyLogoBean built from the id and URL, sent as UTF-8
        // application/json.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/company/setCompanyLogo")
                .headers(map)
                .content(new Gson().toJson(new CompanyLogoBean(companyId, logoURL))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(QiYeGuanLiPageActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        // Each outcome only shows a toast, so on failure the screen still shows
                        // the new logo even though the company record was not changed.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(QiYeGuanLiPageActivity.this, "修改企业log成功", Toast.LENGTH_SHORT).show();
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(QiYeGuanLiPageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(QiYeGuanLiPageActivity.this, "修改企业log失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
