/*
 * Shows one meter-reading task fetched by its id, lets the user enter the current reading and
 * attach up to three photos, and submits the result. initView reads the intent extras to decide
 * whether the reading field and submit button are usable, then requests the task detail. The
 * detail response fills the labels and sets maxValue and equipmentMagnification, which the text
 * watcher and the click handler read later. Typing a reading recomputes usage from the last
 * reading. Submitting validates the reading, asks for confirmation when usage exceeds maxValue,
 * uploads local photos first, then posts the update. View fields are filled by ButterKnife.bind in
 * onCreate.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.SelectImgHelper;
import com.cydanix.pust.mode.Util.DoubleUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.MeterReadingTaskUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.MeterReadingTaskDetailDataCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ChaoBiaoDetailPageActivity extends BaseActivity {

    TextView tvSbcode;
    TextView tvSbname;
    TextView tvSbweizhi;
    TextView tvShangcidushu;
    EditText etBencidushu;
    TextView etYongshuiliang;
    Button btnChaobiao;
    TextView tvYongliang;
    TextView tvCount;
    RecyclerView rvImg;
    //选择照片
    private SelectImgHelper selectImgHelper;
    /**
     * Task id from the intent; sent with both the detail and the update requests.
     */
    private String id = "";
    private String type = "";
    private String tag = "";
    /**
     * BigDecimal copy of the last reading, set only in afterTextChanged, so it stays null until a
     * non-empty reading has been typed.
     */
    private BigDecimal shangcidushu;
    private Double bencishuru;
    /**
     * BigDecimal copy of the typed reading, paired with shangcidushu for DoubleUtil.compare in
     * both the watcher and onViewClicked.
     */
    private BigDecimal data1bencishuru;
    private Double shangci;
    /**
     * State sent with the update: "1" when type is "0", "3" when type is "2", or type itself in
     * "edit_shezhi" mode.
     */
    private String taskState = "";
    //设备类型  0 水  1 电  2 气  3 暖
    private String equipmentType = "";
    //修改标识，0(默认值)，1(edit_shezhi)
    private String isUpdate = "0";
    //用量参数倍率，默认为 1
    private String equipmentMagnification = "1";
    /**
     * Usage limit from the detail response; when non-empty, a usage above it needs a confirmation
     * dialog before saving.
     */
    private String maxValue;
    /**
     * Read-only flag: when true the submit button is hidden, the reading field is locked, and the
     * flag is also passed to SelectImgHelper.
     */
    private boolean isTongji = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chao_biao_detail_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("抄表");
        id = getIntent().getStringExtra("id");
        isTongji = getIntent().getBooleanExtra("isTongji", false);
        type = getIntent().getStringExtra("type");
        tag = getIntent().getStringExtra("tag");
        equipmentType = getIntent().getStringExtra("equipmentType");
        // Type "0" and "2" allow entry with taskState "1" or "3"; "1", "3" and "4" force
        // read-only; any other value keeps the defaults.
        switch (type) {
            case "0":
                taskState = "1";
                btnChaobiao.setVisibility(View.VISIBLE);
                initClick();
                break;
            case "2":
                taskState = "3";
                btnChaobiao.setVisibility(View.VISIBLE);
                initClick();
                break;
            case "1":
            case "3":
            case "4":
                isTongji = true;
                etBencidushu.setEnabled(false);
                btnChaobiao.setVisibility(View.GONE);
                break;
        }
        // The tag can override the type: "shezhi" only hides the button, while "edit_shezhi"
        // clears read-only, reuses type as taskState and marks the save as an update with isUpdate
        // "1".
        switch (tag) {
            case "shezhi":
                btnChaobiao.setVisibility(View.GONE);
                isUpdate = "0";
                break;
            case "edit_shezhi":
                isTongji = false;
                taskState = type;
                etBencidushu.setEnabled(true);
                isUpdate = "1";
                btnChaobiao.setVisibility(View.VISIBLE);
                initClick();
                break;
        }
        // Created after both switches so it gets the final isTongji; allows three images and
        // writes the count label, for example "2/3".
        selectImgHelper = new SelectImgHelper(rvImg, this, 3, count -> tvCount.setText(count + "/3"), true, isTongji);
        // Applied after the switches so the read-only state wins over any button or field change
        // made above.
        if (isTongji) {
            btnChaobiao.setVisibility(View.GONE);
            etBencidushu.setEnabled(false);
            etBencidushu.setFocusable(false);//不可编辑
        }
        //设备类型  0 水  1 电  2 气  3 暖
        switch (equipmentType) {
            case "0":
                tvYongliang.setText("用  水  量");
                break;
            case "1":
                tvYongliang.setText("用  电  量");
                break;
            case "2":
                tvYongliang.setText("用  气  量");
                break;
            case "3":
                tvYongliang.setText("用  暖  量");
                break;
        }
        // Requested last, so the response fills fields only after the mode has been decided.
        meterReadingTaskdetail(id);
    }

    private void initClick() {
        etBencidushu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Usage is the typed reading minus the last shown reading, times the
                // magnification; e.g. last 120.5, typed 130.5 and magnification 2 give (130.5 -
                // 120.5) * 2 = 20.0.
                if (!TextUtils.isEmpty(s)) {
                    shangci = Double.parseDouble(tvShangcidushu.getText().toString());
                    bencishuru = Double.parseDouble(s.toString());
                    shangcidushu = new BigDecimal(shangci);
                    data1bencishuru = new BigDecimal(bencishuru);
                    switch (DoubleUtil.compare(shangcidushu, data1bencishuru)) {
                        // Result "1" marks a typed reading below the last one; the usage text is
                        // left as it was.
                        case "1": {
                            //  小于上次读数
                            break;
                        }
                        case "0":
                        case "2": {
                            //用水量=本次读数-上次读数
                            if (Double.parseDouble(equipmentMagnification) > 0) {
                                etYongshuiliang.setText("" + DoubleUtil.sub(bencishuru, shangci) * Double.parseDouble(equipmentMagnification));
                            } else {
                                etYongshuiliang.setText("" + DoubleUtil.sub(bencishuru, shangci));
                            }
                            break;
                        }
                    }
                } else {
                    // Clearing the reading also clears the shown usage.
                    etYongshuiliang.setText("");
                }
            }
        });
    }

    /**
     * Called through the binding's debounced click listener. Checks run in order: reading present,
     * reading not below the last one, usage against maxValue, at least one photo, then upload and
     * save.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chaobiao:
                if (etBencidushu.getText().toString().length() == 0) {
                    toast("请填写本次度数");
                    return;
                }
                // Uses the BigDecimals prepared by the text watcher, so this compares the values
                // from the most recent non-empty input.
                if (DoubleUtil.compare(shangcidushu, data1bencishuru).equals("1")) {
                    toast("本次读数不可小于上次读数");
                    return;
                }
                //如果返回的数据中字段 maxValue 有值  说明有设置最大用量  当前用量大于设置用量则需要再次确认
                if (!TextUtils.isEmpty(maxValue)) {
                    // Compares the shown usage with maxValue: "1" means usage is higher (e.g.
                    // usage 60 against max 50) and opens a confirm dialog; "0" and "2" save at
                    // once.
                    switch (DoubleUtil.compare(new BigDecimal(etYongshuiliang.getText().toString()), new BigDecimal(maxValue))) {
                        case "1":
                            XpopupToolKt.showMessageDialog(this, "本次读数为" + etBencidushu.getText().toString() + "，用量为" + etYongshuiliang.getText().toString() + "请再次确认", () -> {
                                //点击确定之后上传数据到接口
                                if (selectImgHelper.getGridImageAdapter() != null && selectImgHelper.getGridImageAdapter().getList().size() > 0) {
                                    List<String> uploadCarFiles = new ArrayList<>();
                                    List<String> webUrls = new ArrayList<>();
                                    for (String path : selectImgHelper.getPaths()) {
                                        if (path.contains("http")) {
                                            webUrls.add(path);
                                        } else {
                                            uploadCarFiles.add(path);
                                        }
                                    }
                                    if (uploadCarFiles.size() > 0) {
                                        // The save is sent only from the upload callback, after
                                        // the returned URLs have been added to the existing remote
                                        // ones.
                                        CommonTool.uploadMultiFile(this, uploadCarFiles, list -> {
                                            webUrls.addAll(list);
                                            meterReadingTaskupdate(CommonTool.listToString(webUrls), id, taskState, etBencidushu.getText().toString(), isUpdate);
                                        });
                                    } else {
                                        meterReadingTaskupdate(CommonTool.listToString(webUrls), id, taskState, etBencidushu.getText().toString(), isUpdate);
                                    }
                                } else {
                                    toast("请拍摄照片");
                                }
                            });
                            break;
                        case "0":
                        case "2":
                            // Usage is within the limit, so this runs the same photo split, upload
                            // and save as the confirmed path, without a dialog.
                            if (selectImgHelper.getGridImageAdapter() != null && selectImgHelper.getGridImageAdapter().getList().size() > 0) {
                                List<String> uploadCarFiles = new ArrayList<>();
                                List<String> webUrls = new ArrayList<>();
                                for (String path : selectImgHelper.getPaths()) {
                                    if (path.contains("http")) {
                                        webUrls.add(path);
                                    } else {
                                        uploadCarFiles.add(path);
                                    }
                                }
                                if (uploadCarFiles.size() > 0) {
                                    CommonTool.uploadMultiFile(this, uploadCarFiles, list -> {
                                        webUrls.addAll(list);
                                        meterReadingTaskupdate(CommonTool.listToString(webUrls), id, taskState, etBencidushu.getText().toString(), isUpdate);
                                    });
                                } else {
                                    meterReadingTaskupdate(CommonTool.listToString(webUrls), id, taskState, etBencidushu.getText().toString(), isUpdate);
                                }
                            } else {
                                toast("请拍摄照片");
                            }
                            break;
                    }
                } else {
                    //没有设置最大用量  可以直接上传数据
                    if (selectImgHelper.getGridImageAdapter() != null && selectImgHelper.getGridImageAdapter().getList().size() > 0) {
                        List<String> uploadCarFiles = new ArrayList<>();
                        List<String> webUrls = new ArrayList<>();
                        for (String path : selectImgHelper.getPaths()) {
                            if (path.contains("http")) {
                                webUrls.add(path);
                            } else {
                                uploadCarFiles.add(path);
                            }
                        }
                        if (uploadCarFiles.size() > 0) {
                            CommonTool.uploadMultiFile(this, uploadCarFiles, list -> {
                                webUrls.addAll(list);
                                meterReadingTaskupdate(CommonTool.listToString(webUrls), id, taskState, etBencidushu.getText().toString(), isUpdate);
                            });
                        } else {
                            meterReadingTaskupdate(CommonTool.listToString(webUrls), id, taskState, etBencidushu.getText().toString(), isUpdate);
                        }
                    } else {
                        toast("请拍摄照片");
                    }
                }
                break;
        }
    }

    /**
     * 获取详情
     */
    private void meterReadingTaskdetail(String CartId) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.service.example/property-item-web/meterReadingTask/detail")
                .tag(this)
                .content(new Gson().toJson(new CompanyTypeItemListBean(CartId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MeterReadingTaskDetailDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(MeterReadingTaskDetailDataBean infoBean, int id) {
                        hideLoading();
                        // HttpCode "0" means success; any other code is shown to the user through
                        // NetShowUtil with the server message.
                        if (infoBean.getHttpCode().equals("0")) {
                            //绑定 数据
                            tvSbcode.setText(infoBean.getData().getEquipmentCode());
                            tvSbname.setText(infoBean.getData().getEquipmentName());
                            tvSbweizhi.setText(infoBean.getData().getPosition());
                            tvShangcidushu.setText(infoBean.getData().getLastReading());
                            // The reading, usage and photos are filled only when a photo string is
                            // present, i.e. for a task that already has saved data.
                            if (!TextUtils.isEmpty(infoBean.getData().getEquipmentPhoto())) {
                                // If initClick registered the watcher, this setText fires it with
                                // the current magnification; the next line then replaces that
                                // usage with the server value.
                                etBencidushu.setText(infoBean.getData().getThisReading());
                                etYongshuiliang.setText(infoBean.getData().getThisUsage());
                                // The last character of the photo string is dropped before
                                // strToList splits it into URLs.
                                List<String> urls = CommonTool.strToList(infoBean.getData().getEquipmentPhoto().substring(0, infoBean.getData().getEquipmentPhoto().length() - 1));
                                // Passes !isTongji, so in read-only mode the images are given
                                // false.
                                selectImgHelper.refreshImgUrl(urls, !isTongji);
                                tvCount.setText(urls.size() + "/" + 3);
                            }
                            // Stored for the later usage calculation and the maxValue check in
                            // onViewClicked.
                            maxValue = infoBean.getData().getMaxValue();
                            equipmentMagnification = infoBean.getData().getEquipmentMagnification();
                            // "1" shows a note with the time the meter was replaced.
                            if (infoBean.getData().getIsUpdateEquipment().equals("1")) {
                                TextView stopTv = findViewById(R.id.stopTv);
                                stopTv.setText("注: 该表在" + infoBean.getData().getUpdateEquipmentTime() + "更换");
                                stopTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            NetShowUtil.ShowTos(infoBean.getHttpCode(), mContext, infoBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存数据
     */
    private void meterReadingTaskupdate(String equipmentPhoto, String id, String taskState, String thisReading, String isUpdate) {
        // Posts the photos, task id, state, reading and update flag as JSON; finishOk runs only
        // for HttpCode "0".
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.service.example/property-item-web/meterReadingTask/update")
                .tag(this)
                .content(new Gson().toJson(new MeterReadingTaskUpdateBean(equipmentPhoto, id, taskState, thisReading, isUpdate)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo infoBean, int id) {
                        hideLoading();
                        if (infoBean.getHttpCode().equals("0")) {
                            finishOk();
                        } else {
                            NetShowUtil.ShowTos(infoBean.getHttpCode(), mContext, infoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result leaves the images and count unchanged; otherwise the helper and the "n/3"
        // label take the returned list.
        List list = PictureSelectorTool.getListResult(resultCode, requestCode, data);
        if (list != null) {
            selectImgHelper.refreshImg(list);
            tvCount.setText(list.size() + "/" + 3);
        }
    }
}
