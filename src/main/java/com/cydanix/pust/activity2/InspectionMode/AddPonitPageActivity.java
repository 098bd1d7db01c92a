/*
 * Screen for creating an inspection point from a name, a location, an optional photo and a list of
 * content rows, which it posts to the server as one JSON request. The toolbar's add controls
 * append empty rows to a list that the adapter displays. Tapping a row's content field opens a
 * dialog that writes its text back into that same list at the remembered index. A photo goes from
 * the action sheet to the picker, then to Luban compression, and ends as a local path. Submitting
 * validates the fields, uploads that path first if one is set, and then posts the point; on
 * success it broadcasts "ins_add" on EventBus and finishes.
 */
package com.cydanix.pust.activity2.InspectionMode;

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
import com.cydanix.pust.mode.bean.RequestBean.PositionAddBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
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

/**
 * Acts as the adapter's SaveEditListener through SaveEdit, and as the ActionSheet selection
 * handler through onClick(int).
 */
public class AddPonitPageActivity extends BaseActivity implements InspectionPointEditListAdapter.SaveEditListener, ActionSheet.OnActionSheetSelected {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.et_xjdname)
    EditText etXjdname;
    @BindView(R.id.et_xjdaddress)
    EditText etXjdaddress;
    @BindView(R.id.cream_photo)
    ImageView creamPhoto;

    private long lastClick;
    InspectionPointListAdapter inspectionPointListAdapter;
    /**
     * Backing list shared by the adapter, the content dialog and the submit request, so every
     * change to it must be followed by notifyDataSetChanged.
     */
    List<TaskListBean> taskSetPositionContentListBeanList;
    /**
     * Recreated on each tap of a row's content field; onClickListener reads its text_name when the
     * confirm button is pressed.
     */
    CreateEdittentDialog createEdittentDialog;
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images = null;
    /**
     * Server URL returned by a successful upload, sent as the point's positionPic.
     */
    private String imageurl = "";
    /**
     * Local path of the compressed photo; while it is empty, submitting skips the upload and sends
     * an empty picture.
     */
    private String imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();
    /**
     * Row text keyed by adapter position, filled by SaveEdit; maptolist rebuilds the list from it.
     */
    Map<Integer, String> stringMap = new HashMap<>();
    /**
     * Index of the row whose content dialog is open, set before the dialog is shown.
     */
    private int positions = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ponit_page);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void initView() {
        initData();
    }

    /**
     * The list is created before the adapter that wraps it, and initClick runs after the adapter
     * exists because it attaches listeners to it.
     */
    private void initData() {
        taskSetPositionContentListBeanList = new ArrayList<>();
        inspectionPointListAdapter = new InspectionPointListAdapter(taskSetPositionContentListBeanList);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(inspectionPointListAdapter);
        initClick();
        setImagePicker();
    }

    @Override
    protected void iniToolBar() {
        // Both the right-hand text and the second right-hand image are made visible; onViewClicked
        // sends both to the same add-row branch.
        mBarCenterTxt.setText("巡检点设置");
        mBarRightTxt.setText("添加");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightImg2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.toolbar_right_img2,R.id.toolbar_right_tv, R.id.cream_photo, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
            case R.id.toolbar_right_img2:
                // The keyboard is hidden before a new row is appended.
                PickUtil.KeyBoardCancle(this);
                TaskListBean taskSetPositionContentListBean = new TaskListBean();
                // With an empty string rather than null, Gson's default settings still write the
                // field into the request JSON.
                taskSetPositionContentListBean.setContentDes("");
                taskSetPositionContentListBeanList.add(taskSetPositionContentListBean);
                inspectionPointListAdapter.notifyDataSetChanged();
                break;
            case R.id.cream_photo:
                // With camera permission granted, the photo action sheet opens. Otherwise storage
                // and camera permissions are requested with request code 1, and the sheet is not
                // shown on this tap.
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActionSheet.showSheet(this, this, null);
                } else {
                    //提示用户需要权限
                    String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            case R.id.btn_add:
                Log.e("添加巡检点", "onViewClicked: " + new Gson().toJson(taskSetPositionContentListBeanList));
                // Checks run in order (name, location, at least one row), and only the first
                // failing one shows a toast. Rows whose description is still empty pass these
                // checks.
                if (etXjdname.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写巡检点名称", Toast.LENGTH_SHORT).show();
                } else if (etXjdaddress.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写巡检点位置", Toast.LENGTH_SHORT).show();
                } else if (taskSetPositionContentListBeanList.size() == 0) {
                    Toast.makeText(this, "请添加巡检内容", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("添加巡检点", "onViewClicked: " + new Gson().toJson(taskSetPositionContentListBeanList));
                    // With a photo, the button is disabled and the upload callback re-enables it
                    // and submits with the returned URL; without one, the point is posted at once
                    // with "" as the picture.
                    if (imageurlfile.length() != 0) {
                        btnAdd.setEnabled(false);
                        upLoadFile(imageurlfile);
                    } else {
                        tickettypeadd(SPUtil.getUserCompanyId(this), etXjdaddress.getText().toString(), etXjdname.getText().toString(),
                                "",
                                taskSetPositionContentListBeanList);
                    }
                }
                break;
        }

    }

    private void initClick() {
        inspectionPointListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row index is stored before the dialog opens so that the confirm handler
                    // writes into the tapped row.
                    case R.id.et_xjnr:
                        positions = position;
                        createEdittentDialog = new CreateEdittentDialog(AddPonitPageActivity.this, R.style.Custom_Progress, onClickListener);
                        createEdittentDialog.show();
                        // Restricts the dialog's field to the plain text input class.
                        createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case R.id.tv_point_del:
                        // Removes the row and refreshes the list. Only an emptied list switches
                        // the submit button back to its inactive background. Clicks still go
                        // through the validation in onViewClicked either way.
                        taskSetPositionContentListBeanList.remove(position);
                        inspectionPointListAdapter.notifyDataSetChanged();
                        if (taskSetPositionContentListBeanList.size() == 0) {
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
                // The background turns active only when the name, the location and at least one
                // row are all present. If any of them is missing, nothing changes here, so
                // clearing a field does not restore the inactive look.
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
                // Same rule as the name watcher, so editing either field can activate the submit
                // button's look.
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
        // The submit button is removed from the layout while the soft keyboard is showing and
        // restored when it hides, so it cannot be pressed mid-typing.
        SoftKeyBoardListener.setListener(AddPonitPageActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
     * 添加巡检点方法
     */
    private void tickettypeadd(String companyId, String positionDes, String positionName, String positionPic, List<TaskListBean> taskSetPositionContentList) {
        // The session id is sent as the Cookie header. Concatenating "" turns a null session into
        // the text "null" rather than a null header value.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this) + "");
        // Loading dialog shown for the request's duration; both callbacks close it before anything
        // else.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // The body is a PositionAddBean serialized by Gson and posted as UTF-8 JSON to BaseUrl
        // plus the add path, with the current rows as the content list.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/task/set/position/add")
                .headers(map)
                .content(new Gson().toJson(new PositionAddBean(companyId, positionDes, positionName, positionPic, taskSetPositionContentList)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddPonitPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加巡检点", "onResponse: " + new Gson().toJson(response));
                        // Only an httpCode of "0" counts as success; any other code shows the
                        // failure toast and leaves the screen open for another try.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(AddPonitPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                // Subscribers listening for the "ins_add" string can refresh
                                // before this screen closes.
                                EventBus.getDefault().post("ins_add");
                                finish();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(AddPonitPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void SaveEdit(int s, String string) {
        Log.e("传入的item", "SaveEdit: position" + s);
        Log.e("传入的item内容", "SaveEdit: string" + string);
        // Keys are positions, so a second save for the same row replaces the first.
        stringMap.put(s, string);
    }

    /**
     * Clears the list and re-inserts one row per map entry at index equal to its key. Keys 0,1,2
     * rebuild three rows. Keys 0 and 2 fail at add(2) on a one-element list, and the catch leaves
     * just the rows inserted so far.
     */
    private void maptolist() {
        try {
            Log.e("传入的map为", "maptolist: " + stringMap);
            taskSetPositionContentListBeanList.clear();
            Set<Map.Entry<Integer, String>> entrySet = stringMap.entrySet();
            for (final Map.Entry<Integer, String> e1 : entrySet) {
                TaskListBean taskSetPositionContentListBean = new TaskListBean();
                taskSetPositionContentListBean.setContentDes(e1.getValue());
                taskSetPositionContentListBeanList.add(e1.getKey(), taskSetPositionContentListBean);
            }
            Log.e("传入的集合", "maptolist: " + new Gson().toJson(taskSetPositionContentListBeanList));
        } catch (Exception e) {

        }
    }


    /**
     * 配置 ImagePicker
     */
    private void setImagePicker() {
        // Settings are applied to the instance returned by getInstance, so they are in force for
        // whichever picker screen opens next.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        // Multi-select mode with a limit of one yields at most one item, which onActivityResult
        // reads at index 0.
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(500); //裁剪框的高度，单位像素
        imagePicker.setCrop(false);        //不进行裁剪
    }

    @Override
    public void onClick(int whichButton) {
        // Both sheet choices re-check camera permission and start ImageGridActivity with request
        // code 100, so one result branch handles them; choice 200 also sets EXTRAS_TAKE_PICKERS to
        // true.
        switch (whichButton) {
            case 100:
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //启动本地相册页面
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    //提示用户需要权限
                    String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                    // Same permission request as the photo button; the picker is not started on
                    // this selection.
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            case 200:
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //直接拍照
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    startActivityForResult(intent, 100);

                } else {
                    //提示用户需要权限
                    String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying picked items, with request code 100 and non-null data, are
        // handled; anything else leaves the current photo untouched.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //压缩选中的图片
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
                                // The compressed file's path becomes the photo to upload on
                                // submit, and the same path is shown as a preview through Glide.
                                imageurlfile = file.getPath();
                                GlideUtil.setImageUrl(AddPonitPageActivity.this, file.getPath(), creamPhoto);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure imageurlfile keeps its earlier value, so a previously
                                // chosen photo would still be uploaded, or none if none was
                                // chosen.
                                Log.e("反馈", "onError: 图片压缩错误" + e);
                                Toast.makeText(AddPonitPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();

            }
        }
    }


    /**
     * 上传图片方法
     */
    private void upLoadFile(String path) {
        // Multipart POST that sends the file under the field name "imageFile", with the session id
        // as the Cookie header.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.post().url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An upload error is logged and shown. The point is not submitted.
                        btnAdd.setEnabled(true);
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                        Toast.makeText(AddPonitPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        // The button is re-enabled before the code check so that a rejected upload
                        // can be retried. imageurlfile stays set, so a retry uploads the same file
                        // again.
                        btnAdd.setEnabled(true);
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The first entry of the returned data list is taken as the photo URL
                            // and passed on as positionPic in the add request.
                            imageurl = response.getData().get(0);
                            tickettypeadd(SPUtil.getUserCompanyId(AddPonitPageActivity.this), etXjdaddress.getText().toString(), etXjdname.getText().toString(),
                                    imageurl,
                                    taskSetPositionContentListBeanList);
                        } else  {
                            Toast.makeText(AddPonitPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_n:
                    // Text is trimmed first, so an input of "  " becomes "" and only shows a
                    // toast, keeping the dialog open.
                    String name = createEdittentDialog.text_name.getText().toString().trim();
                    if (name.length() > 0) {
                        // Writes into the row stored in positions, then refreshes and closes the
                        // dialog.
                        taskSetPositionContentListBeanList.get(positions).setContentDes(name);
                        inspectionPointListAdapter.notifyDataSetChanged();
                        createEdittentDialog.dismiss();
                        // At least one row exists, since one was just edited, so only the two text
                        // fields need checking before the active background is set.
                        if (etXjdaddress.getText().toString().length() != 0 && etXjdname.getText().toString().length() != 0) {
                            btnAdd.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }

                    } else {
                        Toast.makeText(AddPonitPageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
