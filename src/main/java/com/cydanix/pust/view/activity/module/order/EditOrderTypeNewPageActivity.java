/*
 * Edits an existing ticket type whose id arrives as the "id" intent extra. A detail request fills
 * in the repair category label, the editable fault-type name and the bound department. The
 * title-bar "完成" action checks these and posts an update. Choosing a department opens one of two
 * selection pages tagged "edit_order_type", and the choice comes back as a sticky EventBus event
 * that overwrites depId and the department label. The delete button asks for confirmation, then
 * posts a delete request. A successful update or delete closes the page.
 */
package com.cydanix.pust.view.activity.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeListDeatilDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeEditBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.OrderTypeListDeatilCallback;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑类型
 */
public class EditOrderTypeNewPageActivity extends BaseActivity {


    TextView tvBxtypeAddorder;
    LinearLayout llBxtypeOrder;
    EditText tvGztypeAddorder;
    LinearLayout llGztypeOrder;
    TextView tvDepAddorder;
    LinearLayout llDepOrder;
    Button btDel;

    /**
     * Becomes "0" or "1" only when the detail response names one of those categories; while it
     * stays empty, update() refuses to submit.
     */
    private String type = "";
    private String companyId = "";
    /**
     * Written both by the detail response and by the department-selection event, so whichever
     * arrives last wins; an empty value blocks update().
     */
    private String depId = "";
    /**
     * Ticket type id from the "id" intent extra, sent unchanged to the detail, update and delete
     * requests.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_type_new_page);

        // Must run after setContentView so the layout exists, and before EventBus registration,
        // because registering can deliver a sticky event that writes to tvDepAddorder at once.
        ButterKnife.bind(this);
        //在需要用到EventBus的页面的onCreate方法中注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Because the subscriber is sticky, registering immediately delivers any pending
            // BaseEvenBusDataBean, and EventBus rejects a second registration of the same object,
            // hence the isRegistered check.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在需要用到EventBus的页面的销毁方法中注销EventBus事件，避免内存泄露
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * sticky = true delivers an event posted before this page registered. POSTING runs the handler
     * on the posting thread. Events whose tag is not "edit_order_type" are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean moonEntity) {
        //得到该页面的数据，其实是在接受到EventBus发布的消息时就得到了这个数据
        if (moonEntity.getTag().equals("edit_order_type")) {
            try {
                tvDepAddorder.setText(moonEntity.getName());
                depId = moonEntity.getId()+"";

                // Clears the sticky event so a later registration does not receive the same
                // department choice again.
                EventBus.getDefault().removeStickyEvent(moonEntity);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void initView() {
        setTitle("编辑类型");
        // Tapping the right-hand title action runs validation and, if it passes, the update
        // request.
        titleRightListener("完成", view -> {
            update();
        });

        id = getIntent().getStringExtra("id");
        // Appending "" turns the company id into a String; it is passed on to the department
        // pickers.
        companyId = UserKt.getCompanyId() + "";
        tickettypedetail(id);
    }

    private void update() {
        //部门id，类型id，名称
        if (type.length() == 0) {
            toast("请选择报修类型");
            return;
        }
        // EditText.length() counts the current characters, so whitespace-only input passes this
        // check.
        if (tvGztypeAddorder.length() == 0) {
            toast("请填写故障类型");
            return;
        }
        if (depId.length() == 0) {
            toast("请选择绑定部门");
            return;
        }
        // The argument order (department, type id, name) matches the OrderTypeEditBean constructor
        // used in tickettypeupdate.
        tickettypeupdate(depId, id, tvGztypeAddorder.getText().toString());
    }

    /**
     * Receives clicks on the bound rows, but only the department row's id is handled. When
     * UserKt.isItem() is true, the item-level picker opens and also gets the item name; otherwise
     * the company-level picker opens. Both get the tag "edit_order_type" so their result matches
     * onMoonEvent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dep_order:
                if (UserKt.isItem()) {
                    Intent intent1 = new Intent(mContext, DepartmentXM_SelectionPageActivity.class);
                    intent1.putExtra("companyid", companyId + "");
                    intent1.putExtra("companynames", UserKt.getCompanyName());
                    intent1.putExtra("depname", UserKt.getItemName());
                    intent1.putExtra("tag", "edit_order_type");
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(mContext, Department_SelectionPageActivity.class);
                    intent.putExtra("companyid", companyId + "");
                    intent.putExtra("companynames", UserKt.getCompanyName());
                    intent.putExtra("tag", "edit_order_type");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Posts the id as JSON and shows a loading indicator until the response arrives. On a network
     * error only the indicator is hidden, so the fields and type stay empty and update() will
     * reject a submit.
     */
    private void tickettypedetail(String id) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/ticket/type/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderTypeListDeatilCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(OrderTypeListDeatilDataBean response, int id) {
                        hideLoading();
                        // An httpCode of "0" means success; any other code shows the server's
                        // message and leaves the fields unchanged.
                        if (response.getHttpCode().equals("0")) {

                            depId = response.getData().getDepId();
                            tvDepAddorder.setText(response.getData().getDepName());

                            tvGztypeAddorder.setText(response.getData().getTypeName());
                            //0个人报修 1公共报事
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
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
    }


    /**
     * Posts department id, type id and name. Success shows "编辑成功" and closes the page; a server
     * error shows its message; a network error shows a retry hint.
     */
    private void tickettypeupdate(String departmentId, String id, String typeName) {
        //部门id，类型id，名称
        showLoading();
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/ticket/type/update")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OrderTypeEditBean(departmentId,id,typeName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        toast("编辑失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            toast("编辑成功");
                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * On success shows "删除成功" and closes the page. A non-zero code or a network error only hides
     * the loading indicator.
     */
    private void tickettypedelete(String id) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/ticket/type/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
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
                            toast("删除成功");
                            finish();
                        }
                    }
                });
    }



    /**
     * The no-argument overload runs for the delete button. Deletion happens only after the user
     * confirms the dialog, and it uses the current id.
     */
    public void onViewClicked() {
        XpopupToolKt.showMessageDialog(mContext, "是否删除该类型", () -> tickettypedelete(id));
    }
}
