/*
 * Lets a user file a work-order feedback by picking a problem category from a two-level tree
 * loaded at start, optionally picking a person, typing a description and attaching one compressed
 * photo. Submitting runs as a chain: the click handler checks the text and image, opens a loading
 * dialog, uploads the compressed file, and only when the upload answers "0" posts the order with
 * the returned URL, then finishes the activity. The fields TypeId, jiedanrenid, imageurlfile and
 * imageString carry choices from the pickers, the image result callback and the upload into that
 * chain.
 */
package com.cydanix.pust.activity.task;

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
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.FeedbackRequsetBean;
import com.cydanix.pust.bean.LevelTreeBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.bean.UserByDepIdBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.LevelTreeCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.cydanix.pust.callback.UserByDepIdCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ActionSheet.OnActionSheetSelected so that onClick(int) receives the sheet's button
 * codes, 100 for album and 200 for camera.
 */
public class AddOrderActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_shuoming_addorder)
    TextView tvShuomingAddorder;
    @BindView(R.id.tv_wentimiaoshu)
    TextView tvWentimiaoshu;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.image_cream_photo_feedback)
    ImageView imageCreamPhotoFeedback;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.tv_jiedanren)
    TextView tv_jiedanren;
    @BindView(R.id.bt_add_order)
    Button btAddOrder;
    @BindView(R.id.image_photo_feedback)
    ImageView imagePhotoFeedback;
    @BindView(R.id.rl_image_photo_feedback)
    RelativeLayout rlImagePhotoFeedback;

    /**
     * Rebuilt on every successful person fetch; a wheel position picked in that fetch's picker
     * indexes straight into it.
     */
    private ArrayList<CompanyBean> companyList;
    /**
     * Loading dialog opened on submit; it is kept in a field because whichever step of the upload
     * and post chain ends the flow must close it.
     */
    private Dialog dialog;
    /**
     * Top-level categories in server order; list1 holds, at the same index, that category's
     * children, or a single placeholder row with id "0" when it has none. For example, A with
     * children a1 and a2 plus B with none gives list [A, B] and list1 [[a1, a2], [placeholder]].
     */
    List<LevelTreeBean.DataBean> list = new ArrayList<>();
    List<List<LevelTreeBean.DataBean>> list1 = new ArrayList<>();
    Map<String, String> map = new HashMap<>();

    /**
     * Id of the person chosen in the showDialog picker; stays "" until a choice is made.
     */
    private String jiedanrenid = "";
    /**
     * Category id sent as the order type; stays "" if the user never opens the category picker.
     */
    private String TypeId = "";
    private String TypeContent = "";
    /**
     * 图像选择
     */
    private ImagePicker imagePicker;
    /**
     * Result items from the image grid; only the first entry is read.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * 上传后返回的图片链接
     */
    private String imageurl = "";
    /**
     * Local path of the compressed image; it stays empty until compression succeeds, and submit
     * refuses to start while it is empty.
     */
    private String imageurlfile = "";

    /**
     * Uploaded image URLs sent in the order request.
     */
    private ArrayList<String> imageString = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        // Binding must follow setContentView so that every @BindView id resolves against the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void iniToolBar() {

    }

    /**
     * One handler for all four bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.tv_type, R.id.tv_jiedanren, R.id.bt_add_order, R.id.image_cream_photo_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                try {
                    // The wheel is fed the list and list1 built by getLevelTree; if the tree has
                    // not arrived yet, both are empty and any exception thrown while showing the
                    // picker is caught and logged below.
                    PickUtil.alertBottomWheelOption_EJi(AddOrderActivity.this, list, list1, new PickUtil.OnWheelViewClick_Erji() {
                        @Override
                        public void onClick_Erji(View view, int postion, String id, String content, String depnames) {
                            Log.e("feedbackActivity", "onViewClicked: " + postion);
                            Log.e("feedbackActivity", "onViewClicked: " + postion);
                            Log.e("feedbackActivity", "content: " + content);
                            // Empty content means the wheel returned an untouched child row or a
                            // placeholder. If the picked category's first child row is the "0"
                            // placeholder, that top-level category is used; otherwise its first
                            // real child is used. Any failure while reading list1 also falls back
                            // to the picked top-level category.
                            if (content.length() == 0) {
                                try {
                                    if (list1.size() != 0) {
                                        if ("0".equals(list1.get(postion).get(0).getId())) {
                                            TypeId = list.get(postion).getId();
                                            TypeContent = list.get(postion).getName();
                                        } else {
                                            TypeId = list1.get(postion).get(0).getId();
                                            TypeContent = list1.get(postion).get(0).getName();
                                        }
                                    } else {
                                        TypeId = list.get(postion).getId();
                                        TypeContent = list.get(postion).getName();
                                    }

                                } catch (Exception e) {
                                    TypeId = list.get(postion).getId();
                                    TypeContent = list.get(postion).getName();
                                }

                            } else {
                                // A non-empty result is a real child row, so its id and text are
                                // used as they stand.
                                TypeId = id;
                                TypeContent = content;
                            }

                            // The label always shows the name finally chosen, whichever branch set
                            // it.
                            tvType.setText(TypeContent);
                        }
                    });
                } catch (Exception e) {
                    Log.e("feedbackActivity", "onViewClicked: " + e);
                }
                break;
            case R.id.tv_jiedanren:
                showDialog();
                break;
            case R.id.bt_add_order:
                // Checks run in order, description first and then image, and each returns before
                // any dialog or request starts.
                if (etFeedbackContent.getText().length() == 0) {
                    Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageurlfile.length() == 0) {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Assigned to the field, not a local, so the upload and order callbacks can close
                // it.
                dialog = PickUtil.createLoadingDialog(this, "请等待");
                upLoadFile(imageurlfile);
                break;
            case R.id.image_cream_photo_feedback:
                // With camera permission the album or camera sheet opens at once; without it all
                // three permissions are requested with code 1 and the sheet is still shown.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    /**
                     * 弹出选择框（相册/拍照）
                     */
                    ActionSheet.showSheet(AddOrderActivity.this, AddOrderActivity.this, null);
                } else {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(AddOrderActivity.this, perms, 1);
                    ActionSheet.showSheet(AddOrderActivity.this, AddOrderActivity.this, null);
                }
                break;
        }
    }

    private void initData() {
        setImagePicker();
        // The category tree is requested once, here, at start.
        getLevelTree("1");//获得问题类别树


    }

    /**
     * Selection limit 1 means the picker returns at most one image, which is why onActivityResult
     * reads only index 0; the camera tile is hidden in the grid because the sheet offers its own
     * camera option.
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图像加载器
        imagePicker.setOutPutX(500);//保存宽度
        imagePicker.setOutPutY(500);//保存高度
        imagePicker.setMultiMode(true);//设置是否多选
        imagePicker.setSelectLimit(1); // 选中数量限制
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setCrop(false); //设置不裁剪
    }

    /**
     * Posts the type string as the raw body with the stored session id as cookie, then fills list
     * and list1 from the response; neither list is cleared first, so every call appends to them.
     */
    private void getLevelTree(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(this));
        Dialog dialogs = PickUtil.createLoadingDialog(this, "正在加载");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/workOrder/type/levelTree")
                .headers(map)
                .content(type)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new LevelTreeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddOrderActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialogs);
                    }

                    @Override
                    public void onResponse(LevelTreeBean response, int id) {
                        PickUtil.closeDialog(dialogs);
                        Log.e("feedbackActivity", "onResponse: " + new Gson().toJson(response));
                        try {
                            // All top-level entries go into list first, and then exactly one child
                            // list per entry is added to list1, which keeps both lists aligned by
                            // index.
                            list.addAll(response.getData());
                            for (int i = 0; i < response.getData().size(); i++) {
                                List<LevelTreeBean.DataBean> dataBeanList = new ArrayList<>();
                                if (response.getData().get(i).getChildList().size() != 0) {
                                    for (int j = 0; j < response.getData().get(i).getChildList().size(); j++) {
                                        // Each child is copied into a fresh DataBean, with
                                        // getDepId mapped to setDepid.
                                        LevelTreeBean.DataBean dataBean = new LevelTreeBean.DataBean();
                                        dataBean.setId(response.getData().get(i).getChildList().get(j).getId());
                                        dataBean.setName(response.getData().get(i).getChildList().get(j).getName());
                                        dataBean.setParentId(response.getData().get(i).getChildList().get(j).getParentId());
                                        dataBean.setDepid(response.getData().get(i).getChildList().get(j).getDepId());
                                        dataBean.setDepName(response.getData().get(i).getChildList().get(j).getDepName());
                                        dataBeanList.add(dataBean);
                                    }
                                    list1.add(dataBeanList);
                                } else {
                                    // A placeholder with id "0" and an empty name gives the wheel
                                    // a row for a category without children, and the click handler
                                    // uses that id to fall back to the parent.
                                    LevelTreeBean.DataBean dataBeans = new LevelTreeBean.DataBean();
                                    dataBeans.setName("");
                                    dataBeans.setId("0");
                                    dataBeans.setParentId("0");
                                    dataBeans.setDepid("0");
                                    dataBeans.setDepName("");
                                    dataBeanList.add(dataBeans);
                                    list1.add(dataBeanList);
                                }

                            }
                        } catch (Exception e) {
                            Log.e("feedbackActivity", "onResponse: 数据类型错误");
                        }

                    }
                });
    }

    /**
     * Fetches the person list with the session cookie and, on success, opens a wheel picker built
     * from it.
     */
    private void showDialog() {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(AddOrderActivity.this, "正在加载");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/inspectionbasic/appletsFindUserByDepId")
                .headers(map)
                .content(new Gson().toJson(""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserByDepIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddOrderActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(UserByDepIdBean response, int ids) {
                        PickUtil.closeDialog(dialog);
                        // Code "0" means success and "10003" means the login expired; any other
                        // code shows the generic network message.
                        if (response.getHttpCode().equals("0")) {
                            companyList = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Each user's id and name are stored in a CompanyBean's id and
                                // name slots, with an empty third value.
                                companyList.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getName(), ""));
                            }
                            PickUtil.alertBottomWheelOption(AddOrderActivity.this, companyList, new PickUtil.OnWheelViewClick() {
                                @Override
                                public void onClick(View view, int postion) {
                                    // The wheel position indexes companyList, so the id and the
                                    // label always come from the same entry.
                                    jiedanrenid = companyList.get(postion).getCompanyId();
                                    tv_jiedanren.setText(companyList.get(postion).getCompanyName());
                                }
                            });
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(AddOrderActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddOrderActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1004 with request code 100, the code both sheet options start the grid
        // with, is handled; anything else is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Luban skips files under the ignoreBy threshold of 70, and the filter keeps empty
                // paths and GIFs out of compression.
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
                            public void onSuccess(File file) {
                                // The preview container is shown and the compressed path is
                                // stored, which makes submit possible.
                                rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                                imageurlfile = file.getPath();
                                GlideUtil.setImageUrl(AddOrderActivity.this, file.getPath(), imagePhotoFeedback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure imageurlfile keeps its previous value, either the
                                // last good image or empty.
                                Log.e("反馈", "onError: 图片压缩错误" + e);
                                Toast.makeText(AddOrderActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();
            }
        }
    }


    /**
     * 上传图片
     */
    private void upLoadFile(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .post()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            imageurl = response.getFileurl();
                            addFeedBack();
                        } else {
                            PickUtil.closeDialog(dialog);
                            Toast.makeText(AddOrderActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private void addFeedBack() {
        // The uploaded URL is appended here, after the upload has succeeded. imageString is
        // cleared when the post fails or the server rejects the order, so a second submit sends one URL rather than
        // two.
        imageString.add(imageurl);
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getBaseContext()));
        // The body is a FeedbackRequsetBean built from TypeId, the description text, an empty
        // third value and the image URL list, serialized with Gson.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/patrol/workorder/appletsCommenWordOrdersFeedback")
                .headers(map)
                .content(new Gson().toJson(new FeedbackRequsetBean(TypeId, etFeedbackContent.getText().toString(),
                        "", imageString)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        imageString.clear();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("feed", "onResponse: " + new Gson().toJson(response));
                        // Only code "0" closes the dialog and ends the activity; any other code
                        // shows the server's message and leaves the form filled so it can be sent
                        // again.
                        if (response.getHttpCode().equals("0")) {
                            PickUtil.closeDialog(dialog);
                            finish();
                        } else {
                            imageString.clear();
                            Toast.makeText(AddOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            PickUtil.closeDialog(dialog);
                        }
                    }
                });
    }

    /**
     * Album (100) and camera (200) both open ImageGridActivity with request code 100, so one
     * onActivityResult path handles either; camera only adds the "TAKE" extra set to true. Without
     * camera permission the permissions are requested and nothing opens, so the user must pick
     * again after granting.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100: //相册
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);  //集成了拍照功能
                    startActivityForResult(intent, 100);
                } else {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(AddOrderActivity.this, perms, 1);
                }
                break;
            case 200: //拍照
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);  //集成了拍照功能
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {
                    String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(AddOrderActivity.this, perms, 1);
                }
                break;
        }


    }
}
