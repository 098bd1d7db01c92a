/*
 * Shows one inspection point of a task and lets a non-admin worker complete it. The detail request
 * fills in the point's name, location, pictures and a list of content items, and each item is then
 * marked normal or reported as abnormal. Data flows from taskdespositiondetail into
 * taskPositionContentListBeans, which the adapter draws and the click handlers read by position. A
 * photo goes from the picker through onActivityResult, which compresses it into imageurlfile, then
 * through upLoadFile, which chains into taskdespositionok. The id, tag and desStatus extras decide
 * which controls show and which clicks act, and every request sends the stored session id as a
 * Cookie header.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.SpaceImageDetailActivity;
import com.cydanix.pust.adapter.NewAdapter.TaskInspectionItem_Adapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.TaskDesPositionDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.TaskDesPositionOkBean;
import com.cydanix.pust.bean.UploadFileBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskDesPositionDetailCallback;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ActionSheet.OnActionSheetSelected, so a choice made in an action sheet arrives in
 * onClick(int) and opens the same picker that the camera icon opens.
 */
public class TaskinspectionItemActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {


    /**
     * Backing list shared with the adapter, which was built around this same instance. It is
     * therefore cleared and appended in place, never reassigned, and notifyDataSetChanged redraws
     * it. It is created in initView, so onResume depends on initView having run first.
     */
    List<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean> taskPositionContentListBeans;

    private TaskInspectionItem_Adapter adapter;
    /**
     * Task position id from the "id" extra. It goes to the detail request and, as taskPositionId,
     * to the final photo submit.
     */
    private String id = "";
    /**
     * The literal "admin" marks a manager who only views: no submit button, no camera icon and no
     * item actions.
     */
    private String tag = "";
    /**
     * Claim status from the intent. Item clicks treat "0" as not yet claimed, "1" as in progress
     * and any other value as finished.
     */
    private String desStatus = "";
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    RelativeLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.rv_list_xunjianxiangmu)
    RecyclerView rvListXunjianxiangmu;
    @BindView(R.id.rl_image_photo_xjx)
    RelativeLayout rlImagePhotoXjx;
    @BindView(R.id.image_photo_xjx)
    ImageView imagePhotoXjx;
    @BindView(R.id.image_cream_photo_xjx)
    ImageView imageCreamPhotoXjx;
    @BindView(R.id.btn_xunjianxiang)
    Button btnXunjianxiang;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_xjx_xunjiandian_xm)
    TextView tvXjxXunjiandianXm;
    @BindView(R.id.tv_xjx_weizhi_xm)
    TextView tvXjxWeizhiXm;

    @BindView(R.id.iv_dianwei)
    ImageView ivDianwei;


    private ImagePicker imagePicker;
    /**
     * Picker result. Only the first entry is read, which matches the select limit of 1 set in
     * setImagePicker.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * URL of the point's photo. It starts as desPic from the detail response and is overwritten by
     * the uploaded file's URL before the final submit.
     */
    private String imageurl = "";
    /**
     * Local path of the compressed photo. It stays empty until compression succeeds, and the
     * submit button refuses to upload while it is empty.
     */
    private String imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();
    /**
     * Position picture URL saved from the detail response for the iv_dianwei viewer.
     */
    private String imageurldianwei = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskinspection_item_xm);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        taskPositionContentListBeans.clear();
        taskdespositiondetail(id);
    }

    @Override
    protected void initView() {
        // Created before the adapter because the adapter keeps this exact list instance.
        taskPositionContentListBeans = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        desStatus = getIntent().getStringExtra("desStatus");
        adapter = new TaskInspectionItem_Adapter(R.layout.item_xunjianxiang_layout, taskPositionContentListBeans);
        rvListXunjianxiangmu.setHasFixedSize(true);
        rvListXunjianxiangmu.setLayoutManager(new LinearLayoutManager(this));
        rvListXunjianxiangmu.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The if/else below also runs for admin and status "0", so it sets the final visibility
        // for every status. Only desStatus "1" for a non-admin user ends with the submit button
        // and camera icon shown.
        if ("admin".equals(tag)) {
            //如果是管理人员
            btnXunjianxiang.setVisibility(View.GONE);
            imageCreamPhotoXjx.setVisibility(View.GONE);
            rlImagePhotoXjx.setVisibility(View.VISIBLE);
        }

        if ("0".equals(desStatus)) {
            //未领取则不可提交
            btnXunjianxiang.setVisibility(View.GONE);
            imageCreamPhotoXjx.setVisibility(View.GONE);
            rlImagePhotoXjx.setVisibility(View.VISIBLE);
        }
        if ("1".equals(desStatus) && !"admin".equals(tag)) {
            btnXunjianxiang.setVisibility(View.VISIBLE);
            imageCreamPhotoXjx.setVisibility(View.VISIBLE);
            rlImagePhotoXjx.setVisibility(View.GONE);
        } else {
            //非进行中状态不可提交
            btnXunjianxiang.setVisibility(View.GONE);
            imageCreamPhotoXjx.setVisibility(View.GONE);
            rlImagePhotoXjx.setVisibility(View.VISIBLE);
        }

        // Listeners and picker setup come after the visibility rules; the item listener reads tag
        // and desStatus, which were set above.
        initClick();
        setImagePicker();
    }

    /**
     * Routes the two buttons inside each item row. Only non-admin users get any action, and for
     * them desStatus chooses between a claim reminder, the item actions and a done message.
     */
    private void initClick() {


        //巡检内容
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!("admin".equals(tag))) {
                    //非管理人员
                    if ("0".equals(desStatus)) {
                        //未领取则不可提交
                        Toast.makeText(TaskinspectionItemActivity.this, "请先领取该任务！", Toast.LENGTH_SHORT).show();

                    } else if ("1".equals(desStatus)) {

                        // contentResult "0" means the item is still open. Any other value counts
                        // as already answered, so each item accepts only one answer until the
                        // server says otherwise.
                        if (("0".equals((taskPositionContentListBeans.get(position).getContentResult())))) {

                            // xjx_bt2 opens the abnormal report screen with the item's id and
                            // description. The changed result shows up through onResume's reload
                            // when this screen comes back.
                            if (view.getId() == R.id.xjx_bt2) {
                                //异常
                                Intent intent = new Intent(TaskinspectionItemActivity.this, TaskinspectionIitemYiChangActivity.class);
                                intent.putExtra("positionContentId", "" + taskPositionContentListBeans.get(position).getId());
                                intent.putExtra("workContent", "" + taskPositionContentListBeans.get(position).getContentDes());
                                startActivity(intent);
                            } else if (view.getId() == R.id.xjx_bt1) {
                                // 提交
                                taskdespositionContentok(taskPositionContentListBeans.get(position).getId());
                            }

                        } else {
                            //该巡检内容已经完成
                            Toast.makeText(TaskinspectionItemActivity.this, "该巡检内容已经完成，请勿重复提交", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Any desStatus other than "0" or "1" is treated as a finished point, so
                        // item taps only show a message.
                        Toast.makeText(TaskinspectionItemActivity.this, "该巡检内容已经完成", Toast.LENGTH_SHORT).show();

                    }
                }


            }

        });



    }

    /**
     * Configures the ImagePicker singleton used by the picker screens: one image at a time, no
     * crop and no camera tile in the grid. The limit of 1 is what allows onActivityResult to read
     * only images.get(0).
     */
    private void setImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setOutPutX(500);       //保存文件的宽度
        imagePicker.setOutPutY(500);       //保存文件的高度
        imagePicker.setMultiMode(true);      //多选模式
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setShowCamera(false);      //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度
        imagePicker.setFocusHeight(500);  //裁剪框的高度
        imagePicker.setCrop(false);        //不裁剪
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("巡检");
    }


    /**
     * One handler for the bound click ids; an id without a matching case falls to default and does
     * nothing.
     */
    @OnClick({R.id.btn_xunjianxiang, R.id.image_photo_xjx, R.id.image_cream_photo_xjx, R.id.iv_dianwei, 2131297544})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xunjianxiang:
                //提交巡检点图片

                int XJX_Tag = 0;

                // The photo must have been picked and compressed in this session. imageurl alone,
                // the server's earlier photo, does not satisfy this check.
                if (imageurlfile.length() == 0) {
                    Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Any open item (contentResult "0") blocks the upload. For results ["1","0"],
                // XJX_Tag becomes 1 and a toast asks for the items to be finished. For ["1","1"],
                // or an empty list, it stays 0 and the upload starts.
                for (int a = 0; a < taskPositionContentListBeans.size(); a++) {
                    if (("0".equals(taskPositionContentListBeans.get(a).getContentResult()))) {
                        XJX_Tag = 1;
                    }
                }
                if (XJX_Tag == 0) {
                    upLoadFile(imageurlfile);
                } else {
                    Toast.makeText(this, "请完成巡检内容", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.image_cream_photo_xjx:
                //选择巡检点图片

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(getBaseContext(), ImageGridActivity.class);
                    // The TAKE extra starts the picker in camera mode, and request code 100 is the
                    // only one onActivityResult accepts.
                    intent1.putExtra("TAKE", true);
                    startActivityForResult(intent1, 100);
                } else {
                    String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }

                break;
            case R.id.image_photo_xjx:
                //查看巡检点图片

                String mimgpath = "";
                // imageurlfile is checked second, so a freshly compressed local photo wins over
                // the server photo. With both a server URL and a local path set, the viewer opens
                // the local path; with neither set, nothing opens.
                if (imageurl.length() != 0) {
                    mimgpath = imageurl;
                }
                if (imageurlfile.length() != 0) {
                    mimgpath = imageurlfile;
                }
                if (mimgpath.length() != 0) {
                    Intent intent2 = new Intent(this, SpaceImageDetailActivity.class);
                    intent2.putExtra("images", mimgpath);
                    intent2.putExtra("position", 0);
                    // The thumbnail's screen position and size are passed as extras, and
                    // overridePendingTransition(0, 0) turns off the default activity transition.
                    int[] location = new int[2];
                    imagePhotoXjx.getLocationOnScreen(location);
                    intent2.putExtra("locationX", location[0]);
                    intent2.putExtra("locationY", location[1]);
                    intent2.putExtra("width", imagePhotoXjx.getWidth());
                    intent2.putExtra("height", imagePhotoXjx.getHeight());
                    startActivity(intent2);
                    overridePendingTransition(0, 0);
                }

                break;

            case R.id.iv_dianwei:
                //查看点位图片
                if (imageurldianwei.length() != 0) {
                    Intent intent2 = new Intent(this, SpaceImageDetailActivity.class);
                    intent2.putExtra("images", imageurldianwei);
                    intent2.putExtra("position", 0);
                    int[] location = new int[2];
                    ivDianwei.getLocationOnScreen(location);
                    intent2.putExtra("locationX", location[0]);
                    intent2.putExtra("locationY", location[1]);
                    intent2.putExtra("width", ivDianwei.getWidth());
                    intent2.putExtra("height", ivDianwei.getHeight());
                    startActivity(intent2);
                    overridePendingTransition(0, 0);
                }
                break;
            default:
                break;
        }

    }


    //    获取巡检点详情
    private void taskdespositiondetail(String id) {

        //拼接身份认证用的map
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(TaskinspectionItemActivity.this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/position/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskDesPositionDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("查看巡检点详情", "onResponse: " + e);
                        Toast.makeText(TaskinspectionItemActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(TaskDesPositionDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("巡检点列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // Failures while filling in the name, description or position picture
                            // are caught and ignored, so the item list below still loads.
                            try {
                                tvXjxXunjiandianXm.setText(response.getData().getPositionName());
                                tvXjxWeizhiXm.setText(response.getData().getPositionDes());
                                //位置图片
                                imageurldianwei = "" + response.getData().getPositionPic();
                                GlideUtil.setImageUrl_yuanjiao(TaskinspectionItemActivity.this, response.getData().getPositionPic(), ivDianwei);
                            } catch (Exception e) {
                            }

                            // A non-empty desPic means the point already has a photo. The preview
                            // then replaces the camera icon, and imageurl lets image_photo_xjx
                            // open it.
                            if (response.getData().getDesPic().length() != 0) {
                                rlImagePhotoXjx.setVisibility(View.VISIBLE);
                                imageCreamPhotoXjx.setVisibility(View.GONE);
                                GlideUtil.setImageUrl_yuanjiao(TaskinspectionItemActivity.this, response.getData().getDesPic(), imagePhotoXjx);
                                imageurl = response.getData().getDesPic();
                            }
                            List<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean> data = response.getData().getTaskPositionContentList();
                            // Appends rather than replaces, so callers clear the list first;
                            // onResume and the item-ok response both do.
                            taskPositionContentListBeans.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(TaskinspectionItemActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TaskinspectionItemActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Marks one content item as normal on the server. On success it clears and refetches the whole
     * detail, so the item's new contentResult comes from the server instead of being changed
     * locally. The callback's int parameter is named ids, which leaves id pointing at the task
     * position id field.
     */
    private void taskdespositionContentok(String Positionids) {
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        //正常
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/positionContent/ok")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(Positionids)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int ids) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(TaskinspectionItemActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int ids) {
                        PickUtil.closeDialog(dialog);
                        Log.e("正常提交", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            taskPositionContentListBeans.clear();
                            taskdespositiondetail(id);
                            Toast.makeText(TaskinspectionItemActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), TaskinspectionItemActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the compressed photo as the multipart field imageFile, without a loading dialog. On
     * httpCode "0", the first URL in the response data becomes imageurl and is submitted with the
     * position id. Upload must come before the position submit because that request needs the URL.
     */
    private void upLoadFile(String path) {
        final Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        //图片处理
        OkHttpUtils.post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int ids) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));

                        if (response.getHttpCode().equals("0")) {
                            imageurl = response.getData().get(0);
                            //提交
                            taskdespositionok(imageurl, id);
                        } else {
                            Toast.makeText(TaskinspectionItemActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Attaches the uploaded photo URL to the task position, which completes the point. On success
     * it posts the string event "task_ins_ref" on the default EventBus and closes this screen. Any
     * other httpCode is passed, together with the message, to NetShowUtil.ShowTos.
     */
    private void taskdespositionok(String desPic, String taskPositionId) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        //图片提交
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/des/position/ok")
                .headers(map)
                .content(new Gson().toJson(new TaskDesPositionOkBean(desPic, taskPositionId)))
                .addHeader("Accept-Language", "zh-CN,zh")//设置语言
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int ids) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(TaskinspectionItemActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int ids) {
                        PickUtil.closeDialog(dialog);

                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("task_ins_ref");
                            Toast.makeText(TaskinspectionItemActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), TaskinspectionItemActivity.this, response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:   //相册选图
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent1, 100);
                } else {
                    String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
                break;
            case 200:   //拍照
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent1.putExtra("TAKE", true);
                    startActivityForResult(intent1, 100);
                } else {
                    String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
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
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            imageurlfile = file.getPath();
                            rlImagePhotoXjx.setVisibility(View.VISIBLE);
                            GlideUtil.setImageUrl(TaskinspectionItemActivity.this, file.getPath(), imagePhotoXjx);
                            btnXunjianxiang.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            Log.e("反馈", "onError: 图片压缩错误" + e);
                            Toast.makeText(TaskinspectionItemActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                        }
                    }).launch();    //启动压缩
        }
    }

}
