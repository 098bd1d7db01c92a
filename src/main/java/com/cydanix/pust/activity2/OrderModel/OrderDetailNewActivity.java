/*
 * Shows one work order fetched by the id in the launching intent and, depending on its status,
 * lets the user take it, open OrderJuDanPageActivity, finish it with a result text, a photo and a
 * fee, or dispatch it to a repair person with a fault type. initView starts two requests in
 * parallel, one for the order detail and one for the list of ticket types, and the detail response
 * fills the shared string fields that initShowLayout and the submit button read. Repair-person
 * choices and a "order_judan" string arrive as sticky EventBus events. A chosen photo is
 * compressed with Luban, kept as a local path, then uploaded before the completion request is
 * sent. A successful take, dispatch or completion posts a sticky "order_add" string and closes the
 * screen.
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
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.cydanix.pust.Util.ListViewUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.SpaceImageDetailActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.Order_DetailListViewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderDetailBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderFinishBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderPaiDanBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.OrderDataCallback;
import com.cydanix.pust.callback.NewsCallBack.OrderTypeCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.DecimalFormat;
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
 * Implements ActionSheet.OnActionSheetSelected so that the sheet opened from the camera icon
 * reports the tapped button to onClick(int); the ButterKnife-bound views below come from
 * activity_order_detail_new and are only usable after ButterKnife.bind in onCreate.
 */
public class OrderDetailNewActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {

    @BindView(R.id.et_order_content)
    EditText etOrderContent;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bt_sumbit_1)
    Button btSumbit1;
    @BindView(R.id.bt_sumbit_2)
    Button btSumbit2;
    @BindView(R.id.tv_shuoming_myorder)
    TextView tvShuomingMyorder;
    @BindView(R.id.image_cream_photomyorder)
    ImageView imageCreamPhotomyorder;
    @BindView(R.id.image_photo_myorder)
    ImageView imagePhotoMyorder;
    @BindView(R.id.rl_image_photo_myorder)
    RelativeLayout rlImagePhotoMyorder;
    @BindView(R.id.ll_myorder_image)
    LinearLayout llMyorderImage;
    /**
     * Toggles the fee input row; its state is not read when completing, so completion sends
     * whatever text is in etShoufeijier.
     */
    @BindView(R.id.switch1)
    SwitchCompat switch1;
    @BindView(R.id.listview_myorder)
    ListView listviewMyorder;
    @BindView(R.id.ll_order_xzweixiuren)
    LinearLayout llOrderXzweixiuren;
    /**
     * Single submit button whose label and action depend on workStatus: "确认提交" finishes the order
     * in status "2", "派单" dispatches it in status "3" or "0".
     */
    @BindView(R.id.bt_sumbit_order)
    Button btSumbitOrder;
    @BindView(R.id.view_order_xzweixiuren)
    View viewOrderXzweixiuren;
    @BindView(R.id.tv_my_order_chuli_result)
    TextView tvMyOrderChuliResult;
    @BindView(R.id.ll_order_et_chuli_result)
    LinearLayout llOrderEtChuliResult;
    @BindView(R.id.tv_order_baoxiutype)
    TextView tvOrderBaoxiutype;
    @BindView(R.id.ll_baoxiutype)
    LinearLayout llBaoxiutype;
    @BindView(R.id.tv_order_guzhangtype)
    TextView tvOrderGuzhangtype;
    @BindView(R.id.ll_gztype)
    LinearLayout llGztype;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_baoxiuren)
    TextView tvOrderBaoxiuren;
    @BindView(R.id.tv_order_tibaodianhua)
    TextView tvOrderTibaodianhua;
    @BindView(R.id.tv_order_tibaodianimgae)
    ImageView tvOrderTibaodianimgae;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.im_my_order_chulidianimgae)
    ImageView imMyOrderChulidianimgae;
    @BindView(R.id.tv_order_xzweixiuren)
    TextView tvOrderXzweixiuren;
    @BindView(R.id.tv_order_weixiuren)
    TextView tvOrderWeixiuren;
    @BindView(R.id.tv_order_finishtime)
    TextView tvOrderFinishtime;
    @BindView(R.id.tv_chuliliucheng_title)
    TextView tvChuliliuchengTitle;
    @BindView(R.id.ll_chuliliucheng)
    LinearLayout llChuliliucheng;
    @BindView(R.id.ll_chulijieguo)
    LinearLayout llChulijieguo;
    @BindView(R.id.ll_et_shoufeijine)
    LinearLayout llEtShoufeijine;
    @BindView(R.id.view_ll_et_shoufeijine)
    View viewLlEtShoufeijine;
    @BindView(R.id.ll_is_shoufeijine)
    LinearLayout llIsShoufeijine;
    @BindView(R.id.tv_order_chuli_result_tilte)
    TextView tvOrderChuliResultTilte;
    @BindView(R.id.ll_order_chuli_result_tilte)
    LinearLayout llOrderChuliResultTilte;
    @BindView(R.id.tv_order_yezhuxiangg_tilte)
    TextView tvOrderYezhuxianggTilte;
    @BindView(R.id.ll_order_yezhuxiangg_tilte)
    LinearLayout llOrderYezhuxianggTilte;
    /**
     * Fee text sent unchanged as the workFee of the completion request, so it is an empty string
     * when nothing was typed.
     */
    @BindView(R.id.et_shoufeijier)
    EditText etShoufeijier;
    @BindView(R.id.tv_order_shoufeijine)
    TextView tvOrderShoufeijine;
    @BindView(R.id.tv_order_pingjianeirong)
    TextView tvOrderPingjianeirong;
    @BindView(R.id.ll_pingjianeirong)
    LinearLayout llPingjianeirong;
    /**
     * Shared ImagePicker singleton, configured once in setImagePicker before any picker screen is
     * launched.
     */
    private ImagePicker imagePicker;
    /**
     * Filled from the picker result in onActivityResult; only the first item is used because the
     * select limit is 1.
     */
    private ArrayList<ImageItem> images = null;

    /**
     * Backing list handed to Order_DetailListViewAdapter in initView; the detail response appends
     * to this same instance, so it must not be reassigned or the adapter would keep showing the
     * old list.
     */
    private ArrayList<OrderDetailBean.DataBean.TicketFlowListBean> ticketFlowListBeans;
    Order_DetailListViewAdapter order_detailListViewAdapter;

    /**
     * imageurlfile is the local path of the compressed photo and stays empty until compression
     * succeeds, which is how the submit check and the text watcher tell that no photo was chosen;
     * imageurl holds the server path returned by the upload.
     */
    private String imageurl = "", imageurlfile = "";
    private ArrayList<String> imageString = new ArrayList<>();
    /**
     * Order id taken from the intent extra "id"; every request body on this screen is built from
     * it.
     */
    private String id = "";
    /**
     * workStatus is copied from the detail response and drives both initShowLayout and the submit
     * switch, and while it is still "" no submit case matches; dataSort holds the reporter
     * resource, where "0" together with status "4" reveals the fee and comment section.
     */
    private String workStatus = "", time = "", Type = "", dataSort = "";
    /**
     * Image URLs handed to SpaceImageDetailActivity; while a string is empty its tap handler does
     * nothing.
     */
    private String imMyOrderChulidianimgaestring = "", tibaoimgstring = "";
    /**
     * companyid starts as the stored user company, which is what getData uses, and is then
     * replaced by the order's company; depid and depname go to the repair-person picker;
     * takeUserId and takeUsername come back from that picker; ticketTypeId is the fault type to
     * dispatch with; baoxiutype is the chosen repair category key used to filter dataBeanList.
     */
    private String companyid = "", depid = "", depname = "", takeUserId = "", takeUsername = "", ticketTypeId = "", baoxiutype = "";
    /**
     * Sent to OrderWeiXiuRenPageActivity and compared with the tag of incoming BaseEvenBusDataBean
     * events, so only selections addressed to this screen are applied.
     */
    private String tag = "xz_wxr";
    /**
     * Ticket types appended by getData; it stays empty until that response arrives, and the
     * fault-type picker refuses to open while it is empty.
     */
    ArrayList<OrderTypeDataBean.DataBean> dataBeanList;


    /**
     * Binding must happen before anything touches the annotated views; registering here means
     * sticky events already posted are delivered right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_new);
        ButterKnife.bind(this);//绑定ButterKnife
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops delivery to a destroyed activity and lets it be collected.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Receives the repair person picked in OrderWeiXiuRenPageActivity; because it is sticky and
     * posted while this screen is in the background, it is delivered to this registered subscriber
     * and also kept for later ones. Applying it stores the id and name, shows the name and turns
     * the submit button blue, then removes the sticky copy so it is not replayed to the next
     * registration. Events with another tag are left untouched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean baseEvenBusDataBean) {
        if (baseEvenBusDataBean.getTag().equals(tag)) {
            takeUserId = baseEvenBusDataBean.getId();
            takeUsername = baseEvenBusDataBean.getName();
            tvOrderXzweixiuren.setText(takeUsername);
            btSumbitOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            EventBus.getDefault().removeStickyEvent(baseEvenBusDataBean);
        }
    }

    /**
     * When the "order_judan" string arrives, the screen forwards it as a sticky "order_add" and
     * closes; the received sticky string is removed afterwards so reopening an order detail does
     * not close it immediately.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String baseEvenBusDataBean) {
        if (baseEvenBusDataBean.equals("order_judan")) {
            EventBus.getDefault().postSticky("order_add");
            finish();
            EventBus.getDefault().removeStickyEvent(baseEvenBusDataBean);
        }
    }

    /**
     * Order matters: the adapter must be attached before getOrderById so its response can append
     * to the same list, and getData is started with the stored company id because the detail
     * response, which replaces companyid, has not arrived yet.
     */
    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        companyid = SPUtil.getUserCompanyId(this);
        ticketFlowListBeans = new ArrayList<>();
        dataBeanList = new ArrayList<>();
        order_detailListViewAdapter = new Order_DetailListViewAdapter(ticketFlowListBeans, this);
        listviewMyorder.setAdapter(order_detailListViewAdapter);
        // Sized once on the empty list here and again after the detail response adds the flow
        // entries.
        ListViewUtil.setListViewHeightBasedOnChildren(listviewMyorder);
        setImagePicker();
        getOrderById(id);
        getData(companyid, "");
        initClick();
    }

    private void initClick() {
        // Showing and hiding only changes visibility; the fee text is kept when the switch is
        // turned off.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewLlEtShoufeijine.setVisibility(View.VISIBLE);
                    llEtShoufeijine.setVisibility(View.VISIBLE);
                } else {
                    viewLlEtShoufeijine.setVisibility(View.GONE);
                    llEtShoufeijine.setVisibility(View.GONE);
                }
            }
        });
        imageCreamPhotomyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With camera permission the action sheet opens; otherwise storage and camera
                // permissions are requested with code 1 and the sheet is not shown, so the user
                // has to tap again after granting.
                if (ContextCompat.checkSelfPermission(OrderDetailNewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActionSheet.showSheet(OrderDetailNewActivity.this
                            , OrderDetailNewActivity.this, null);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(OrderDetailNewActivity.this, perms, 1);
                }
            }
        });
        tvOrderTibaodianimgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view's screen position and size so the viewer screen can start its
                // image from where the thumbnail is, and disables the default transition to make
                // the change seamless.
                if (tibaoimgstring.length() != 0) {
                    Intent intent = new Intent(OrderDetailNewActivity.this,
                            SpaceImageDetailActivity.class);
                    intent.putExtra("images", tibaoimgstring);
                    intent.putExtra("position", 0);

                    //获取屏幕上view的坐标值
                    int[] location = new int[2];
                    tvOrderTibaodianimgae.getLocationOnScreen(location);
                    intent.putExtra("locationX", location[0]);
                    intent.putExtra("locationY", location[1]);
                    intent.putExtra("width", tvOrderTibaodianimgae.getWidth());
                    intent.putExtra("height", tvOrderTibaodianimgae.getHeight());
                    startActivity(intent);

                    //跳转页面时关闭启动动画，实现无缝对接
                    overridePendingTransition(0, 0);
                }

            }
        });

        imMyOrderChulidianimgae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same full-screen viewer as the reporter image, for the processing result image,
                // again only when a URL was received.
                if (imMyOrderChulidianimgaestring.length() != 0) {
                    Intent intent = new Intent(OrderDetailNewActivity.this,
                            SpaceImageDetailActivity.class);
                    intent.putExtra("images", imMyOrderChulidianimgaestring);
                    intent.putExtra("position", 0);

                    //获取屏幕上view的坐标值
                    int[] location = new int[2];
                    imMyOrderChulidianimgae.getLocationOnScreen(location);
                    intent.putExtra("locationX", location[0]);
                    intent.putExtra("locationY", location[1]);
                    intent.putExtra("width", imMyOrderChulidianimgae.getWidth());
                    intent.putExtra("height", imMyOrderChulidianimgae.getHeight());
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }

            }
        });
        //选择报修类型
        llBaoxiutype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the fixed repair-category list; the chosen entry's company id becomes
                // baoxiutype, the key matched against each ticket type's type. The callback calls
                // BaoXiuType() again and indexes it, which relies on the list having the same
                // order each time. Changing the category does not clear an already chosen
                // ticketTypeId.
                PickUtil.alertBottomWheelOption(OrderDetailNewActivity.this, CurrencyListUtil.BaoXiuType(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        baoxiutype = CurrencyListUtil.BaoXiuType().get(postion).getCompanyId();
                        tvOrderBaoxiutype.setText(CurrencyListUtil.BaoXiuType().get(postion).getCompanyName());

                    }
                });
            }
        });
        //选择故障类型
        llGztype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both the loaded ticket types and a category chosen in this screen; the
                // detail response only sets the category label, not baoxiutype, so the user must
                // pick a category here first.
                if (dataBeanList.size() != 0 && baoxiutype.length() != 0) {
                    PickUtil.KeyBoardCancle(OrderDetailNewActivity.this);
                    // Builds picker entries from the ticket types whose type equals baoxiutype,
                    // putting the type id in the company-id slot and the type name in the name
                    // slot. For example, with types {id "7", type "0"} and {id "9", type "1"} and
                    // baoxiutype "0", only the entry with id "7" is offered.
                    ArrayList<CompanyBean> companyList = new ArrayList<>();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getType().equals(baoxiutype)) {
                            companyList.add(new CompanyBean(dataBeanList.get(i).getId(), dataBeanList.get(i).getTypeName(), dataBeanList.get(i).getDepName()));
                        }
                    }
                    if (companyList.size() != 0) {
                        PickUtil.alertBottomWheelOption(OrderDetailNewActivity.this, companyList, new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // Maps the picked position back to a type id, then scans the full
                                // list for that id to set ticketTypeId and the label; if two types
                                // shared an id, the last one would win.
                                String id = companyList.get(postion).getCompanyId();
                                for (int a = 0; a < dataBeanList.size(); a++) {
                                    if (dataBeanList.get(a).getId().equals(id)) {
                                        ticketTypeId = dataBeanList.get(a).getId();
                                        tvOrderGuzhangtype.setText(dataBeanList.get(a).getTypeName());
                                    }
                                }

                            }
                        });
                    } else {
                        // Shown when no ticket type belongs to the chosen category.
                        Toast.makeText(OrderDetailNewActivity.this, "请管理员设置报修类型对应故障类型的数据", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(OrderDetailNewActivity.this, "请选择报修类型", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etOrderContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the submit button blue once both a result text and a compressed photo
                // exist; onSuccess of the compression does the mirror check, so the order in which
                // text and photo are supplied does not matter. The background is never switched
                // back when the text is cleared.
                if (imageurlfile.toString().length() != 0 && s.length() > 0) {
                    btSumbitOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // mBarCenterTxt comes from BaseActivity; the title here is the generic work-order label.
        mBarCenterTxt.setText("工单");
    }

    /**
     * ButterKnife routes these four views here; bt_sumbit_1 and bt_sumbit_2 are only visible in
     * status "1" to the assigned user, as set by initShowLayout.
     */
    @OnClick({R.id.bt_sumbit_1, R.id.bt_sumbit_2, R.id.bt_sumbit_order, R.id.ll_order_xzweixiuren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sumbit_1: {
                Intent intent = new Intent(OrderDetailNewActivity.this, OrderJuDanPageActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
            break;
            case R.id.bt_sumbit_2: {
                tickettotaltake(id);
            }
            break;
            case R.id.bt_sumbit_order:
                // Statuses "1" and "4" do nothing because the button is hidden for them. In "2"
                // the result text is checked before the photo, and only then does the upload
                // start, which chains into completion. In "3" and "0" a repair person is required
                // before a fault type, and both are needed for dispatch.
                switch (workStatus) {
                    case "1":
                        break;
                    case "2": {
                        if (etOrderContent.getText().toString().length() == 0) {
                            Toast.makeText(this, "请填写维修结果", Toast.LENGTH_SHORT).show();
                        } else if (imageurlfile.toString().length() == 0) {
                            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
                        } else
                            upLoadFile(imageurlfile);
                    }
                    break;
                    case "3":
                    case "0": {
                        if (takeUserId.length() == 0) {
                            Toast.makeText(this, "请选择维修人", Toast.LENGTH_SHORT).show();
                        } else if (ticketTypeId.length() == 0) {
                            Toast.makeText(this, "请选择故障类型", Toast.LENGTH_SHORT).show();
                        } else
                            sendWorkOrder(id, takeUserId, ticketTypeId);
                    }
                    break;
                    case "4":
                        break;
                }
                break;
            case R.id.ll_order_xzweixiuren: {
                // The picker screen is filtered by company and department and returns its choice
                // as a sticky event carrying the same tag.
                Intent intent = new Intent(OrderDetailNewActivity.this, OrderWeiXiuRenPageActivity.class);
                intent.putExtra("companyid", companyid);
                intent.putExtra("depid", depid);
                intent.putExtra("depname", depname);
                intent.putExtra("tag", tag);
                startActivity(intent);
            }
            break;
        }
    }

    //图片加载器设置
    private void setImagePicker() {
        // Single-image selection without a camera tile in the grid and without cropping; the
        // camera is reached through the "TAKE" extra in onClick(int) instead.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setOutPutX(500);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);//保存文件的高度。单位像素
        imagePicker.setMultiMode(true);//是否是多选模式
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setFocusWidth(500);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(500);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setCrop(false);        //是否需要裁剪
    }

    //获取工单详情
    private void getOrderById(String id) {
        // Sends the session as a Cookie header; "" + keeps a missing session from being a null
        // header value by turning it into the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // The loading dialog is closed on both the error and the response path.
        final Dialog dialogs = PickUtil.createLoadingDialog(this, "正在加载");
        OkHttpUtils.postString()
                .headers(map)
                .url(Constant.BaseUrl + "property-item-web/ticket/total/detail")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("工单详情", "onResponse: " + e);
                        PickUtil.closeDialog(dialogs);
                    }

                    @Override
                    public void onResponse(OrderDetailBean response, int id) {
                        Log.e("工单详情", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialogs);
                        // "0" means success, "10003" a login timeout, and any other code is
                        // reported as a network problem.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // These fields are stored before initShowLayout because that
                                // method reads workStatus and dataSort from the fields, not from
                                // the bean it receives.
                                depid = response.getData().getTakeDepId();
                                companyid = response.getData().getCompanyId();
                                depname = response.getData().getTakerDepName();
                                ticketTypeId = response.getData().getTicketTypeId();
                                workStatus = response.getData().getWorkStatus();
                                dataSort = response.getData().getReporterResource();
                                // Ticket type "0" and "1" get fixed labels; any other value leaves
                                // the category label as laid out.
                                switch (response.getData().getTicketType()) {
                                    case "0":
                                        tvOrderBaoxiutype.setText("个人报修");
                                        break;
                                    case "1":
                                        tvOrderBaoxiutype.setText("公共报事");
                                        break;
                                }
                                tvOrderGuzhangtype.setText(response.getData().getTicketTypeName());

                                tvOrderAddress.setText(response.getData().getWorkPosition());
                                tvOrderBaoxiuren.setText(response.getData().getReporterName());
                                // Masks the middle four digits of the first 3+4+4 digit run, e.g.
                                // "13812345678" becomes "138****5678"; strings without eleven
                                // consecutive digits are shown unchanged.
                                tvOrderTibaodianhua.setText("" + response.getData().getReporterPhone()
                                        .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

                                tibaoimgstring = response.getData().getReporterImage();
                                GlideUtil.setImageUrl(OrderDetailNewActivity.this, response.getData().getReporterImage(), tvOrderTibaodianimgae);

                                tvOrderContent.setText(response.getData().getWorkContent());
                                // Text longer than 13 characters is aligned left so wrapped lines
                                // read naturally; shorter text sits at the right, e.g. a
                                // 20-character description is left-aligned and an 8-character one
                                // right-aligned.
                                if (response.getData().getWorkContent().length() > 13) {
                                    tvOrderContent.setGravity(Gravity.LEFT);
                                } else {
                                    tvOrderContent.setGravity(Gravity.RIGHT);
                                }

                                // Called before the assignee and result fields are filled; any
                                // exception inside it jumps to the catch below and skips the rest
                                // of the block.
                                initShowLayout(response.getData());


                                tvOrderWeixiuren.setText(response.getData().getTakeUserName());
                                // Converts the processing length with PickUtil.timeToHour for
                                // display.
                                tvOrderFinishtime.setText("" + PickUtil.timeToHour(response.getData().getProcessLength()));
                                imMyOrderChulidianimgaestring = response.getData().getProcessResultImage();
                                GlideUtil.setImageUrl(OrderDetailNewActivity.this, response.getData().getProcessResultImage(), imMyOrderChulidianimgae);
                                tvMyOrderChuliResult.setText(response.getData().getProcessResultText());
                                if (response.getData().getProcessResultText().length() > 13) {
                                    tvMyOrderChuliResult.setGravity(Gravity.LEFT);
                                } else {
                                    tvMyOrderChuliResult.setGravity(Gravity.RIGHT);
                                }
                                // An empty or "0" type id counts as not yet chosen: the hint is
                                // shown and the field is cleared so the dispatch check asks for a
                                // fault type.
                                if (ticketTypeId.length() == 0 || "0".equals(ticketTypeId)) {
                                    tvOrderGuzhangtype.setHint("请选择");
                                    ticketTypeId = "";
                                }
                            } catch (Exception e) {
                                // Any exception while filling the fields ends up here, where only
                                // the processing result text is set again.
                                tvMyOrderChuliResult.setText(response.getData().getProcessResultText());
                            }

                            // Scrolls back to the top because the content above has just changed
                            // size.
                            scrollView.scrollTo(0, 0);
                            // Appends rather than replaces, so a second detail load would add the
                            // flow entries again.
                            ticketFlowListBeans.addAll(response.getData().getTicketFlowList());
                            order_detailListViewAdapter.notifyDataSetChanged();
                            ListViewUtil.setListViewHeightBasedOnChildren(listviewMyorder);
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(OrderDetailNewActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OrderDetailNewActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Switches sections on workStatus: "1" shows only the take and OrderJuDanPageActivity buttons,
     * and only to the assigned user; "2" shows result entry, fee switch and photo, with submit for
     * the assigned user; "3" and "0" show repair-person selection, with submit only for a
     * supervisor of the taking department; "4" shows the read-only result. Any other status leaves
     * the layout defaults.
     */
    private void initShowLayout(OrderDetailBean.DataBean dataBean) {


        switch (workStatus) {
            case "1":
                tvOrderChuliResultTilte.setVisibility(View.GONE);
                llOrderChuliResultTilte.setVisibility(View.GONE);
                llOrderEtChuliResult.setVisibility(View.GONE);

                tvOrderYezhuxianggTilte.setVisibility(View.GONE);
                llOrderYezhuxianggTilte.setVisibility(View.GONE);

                llIsShoufeijine.setVisibility(View.GONE);
                llMyorderImage.setVisibility(View.GONE);

                viewOrderXzweixiuren.setVisibility(View.GONE);
                llOrderXzweixiuren.setVisibility(View.GONE);
                btSumbitOrder.setVisibility(View.GONE);
                try {
                    // The take user id is prefixed with "" so a number or null compares as text;
                    // if the stored user id is null the equals call throws and the catch hides
                    // both buttons.
                    if (SPUtil.getuserId(this).equals("" + dataBean.getTakeUserId())) {
                        btSumbit2.setVisibility(View.VISIBLE);
                        btSumbit1.setVisibility(View.VISIBLE);
                    } else {
                        btSumbit2.setVisibility(View.GONE);
                        btSumbit1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    btSumbit2.setVisibility(View.GONE);
                    btSumbit1.setVisibility(View.GONE);
                }
                break;
            case "2":
                tvOrderChuliResultTilte.setVisibility(View.VISIBLE);
                llOrderChuliResultTilte.setVisibility(View.GONE);
                llOrderEtChuliResult.setVisibility(View.VISIBLE);

                tvOrderYezhuxianggTilte.setVisibility(View.GONE);
                llOrderYezhuxianggTilte.setVisibility(View.GONE);

                llIsShoufeijine.setVisibility(View.VISIBLE);
                llMyorderImage.setVisibility(View.VISIBLE);

                viewOrderXzweixiuren.setVisibility(View.GONE);
                llOrderXzweixiuren.setVisibility(View.GONE);
                btSumbit2.setVisibility(View.GONE);
                btSumbit1.setVisibility(View.GONE);
                // In this status the submit button completes the order through upLoadFile and
                // tickettotalcomplete.
                btSumbitOrder.setText("确认提交");
                try {
                    if (SPUtil.getuserId(this).equals("" + dataBean.getTakeUserId())) {
                        btSumbitOrder.setVisibility(View.VISIBLE);
                    } else {
                        btSumbitOrder.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    btSumbitOrder.setVisibility(View.GONE);
                }
                break;
            case "3":
            case "0":
                tvOrderChuliResultTilte.setVisibility(View.GONE);
                llOrderChuliResultTilte.setVisibility(View.GONE);
                llOrderEtChuliResult.setVisibility(View.GONE);

                tvOrderYezhuxianggTilte.setVisibility(View.GONE);
                llOrderYezhuxianggTilte.setVisibility(View.GONE);

                llIsShoufeijine.setVisibility(View.GONE);
                llMyorderImage.setVisibility(View.GONE);


                viewOrderXzweixiuren.setVisibility(View.VISIBLE);
                llOrderXzweixiuren.setVisibility(View.VISIBLE);
                try {
                    // The stored master department ids may be one id or a comma-separated list;
                    // when it is empty the submit button keeps its current visibility. In the list
                    // case each mismatch hides the button and a match shows it and stops, e.g. ids
                    // "5,8" with taking department "8" hide it at "5" and show it at "8"; a single
                    // id must equal the department exactly.
                    if (SPUtil.getmasterDepIds(this).length() != 0) {
                        String zhuguanid = SPUtil.getmasterDepIds(this);
                        boolean status = zhuguanid.contains(",");
                        if (status) {
                            String[] zgid = zhuguanid.split(",");
                            for (int a = 0; a < zgid.length; a++) {
                                if (dataBean.getTakeDepId().equals(zgid[a])) {
                                    btSumbitOrder.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    btSumbitOrder.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (dataBean.getTakeDepId().equals(zhuguanid)) {
                                btSumbitOrder.setVisibility(View.VISIBLE);
                            } else {
                                btSumbitOrder.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    btSumbitOrder.setVisibility(View.GONE);
                }
                btSumbit2.setVisibility(View.GONE);
                btSumbit1.setVisibility(View.GONE);
                btSumbitOrder.setText("派单");
                break;
            case "4":
                tvOrderChuliResultTilte.setVisibility(View.VISIBLE);
                llOrderChuliResultTilte.setVisibility(View.VISIBLE);
                llOrderEtChuliResult.setVisibility(View.GONE);

                tvOrderYezhuxianggTilte.setVisibility(View.GONE);
                llOrderYezhuxianggTilte.setVisibility(View.GONE);
                llIsShoufeijine.setVisibility(View.GONE);
                llMyorderImage.setVisibility(View.GONE);

                viewOrderXzweixiuren.setVisibility(View.GONE);
                llOrderXzweixiuren.setVisibility(View.GONE);
                btSumbitOrder.setVisibility(View.GONE);
                btSumbit2.setVisibility(View.GONE);
                btSumbit1.setVisibility(View.GONE);


                break;
        }
        // The fee and comment section is shown only for completed orders whose reporter resource
        // is "0", on top of the status layout.
        if ("0".equals(dataSort) && "4".equals(workStatus)) {
            tvOrderYezhuxianggTilte.setVisibility(View.VISIBLE);
            llOrderYezhuxianggTilte.setVisibility(View.VISIBLE);
            try {
                // The fee is stored as an integer in hundredths, e.g. "1250" shows as "12.50"; a
                // value that is not an integer, such as "12.5", makes valueOf throw and the raw
                // text is shown instead.
                tvOrderShoufeijine.setText("" + txfloat(Integer.valueOf(dataBean.getWorkFee()), 100));
            } catch (Exception e) {
                tvOrderShoufeijine.setText("" + dataBean.getWorkFee());
            }
            tvOrderPingjianeirong.setText("" + dataBean.getCommentContent());
            // setNumStars sets how many stars are drawn, so a level of "3" shows three stars;
            // level "0" or a non-numeric level hides the bar.
            ratingbar.setIsIndicator(false);
            try {
                if ("0".equals(dataBean.getCommentLevel())) {
                    ratingbar.setVisibility(View.GONE);
                } else {
                    ratingbar.setNumStars(Integer.valueOf(dataBean.getCommentLevel()));
                }
            } catch (Exception e) {
                ratingbar.setVisibility(View.GONE);
            }
        }
    }


    //派单
    private void sendWorkOrder(String id, String takeUserId, String ticketTypeId) {
        // Posts the order id, repair-person id and fault-type id as JSON; on "0" it posts a sticky
        // "order_add", so a subscriber registering later still receives it, and closes the screen.
        // Known error codes map to fixed toasts, and any other code goes to NetShowUtil.ShowTos
        // with the server message.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/assign")
                .headers(map)
                .content(new Gson().toJson(new OrderPaiDanBean(id, takeUserId, ticketTypeId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OrderDetailNewActivity.this, "请求失败", Toast.LENGTH_SHORT)
                                .show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("派单", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(OrderDetailNewActivity.this, "派单成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().postSticky("order_add");
                            finish();
                        } else {
                            switch (response.getHttpCode()) {
                                // 20810 order missing, 140010 user missing, 20811 ticket type
                                // missing, 20812 status does not allow the action, 20813 only the
                                // taker may do this, 10003 login timed out; the same table is
                                // repeated in the take and complete requests.
                                case "20810":
                                    Toast.makeText(OrderDetailNewActivity.this, "工单不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "140010":
                                    Toast.makeText(OrderDetailNewActivity.this, "用户不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20811":
                                    Toast.makeText(OrderDetailNewActivity.this, "工单类型不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20812":
                                    Toast.makeText(OrderDetailNewActivity.this, "该工单状态不支持此操作", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20813":
                                    Toast.makeText(OrderDetailNewActivity.this, "非接单人不能执行此操作", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "10003":
                                    Toast.makeText(OrderDetailNewActivity.this, "登录超时", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                default:
                                    NetShowUtil.ShowTos(response.getHttpCode(), OrderDetailNewActivity.this, response.getMsg());
                                    break;
                            }
                        }

                    }
                });
    }

    //接单
    private void tickettotaltake(String id) {
        // Same request pattern as dispatch with only the order id in the body; success likewise
        // posts a sticky "order_add" and closes the screen.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/take")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OrderDetailNewActivity.this, "请求失败", Toast.LENGTH_SHORT)
                                .show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("接单", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(OrderDetailNewActivity.this, "接单成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().postSticky("order_add");
                            finish();
                        } else {
                            switch (response.getHttpCode()) {
                                case "20810":
                                    Toast.makeText(OrderDetailNewActivity.this, "工单不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "140010":
                                    Toast.makeText(OrderDetailNewActivity.this, "用户不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20811":
                                    Toast.makeText(OrderDetailNewActivity.this, "工单类型不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20812":
                                    Toast.makeText(OrderDetailNewActivity.this, "该工单状态不支持此操作", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20813":
                                    Toast.makeText(OrderDetailNewActivity.this, "非接单人不能执行此操作", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "10003":
                                    Toast.makeText(OrderDetailNewActivity.this, "登录超时", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                default:
                                    NetShowUtil.ShowTos(response.getHttpCode(), OrderDetailNewActivity.this, response.getMsg());
                                    break;
                            }
                        }

                    }
                });
    }

    //完成工单
    private void tickettotalcomplete(String id, String processResultImage, String processResultText, String workFee) {
        // Only reached from a successful upload, with the server image path, the typed result text
        // and the fee text exactly as entered.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/total/complete")
                .headers(map)
                .content(new Gson().toJson(new OrderFinishBean(id, processResultImage, processResultText, workFee)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OrderDetailNewActivity.this, "请求失败", Toast.LENGTH_SHORT)
                                .show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("完成工单", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(OrderDetailNewActivity.this, "工单完成", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().postSticky("order_add");
                            finish();
                        } else {
                            switch (response.getHttpCode()) {
                                case "20810":
                                    Toast.makeText(OrderDetailNewActivity.this, "工单不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "140010":
                                    Toast.makeText(OrderDetailNewActivity.this, "用户不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20811":
                                    Toast.makeText(OrderDetailNewActivity.this, "工单类型不存在", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20812":
                                    Toast.makeText(OrderDetailNewActivity.this, "该工单状态不支持此操作", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "20813":
                                    Toast.makeText(OrderDetailNewActivity.this, "非接单人不能执行此操作", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case "10003":
                                    Toast.makeText(OrderDetailNewActivity.this, "登录超时", Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                default:
                                    NetShowUtil.ShowTos(response.getHttpCode(), OrderDetailNewActivity.this, response.getMsg());
                                    break;
                            }
                        }

                    }
                });
    }

    @Override
    public void onClick(int whichButton) {
        // ActionSheet reports 100 for picking from the gallery and 200 for taking a photo; both
        // launch ImageGridActivity with request code 100, so onActivityResult treats them alike,
        // and 200 adds the "TAKE" extra that asks the grid screen to start with the camera.
        // Permission is checked again because it may have been revoked since the sheet opened.
        switch (whichButton) {
            case 100: {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
            }
            break;
            case 200: {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getBaseContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 100);
                } else {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 1);
                }
            }
            break;
        }
    }

    //图片上传

    private void upLoadFile(String path) {
        // The upload has no loading dialog, and a failure shows a toast. Completing the order is
        // chained after a successful upload so the server image path can be sent with it.
        Map<String, String> map = new HashMap<>();
        // Unlike the other requests, the session value goes in without a "" prefix.
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils.post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("图片上传", "onError: " + e);
                        Toast.makeText(OrderDetailNewActivity.this, "图片上传失败", Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int ids) {
                        Log.e("图片上传", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // The server returns a list of stored paths; with one file uploaded,
                            // the first entry is the one to send.
                            imageurl = response.getData().get(0);
                            tickettotalcomplete(id, imageurl, etOrderContent.getText().toString(), etShoufeijier.getText().toString());
                        } else
                            Toast.makeText(OrderDetailNewActivity.this, "图片上传失败", Toast.LENGTH_SHORT)
                                    .show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 100 are handled; other results are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                // images.get(0) is enough because the picker's select limit is 1.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Luban compresses the picked file on a background thread and reports through the
                // listener; files smaller than 70 KB are left uncompressed, and the filter keeps
                // empty paths and GIFs out of compression.
                Luban.with(this)
                        .load(images.get(0).path)                     //传人要压缩的图片
                        .ignoreBy(70)                                  //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                rlImagePhotoMyorder.setVisibility(View.VISIBLE);
                                imagePhotoMyorder.setVisibility(View.VISIBLE);
                                // The compressed file path is what upLoadFile later sends, and
                                // setting it marks a photo as chosen for the submit check.
                                imageurlfile = file.getPath();
                                GlideUtil.setImageUrl(OrderDetailNewActivity.this, file.getPath(), imagePhotoMyorder);
                                if (etOrderContent.getText().toString().length() != 0) {
                                    btSumbitOrder.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                Log.e("反馈", "onError: 图片压缩错误" + e);
                                // Compression failure leaves imageurlfile unchanged, so the submit
                                // check still reports that no photo was chosen.
                                Toast.makeText(OrderDetailNewActivity.this, "图片压缩错误！" + e, Toast.LENGTH_LONG).show();
                            }
                        }).launch();    //启动压缩
            }
        }
    }

    /**
     * float保留两位小数
     */

    public static String txfloat(int a, int b) {
        String s = "0";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            s = df.format((float) a / b);
        } catch (Exception e) {

        }
        return s;
    }

    //获取工单类型
    private void getData(String companyId, String depId) {
        // Called with the stored company and an empty department id; errors are silent, and on
        // success the types are appended to dataBeanList, which the fault-type picker filters by
        // category.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/ticket/type/list")
                .headers(map)
                .content(new Gson().toJson(new OrderTypeBean(companyId, depId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderTypeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(OrderTypeDataBean response, int id) {
                        Log.e("工单类型", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            List<OrderTypeDataBean.DataBean> dataList = response.getData();
                            dataBeanList.addAll(dataList);
                        }
                    }
                });
    }

}
