/*
 * A screen that adds, edits or shows one workflow type with a name and a unit code, chosen by the
 * "tag" intent extra. initView sets the title, the completion button and which controls are
 * enabled for that mode. In "edit" and "see" it also calls workflowdetail, which fills the name
 * box and the unit. The unit picker and the detail response both write the shared unit field.
 * qingjia then reads the name and unit, and tag decides whether workflowAdd or workflowUpdate
 * posts them.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.WorkflowDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.WorkflowAddBean;
import com.cydanix.pust.mode.bean.RequestBean.WorkflowEditBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.WorkflowDetailDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class AddQingJiaTypePageActivity extends BaseActivity {
    /**
     * The mode from the intent. initView reads it to set up the screen, and qingjia reads it again
     * to pick add or update.
     */
    private String tag = "";
    /**
     * The unit code sent to the server. It stays empty until the picker or the detail response
     * sets it, and qingjia refuses to submit while it is empty.
     */
    private String unit = "";
    /**
     * The record id. It is read from the intent only in "edit" and "see" and used by
     * workflowdetail and workflowUpdate.
     */
    private String id = "";

    EditText etQjName;
    LinearLayout llJqName;
    LinearLayout llQjDanwei;
    TextView tvQjDanwei;
    ImageView ivYou;
    private String leaveName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qing_jia_type_page);
        // Fills the view fields through AddQingJiaTypePageActivity_ViewBinding. Before this call
        // they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        // Only "add", "edit" and "see" have cases. Any other value skips all mode setup, and the
        // unit row listener below is still attached.
        switch (tag) {
            case "add":
                ivYou.setVisibility(View.VISIBLE);
                titleRightListener("完成", view -> qingjia());
                setTitle("添加");
                llQjDanwei.setEnabled(true);
                setEditText(etQjName,this);
                break;
            case "edit":
                ivYou.setVisibility(View.VISIBLE);
                titleRightListener("完成", view -> qingjia());
                setTitle("编辑");
                id = getIntent().getStringExtra("id");
                // Loads the existing name and unit so the form is prefilled. Until the response
                // arrives, unit is empty and qingjia rejects a save.
                workflowdetail(id);
                llQjDanwei.setEnabled(true);
                break;
            case "see":
                etQjName.setEnabled(false);
                ivYou.setVisibility(View.GONE);
                setTitle("详情");
                id = getIntent().getStringExtra("id");
                workflowdetail(id);
                // In "see" no completion listener is registered, so qingjia can never run in this
                // mode.
                setBarRightViewInVis();
                tvQjDanwei.setTextColor(mContext.getResources().getColor(R.color.gray_three));
                llQjDanwei.setEnabled(false);
                break;
        }
        // The listener is attached in every mode, but in "see" the row was disabled above, so taps
        // do nothing.
        llQjDanwei.setOnClickListener(view -> {
            hideSoftKeyboard();
            // opt1 is an index into QingJiaDanWei(). Picking index 2 shows that entry's
            // getCompanyName() and stores its getCompanyId() as unit.
            PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.QingJiaDanWei(), opt1 -> {
                tvQjDanwei.setText(CurrencyListUtil.QingJiaDanWei().get(opt1).getCompanyName());
                unit = CurrencyListUtil.QingJiaDanWei().get(opt1).getCompanyId();
            });
        });
    }

    private void qingjia() {
        // The checks run in this order: empty name, then a name longer than 3 chars, then no unit.
        // For example, a four-character name gets the length toast even when no unit is chosen.
        if (etQjName.getText().toString().length() == 0) {
            toast("请输入假期名称");
        } else if (etQjName.getText().toString().length() > 3) {
            toast("假期名称最多3个字");
        }else if(unit.length()==0){
            toast("请选择请假单位");
        }else {
            // Only "add" and "edit" submit, because "see" never wires the completion button.
            switch (tag) {
                case "add":
                    workflowAdd();
                    break;
                case "edit":
                    workflowUpdate();
                    break;
            }
        }
    }

    /**
     * 新增类型
     */
    private void workflowAdd() {
        // Each showLoading here is matched by hideLoading in both onError and onResponse, so the
        // indicator clears on failure too.
        showLoading();
        // The JSON body is built from the company id and item id held by UserKt, plus the chosen
        // unit and the typed name.
        OkHttpUtils
                .postString()
                .url("https://item.service.example/property-item-web/workflow/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new WorkflowAddBean(UserKt.getCompanyId(), UserKt.getItemId(), unit, etQjName.getText().toString())))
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
                        // An httpCode of "0" means success. Any other code, together with the
                        // server message, is handed to NetShowUtil.ShowTos.
                        if (response.getHttpCode().equals("0")) {
                            toast("假期类型添加成功");
                            // A successful add closes the screen with finishOk, while a successful
                            // update uses plain finish.
                            finishOk();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext,response.getMsg());
                        }
                    }
                });
    }
    /**
     * 编辑假期类型
     */
    private void workflowUpdate() {
        showLoading();
        // Unlike add, the update body carries only the record id, the unit and the name, with no
        // company or item id.
        OkHttpUtils
                .postString()
                .url("https://item.service.example/property-item-web/workflow/update")
                .tag(this)
                .content(new Gson().toJson(new WorkflowEditBean(id, unit,etQjName.getText().toString())))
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
                            toast("假期类型编辑成功");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext,response.getMsg());
                        }
                    }
                });
    }
    /**
     * 假期详情
     */
    private void workflowdetail(String id) {
        showLoading();
        // The id being looked up is sent wrapped in CompanyOutsiderDetailBean.
        OkHttpUtils
                .postString()
                .url("https://item.service.example/property-item-web/workflow/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new WorkflowDetailDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(WorkflowDetailDataBean response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            etQjName.setText(response.getData().getTypeName());
                            // The server's typeKind becomes the unit, so saving without picking
                            // again resends it unchanged. Codes "0", "1" and "2" set the label.
                            // Any other code leaves the label untouched while unit still holds
                            // that code.
                            unit=response.getData().getTypeKind();
                            switch (unit){
                                case "0":
                                    tvQjDanwei.setText("按小时请假");
                                    break;
                                case "1":
                                    tvQjDanwei.setText("按半天请假");
                                    break;
                                case "2":
                                    tvQjDanwei.setText("按天请假");
                                    break;
                            }
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext,response.getMsg());
                        }
                    }
                });
    }
}
