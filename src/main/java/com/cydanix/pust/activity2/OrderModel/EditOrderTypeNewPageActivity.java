/*
 * Edits one ticket type identified by the intent extra "id": it loads the type's details, lets the
 * user change the fault-type text and the bound department, then saves, or deletes after a
 * confirmation dialog. initView calls initData, which requests the detail and fills type, depId
 * and the text fields, then initClick, which makes the toolbar's right text validate the input and
 * send the update. A department is chosen on another screen and comes back as a sticky EventBus
 * event tagged "xm_bm", which onMoonEvent applies to depId and the department label. After a
 * successful update or delete the screen posts the string "ordertype_add" and finishes. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.Department_SelectionPageActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.OrderTypeListDeatilDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.OrderTypeEditBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.OrderTypeListDeatilCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑工单类别的界面
 */
public class EditOrderTypeNewPageActivity extends BaseActivity {
    @BindView(R.id.ll_bxtype_order)
    LinearLayout llBxtypeOrder;
    @BindView(R.id.tv_bxtype_addorder)
    TextView tvBxtypeAddorder;
    @BindView(R.id.ll_gztype_order)
    LinearLayout llGztypeOrder;
    @BindView(R.id.tv_gztype_addorder)
    EditText tvGztypeAddorder;
    @BindView(R.id.ll_dep_order)
    LinearLayout llDepOrder;
    @BindView(R.id.tv_dep_addorder)
    TextView tvDepAddorder;
    @BindView(R.id.bt_del)
    Button btDel;
    /**
     * Report-type code, set only from a detail response of "0" or "1"; while it is empty the save
     * is refused.
     */
    private String type = "";
    private String companyId = "";
    /**
     * Bound department id, first taken from the detail response, then replaced by any department
     * chosen through the "xm_bm" event.
     */
    private String depId = "";
    /**
     * Type id from the intent, used for the detail, update and delete requests.
     */
    private String id = "";
    /**
     * Attached to the delete confirmation dialog so a first Back press is consumed and cannot
     * close it; repeated key events are not consumed.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 不响应back按钮事件
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_type_new_page);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so the check prevents a
        // crash.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a department event posted before this screen registered
     * is still delivered on registration; POSTING runs it on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        switch (messageEvent.getTag()) {
            // Only the "xm_bm" tag is handled; events with other tags are ignored and stay sticky.
            case "xm_bm":
                try {
                    tvDepAddorder.setText(messageEvent.getName());
                    // The id is concatenated with "" so depId holds a String whatever type getId
                    // returns.
                    depId = messageEvent.getId() + "";
                    // Removing the sticky event stops the same selection from being delivered
                    // again on a later registration.
                    EventBus.getDefault().removeStickyEvent(messageEvent);
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    protected void initView() {
        initData();
        initClick();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (type, fault text, department) and stop at the first
                // empty value with its own toast; the update sends depId, id and the text but not
                // type.
                if (type.length() == 0) {
                    Toast.makeText(EditOrderTypeNewPageActivity.this, "请选择报修类型", Toast.LENGTH_SHORT).show();
                } else if (tvGztypeAddorder.length() == 0) {
                    Toast.makeText(EditOrderTypeNewPageActivity.this, "请填写故障类型", Toast.LENGTH_SHORT).show();
                } else if (depId.length() == 0) {
                    Toast.makeText(EditOrderTypeNewPageActivity.this, "请选择绑定部门", Toast.LENGTH_SHORT).show();
                } else {
                    /**
                     * 编辑
                     */
                    tickettypeupdate(depId, id, tvGztypeAddorder.getText().toString());
                }
            }
        });
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // Read from stored preferences and turned into a String for the department picker's extra.
        companyId = SPUtil.getUserCompanyId(this) + "";
        /**
         * 详情
         */
        tickettypedetail(id);
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("编辑类型");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.ll_dep_order, R.id.ll_gztype_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_order:
                // Passes company id and name to the picker; its choice returns through
                // onMoonEvent, not through an activity result.
                Intent intent = new Intent(this, Department_SelectionPageActivity.class);
                intent.putExtra("companyid", companyId);
                intent.putExtra("companynames", SPUtil.getUserCompanyName(this));
                startActivity(intent);
                break;
        }
    }


    /**
     * 详情
     */
    private void tickettypedetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(EditOrderTypeNewPageActivity.this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(EditOrderTypeNewPageActivity.this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/ticket/type/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderTypeListDeatilCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditOrderTypeNewPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderTypeListDeatilDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据id查询该工单类型", "onResponse: " + new Gson().toJson(response));
                        // Success fills the form; the switch maps "0" and "1" to their labels, and
                        // any other code leaves type empty, so saving stays blocked.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // Taking depId from the detail lets the user save without choosing
                                // a department again.
                                depId = response.getData().getDepId();
                                tvDepAddorder.setText(response.getData().getDepName() + "");
                                tvGztypeAddorder.setText(response.getData().getTypeName() + "");
                                switch (response.getData().getType()) {
                                    case "0":
                                        type = "0";
                                        tvBxtypeAddorder.setText("个人报修");
                                        break;
                                    case "1":
                                        type = "1";
                                        tvBxtypeAddorder.setText("公共报事");
                                        break;
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // Any non-"0" detail response shows this fixed toast and leaves the
                            // form unfilled.
                            Toast.makeText(EditOrderTypeNewPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 编辑
     */
    private void tickettypeupdate(String depId, String id, String typeName) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(EditOrderTypeNewPageActivity.this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(EditOrderTypeNewPageActivity.this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/ticket/type/update")
                .headers(map)
                .content(new Gson().toJson(new OrderTypeEditBean(depId, id, typeName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditOrderTypeNewPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // On success the screen shows a toast, posts the plain string
                        // "ordertype_add" on the default bus and closes; any other code shows a
                        // failure toast and keeps the screen open.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(EditOrderTypeNewPageActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("ordertype_add");
                                finish();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(EditOrderTypeNewPageActivity.this, "编辑失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 删除
     */
    private void tickettypedelete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(EditOrderTypeNewPageActivity.this) + "");
        final Dialog dialog = PickUtil.createLoadingDialog(EditOrderTypeNewPageActivity.this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/ticket/type/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditOrderTypeNewPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            // The same "ordertype_add" string is posted for a delete as for an
                            // edit, followed by closing the screen.
                            EventBus.getDefault().post("ordertype_add");
                            Toast.makeText(EditOrderTypeNewPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Only "20012" gets its own message; every other failure code falls
                            // through to the generic delete-failed toast.
                            switch (response.getHttpCode()) {
                                case "20012":
                                    Toast.makeText(EditOrderTypeNewPageActivity.this, "名称不唯一", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(EditOrderTypeNewPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                    }
                });
    }

    @OnClick(R.id.bt_del)
    public void onViewClicked() {
        // Builds the confirmation dialog from a layout with two buttons, btn_p and btn_n, and a
        // message asking whether to delete this type.
        MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该类型");
        myDialog2.setOnKeyListener(keylistener);
        myDialog2.show();
        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_n:
                        // btn_n starts the delete and closes the dialog right away, while the
                        // request runs under its own loading dialog.
                        tickettypedelete(id);
                        myDialog2.dismiss();
                        break;
                    case R.id.btn_p:
                        // btn_p only closes the dialog, so nothing is deleted.
                        myDialog2.dismiss();
                        break;
                }
            }
        });
    }
}
