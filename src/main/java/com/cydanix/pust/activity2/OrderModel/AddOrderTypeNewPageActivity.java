/*
 * Lets a user add a repair type by choosing a category from a bottom wheel, typing a fault name
 * and picking a department on a separate selection screen. The selected department comes back as a
 * sticky EventBus event tagged "xm_bm", which onMoonEvent uses to fill depId and the label. The
 * toolbar's right button checks category, then fault name, then department, and shows a toast for
 * the first one that is missing. Only when all three are set does it call tickettypeadd, which
 * posts them with the company id as JSON. When the server code is "0", it posts "ordertype_add" on
 * EventBus and closes the screen.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.DepartmentXM_SelectionPageActivity;
import com.cydanix.pust.activity2.DepartmentModel.Department_SelectionPageActivity;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.RequestBean.OrderTypeAddBean;
import com.cydanix.pust.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrderTypeNewPageActivity extends BaseActivity {

  @BindView(R.id.tv_bxtype_addorder)
  TextView tvBxtypeAddorder;
  @BindView(R.id.ll_bxtype_order)
  LinearLayout llBxtypeOrder;
  @BindView(R.id.tv_gztype_addorder)
  EditText tvGztypeAddorder;
  @BindView(R.id.ll_gztype_order)
  LinearLayout llGztypeOrder;
  @BindView(R.id.tv_dep_addorder)
  TextView tvDepAddorder;
  @BindView(R.id.ll_dep_order)
  LinearLayout llDepOrder;

  /**
   * These start as empty strings, and the submit check treats length zero as "not chosen yet".
   */
  private String type = "";
  private String companyId = "";
  private String depId = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_order_type_new_page);
    ButterKnife.bind(this);
    // Registration comes after ButterKnife.bind because a sticky event is delivered as soon as the
    // activity registers, and onMoonEvent writes to tvDepAddorder.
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
   * Because the subscription is sticky, it also receives the last such event posted before this
   * activity registered. POSTING runs it on whatever thread posted the event.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
  public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
    if (messageEvent.getTag().equals("xm_bm")) {
      try {
        tvDepAddorder.setText(messageEvent.getName());
        // Appending "" turns the id into a String whatever its type, so for example 12 becomes
        // "12", matching the String parameters tickettypeadd expects.
        depId = messageEvent.getId() + "";
        // Removing the sticky event stops the same department from being delivered again to a
        // later registration.
        EventBus.getDefault().removeStickyEvent(messageEvent);
      } catch (Exception e) {

      }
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
      public void onClick(View view) {
        if (type.length() == 0) {
          Toast.makeText(AddOrderTypeNewPageActivity.this, "请选择报修类型", Toast.LENGTH_SHORT).show();
        } else if (tvGztypeAddorder.length() == 0) {
          Toast.makeText(AddOrderTypeNewPageActivity.this, "请填写故障类型", Toast.LENGTH_SHORT).show();
        } else if (depId.length() == 0) {
          Toast.makeText(AddOrderTypeNewPageActivity.this, "请选择绑定部门", Toast.LENGTH_SHORT).show();
        } else {
          tickettypeadd(companyId, depId, type, tvGztypeAddorder.getText().toString());
        }
      }
    });
  }

  private void initData() {
    // Concatenating "" converts whatever SPUtil returns into the String form that is sent in the
    // request body.
    companyId = SPUtil.getUserCompanyId(this) + "";
  }

  @Override
  protected void iniToolBar() {
    mBarCenterTxt.setText("新增类型");
    mBarRightTxt.setText("完成");
    mBarRightTxt.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.ll_bxtype_order, R.id.ll_dep_order})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_bxtype_order:
        // The wheel shows CurrencyListUtil.BaoXiuType(), and the callback indexes a fresh call of
        // that method with the selected position. The method must therefore return its items in
        // the same order every time.
        PickUtil.alertBottomWheelOption(this, CurrencyListUtil.BaoXiuType(), new PickUtil.OnWheelViewClick() {
          @Override
          public void onClick(View view, int postion) {
            // The CompanyBean is used as an id/name pair: companyId becomes the type sent to the
            // server, and companyName is the label shown.
            type = ((CompanyBean) CurrencyListUtil.BaoXiuType().get(postion)).getCompanyId();
            tvBxtypeAddorder.setText(((CompanyBean) CurrencyListUtil.BaoXiuType().get(postion)).getCompanyName());
          }

        });
        break;
      case R.id.ll_dep_order:
        // "company" opens the company department picker and "item" opens the project picker, which
        // also gets the stored department id and name. Any other value does nothing, so depId
        // stays empty.
        switch (SPUtil.getchangeType(this)) {
          case "company"://切换为企业
            Intent intentS = new Intent(this, Department_SelectionPageActivity.class);
            intentS.putExtra("companyid", companyId);
            intentS.putExtra("companynames", SPUtil.getUserCompanyName(this));
            startActivity(intentS);
            break;
          case "item"://切换为项目
            Intent intentX = new Intent(this, DepartmentXM_SelectionPageActivity.class);
            intentX.putExtra("companyid", companyId);
            intentX.putExtra("companynames", SPUtil.getUserCompanyName(this));
            intentX.putExtra("depid", SPUtil.getUserCommunitydepId(this));
            intentX.putExtra("depname", SPUtil.getUserCommunityName(this));
            startActivity(intentX);
            break;
        }
        break;
    }
  }

  //新增报修类型
  private void tickettypeadd(String companyId, String depId, String type, String typeName) {
    Map<String, String> headers = new HashMap<>();
    // The stored session id is sent as the Cookie header on the request.
    headers.put("Cookie", SPUtil.getUserSessionId(this) + "");//登录id

    // The loading dialog is closed in both callbacks, so it goes away whether the request fails or
    // gets a response.
    final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");

    OkHttpUtils
       .postString()
       .url(Constant.BaseUrl + "property-item-web/ticket/type/add")
       .headers(headers)
       .content(new Gson().toJson(new OrderTypeAddBean(companyId, depId, type, typeName)))
       .mediaType(MediaType.parse("application/json; charset=utf-8"))
       .build()
       .execute(new BaseCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            PickUtil.closeDialog(dialog);
            Toast.makeText(AddOrderTypeNewPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(BaseInfo response, int id) {
            PickUtil.closeDialog(dialog);
            Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
            // Only the code "0" counts as success; any other value shows a failure toast and
            // leaves the screen open.
            if (response.getHttpCode().equals("0")) {

              try {

                Toast.makeText(AddOrderTypeNewPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                //增加完成后发送Eventbus
                EventBus.getDefault().post("ordertype_add");
                finish();

              } catch (Exception e) {

              }
            } else {
              Toast.makeText(AddOrderTypeNewPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }
          }
       });
  }
}
