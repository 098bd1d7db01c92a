/*
 * Collects the fields for a new ticket type and posts them to the server. The repair type comes
 * from a bottom wheel picker, the fault type name from an EditText, and the department from a
 * separate selection activity that answers with a sticky EventBus event tagged "addordertype_dep".
 * The title bar button runs click(), which validates the three inputs and then calls
 * tickettypeadd(); a server code of "0" closes the screen. The activity stays registered on
 * EventBus from onCreate to onDestroy, so the department reply can arrive while this screen is in
 * the background.
 */
package com.cydanix.pust.view.activity.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.RequestBean.OrderTypeAddBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.activity.module.bumen.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增问题类型
 */
public class AddOrderTypeNewPageActivity extends BaseActivity {

    TextView tvBxtypeAddorder;
    LinearLayout llBxtypeOrder;
    EditText tvGztypeAddorder;
    LinearLayout llGztypeOrder;
    TextView tvDepAddorder;
    LinearLayout llDepOrder;
    /**
     * Id of the picked repair type; it stays empty until the picker callback sets it, and click()
     * treats empty as not chosen.
     */
    private String type = "";
    /**
     * Filled by initData() from the logged-in user's company, then passed to the department picker
     * and sent in the add request.
     */
    private String companyId = "";
    /**
     * Set only by onMoonEvent; while it is empty, submission is blocked.
     */
    private String depId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_type_new_page);
        ButterKnife.bind(this);
        // The isRegistered check avoids the exception EventBus raises when one subscriber
        // registers twice.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean baseEvenBusBean) {
        // Events with any other tag are ignored, so the department pickers must post exactly
        // "addordertype_dep", the value onViewClicked gives them in the "tag" extra.
        if (baseEvenBusBean.getTag().equals("addordertype_dep")) {
            tvDepAddorder.setText(baseEvenBusBean.getName());
            depId = baseEvenBusBean.getId() + "";
            // Removing the sticky event stops it from being delivered again to later
            // registrations, such as the next opening of this screen.
            EventBus.getDefault().removeStickyEvent(baseEvenBusBean);
        }
    }

    @Override
    protected void initView() {
        setTitle("新增类型");
        titleRightListener("完成", view -> {
            click();
        });

        initData();
    }

    private void click() {
        // Checks run in order and only the first missing input is reported; with a type picked but
        // the fault field empty, only the fault toast appears and no request is sent.
        if (type.length() == 0) {
            toast("请选择报修类型");
        }else if (tvGztypeAddorder.length()==0){
            toast("请填写故障类型");
        }
        else if (depId.length()==0){
            toast("请选择绑定部门");
        }
        else {
            tickettypeadd(companyId, depId,type, tvGztypeAddorder.getText().toString());
        }
    }

    private void initData() {
        // Appending an empty string gives the string form of the id that the request needs.
        companyId = UserKt.getCompanyId() + "";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bxtype_order:
                // The picker reports the chosen index, which is looked up in the BaoXiuType list:
                // the item's company id becomes the type code and its company name the label.
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.BaoXiuType(), options1 -> {
                    CompanyBean currencyitem = CurrencyListUtil.BaoXiuType().get(options1);
                    type = currencyitem.getCompanyId();
                    tvBxtypeAddorder.setText(CurrencyListUtil.BaoXiuType().get(options1).getCompanyName());
                });
                break;
            case R.id.ll_dep_order:
                // Which selection screen opens depends on UserKt.isItem(); only the first branch
                // also passes the item name as "depname".
                if (UserKt.isItem()) {
                    Intent intent = new Intent(mContext, DepartmentXM_SelectionPageActivity.class);
                    intent.putExtra("companyid", companyId);
                    intent.putExtra("companynames", UserKt.getCompanyName());
                    intent.putExtra("depname", UserKt.getItemName());
                    intent.putExtra("tag", "addordertype_dep");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, Department_SelectionPageActivity.class);
                    intent.putExtra("companyid", companyId);
                    intent.putExtra("companynames", UserKt.getCompanyName());
                    intent.putExtra("tag", "addordertype_dep");
                    startActivity(intent);
                }
                break;
        }

    }

    /*
     * 新增故障类型
     * */
    private void tickettypeadd(String companyid, String depid, String tickettypecode, String tickettypename) {
        showLoading();
        // The body is the OrderTypeAddBean serialized to JSON with Gson and sent as a UTF-8 JSON
        // string, with the activity as the request tag.
        OkHttpUtils
                .postString()
                .url("https://api.example/property-item-web/ticket/type/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new OrderTypeAddBean(companyid, depid, tickettypecode, tickettypename)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport error only the loading indicator is hidden; no message is
                        // shown and the form stays open for another try.
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        String bcode = response.getHttpCode();
                        // Any code other than "0" shows the server's message and keeps the form
                        // filled so it can be submitted again.
                        if (bcode.equals("0")) {
                            toast("添加成功");
                            finish();
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
    }

}
