/*
 * Shows one inspection point, loaded by id from the server, with its name, location, photo and
 * list of content rows, and in edit mode lets the user change them and save. initData reads the id
 * and tag extras, binds the list adapter to the shared row list, starts the detail request and,
 * only for tag "2", enables the inputs and wires the listeners. Saving checks the form, then
 * either posts the update with an empty picture string or first uploads the compressed photo and
 * posts the update from the upload callback. A successful update posts "ins_add" on EventBus and
 * finishes.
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
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.xunjian.TaskListBean;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.adapter.NewAdapter.InspectionPointEditListAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.InspectionPointListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetPositionDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.PositionEditBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.TaskSetPositionDetailCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.cydanix.pust.view.CreateEdittentDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditPonitPageActivity extends BaseActivity implements InspectionPointEditListAdapter.SaveEditListener, ActionSheet.OnActionSheetSelected {


    @BindView(R.id.et_xjdname)
    EditText etXjdname;
    @BindView(R.id.et_xjdaddress)
    EditText etXjdaddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.cream_photo)
    ImageView creamPhoto;


    private ImagePicker imagePicker;
    /**
     * Items returned by the image picker; only the first is used.
     */
    private ArrayList<ImageItem> images = null;
    /**
     * Server URL of the uploaded photo, set only when an upload returns code "0".
     */
    private String imageurl = "";
    /**
     * Local path of the compressed photo chosen on this screen; empty means no new photo, so the
     * save skips the upload step.
     */
    private String imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();

    private String tag;
    private String id;

    /**
     * Row text keyed by row index, filled from the adapter's SaveEdit callback; a repeated index
     * overwrites the earlier text.
     */
    Map<Integer, String> stringMap = new HashMap<>();

    InspectionPointEditListAdapter inspectionPointListAdapter;
    /**
     * The single list backing the adapter; every add, delete, edit and load changes it in place
     * and then calls notifyDataSetChanged.
     */
    List<TaskListBean> taskSetPositionContentListBeanList;
    CreateEdittentDialog createEdittentDialog;
    /**
     * Index of the row whose text dialog is open, read back by onClickListener when the dialog is
     * confirmed.
     */
    private int positions = 0;

    /**
     * Text of that row when the dialog opened, used to prefill it.
     */
    private String neirong = "";

    private long lastClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ponit_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        // Server id of the inspection point, used for both the detail request and the update.
        id = getIntent().getStringExtra("id");

        tag = getIntent().getStringExtra("tag");
        taskSetPositionContentListBeanList = new ArrayList<>();
        // The adapter holds this same list, so later changes to it only need a notify to show.
        inspectionPointListAdapter = new InspectionPointEditListAdapter(R.layout.item_ins_add_ponit, taskSetPositionContentListBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(inspectionPointListAdapter);
        // 初始化相机
        setImagePicker();

        // The detail rows are appended to the list, which is empty at this point, so each load
        // starts from a fresh list.
        tasksetpositiondetail(id);
        // Only tag "2" makes the screen editable and wires the row, text and keyboard listeners;
        // every other value leaves the fields disabled and hides the save button.
        switch (tag) {
            case "2":
                creamPhoto.setEnabled(true);
                etXjdaddress.setEnabled(true);
                etXjdname.setEnabled(true);
                btnAdd.setVisibility(View.VISIBLE);
                btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                initClick();
                break;
            default:
                etXjdaddress.setEnabled(false);
                etXjdname.setEnabled(false);
                btnAdd.setVisibility(View.GONE);
                creamPhoto.setEnabled(false);
                break;
        }
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("巡检点设置");
        mBarRightTxt.setText("添加");
        // The toolbar add controls are hidden only for tag "1", so a tag that is neither "1" nor
        // "2" still shows them while the fields stay disabled.
        switch (tag) {
            case "1":
                mBarRightTxt.setVisibility(View.GONE);
                mBarRightImg2.setVisibility(View.GONE);
                break;
            default:
                mBarRightTxt.setVisibility(View.VISIBLE);
                mBarRightImg2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.toolbar_right_tv, R.id.toolbar_right_img2, R.id.btn_add, R.id.cream_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
            case R.id.toolbar_right_img2:
                // Adds an empty row; the user fills it through the row's text dialog.
                TaskListBean taskSetPositionContentListBean = new TaskListBean();
                taskSetPositionContentListBean.setContentDes("");
                taskSetPositionContentListBeanList.add(taskSetPositionContentListBean);
                inspectionPointListAdapter.notifyDataSetChanged();
                break;
            case R.id.cream_photo:
                // Only the camera permission is checked, but all three permissions are requested
                // with request code 1; the action sheet opens on a later tap once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                } else {
                    ActionSheet.showSheet(this, this, null);
                }
                break;
            case R.id.btn_add:
                Log.e("添加巡检点", "onViewClicked: "+new Gson().toJson(taskSetPositionContentListBeanList));
                // Checks run in order, name, then location, then at least one row; only the first
                // failing one shows a toast.
                if (etXjdname.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写巡检点名称", Toast.LENGTH_SHORT).show();
                } else if (etXjdaddress.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写巡检点位置", Toast.LENGTH_SHORT).show();
                } else if (taskSetPositionContentListBeanList.size() == 0) {
                    Toast.makeText(this, "请添加巡检内容", Toast.LENGTH_SHORT).show();
                } else {
                    btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    // With no newly picked photo the update is sent with an empty picture string;
                    // otherwise the upload runs first and its callback sends the update.
                    if (imageurlfile.length() == 0) {
                        // Argument order is id, location text, name text, picture, rows, matching
                        // the setpositionupdate parameters positionDes then positionName.
                        setpositionupdate(id,etXjdaddress.getText().toString(),etXjdname.getText().toString(),"",taskSetPositionContentListBeanList);
                    } else {
                        upLoadFile(imageurlfile);
                    }
                }
                break;
        }
    }

    private void initClick() {
        inspectionPointListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks inside a row: the content field opens the edit dialog and the
                // delete label removes the row.
                switch (view.getId()) {
                    case R.id.et_xjnr:
                        try {
                            // Saved so the dialog's confirm handler writes back to this row.
                            positions = position;
                            // Appending "" turns a null description into the text "null", so the
                            // length test below is false and the dialog is prefilled.
                            neirong = taskSetPositionContentListBeanList.get(position).getContentDes() + "";
                            createEdittentDialog = new CreateEdittentDialog(EditPonitPageActivity.this, R.style.Custom_Progress, onClickListener);
                            if (neirong.length() == 0) {
                                createEdittentDialog.show();
                                createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                createEdittentDialog.text_name.setSingleLine(false);
                                createEdittentDialog.text_name.setHorizontallyScrolling(false);
                            }else {
                                createEdittentDialog.show();
                                createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                createEdittentDialog.text_name.setSingleLine(false);
                                createEdittentDialog.text_name.setHorizontallyScrolling(false);
                                createEdittentDialog.text_name.setText(neirong);
                            }
                        } catch (Exception e) {
                            createEdittentDialog = new CreateEdittentDialog(EditPonitPageActivity.this, R.style.Custom_Progress, onClickListener);
                            createEdittentDialog.show();
                            createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            createEdittentDialog.text_name.setSingleLine(false);
                            createEdittentDialog.text_name.setHorizontallyScrolling(false);
                        }

                        break;
                    case R.id.tv_point_del:
                        // Row indices after this one shift down by one.
                        taskSetPositionContentListBeanList.remove(position);
                        inspectionPointListAdapter.notifyDataSetChanged();
                        if (taskSetPositionContentListBeanList.size() == 0) {
                            // Only the background changes; the click handler still runs its own
                            // checks.
                            btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_no);
                        }
                        break;
                }
            }
        });

        etXjdname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button style is updated only when name, location and rows are all present;
                // inside that branch the edited text is non-empty, so the style becomes the active
                // one.
                if (etXjdname.getText().toString().length() != 0 && etXjdaddress.getText().toString().length() != 0 && taskSetPositionContentListBeanList.size() != 0) {
                    if (s.length() > 0) {
                        btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    } else {
                        btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etXjdaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the name field's watcher.
                if (etXjdname.getText().toString().length() != 0 && etXjdaddress.getText().toString().length() != 0 && taskSetPositionContentListBeanList.size() != 0) {
                    if (s.length() > 0) {
                        btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    } else {
                        btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_no);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the save button while the soft keyboard is up and shows it again when it closes.
        SoftKeyBoardListener.setListener(EditPonitPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btnAdd.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btnAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Confirm handler for the row text dialog; text is trimmed and an all-space entry is refused
     * with a toast.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_n:
                    String name = createEdittentDialog.text_name.getText().toString().trim();
                    if (name.length() > 0) {
                        // Writes into the row saved in positions when the dialog opened.
                        taskSetPositionContentListBeanList.get(positions).setContentDes(name);
                        inspectionPointListAdapter.notifyDataSetChanged();
                        createEdittentDialog.dismiss();
                        // Here the active style also needs a newly picked photo, unlike the text
                        // watchers, which need rows instead.
                        if (etXjdaddress.getText().toString().length() != 0 && etXjdname.getText().toString().length() != 0 && imageurlfile.toString().length() != 0) {
                            btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                    } else {
                        Toast.makeText(EditPonitPageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * Replaces every row with one row per entry of stringMap, taken in HashMap iteration order,
     * which by contract is neither key order nor insertion order.
     */
    private void maptolist(){
        taskSetPositionContentListBeanList.clear();
        Set<Map.Entry<Integer, String>> en = stringMap.entrySet();
        for (Map.Entry<Integer, String> e : en) {
            TaskListBean taskSetPositionContentListBean = new TaskListBean();
            taskSetPositionContentListBean.setContentDes(e.getValue());
            taskSetPositionContentListBeanList.add(taskSetPositionContentListBean);
        }
    }


    /**
     * Posts the edited point as JSON with the session cookie and shows a loading dialog that both
     * callbacks close.
     */
    private void setpositionupdate(String id,String positionDes,String positionName,String positionPic,List<TaskListBean> taskSetPositionContentList) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/position/update")
                .headers(map)
                .content(new Gson().toJson(new PositionEditBean(id,positionDes,positionName,positionPic,taskSetPositionContentList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditPonitPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加巡检点", "onResponse: " + new Gson().toJson(response));
                        // Code "0" means saved: other screens are told through the "ins_add" event
                        // and this one closes; any other code shows a failure toast and keeps the
                        // form.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(EditPonitPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("ins_add");
                                finish();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(EditPonitPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void SaveEdit(int position, String string) {
        stringMap.put(position, string);
        if (!stringMap.isEmpty()) {
            if (etXjdaddress.getText().toString().length() != 0 && etXjdname.getText().toString().length() != 0) {
                btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            }
        }
    }

    private void setImagePicker() {
        // Configures the picker for one image: multi mode with a limit of 1, no camera tile, no
        // cropping, 500 by 500 output and focus size.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        imagePicker.setMultiMode(true);//多选
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(false);//是否显示拍照按钮
        imagePicker.setFocusWidth(500);
        imagePicker.setFocusHeight(500);
        imagePicker.setCrop(false);
    }

    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                } else {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case 200:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                } else {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the picker's item result code together with request code 100; other results
        // are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Compresses the first picked image with Luban; files under 70 KB (ignoreBy takes
                // kilobytes) are left as they are.
                Luban.with(this)
                        .load(images.get(0).path)
                        .ignoreBy(70)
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
                                // From here on a save uploads this file before the update.
                                imageurlfile = file.getPath();
                                GlideUtil.setImageUrl(EditPonitPageActivity.this, file.getPath(), creamPhoto);

                                // With a photo but no rows the save style stays inactive.
                                if (taskSetPositionContentListBeanList.size() == 0) {
                                    btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_no);
                                } else {
                                    btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a compression error imageurlfile keeps its earlier value, so
                                // a save uses the previous photo or none.
                                Log.e("反馈", "onError: 图片压缩错误" + e);
                                Toast.makeText(EditPonitPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();
            }
        }
    }

    /**
     * Sends the file as the multipart field "imageFile" with the session cookie. On code "0" the
     * first returned URL is passed on to the save. Other codes and transport errors toast.
     */
    private void upLoadFile(String path) {
        // No loading dialog is shown during the upload; the update started on success shows its
        // own.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                        Toast.makeText(EditPonitPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // Only the first URL in the returned list is kept.
                            imageurl = response.getData().get(0);

                            // The outer class is named because the callback's int parameter id
                            // hides the activity's id field.
                            setpositionupdate(EditPonitPageActivity.this.id,etXjdaddress.getText().toString(),etXjdname.getText().toString(),imageurl,taskSetPositionContentListBeanList);
                        } else {
                            Toast.makeText(EditPonitPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches the point by id and fills the form; the photo shown from the server is not stored in
     * imageurlfile, so saving without a new photo sends an empty picture string.
     */
    private void tasksetpositiondetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/task/set/position/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new TaskSetPositionDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditPonitPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(TaskSetPositionDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据id查询该工单类型", "onResponse: " + new Gson().toJson(response));
                        // On code "0" the fields are filled; an exception partway leaves whatever
                        // was set before it and shows nothing.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                etXjdname.setText(response.getData().getPositionName());
                                etXjdaddress.setText(response.getData().getPositionDes());
                                // A non-empty picture URL is loaded with rounded corners; an empty
                                // one shows the placeholder image as the background.
                                if (response.getData().getPositionPic().length() != 0) {
                                    GlideUtil.setImageUrl_yuanjiao(EditPonitPageActivity.this, response.getData().getPositionPic(), creamPhoto);
                                } else {
                                    creamPhoto.setBackground(getResources().getDrawable(R.mipmap.cream_photo));
                                }
                                // Copies only each content's description into a new row; for
                                // example three returned contents add three rows to the list,
                                // which was empty before.
                                for (int i = 0; i < response.getData().getTaskSetPositionContentList().size(); i++) {
                                    TaskListBean taskSetPositionContentListBean = new TaskListBean();
                                    taskSetPositionContentListBean.setContentDes(response.getData().getTaskSetPositionContentList().get(i).getContentDes());
                                    taskSetPositionContentListBeanList.add(taskSetPositionContentListBean);
                                }

                                // One notify after the loop redraws all appended rows.
                                inspectionPointListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            // Any non-zero code shows a failure toast and the form stays empty.
                            Toast.makeText(EditPonitPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
