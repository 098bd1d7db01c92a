/*
 * Collects and submits a new work order: the user picks a project, a repair type and a fault type,
 * types a location and a description, and attaches one compressed photo. At startup it loads the
 * company's fault types from the server into a list that is later filtered by the chosen repair
 * type. The project choice comes back from the selection page as a sticky EventBus event.
 * Submitting runs two requests in sequence: the photo is uploaded, then the order is posted with
 * the returned image URL. Choices live in string fields where an empty string means "not chosen
 * yet". On success it posts "order_add" and closes.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.Manifest;
import android.app.Dialog;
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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.XM_SelectionPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderAddBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.OrderTypeCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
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
 * 新建工单
 */
public class AddOrderNewActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {


    @BindView(R.id.tv_xm_addorder)
    TextView tvXmAddorder;
    @BindView(R.id.ll_xm_order)
    LinearLayout llXmOrder;

    @BindView(R.id.tv_gztype_addorder)
    TextView tvGztypeAddorder;
    @BindView(R.id.ll_gztype_order)
    LinearLayout llGztypeOrder;
    @BindView(R.id.image_photo_feedback)
    ImageView imagePhotoFeedback;
    @BindView(R.id.image_cream_photo_feedback)
    ImageView imageCreamPhotoFeedback;
    @BindView(R.id.tv_wz_addorder)
    EditText tvWzAddorder;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rl_image_photo_feedback)
    RelativeLayout rlImagePhotoFeedback;
    @BindView(R.id.btn_add_order)
    Button btnAddOrder;
    @BindView(R.id.tv_wentimiaoshu)
    TextView tvWentimiaoshu;
    @BindView(R.id.tv_wxr_addorder)
    TextView tvWxrAddorder;
    @BindView(R.id.tv_bxtype_addorder)
    TextView tvBxtypeAddorder;
    @BindView(R.id.ll_bxtype_order)
    LinearLayout llBxtypeOrder;
    @BindView(R.id.ll_wz_order)
    LinearLayout llWzOrder;
    @BindView(R.id.ll_wxr_order)
    LinearLayout llWxrOrder;
    @BindView(R.id.tv_shuoming_addorder)
    TextView tvShuomingAddorder;
    /**
     * Shared picker instance, set up in setImagePicker before any picker screen is opened.
     */
    private ImagePicker imagePicker;
    /**
     * Latest selection returned by the picker screen; only its first item is used.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Server URL of the uploaded photo, taken from the upload response and sent as the order's
     * ReporterImage.
     */
    private String imageurl = "";
    /**
     * Local path of the compressed photo. It stays empty until compression succeeds, and both the
     * submit check and the button highlight require it to be non-empty.
     */
    private String imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();


    /**
     * Set from the stored user company id in both the "company" and "item" modes; for any other
     * mode value it stays empty and getData is sent an empty company id.
     */
    private String Companyid = "";
    /**
     * Project id, either preset from the stored community in "item" mode or filled by onMoonEvent.
     * When empty, submission is blocked.
     */
    private String Itemid = "";
    /**
     * Every fault type of the company across all repair types. Each entry's getType() is matched
     * against baoxiutype when the picker is built.
     */
    ArrayList<OrderTypeDataBean.DataBean> dataBeanList;

    /**
     * Id of the chosen fault type. It is reset whenever the repair type changes, so a fault type
     * belonging to another repair type cannot be submitted.
     */
    private String ticketTypeId = "";
    /**
     * Id of the chosen repair type, taken from getCompanyId() of a BaoXiuType entry and compared
     * with DataBean.getType().
     */
    private String baoxiutype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_new);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, hence the check. Because
        // onMoonEvent is sticky, registering also delivers any project event that is still
        // pending.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 更换项目
     *
     * @param messageEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // Only the tag that the project row sends with XM_SelectionPageActivity is handled; events
        // with any other tag are ignored. The tag string must match the extra put in
        // onViewClicked.
        if (messageEvent.getTag().equals("ordershezhi_xzxm")) {
            try {
                tvXmAddorder.setText(messageEvent.getName());
                // The id is concatenated with "" so Itemid holds its string form whatever type
                // getId returns.
                Itemid = messageEvent.getId() + "";
                // Removing the sticky event keeps it from being delivered again to this or a later
                // subscriber.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception e) {

            }

        }
    }


    @Override
    protected void initView() {
        // initData runs here rather than in onCreate, so dataBeanList and the picker exist only
        // after initView has been called.
        initData();
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("新增工单");
    }

    @OnClick({R.id.image_cream_photo_feedback, R.id.rl_image_photo_feedback, R.id.btn_add_order, R.id.ll_gztype_order, R.id.ll_xm_order, R.id.ll_bxtype_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xm_order://项目
                // The selection page receives the user's company and the tag. It replies through
                // onMoonEvent rather than through an activity result.
                Intent intent = new Intent(this, XM_SelectionPageActivity.class);
                intent.putExtra("companyid", SPUtil.getUserCompanyId(this));
                intent.putExtra("companynames", SPUtil.getUserCompanyName(this));
                intent.putExtra("tag", "ordershezhi_xzxm");
                startActivity(intent);
                break;
            case R.id.ll_bxtype_order://报修类型
                // The callback reads BaoXiuType() again and indexes it by position, so the wheel
                // and the lookup depend on that list having the same order on each call.
                PickUtil.alertBottomWheelOption(this, CurrencyListUtil.BaoXiuType(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        baoxiutype = CurrencyListUtil.BaoXiuType().get(postion).getCompanyId();
                        tvBxtypeAddorder.setText(CurrencyListUtil.BaoXiuType().get(postion).getCompanyName());
                        // Changing the repair type clears the fault type id and its two labels,
                        // because the earlier fault type may not belong to the new repair type.
                        ticketTypeId="";
                        tvGztypeAddorder.setText("");
                        tvWxrAddorder.setText("");
                    }
                });
                break;
            case R.id.ll_gztype_order://故障类型
                // dataBeanList is filled asynchronously by getData. It stays empty until that
                // request succeeds; while it is empty, a tap here requests it again.
                if (dataBeanList.size() != 0) {
                    // A repair type must be chosen first, because the fault types are filtered by
                    // it.
                    if (baoxiutype.length() != 0) {
                        PickUtil.KeyBoardCancle(this);
                        // Keeps only the fault types whose type equals baoxiutype. For example,
                        // with entries of types A, B, A and A selected, the wheel offers two
                        // entries, each carrying id, type name and department name.
                        final ArrayList<CompanyBean> companyList = new ArrayList<>();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            if (dataBeanList.get(i).getType().equals(baoxiutype)) {
                                companyList.add(new CompanyBean(dataBeanList.get(i).getId(), dataBeanList.get(i).getTypeName(), dataBeanList.get(i).getDepName()));
                            }
                        }
                        if (companyList.size() != 0) {
                            PickUtil.alertBottomWheelOption(this, companyList, new PickUtil.OnWheelViewClick() {
                                @Override
                                public void onClick(View view, int postion) {
                                    // The chosen entry is mapped back to the full bean by id. If
                                    // several beans share that id, the last match sets the fields.
                                    String id = companyList.get(postion).getCompanyId();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        if (dataBeanList.get(i).getId().equals(id)) {
                                            ticketTypeId = dataBeanList.get(i).getId();
                                            tvGztypeAddorder.setText(dataBeanList.get(i).getTypeName());
                                            // The maintainer label shows the fault type's
                                            // department name.
                                            tvWxrAddorder.setText(dataBeanList.get(i).getDepName());
                                        }
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(this, "故障类型为空，请管理员设置该类型数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "故障类型为空，请管理员设置该类型数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    getData(Companyid, "");
                    Toast.makeText(this, "故障类型为空，请管理员设置该类型数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.image_cream_photo_feedback:
            case R.id.rl_image_photo_feedback:
                // Only the camera permission is checked. When it is granted, the action sheet
                // opens and the user's choice arrives in onClick(int); otherwise all three
                // permissions are requested with request code 1.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//已授权
                    ActionSheet.showSheet(this, this, null);
                } else {//未授权 申请权限
                    String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
                break;
            case R.id.btn_add_order:
                // The checks run in a fixed order, and the first missing item shows its toast and
                // stops. The button is disabled only when every check passes, so a second tap
                // cannot start a duplicate upload while the requests run.
                if (Itemid.length() == 0) {
                    Toast.makeText(this, "请选择项目", Toast.LENGTH_SHORT).show();
                } else if (baoxiutype.length() == 0) {
                    Toast.makeText(this, "请选择报修类型", Toast.LENGTH_SHORT).show();
                } else if (ticketTypeId.length() == 0) {
                    Toast.makeText(this, "请选择故障类型", Toast.LENGTH_SHORT).show();
                } else if (tvWzAddorder.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写位置", Toast.LENGTH_SHORT).show();
                } else if (etFeedbackContent.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
                } else if (imageurlfile.length() == 0) {
                    Toast.makeText(this, "请添加照片", Toast.LENGTH_SHORT).show();
                } else {
                    btnAddOrder.setEnabled(false);
                    // The order itself is posted only after the upload succeeds, from inside
                    // upLoadFile's callback.
                    upLoadFile(imageurlfile);
                }
                break;

        }
    }

    @Override
    public void onClick(int whichButton) {
        // Both choices open the same picker screen with request code 100, so onActivityResult
        // handles them alike. The photo choice (200) only adds the "TAKE" extra.
        switch (whichButton) {
            case 100: {//相册
                // The permission is checked again because it can be revoked between showing the
                // sheet and choosing an option.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//已授权
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {//未授权 申请权限
                    String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }

                break;
            }
            case 200: {//拍照
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//已授权
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {//未授权 申请权限
                    String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
                break;
            }

        }
    }

    private void initData() {
        // The list is created before getData is called, so the response callback always has a list
        // to fill.
        dataBeanList = new ArrayList<>();
        setImagePicker();
        // In "item" mode the project is fixed to the user's community and the project row is
        // disabled. In "company" mode the user picks the project.
        switch (SPUtil.getchangeType(this)) {
            case "company":
                llXmOrder.setEnabled(true);
                Companyid = SPUtil.getUserCompanyId(this);
                break;
            case "item":
                Companyid = SPUtil.getUserCompanyId(this);
                Itemid = SPUtil.getUserCommunityId(this);
                llXmOrder.setEnabled(false);
                tvXmAddorder.setText(SPUtil.getUserCommunityName(this));
                break;
        }
        // All fault types of the company are requested at once, with an empty department id.
        getData(Companyid, "");
        initClick();
    }


    private void initClick() {
        // This watcher and the one on the location field turn the button blue once location,
        // description and photo are all present. Nothing here resets the background when a field
        // is emptied again, so the validation in onViewClicked is what actually blocks an
        // incomplete order.
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same three-part condition also appears in the location watcher and in the
                // compression success callback, so whichever of the three inputs arrives last
                // turns the button blue.
                if (tvWzAddorder.getText().toString().length() != 0 && imageurlfile.toString().length() != 0 && s.length() > 0) {
                    btnAddOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });
        tvWzAddorder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etFeedbackContent.getText().toString().length() != 0 && imageurlfile.toString().length() != 0 && s.length() > 0) {
                    btnAddOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });


    }

    private void setImagePicker() {
        // Multi mode with a limit of 1 means a single image. Output is 500x500 with no cropping
        // and no camera tile inside the grid.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setCrop(false);       //不进行裁剪
    }

    //  读取相册
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for request 100 with non-null data is handled; every other result
        // is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is compressed. ignoreBy(70) makes Luban leave files
                // below 70 KB as they are, and the filter leaves empty paths and GIFs
                // uncompressed.
                Luban.with(this).load(images.get(0).path).ignoreBy(70).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The preview replaces the add-photo icon, and the stored path becomes the
                        // file that upLoadFile sends.
                        rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                        imageCreamPhotoFeedback.setVisibility(View.GONE);
                        imageurlfile = file.getPath();
                        GlideUtil.setImageUrl(AddOrderNewActivity.this, file.getPath(), imagePhotoFeedback);
                        if (etFeedbackContent.getText().toString().length() != 0 && tvWzAddorder.getText().toString().length() != 0) {
                            btnAddOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error, imageurlfile keeps its earlier value, so a
                        // previously chosen photo still counts for submission.
                        Log.e("反馈", "onError: 图片压缩错误" + e);
                        Toast.makeText(AddOrderNewActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                    }
                }).launch();
            }
        }
    }


    private void getData(String companyId, String depId) {
        // The session id is sent as the Cookie header, and the body is an OrderTypeBean serialized
        // with Gson and sent as JSON.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/ticket/type/list").headers(map).content(new Gson().toJson(new OrderTypeBean(companyId, depId))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new OrderTypeCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load leaves dataBeanList empty, so the next tap on the fault type row
                // requests the list again.
                Toast.makeText(AddOrderNewActivity.this, "故障类型加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(OrderTypeDataBean response, int id) {
                Log.e("工单类型", "onResponse: " + new Gson().toJson(response));
                // httpCode "0" means success. Any other code is shown to the user and the list
                // stays empty.
                if (response.getHttpCode().equals("0")) {
                    List<OrderTypeDataBean.DataBean> dataList = response.getData();
                    // Results replace the list, since getData can run again after a failed load.
                    dataBeanList.clear();
                    dataBeanList.addAll(dataList);
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), AddOrderNewActivity.this, response.getMsg());
                }
            }
        });

    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void upLoadFile(String path) {
        // The file is sent as a multipart field named "imageFile" with the same session cookie as
        // the other requests.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.post().url(Constant.BaseUrl + "property-item-web/upload/file").headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error re-enables the button so the user can retry. No toast is
                        // shown here, only a log entry.
                        btnAddOrder.setEnabled(true);
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The button stays disabled through the second request. Location and
                            // description are read now, at upload time, not at the moment of the
                            // tap.
                            btnAddOrder.setEnabled(false);
                            // The first element of the response's data list is taken as the
                            // uploaded image's URL.
                            imageurl = response.getData().get(0);
                            tickettotaladd(Companyid, Itemid, imageurl, ticketTypeId, etFeedbackContent.getText().toString(), tvWzAddorder.getText().toString());


                        } else {
                            btnAddOrder.setEnabled(true);
                            Toast.makeText(AddOrderNewActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 新建工单
     *
     * @param CompanyId       账号所属企业Id
     * @param ItemId          创建项目Id
     * @param ReporterImage   图片
     * @param TicketTypeId    故障类型
     * @param WorkContent     工单内容
     * @param WorkPosition    故障位置
     */
    private void tickettotaladd(String CompanyId, String ItemId, String ReporterImage, String TicketTypeId, String WorkContent, String WorkPosition) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both callbacks, whichever one runs.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/add")
                .headers(map)
                .content(new Gson().toJson(new OrderAddBean(CompanyId, ItemId, ReporterImage, TicketTypeId, WorkContent, WorkPosition)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the button is re-enabled, so the whole chain,
                        // including the upload, runs again on the next tap.
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddOrderNewActivity.this, "新建工单请求失败", Toast.LENGTH_SHORT).show();
                        btnAddOrder.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(AddOrderNewActivity.this, "新建工单成功", Toast.LENGTH_SHORT).show();
                                // A plain "order_add" string is posted so that other EventBus
                                // subscribers can react to the new order; then the screen closes
                                // with the button still disabled.
                                EventBus.getDefault().post("order_add");
                                finish();
                            } catch (Exception e) {
                            }

                        } else {
                            // A server-side rejection re-enables the button, and NetShowUtil shows
                            // the returned code and message.
                            btnAddOrder.setEnabled(true);
                            NetShowUtil.ShowTos(response.getHttpCode(), AddOrderNewActivity.this, response.getMsg());
                        }
                    }
                });
    }
}
