/*
 * Registers a vehicle's entry, or, when opened with tag "out", shows a registered vehicle's
 * details and records its exit. initView reads the intent extras, picks the mode and starts
 * network loads: the gate list in both modes, plus the vehicle type list for "add" or the detail
 * record for "out". Picker dialogs store the chosen ids in carTypeid, carrukoueid and
 * carchukoueid, and the register button checks them before it submits. The vehicle photo is
 * uploaded only at submit time, and the add request goes out from that upload's success callback.
 * The ID photo uploads as soon as it is taken, and the type field records which photo slot the
 * next camera result fills.
 */
package com.cydanix.pust.view.activity.module.carManager;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.KeyboardUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CarTypeBean;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.VehicleAddBean;
import com.cydanix.pust.mode.bean.RequestBean.VehicleUpdateBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleDetailtDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * initView, toast, showLoading/hideLoading, hideSoftKeyboard, setEditText and mContext are
 * inherited from BaseActivity, since this class uses them without declaring them.
 */
public class AddCarRegisterPageActivity extends BaseActivity {

    @BindView(R.id.ll_car_num)
    LinearLayout llCarNum;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.et_car_type)
    TextView etCarType;
    @BindView(R.id.ll_car_people_num)
    LinearLayout llCarPeopleNum;
    @BindView(R.id.et_car_people_num)
    TextView etCarPeopleNum;
    @BindView(R.id.ll_car_rukou)
    LinearLayout llCarRukou;
    @BindView(R.id.et_car_rukou)
    TextView etCarRukou;

    @BindView(R.id.et_car_remake)
    EditText etCarRemake;
    @BindView(R.id.bt_car_register)
    Button btCarRegister;
    @BindView(R.id.ll_car_name)
    LinearLayout llCarName;
    @BindView(R.id.et_car_name)
    EditText etCarName;
    @BindView(R.id.ll_car_phone)
    LinearLayout llCarPhone;
    @BindView(R.id.et_car_phone)
    EditText etCarPhone;
    @BindView(R.id.ll_car_idcard)
    LinearLayout llCarIdcard;
    @BindView(R.id.et_car_idcard)
    EditText etCarIdcard;
    @BindView(R.id.tv_car_intime_out)
    TextView tvCarIntimeOu;
    @BindView(R.id.tv_car_tingliutime_out)
    TextView tvCarTingliutimeOut;
    @BindView(R.id.tv_car_rukou_out)
    TextView tvCarRukouOut;
    @BindView(R.id.ll_car_type_out)
    LinearLayout llCarTypeOut;
    @BindView(R.id.ll_car_tingliutime_out)
    LinearLayout llCarTingliutimeOut;
    @BindView(R.id.ll_chuchang)
    LinearLayout llChuchang;
    @BindView(R.id.iv_car_num_quxiao)
    Button btCarnumQuxiao;
    @BindView(R.id.iv_car_num_smbit)
    Button btCarnumSmbit;

    @BindView(R.id.tv_car_type_out)
    TextView tvCarTypeOut;
    @BindView(R.id.ll_carnum)
    LinearLayout llCarnum;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.iv_image_photo_feedback)
    ImageView idimagePhotoFeedback;
    @BindView(R.id.iv_image_create_photo_feedback)
    ImageView idimageCreamPhotoFeedback;


    @BindView(R.id.iv_image_cream_photo_feedback)
    ImageView imageCreamPhotoFeedback;

    @BindView(R.id.iv_image_tibao_photo_feedback)
    ImageView imagePhotoFeedback;

    @BindView(R.id.rl_image_tibao_photo_feedback)
    RelativeLayout rlImagePhotoFeedback;
    @BindView(R.id.rl_id_image_photo_feedback)
    RelativeLayout rlIdimagePhotoFeedback;
    private KeyboardUtil keyboardUtil;   //数字键盘显示工具类
    /**
     * Type id from the type picker; an empty value means no type is chosen, and add-mode submit
     * stops on it.
     */
    private String carTypeid = "";
    /**
     * Entry gate id from the entry picker; add-mode submit requires it to be non-empty.
     */
    private String carrukoueid = "";
    /**
     * Exit gate id sent to vehicleupdate; it is set by the exit picker or pre-filled by
     * vehicledetail from the record's entry gate id.
     */
    private String carchukoueid = "";
    /**
     * Gate list shared by the entry and exit pickers; vehicleGatelist appends to it and never
     * clears it, so each call adds entries.
     */
    ArrayList<CompanyBean> rukoulist = new ArrayList<>();
    /**
     * Vehicle types shown by the type picker; vehicleTypelist appends to it.
     */
    ArrayList<CarTypeBean.DataBean> dataList = new ArrayList<>();
    /**
     * Server URL of the vehicle photo, set from upLoadFile's result just before vehicleadd is
     * called.
     */
    private String imageurl = "";
    /**
     * Local path of the vehicle photo taken in this screen; when it is non-empty, submit uploads
     * it before adding the vehicle.
     */
    private String imageurlfile = "";
    /**
     * Local path of the ID photo; it is cleared again if its upload fails.
     */
    private String imageurlfileid = "";
    /**
     * Server URL of the ID photo, passed as the last argument of vehicleadd; it stays empty if the
     * upload failed or never ran.
     */
    private String imageurlid = "";
    private ArrayList<String> imageString = new ArrayList<>();
    private String tag = "";   //add车辆登记，out车辆出场
    private String id = ""; //车辆出场的id
    private String tibaoimgstring = ""; //车辆的图片
    private String idimgstring = ""; //证件的图片
    /**
     * Set to "car" or "id" just before the camera dialog opens, so onActivityResult knows which
     * slot the returned image belongs to.
     */
    private String type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the inflated content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_register_page);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // The "tag" extra selects the mode in the switch below; a value other than "add" or "out"
        // leaves the default layout and only loads gates.
        tag = getIntent().getStringExtra("tag");
        String itemId = getIntent().getStringExtra("itemId");
        boolean isHide = getIntent().getBooleanExtra("isHide", false);
        // The plate keyboard panel and its confirm and cancel buttons start hidden; the plate
        // field's touch listener shows them.
        llCarnum.setVisibility(View.GONE);
        btCarnumSmbit.setVisibility(View.GONE);
        btCarnumQuxiao.setVisibility(View.GONE);
        initClick();
        switch (tag) {
            case "add":
                setTitle("登记");
                llCarRukou.setVisibility(View.VISIBLE);
                llChuchang.setVisibility(View.GONE);
                // Only add mode needs the type list, because out mode shows the type name from the
                // detail record.
                vehicleTypelist(UserKt.getItemId());
                setEditText(etCarNum, this);
                break;
            case "out":
                setTitle("登记详情");
                // Out mode makes the identity fields read-only, and the exit gate row stays active
                // so an exit can still be picked.
                etCarNum.setEnabled(false);
                id = getIntent().getStringExtra("id");
                llCarRukou.setEnabled(false);
                llCarNum.setEnabled(false);
                llCarType.setEnabled(false);
                llCarPeopleNum.setEnabled(false);
                llChuchang.setVisibility(View.VISIBLE);
                llCarRukou.setVisibility(View.GONE);
                etCarName.setEnabled(false);
                etCarPhone.setEnabled(false);
                etCarIdcard.setEnabled(false);
                btCarRegister.setText("出场");
                // With isHide the submit button is hidden, so the screen only shows details.
                if (isHide) {
                    findViewById(R.id.bt_car_register).setVisibility(View.GONE);
                }
                vehicledetail(id);
                break;
            default:
        }
        // Gates load for the logged-in user's item id when one is stored; otherwise the itemId
        // intent extra is used.
        if (TextUtils.isEmpty(UserKt.getItemId())) {
            vehicleGatelist(itemId);
        } else {
            vehicleGatelist(UserKt.getItemId());
        }
    }

    private void initClick() {
        // Previews open only when a URL string is set, and only vehicledetail sets tibaoimgstring
        // and idimgstring, so in add mode tapping a preview does nothing.
        imagePhotoFeedback.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tibaoimgstring)) {
                preViewImg(tibaoimgstring);
            }
        });
        idimagePhotoFeedback.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(idimgstring)) {
                preViewImg(idimgstring);
            }
        });
        // The KeyboardUtil is created on the first touch and reused afterwards; returning false
        // leaves the touch unconsumed, so the EditText still handles it as usual.
        etCarNum.setOnTouchListener((v, event) -> {
            if (keyboardUtil == null) {
                keyboardUtil = new KeyboardUtil(this, etCarNum);
                keyboardUtil.hideSoftInputMethod();
                keyboardUtil.showKeyboard();
            } else {
                keyboardUtil.showKeyboard();
            }
            llCarnum.setVisibility(View.VISIBLE);
            btCarnumSmbit.setVisibility(View.VISIBLE);
            btCarnumQuxiao.setVisibility(View.VISIBLE);
            hideSoftKeyboard();
            return false;
        });
        // Confirm closes the plate panel only when a plate was typed; otherwise it shows a toast
        // and the panel stays open.
        btCarnumSmbit.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etCarNum.getText())) {
                llCarnum.setVisibility(View.GONE);
                keyboardView.setVisibility(View.GONE);
                keyboardUtil.hideSoftInputMethod();
                // The button turns blue only when plate, type, people count, entry gate text and
                // the local vehicle photo path are all non-empty; this only colours the button,
                // and submit runs its own checks.
                if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0 && imageurlfile.length() != 0) {
                    btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            } else {
                toast("请输入车牌信息");
            }

        });
        // Cancel closes the panel whether or not a plate was typed, leaving any typed text in the
        // field.
        btCarnumQuxiao.setOnClickListener(v -> {
            hideSoftKeyboard();
            llCarnum.setVisibility(View.GONE);
            keyboardView.setVisibility(View.GONE);
            keyboardUtil.hideSoftInputMethod();
        });
        imageCreamPhotoFeedback.setOnClickListener(v -> {
            hideSoftKeyboard();
            // type must be set before the dialog opens, because onActivityResult reads it to route
            // the picked image.
            type = "car";
            XXPermissionsUtil.cameraDialog(AddCarRegisterPageActivity.this, false);
        });
        idimageCreamPhotoFeedback.setOnClickListener(v -> {
            hideSoftKeyboard();
            type = "id";
            XXPermissionsUtil.cameraDialog(AddCarRegisterPageActivity.this, false);
        });
    }

    /**
     * ButterKnife routes clicks on these five view ids here; the register button branches again on
     * tag.
     */
    @OnClick({R.id.bt_car_register, R.id.ll_car_people_num, R.id.ll_car_rukou, R.id.ll_car_type, R.id.ll_car_type_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_car_register:
                hideSoftKeyboard();
                switch (tag) {
                    case "add":
                        // Required fields are checked in order: plate, type, people count, entry
                        // gate; the first empty one shows a toast and stops submission.
                        if (etCarNum.getText().toString().length() == 0) {
                            toast("请输入车牌号");
                            return;
                        }
                        if (carTypeid.length() == 0) {
                            toast("请选择车辆类型");
                            return;
                        }
                        if (etCarPeopleNum.getText().toString().length() == 0) {
                            toast("请选择人数");
                            return;
                        }
                        if (carrukoueid.length() == 0) {
                            toast("请选择入口");
                            return;
                        }
                        // The name is optional, but a non-empty name must be 2 to 5 characters
                        // long, e.g. a 1-character name is rejected and a 6-character name is too.
                        if (!TextUtils.isEmpty(etCarName.getText().toString())) {
                            if (etCarName.getText().toString().length() < 2) {
                                toast("姓名输入最少为2位");
                                return;
                            }
                            if (etCarName.getText().toString().length() > 5) {
                                toast("姓名输入最多为5位");
                                return;
                            }
                        }
                        // The phone is optional, and a non-empty value must pass
                        // PhoneFormatCheckUtils.isPhoneLegal.
                        if (!TextUtils.isEmpty(etCarPhone.getText().toString())) {
                            if (!PhoneFormatCheckUtils.isPhoneLegal(etCarPhone.getText().toString())) {
                                toast("输入的手机号格式错误");
                                return;
                            }
                        }
                        // Without a vehicle photo the add request goes straight out with the
                        // current imageurl; otherwise upLoadFile uploads first and calls
                        // vehicleadd from its success callback.
                        if (imageurlfile.length() == 0) {
                            vehicleadd(etCarNum.getText().toString(), UserKt.getItemId(), etCarPeopleNum.getText().toString(), etCarRemake.getText().toString(), etCarIdcard.getText().toString(), etCarName.getText().toString(), etCarPhone.getText().toString(), carrukoueid, etCarRukou.getText().toString(), imageurl, carTypeid, etCarType.getText().toString(), imageurlid);
                        } else {
                            upLoadFile(imageurlfile);
                        }

                        break;
                    case "out":
                        // vehicledetail pre-fills carchukoueid with the entry gate id, so after a
                        // successful detail load this check passes even if no exit gate was
                        // picked.
                        if (carchukoueid.length() == 0) {
                            toast("请选择出口");
                            return;
                        }
                        // The exit gate name sent to the server is the text shown in the exit row,
                        // which the picker or vehicledetail sets.
                        vehicleupdate(id, carchukoueid, tvCarTypeOut.getText().toString());
                        break;
                }
                break;
            case R.id.ll_car_rukou:
                hideSoftKeyboard();
                if (rukoulist.size() != 0) {
                    // The picker returns an index into rukoulist, which supplies both the shown
                    // name and the stored id.
                    PickUtil.alertBottomWheelOption(mContext, rukoulist, position -> {
                        etCarRukou.setText(rukoulist.get(position).getCompanyName());
                        carrukoueid = rukoulist.get(position).getCompanyId();
                        // Unlike the type picker and the camera result, this colour check leaves
                        // out the vehicle photo, so the button can turn blue without one.
                        if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0) {
                            btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                    });
                } else {
                    toast("无出入口数据,请管理员设置项目下车辆出入口数据");
                }

                break;
            case R.id.ll_car_type:
                hideSoftKeyboard();
                if (dataList.size() != 0) {
                    // The chosen position selects the type name for display and the type id for
                    // the request.
                    PickUtil.alertBottomWheelOption(mContext, dataList, position -> {
                        etCarType.setText(dataList.get(position).getTypeName());
                        carTypeid = dataList.get(position).getTypeId();
                        if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0 && imageurlfile.length() != 0) {
                            btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                    });
                } else {
                    toast("无出入口数据,请管理员设置项目下车辆登记类型数据");
                }
                break;
            case R.id.ll_car_people_num:
                hideSoftKeyboard();
                // The label is read by calling CurrencyListUtil.PeoploNum() again, so the position
                // indexes a freshly returned list; the count's text is what gets submitted.
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.PeoploNum(), position -> {
                    etCarPeopleNum.setText(CurrencyListUtil.PeoploNum().get(position).getCompanyName());
                    if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0) {
                        btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    }
                });

                break;
            case R.id.ll_car_type_out:
                hideSoftKeyboard();
                // The exit picker reuses the same gate list as the entry picker.
                if (rukoulist.size() != 0) {
                    PickUtil.alertBottomWheelOption(mContext, rukoulist, position -> {
                        tvCarTypeOut.setText(rukoulist.get(position).getCompanyName());
                        carchukoueid = rukoulist.get(position).getCompanyId();
                        // Any exit choice turns the button blue, since the other fields are
                        // read-only in this mode.
                        btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    });
                } else {
                    toast("无出入口数据,请管理员设置项目下车辆出入口数据");
                }

                break;
            default:
                break;
        }
    }


    /**
     * Receives the camera or picker result; PictureSelectorTool turns it into a local file path,
     * and an empty result (cancelled or unrelated request) is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath = PictureSelectorTool.getResult(resultCode, requestCode, data);
        if (!TextUtils.isEmpty(imgPath)) {
            // Routing depends on type, which the camera button click set before the dialog opened.
            switch (type) {
                case "car":
                    rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                    imageCreamPhotoFeedback.setVisibility(View.VISIBLE);
                    // The vehicle photo is only stored and shown here, and its upload waits until
                    // the register button is pressed.
                    imageurlfile = imgPath;
                    ImageLoaderUtil.getInstance().setImageUrl(mContext, imgPath, imagePhotoFeedback);
                    if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0 && imageurlfile.length() != 0) {
                        btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    }
                    break;
                case "id":
                    rlIdimagePhotoFeedback.setVisibility(View.VISIBLE);
                    idimageCreamPhotoFeedback.setVisibility(View.VISIBLE);
                    imageurlfileid = imgPath;
                    ImageLoaderUtil.getInstance().setImageUrl(mContext, imgPath, idimagePhotoFeedback);
                    // The ID photo uploads at once, so by submit time imageurlid already holds its
                    // URL or is empty after a failure.
                    upLoadFileid(imageurlfileid);
                    break;

            }

        }

    }


    /**
     * Uploads the vehicle photo, and the add request goes out only from the success callback; the
     * loading indicator stays up until vehicleadd's response hides it.
     */
    private void upLoadFile(String filePath) {
        showLoading();
        InterfaceHelperKt.uploadFile(filePath, new InterfaceCall<String>() {
            @Override
            public void result(String s) {
                imageurl = s;
                vehicleadd(etCarNum.getText().toString(), UserKt.getItemId(), etCarPeopleNum.getText().toString(), etCarRemake.getText().toString(), etCarIdcard.getText().toString(), etCarName.getText().toString(), etCarPhone.getText().toString(), carrukoueid, etCarRukou.getText().toString(), imageurl, carTypeid, etCarType.getText().toString(), imageurlid);
            }

            @Override
            public void failure() {
                // On failure no add request is sent, and imageurlfile keeps the path, so pressing
                // register again retries the upload.
                hideLoading();
            }
        });
    }

    /**
     * Uploads the ID photo as soon as it is picked, storing the returned URL for a later
     * vehicleadd call.
     */
    private void upLoadFileid(String filePath) {
        showLoading();
        InterfaceHelperKt.uploadFile(filePath, new InterfaceCall<String>() {

            @Override
            public void failure() {
                hideLoading();
                // Failure clears both the URL and the local path and shows the empty placeholder,
                // so the add request carries no ID photo unless one is picked again.
                imageurlid = "";
                imageurlfileid = "";
                idimagePhotoFeedback.setImageResource(R.mipmap.img_empty);
                toast("证件照片上传失败，请重新选择");
            }

            @Override
            public void result(String s) {
                hideLoading();
                imageurlid = s;
            }
        });
    }


    //添加车辆
    private void vehicleadd(String carCode, String itemId, String peopleNumber, String remark, String userCode, String userName, String userPhone, String vehicleIntoGateId, String vehicleIntoGateName, String vehiclePhoto, String vehicleTypeId, String vehicleTypeName, String id) {
        // Serialises the thirteen arguments into a VehicleAddBean with Gson and posts them as
        // JSON; the last parameter carries the ID-photo URL (callers pass imageurlid), not a
        // vehicle id.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/vehicle/add")
                .tag(this)
                .content(new Gson().toJson(new VehicleAddBean(carCode, itemId, peopleNumber, remark, userCode, userName, userPhone, vehicleIntoGateId, vehicleIntoGateName, vehiclePhoto, vehicleTypeId, vehicleTypeName, id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // An httpCode of "0" counts as success and closes the screen; any other
                        // code goes to NetShowUtil with the server message.
                        if (response.getHttpCode().equals("0")) {
                            toast("车辆登记成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext,response.getMsg());
                        }
                    }
                });
    }

    //获取车辆类型列表
    private void vehicleTypelist(String itemId) {
        // Loads the types for the type picker and appends them to dataList; a non-"0" code goes to
        // NetShowUtil.
        Map<String, Object> requestInfos = new HashMap<>();
        requestInfos.put("itemId", UserKt.getItemId());
        RetrofitClient.client().itemCarsTypeNotPage(RetrofitClient.createBody(requestInfos)).enqueue(new BaseRetrofitCallback<CarTypeBean>() {
            @Override
            public void onSuccess(retrofit2.Call<CarTypeBean> call, CarTypeBean bean) {
                if (bean.getHttpCode().equals("0")) {
                    // An empty list leaves dataList empty, and the type row then shows a toast
                    // instead of a picker.
                    if (bean.getData().size() != 0) {
                        dataList.addAll(bean.getData());
                    } else {
                        toast("暂无入口数据");
                    }
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext,bean.getMsg());
                }
            }

        });
    }

    //获取车辆出入口列表
    private void vehicleGatelist(String itemId) {
        // Posts the item id and turns each returned gate into a CompanyBean built from the gate's
        // id and gate name, so PickUtil can show gates like any other option list.
        RetrofitClient.client().vehicleGatelist(new itemIdBean(itemId)).enqueue(new BaseRetrofitCallback<VehicleGateListDataBean>() {
            @Override
            public void onSuccess(retrofit2.Call<VehicleGateListDataBean> call, VehicleGateListDataBean bean) {
                if (bean.getHttpCode().equals("0")) {
                    if (bean.getData().size() != 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            rukoulist.add(new CompanyBean(bean.getData().get(i).getId(), bean.getData().get(i).getGateName(), ""));
                        }
                    } else {
                        // An empty gate list leaves rukoulist empty, so the entry and exit rows
                        // show a toast instead of a picker.
                        toast("暂无入口数据");
                    }
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext,bean.getMsg());
                }
            }

        });
    }

    //车辆详情
    private void vehicledetail(String vehicleId) {
        // Loads one registration by id and fills the read-only out-mode views, including photo
        // previews and the default exit gate.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/vehicle/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(vehicleId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleDetailtDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(VehicleDetailDataBean bean, int id) {
                        hideLoading();
                        if (bean.getHttpCode().equals("0")) {
                            etCarNum.setText(bean.getData().getCarCode());
                            etCarType.setText(bean.getData().getVehicleTypeName());
                            etCarPeopleNum.setText(bean.getData().getPeopleNumber());
                            // Both photo frames are shown, and a placeholder is used when a photo
                            // URL is empty; the camera buttons are hidden, so photos can only be
                            // viewed, not retaken.
                            rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                            tibaoimgstring = bean.getData().getVehiclePhoto();
                            if (TextUtils.isEmpty(tibaoimgstring)) {
                                imagePhotoFeedback.setImageResource(R.mipmap.img_empty);
                            } else {
                                ImageLoaderUtil.getInstance().round_10(mContext, tibaoimgstring, imagePhotoFeedback);
                            }
                            imageCreamPhotoFeedback.setVisibility(View.GONE);
                            rlIdimagePhotoFeedback.setVisibility(View.VISIBLE);
                            idimgstring = bean.getData().getUserCertPic();
                            if (TextUtils.isEmpty(idimgstring)) {
                                idimagePhotoFeedback.setImageResource(R.mipmap.img_empty);
                            } else {
                                ImageLoaderUtil.getInstance().round_10(mContext, idimgstring, idimagePhotoFeedback);
                            }
                            idimageCreamPhotoFeedback.setVisibility(View.GONE);
                            etCarName.setText(bean.getData().getUserName());
                            etCarIdcard.setText(bean.getData().getUserCode());
                            etCarPhone.setText(bean.getData().getUserPhone());
                            tvCarRukouOut.setText(bean.getData().getVehicleIntoGateName());
                            tvCarIntimeOu.setText(bean.getData().getCreateTime());
                            tvCarTingliutimeOut.setText(bean.getData().getParkingTime());
                            etCarRemake.setText(bean.getData().getRemark());
                            // The remark hint is cleared and the field disabled, so an empty
                            // remark shows as blank, not as an input prompt.
                            etCarRemake.setHint("");
                            etCarRemake.setEnabled(false);
                            // The exit row shows the recorded exit gate name when there is one,
                            // and otherwise the entry gate name as the default.
                            if(!TextUtils.isEmpty(bean.getData().getVehicleOutGateName())){
                                tvCarTypeOut.setText(bean.getData().getVehicleOutGateName());
                            }else {
                                tvCarTypeOut.setText(bean.getData().getVehicleIntoGateName());
                            }
                            // Pre-setting the exit id to the entry gate id lets a submit with no
                            // picker choice record the exit at the entry gate shown by default
                            // above.
                            carchukoueid = bean.getData().getVehicleIntoGateId();
                            // When vehicleStatus equals "1" the register button is made INVISIBLE,
                            // which hides it but keeps its layout space.
                            if (bean.getData().getVehicleStatus().equals("1")) {
                                btCarRegister.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            NetShowUtil.ShowTos(bean.getHttpCode(), mContext,bean.getMsg());
                        }
                    }
                });
    }

    //车辆离场
    private void vehicleupdate(String vehicleId, String vehicleOutGateId, String vehicleOutGateName) {
        // Posts the vehicle id with the chosen exit gate id and name as a VehicleUpdateBean;
        // success shows a toast and closes the screen, and other codes go to NetShowUtil.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/vehicle/update")
                .tag(this)
                .content(new Gson().toJson(new VehicleUpdateBean(vehicleId, vehicleOutGateId, vehicleOutGateName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            toast("车辆出场成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext,response.getMsg());
                        }
                    }
                });
    }


}
