/*
 * Runs one screen that either registers a vehicle's entry or records its exit, chosen by the "tag"
 * intent extra ("add" or "out"). In "add" mode it loads vehicle types and gates from the server,
 * takes the plate number through a custom on-screen keyboard, and collects type, head count and
 * entry gate through wheel pickers. It also takes an optional photo, which Luban compresses,
 * uploads, and then sends with the form through vehicleadd. In "out" mode the inputs are disabled,
 * vehicledetail fills them from the record named by the "id" extra and preselects an exit gate,
 * and the register button calls vehicleupdate. The asynchronous responses fill shared fields
 * (dataList, rukoulist, the selected ids and the photo paths) that the pickers and validation read
 * later, and a successful add or exit closes the screen.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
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
import com.cydanix.pust.Util.CheckIdCard;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.GlideImageLoader;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.KeyboardUtil;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PhoneFormatCheckUtils;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.SpaceImageDetailActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.VehicleDetailDataBean;
import com.cydanix.pust.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.VehicleAddBean;
import com.cydanix.pust.bean.RequestBean.VehicleUpdateBean;
import com.cydanix.pust.bean.RequestBean.itemIdBean;
import com.cydanix.pust.bean.UploadFileBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.VehicleDetailtDataCallback;
import com.cydanix.pust.callback.NewsCallBack.VehicleGateListDataCallback;
import com.cydanix.pust.callback.UploadFileCallback;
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

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 功能描述: 添加登记
 */

public class AddCarRegisterPageActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {

    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.et_car_type)
    TextView etCarType;
    @BindView(R.id.ll_car_num)
    LinearLayout llCarNum;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    /**
     * Container for the custom plate keyboard and its submit/cancel buttons. It is hidden at start
     * and shown while the plate field is being edited.
     */
    @BindView(R.id.ll_carnum)
    LinearLayout llCarnum;
    @BindView(R.id.ll_car_people_num)
    LinearLayout llCarPeopleNum;
    @BindView(R.id.et_car_people_num)
    TextView etCarPeopleNum;
    @BindView(R.id.ll_car_rukou)
    LinearLayout llCarRukou;
    @BindView(R.id.et_car_rukou)
    TextView etCarRukou;
    @BindView(R.id.ll_car_name)
    LinearLayout llCarName;
    @BindView(R.id.et_car_name)
    EditText etCarName;
    @BindView(R.id.ll_car_phone)
    LinearLayout llCarPhone;
    @BindView(R.id.et_car_phone)
    EditText etCarPhone;
    @BindView(R.id.et_car_remake)
    EditText etCarRemake;
    @BindView(R.id.ll_car_idcard)
    LinearLayout llCarIdcard;
    @BindView(R.id.et_car_idcard)
    EditText etCarIdcard;
    @BindView(R.id.image_cream_photo_feedback)
    ImageView imageCreamPhotoFeedback;
    @BindView(R.id.image_photo_feedback)
    ImageView imagePhotoFeedback;
    @BindView(R.id.rl_image_photo_feedback)
    RelativeLayout rlImagePhotoFeedback;
    /**
     * Exit-only section: entry gate, entry time, parking time and the exit gate row. It is visible
     * only in "out" mode.
     */
    @BindView(R.id.ll_chuchang)
    LinearLayout llChuchang;
    @BindView(R.id.bt_car_register)
    Button btCarRegister;
    @BindView(R.id.tv_car_rukou_out)
    TextView tvCarRukouOut;
    @BindView(R.id.tv_car_intime_ou)
    TextView tvCarIntimeOu;
    @BindView(R.id.tv_car_tingliutime_out)
    TextView tvCarTingliutimeOut;
    @BindView(R.id.tv_car_type_out)
    TextView tvCarTypeOut;
    /**
     * The keyboard view that KeyboardUtil drives for plate entry. The submit and cancel handlers
     * hide it directly.
     */
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.bt_carnum_smbit)
    Button btCarnumSmbit;
    @BindView(R.id.bt_carnum_quxiao)
    Button btCarnumQuxiao;
    /**
     * Created lazily on the first touch of etCarNum and reused afterwards. The cancel and submit
     * handlers call it and expect it to exist, which holds because their buttons appear only after
     * that first touch.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Id of the chosen vehicle type, taken from dataList. An empty string means no type has been
     * chosen, and the add validation rejects that.
     */
    private String carTypeid = "";//车辆类型id
    /**
     * Id of the chosen entry gate, taken from rukoulist. It is sent as vehicleIntoGateId, while
     * the gate name shown in etCarRukou is sent as vehicleIntoGateName.
     */
    private String carrukoueid = "";//入口id
    /**
     * Exit gate id used by vehicleupdate. It is prefilled by vehicledetail and can be replaced
     * through the exit picker; if it stays empty the exit request is refused before it is sent.
     */
    private String carchukoueid = "";//出口id

    /**
     * Gates converted to CompanyBean so the shared wheel picker can show getCompanyName and return
     * getCompanyId. The entry picker and the exit picker both read this one list, and
     * vehicleGatelist appends to it.
     */
    ArrayList<CompanyBean> rukoulist = new ArrayList<>();
    /**
     * Vehicle types appended by vehicleTypelist, which runs only in "add" mode. It is created as
     * an ArrayList, so the cast in the type picker succeeds.
     */
    List<VehicleGateListDataBean.DataBean> dataList = new ArrayList<>();
    private ImagePicker imagePicker;
    /**
     * Items returned by the image grid. Only the first entry is ever used.
     */
    private ArrayList<ImageItem> images = null;


    /**
     * Server path of the uploaded photo, set by a successful upLoadFile response and sent as
     * vehiclePhoto. It stays empty when no photo was chosen.
     */
    private String imageurl = "";//照片地址
    /**
     * Local path of the compressed photo. A non-empty value makes the register button upload the
     * file before adding the record.
     */
    private String imageurlfile = "";//照片地址
    private ArrayList<String> imageString = new ArrayList<>();
    /**
     * Mode switch read in initView and again on each register tap: "add" creates a record, "out"
     * records an exit.
     */
    private String tag = "";
    /**
     * Record id, set from the intent only in "out" mode. vehicledetail and vehicleupdate both use
     * it.
     */
    private String id = "";
    /**
     * Remote photo URL filled by vehicledetail. Because nothing else sets it, tapping the photo
     * preview opens the full-size viewer only in "out" mode.
     */
    private String tibaoimgstring = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_register_page);
        // Binding has to come after setContentView, because ButterKnife looks the @BindView ids up
        // in the inflated layout.
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {
        // Any value other than "add" or "out" matches no case of the switch below, so the screen
        // keeps its default layout and title.
        tag = getIntent().getStringExtra("tag");//接收标签
        // The plate keyboard panel and its two buttons start hidden; touching the plate field
        // reveals them.
        llCarnum.setVisibility(View.GONE);
        btCarnumSmbit.setVisibility(View.GONE);
        btCarnumQuxiao.setVisibility(View.GONE);
        // The picker and the listeners are set up before the mode branch so both modes share them.
        setImagePicker();
        initClick();
        switch (tag) {
            case "add":
                mBarCenterTxt.setText("登记");
                llCarRukou.setVisibility(View.VISIBLE);
                llChuchang.setVisibility(View.GONE);
                vehicleTypelist(SPUtil.getUserCommunityId(this));
                break;
            case "out":
                mBarCenterTxt.setText("登记详情");
                etCarNum.setEnabled(false);
                id = getIntent().getStringExtra("id");
                // In "out" mode every picker row and input is disabled so the loaded record can't
                // be edited. Only the exit gate row, which isn't disabled here, stays usable.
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
                // Fills the form from the server and preselects an exit gate, so the register
                // button works without any further choice.
                vehicledetail(id);
                break;
        }

        // Runs in both modes, because rukoulist feeds the entry picker in "add" mode and the exit
        // picker in "out" mode.
        vehicleGatelist(SPUtil.getUserCommunityId(this));
    }

    private void initClick() {
        imagePhotoFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail's on-screen position and size go to the viewer together with the
                // URL. overridePendingTransition(0, 0) turns off the default window animation for
                // this switch.
                if (tibaoimgstring.length() != 0) {
                    Intent intent = new Intent(AddCarRegisterPageActivity.this, SpaceImageDetailActivity.class);
                    intent.putExtra("images", tibaoimgstring);
                    intent.putExtra("position", 0);
                    int[] location = new int[2];
                    imagePhotoFeedback.getLocationOnScreen(location);
                    intent.putExtra("locationX", location[0]);
                    intent.putExtra("locationY", location[1]);

                    intent.putExtra("width", imagePhotoFeedback.getWidth());
                    intent.putExtra("height", imagePhotoFeedback.getHeight());
                    startActivity(intent);
                    AddCarRegisterPageActivity.this.overridePendingTransition(0, 0);


                }

            }
        });


        etCarNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch builds the helper bound to etCarNum; later touches only show the
                // keyboard again.
                if (keyboardUtil == null) {
                    //第一个参数：传入activity对象，不用说
                    //第二个参数：传入上面自定义的输入框对象
                    keyboardUtil = new KeyboardUtil(AddCarRegisterPageActivity.this, etCarNum);
                    keyboardUtil.hideSoftInputMethod();

                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }

                llCarnum.setVisibility(View.VISIBLE);
                btCarnumSmbit.setVisibility(View.VISIBLE);
                btCarnumQuxiao.setVisibility(View.VISIBLE);
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself.
                return false;
            }
        });
        btCarnumSmbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes only once a plate has been typed; an empty field keeps it open
                // and shows a toast instead.
                if (etCarNum.getText().length() != 0) {
                    llCarnum.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.GONE);

                    keyboardUtil.hideSoftInputMethod();
                    // The blue background is only a visual hint that the form looks complete,
                    // including a photo. The register tap runs its own validation whatever the
                    // button's colour.
                    if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0 && imageurlfile.toString().length() != 0) {
                        btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                    }
                } else {
                    Toast.makeText(AddCarRegisterPageActivity.this, "请输入车牌信息", Toast.LENGTH_SHORT).show();
                }


            }
        });
        btCarnumQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the panel but keeps whatever was typed in etCarNum.
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                llCarnum.setVisibility(View.GONE);
                keyboardView.setVisibility(View.GONE);
                keyboardUtil.hideSoftInputMethod();
            }
        });
        imageCreamPhotoFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                // Only the camera permission is checked, but the request asks for storage read,
                // storage write and camera together under request code 1. When camera access is
                // granted, the action sheet reports the user's choice back to onClick(int).
                if (ContextCompat.checkSelfPermission(AddCarRegisterPageActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {

                    ActionSheet.showSheet(AddCarRegisterPageActivity.this, AddCarRegisterPageActivity.this, null);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(AddCarRegisterPageActivity.this, perms, 1);
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
    }


    /**
     * ButterKnife routes taps on these five ids here. The plate field and the photo views are
     * wired by hand in initClick instead.
     */
    @OnClick({R.id.bt_car_register, R.id.ll_car_people_num, R.id.ll_car_rukou, R.id.ll_car_type, R.id.ll_car_type_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_car_register:
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                switch (tag) {
                    case "add":
                        // Checks run in order and the first failure shows a toast and stops.
                        // Example: with a plate and a type chosen but no head count, only the
                        // head-count toast appears and nothing is sent.
                        if (etCarNum.getText().toString().length() == 0) {
                            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
                        } else if (carTypeid.toString().length() == 0) {
                            Toast.makeText(this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
                        } else if (etCarPeopleNum.getText().toString().length() == 0) {
                            Toast.makeText(this, "请选择人数", Toast.LENGTH_SHORT).show();
                        } else if (carrukoueid.toString().length() == 0) {
                            Toast.makeText(this, "请选择入口", Toast.LENGTH_SHORT).show();
                        } else if (etCarIdcard.getText().toString().length() != 0 && !CheckIdCard.check(etCarIdcard.getText().toString())) {
                            Toast.makeText(this, "身份证格式验证错误", Toast.LENGTH_SHORT).show();
                        } else if (etCarPhone.getText().toString().length() != 0 && !PhoneFormatCheckUtils.isPhoneLegal(etCarPhone.getText().toString())) {
                            Toast.makeText(this, "输入的手机号格式错误", Toast.LENGTH_SHORT).show();
                        } else {
                            // With no local photo the record is added at once, with imageurl as
                            // the photo value. Otherwise the file is uploaded first, and
                            // upLoadFile's success handler calls vehicleadd with the returned
                            // path.
                            if (imageurlfile.length() == 0) {
                                vehicleadd(etCarNum.getText().toString(), SPUtil.getUserCommunityId(this), etCarPeopleNum.getText().toString(), etCarRemake.getText().toString(), etCarIdcard.getText().toString(), etCarName.getText().toString(), etCarPhone.getText().toString(), carrukoueid, etCarRukou.getText().toString(), imageurl, carTypeid, etCarType.getText().toString());
                            } else {
                                upLoadFile(imageurlfile);
                            }
                        }
                        break;
                    case "out":
                        // In practice vehicledetail prefills this id, so the check only fails when
                        // the detail request hasn't succeeded.
                        if (carchukoueid.length() == 0) {
                            Toast.makeText(this, "请选择出口", Toast.LENGTH_SHORT).show();
                        } else {
                            // The exit gate name is read from tvCarTypeOut, which the exit picker
                            // and vehicledetail keep in step with carchukoueid.
                            vehicleupdate(id, carchukoueid, tvCarTypeOut.getText().toString());
                        }
                        break;
                }


                break;
            case R.id.ll_car_people_num:
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                // PeoploNum() is called once to build the options and again to map the picked
                // position back to a name. This relies on it returning the same order each time.
                PickUtil.alertBottomWheelOption(this, CurrencyListUtil.PeoploNum(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        etCarPeopleNum.setText(CurrencyListUtil.PeoploNum().get(postion).getCompanyName());
                        // This highlight condition leaves out the photo, unlike the ones in the
                        // keyboard submit, the type picker and the compression callback.
                        if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0) {
                            btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }
                    }


                });
                break;
            case R.id.ll_car_rukou:
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                // The list is empty until the vehicleGatelist response arrives, or when the server
                // returns no gates. In both cases the picker is skipped and a toast is shown.
                if (rukoulist.size() != 0) {
                    PickUtil.alertBottomWheelOption(this, rukoulist, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            etCarRukou.setText(rukoulist.get(postion).getCompanyName());
                            carrukoueid = rukoulist.get(postion).getCompanyId();
                            if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0) {
                                btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                            }
                        }


                    });
                } else {
                    Toast.makeText(this, "无出入口数据,请管理员设置项目下车辆出入口数据", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_car_type:
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                if (dataList.size() != 0) {
                    // The position is looked up in dataList, the same list the picker was built
                    // from, so the index always matches.
                    PickUtil.alertBottomWheelOption(this, (ArrayList<VehicleGateListDataBean.DataBean>) dataList, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            etCarType.setText(dataList.get(postion).getTypeName());
                            carTypeid = dataList.get(postion).getId();
                            if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0 && imageurlfile.toString().length() != 0) {
                                btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                            }
                        }

                    });
                } else {
                    Toast.makeText(this, "无出入口数据,请管理员设置项目下车辆登记类型数据", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_car_type_out:
                PickUtil.KeyBoardCancle(AddCarRegisterPageActivity.this);
                // The exit picker reuses the entry gate list. The exit gate is the only choice
                // left in "out" mode, so any pick turns the button blue.
                if (rukoulist.size() != 0) {
                    PickUtil.alertBottomWheelOption(this, rukoulist, new PickUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            tvCarTypeOut.setText(rukoulist.get(postion).getCompanyName());
                            carchukoueid = rukoulist.get(postion).getCompanyId();
                            btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                        }


                    });
                } else {
                    Toast.makeText(this, "无出入口数据,请管理员设置项目下车辆出入口数据", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    //配置图片选择器
    private void setImagePicker() {
        // Multi mode with a limit of 1 lets the user select exactly one image. The camera tile in
        // the grid is hidden and cropping is off.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setOutPutX(500);//设置输出大小
        imagePicker.setOutPutY(500);//设置输出大小
        imagePicker.setMultiMode(true);//是否多选
        imagePicker.setSelectLimit(1);//设置最大图片数
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setCrop(false);        //不进行裁剪
    }

    @Override
    public void onClick(int whichButton) {
        // ActionSheet callback: 100 picks from the album, 200 takes a photo. Both start
        // ImageGridActivity with request code 100, so onActivityResult handles them the same way;
        // 200 only adds the "TAKE" extra.
        switch (whichButton) {

            case 100:
                //从相册选取
                if (ContextCompat.checkSelfPermission(AddCarRegisterPageActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);

                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                    ActivityCompat.requestPermissions(AddCarRegisterPageActivity.this, perms, 1);
                }

                break;
            case 200:
                if (ContextCompat.checkSelfPermission(AddCarRegisterPageActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {

                    //拍照
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                    ActivityCompat.requestPermissions(AddCarRegisterPageActivity.this, perms, 1);
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 100 and non-null data is handled, and only the
        // first selected image is compressed.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Luban's ignoreBy(70) leaves files under 70 KB uncompressed. The filter returns
                // false for empty paths and for .gif files, so those are not compressed.
                Luban.with(this).load(images.get(0).path).ignoreBy(70)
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
                                // The camera button is swapped for the preview, and the compressed
                                // file's path becomes imageurlfile. Compression runs
                                // asynchronously, so a register tap before this point still takes
                                // the no-photo path.
                                rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                                imageCreamPhotoFeedback.setVisibility(View.GONE);
                                imageurlfile = file.getPath();
                                GlideUtil.setImageUrl(AddCarRegisterPageActivity.this, file.getPath(), imagePhotoFeedback);
                                if (etCarNum.getText().toString().length() != 0 && carTypeid.length() != 0 && etCarPeopleNum.getText().toString().length() != 0 && etCarRukou.getText().toString().length() != 0 && imageurlfile.toString().length() != 0) {
                                    btCarRegister.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure imageurlfile keeps its earlier value, which is empty
                                // if no photo was accepted before.
                                Log.e("反馈", "onError: " + "图片压缩错误" + e);
                                Toast.makeText(AddCarRegisterPageActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();

            }
        }
    }


    /**
     * 文件上传
     */
    private void upLoadFile(String path) {
        // The session id is sent as the Cookie header. The same header is used by every request in
        // this class.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // Multipart POST whose single part, "imageFile", is the compressed file.
        OkHttpUtils.post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport error nothing is submitted. A log line is written and
                        // the user is told.
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(e));
                        Toast.makeText(AddCarRegisterPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int id) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. The first element of data becomes
                        // imageurl, and the form is then read again from the views, so its values
                        // are the ones present when the response arrives, not at the time of the
                        // tap.
                        if (response.getHttpCode().equals("0")) {
                            imageurl = response.getData().get(0);
                            vehicleadd(etCarNum.getText().toString(), SPUtil.getUserCommunityId(AddCarRegisterPageActivity.this), etCarPeopleNum.getText().toString(), etCarRemake.getText().toString(), etCarIdcard.getText().toString(), etCarName.getText().toString(), etCarPhone.getText().toString(), carrukoueid, etCarRukou.getText().toString(), imageurl, carTypeid, etCarType.getText().toString());
                        } else {
                            // A non-zero code shows a toast and skips vehicleadd, so no record is
                            // created without the photo.
                            Toast.makeText(AddCarRegisterPageActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }


    /**
     * 添加车辆登记
     */
    private void vehicleadd(String carCode, String itemId, String peopleNumber, String remark, String userCode, String userName, String userPhone, String vehicleIntoGateId, String vehicleIntoGateName, String vehiclePhoto, String vehicleTypeId, String vehicleTypeName) {
        // The twelve arguments go positionally into VehicleAddBean, so their order must match that
        // constructor. Gson serializes the bean as the JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both the error and the response callback, so it never
        // outlives the request.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicle/add")
                .headers(map)
                .content(new Gson().toJson(new VehicleAddBean(carCode, itemId, peopleNumber, remark, userCode, userName, userPhone, vehicleIntoGateId, vehicleIntoGateName, vehiclePhoto, vehicleTypeId, vehicleTypeName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("类型列表", "onResponse: " + e);
                        Toast.makeText(AddCarRegisterPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("类型列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The "refresh_car_list" string is posted on the default EventBus so
                            // any subscriber to it can reload, and then the screen closes.
                            EventBus.getDefault().post("refresh_car_list");
                            Toast.makeText(AddCarRegisterPageActivity.this, "车辆登记成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Non-zero codes and the server message go to NetShowUtil.ShowTos; the
                            // screen stays open with the form intact.
                            NetShowUtil.ShowTos(response.getHttpCode(), AddCarRegisterPageActivity.this, response.getMsg());
                        }
                    }
                });

    }


    /**
     * 车辆登记类型列表
     */
    private void vehicleTypelist(String itemid) {
        // Runs only in "add" mode. The result parses into the same VehicleGateListDataBean shape
        // as the gate list, and the type picker reads getTypeName and getId from it.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleType/list")
                .headers(map)
                .content(new Gson().toJson(new itemIdBean(itemid)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("类型列表", "onResponse: " + e);
                        Toast.makeText(AddCarRegisterPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        Log.e("类型列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            if (response.getData().size() != 0) {
                                // Items are appended and the list is never cleared, so each call
                                // adds its results on top of what is already there.
                                dataList.addAll(response.getData());
                            } else {
                                Toast.makeText(AddCarRegisterPageActivity.this, "暂无入口数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddCarRegisterPageActivity.this, response.getMsg());
                        }
                    }
                });

    }

    /**
     * 车辆登记列表进出口
     */
    private void vehicleGatelist(String itemid) {
        // Its request body is the same itemIdBean as the type list, built from the user's
        // community id.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicleGate/list")
                .headers(map)
                .content(new Gson().toJson(new itemIdBean(itemid)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口列表", "onResponse: " + e);
                        Toast.makeText(AddCarRegisterPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        Log.e("出入口列表", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            if (response.getData().size() != 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // Each gate becomes CompanyBean(id, gate name, ""). The
                                    // pickers read the id back through getCompanyId and the name
                                    // through getCompanyName.
                                    rukoulist.add(new CompanyBean(response.getData().get(i).getId(), response.getData().get(i).getGateName(), ""));
                                }

                            } else {
                                Toast.makeText(AddCarRegisterPageActivity.this, "暂无入口数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddCarRegisterPageActivity.this, response.getMsg());
                        }
                    }
                });

    }


    /**
     * 车辆登记详情
     */
    private void vehicledetail(String id) {
        // Fetches one record by id, wrapped in CompanyTypeItemListBean, behind a loading dialog
        // that either callback closes.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicle/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleDetailtDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登记详情", "onResponse: " + e);
                        Toast.makeText(AddCarRegisterPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(VehicleDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("登记详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // A successful detail load also posts the refresh event, and then
                            // copies each field of the record into the disabled views.
                            EventBus.getDefault().post("refresh_car_list");
                            etCarNum.setText(response.getData().getCarCode());
                            etCarType.setText(response.getData().getVehicleTypeName());
                            etCarPeopleNum.setText(response.getData().getPeopleNumber());
                            rlImagePhotoFeedback.setVisibility(View.VISIBLE);
                            // This is the only place tibaoimgstring is set, which is what enables
                            // the full-size preview tap.
                            tibaoimgstring = response.getData().getVehiclePhoto();
                            GlideUtil.setImageUrl_yuanjiao(AddCarRegisterPageActivity.this, response.getData().getVehiclePhoto(), imagePhotoFeedback);
                            imageCreamPhotoFeedback.setVisibility(View.GONE);
                            etCarName.setText(response.getData().getUserName());
                            etCarIdcard.setText(response.getData().getUserCode());
                            etCarPhone.setText(response.getData().getUserPhone());
                            tvCarRukouOut.setText(response.getData().getVehicleIntoGateName());
                            tvCarIntimeOu.setText(response.getData().getCreateTime());
                            tvCarTingliutimeOut.setText(response.getData().getParkingTime());
                            // The exit gate falls back to the entry gate when no exit gate is
                            // stored. Example: a record entered through gate "East" with an empty
                            // exit gate shows "East" in the exit row and uses its id, so one tap
                            // on the button records the exit through "East".
                            if (response.getData().getVehicleOutGateName().length() != 0) {
                                tvCarTypeOut.setText(response.getData().getVehicleOutGateName());
                            } else {
                                tvCarTypeOut.setText(response.getData().getVehicleIntoGateName());
                            }

                            if (response.getData().getVehicleOutGateId().length() != 0) {
                                carchukoueid = response.getData().getVehicleOutGateId();
                            } else {
                                carchukoueid = response.getData().getVehicleIntoGateId();

                            }
                            // When vehicleStatus equals "1" the exit button is hidden; INVISIBLE
                            // keeps its space in the layout.
                            if (response.getData().getVehicleStatus().equals("1")) {
                                btCarRegister.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddCarRegisterPageActivity.this, response.getMsg());
                        }
                    }
                });

    }


    /**
     * 车辆出场
     */
    private void vehicleupdate(String id, String vehicleOutGateId, String vehicleOutGateName) {
        // Sends the record id with the exit gate's id and name. On success it shows a toast and
        // closes the screen, and unlike vehicleadd it posts no refresh event.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/vehicle/update")
                .headers(map)
                .content(new Gson().toJson(new VehicleUpdateBean(id, vehicleOutGateId, vehicleOutGateName)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("登记详情", "onResponse: " + e);
                        Toast.makeText(AddCarRegisterPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("登记详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddCarRegisterPageActivity.this, "车辆出场成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddCarRegisterPageActivity.this, response.getMsg());
                        }
                    }
                });

    }
}
