/*
 * Lets the user add a new external contact, or edit or delete an existing one; the page_tag intent
 * extra picks the mode. initView sets the title and routes the title-bar button to click(), which
 * checks the form and then posts either an add or an update request. initData sets up the chosen
 * mode, and in edit mode it loads the stored record so that its fields and department list fill
 * the form. depIds is shared by the detail load, the department picker result and both save
 * requests. Every request shows a loading indicator and hides it on reply or error, and closes the
 * screen when the server code is "0".
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderDetailDateBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderAddBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyOutsiderDetailCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class AddWaiBuLianXiRenPageActivity extends BaseActivity {

    TextView tvCzqy1Wblxr;
    EditText etNameWblxr;
    EditText etPhoneWblxr;
    EditText etZhiweiWblxr;
    EditText etQynameWblxr;
    EditText etQyemailWblxr;
    EditText etRemakeWblxr;
    TextView tvFsfw1Wblxr;
    RelativeLayout rlFsfwWblxr;
    RelativeLayout rlShanchuWblxr;
    RelativeLayout rlChooseqyWblxr;

    TextView tvFsfwWblxr;
    /**
     * Holds the page_tag extra; only the exact string "edit" selects edit mode, and any other
     * value, null included, means add mode.
     */
    private String page_tag = "";
    /**
     * Record id from the "id" extra; it is set only in edit mode and is used by the detail, delete
     * and update requests.
     */
    private String id;
    /**
     * Department ids sent with both add and update; the detail load appends to it and a picker
     * result replaces it.
     */
    private List<String> depIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wai_bu_lian_xi_ren);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when opening SelectDepartmentActivity in onViewClicked, so
        // only a confirmed result from that picker is handled here.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // The picker returns its ids as one comma-joined string, so "5,9" becomes "5" and "9";
            // the new list replaces any ids loaded or chosen before rather than adding to them.
            depIds = CommonTool.arrayToList(data.getStringExtra("select_dep_ids").split(","));
            String names = data.getStringExtra("select_dep_names");
            // The names arrive already joined for display, so they are shown as given.
            tvFsfw1Wblxr.setText(names);
        }
    }

    @Override
    protected void initView() {
        // The title is set once unconditionally and then again by mode; the right-hand button
        // always saves through click().
        setTitle("添加外部联系人");
        titleRightListener("完成", view -> click());
        // page_tag is read here for the title and read again in initData.
        page_tag = getIntent().getStringExtra("page_tag");
        if ("edit".equals(page_tag)){
            setTitle("编辑外部联系人");
        }else {
            setTitle("添加外部联系人");
        }

        initData();
    }
    /**
     * Validates in a fixed order and stops at the first failure with a toast: name, phone and
     * remark must be non-empty, and the email is format-checked only when it is filled in. For
     * example, a filled name with an empty phone shows the phone prompt and sends nothing.
     */
    private void click() {
        if(etNameWblxr.getText().toString().length()==0){
            toast("请填写姓名");
            return;
        }
        if(etPhoneWblxr.getText().toString().length()==0){
            toast("请填写手机号");
            return;
        }
        if(etRemakeWblxr.getText().toString().length()==0){
            toast("请填写备注");
            return;
        }else{
            // An empty email is allowed and skips the CurrencyListUtil.isEmail check.
            if(etQyemailWblxr.getText().toString().length()==0){

            }else{
                boolean isemail= CurrencyListUtil.isEmail(etQyemailWblxr.getText().toString());
                if(isemail){

                }else{
                    toast("请输入正确的邮箱地址");
                    return;
                }
            }
        }
        // Edit mode sends an update that carries the id loaded in initData; otherwise a new
        // contact is added.
        if ("edit".equals(page_tag)) {
            getcompanyOutsiderupdate(0, "", etQyemailWblxr.getText().toString(), 0,
                    etQynameWblxr.getText().toString(), id, 0, etZhiweiWblxr.getText().toString(),
                    etRemakeWblxr.getText().toString(), 0, "", etNameWblxr.getText().toString(), etPhoneWblxr.getText().toString());
        } else {
         getcompanyOutsideradd(etQyemailWblxr.getText().toString(),etQynameWblxr.getText().toString(), etZhiweiWblxr.getText().toString(),
        etRemakeWblxr.getText().toString(),  etNameWblxr.getText().toString(),  etPhoneWblxr.getText().toString());
        }
    }
    /**
     * Resets depIds so that the detail load starts from an empty list. The company row is disabled
     * in both modes. In edit mode the name field is also locked while the stored record is
     * fetched.
     */
    private void initData() {
        depIds = new ArrayList<>();
        page_tag = getIntent().getStringExtra("page_tag");
        rlChooseqyWblxr.setEnabled(false);
        if ("edit".equals(page_tag)) {
            rlShanchuWblxr.setVisibility(View.VISIBLE);
            rlFsfwWblxr.setVisibility(View.VISIBLE);
            rlChooseqyWblxr.setEnabled(false);
            etNameWblxr.setEnabled(false);
            id = getIntent().getStringExtra("id");
           getcompanyOutsiderdetail(id);
        } else {
            rlShanchuWblxr.setVisibility(View.GONE);
            rlFsfwWblxr.setVisibility(View.VISIBLE);
            // A new contact is shown under the signed-in user's company name, taken from UserKt.
            tvCzqy1Wblxr.setText(UserKt.getCompanyName());
        }
    }
    /**
     * Click target for the department row and the delete row; the view binding class registers it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fsfw_wblxr:
                // Opens the picker in multi-select mode, and its answer arrives in
                // onActivityResult under request code 123.
                startActivityForResult(SelectDepartmentActivity.class, 123, "isMultiSel", true);
                break;
            case R.id.rl_shanchu_wblxr:
                // The delete request is sent only after the user confirms the dialog.
                XpopupToolKt.showMessageDialog(this, "是否要确认删除该员工", () -> {
                    getcompanyOutsiderdelete(id);

                });
                break;
        }
    }
    /**
     * Posts the form as JSON together with the current company id and depIds. The request is
     * tagged with this activity so that OkHttpUtils can cancel it by tag. Code "0" closes the
     * screen, any other code shows the server's message, and a transport error only hides the
     * loading indicator.
     */
    private void getcompanyOutsideradd(String email, String enterpriseName, String positionName, String remark,
                                       String userName, String userPhone) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.property-api.example/property-item-web/companyOutsider/add")
                .tag(this)
                .content(new Gson().toJson(new CompanyOutsiderAddBean(UserKt.getCompanyId(),email, enterpriseName, positionName, remark,
                        userName, userPhone,depIds)))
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
                            toast("添加成功");
                            finish();


                        } else {
                            toast(response.getMsg());
                        }
                    }


                });
    }

    /**
     * Fetches one contact by id and copies each field into the form. A code other than "0" only
     * shows a failure toast and leaves the form empty.
     */
    private void getcompanyOutsiderdetail(String id) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.property-api.example/property-item-web/companyOutsider/detail")
                .tag(this)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyOutsiderDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(CompanyOutsiderDetailDateBean response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            tvCzqy1Wblxr.setText(UserKt.getCompanyName());
                            etNameWblxr.setText(response.getData().getUserName());
                            etPhoneWblxr.setText(response.getData().getUserPhone());
                            etZhiweiWblxr.setText(response.getData().getPositionName());
                            etQynameWblxr.setText(response.getData().getEnterpriseName());
                            etQyemailWblxr.setText(response.getData().getEmail());
                            etRemakeWblxr.setText(response.getData().getRemark());
                            StringBuffer sb =new StringBuffer();
                            // Builds the comma-joined department names for display and appends
                            // each id to depIds. For example, entries (5, A) and (9, B) give
                            // "A,B," before trimming and depIds [5, 9].
                            for (int i = 0; i < response.getData().getDetaildepIds().size(); i++) {
                                sb.append(response.getData().getDetaildepIds().get(i).getName());
                                sb.append(",");
                                depIds.add(response.getData().getDetaildepIds().get(i).getId());
                            }
                            // drop the trailing separator
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            tvFsfw1Wblxr.setText(sb);
                        }else{
                            toast("查询外部联系人失败");
                        }
                    }
                });
    }

    /**
     * Sends the same id-only body as the detail request. Code "0" closes the screen; any other
     * code shows a generic failure toast.
     */
    private void getcompanyOutsiderdelete(String id) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.property-api.example/property-item-web/companyOutsider/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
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
                        }else{
                            toast("删除失败");
                        }
                    }


                });
    }

    /**
     * Posts the edited contact as JSON with the current company id and depIds, so departments
     * picked during editing go out with it. Success closes the screen.
     */
    private void getcompanyOutsiderupdate(int isDel,String email, String enterpriseName, int id,
                                          String userName , String companyId, int enterpriseId , String positionName, String remark, int userId , String enterpriseIds ,String userPhone,
                                          String companyIds) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.property-api.example/property-item-web/companyOutsider/update")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderUpdateBean(UserKt.getCompanyId(),isDel,email, enterpriseName, id, userName, companyId, enterpriseId, positionName,
                        remark,userId,enterpriseIds, userPhone, companyIds, depIds)))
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
                            toast("修改成功");
                            finish();
                        }else{
                            toast("修改失败");
                        }
                    }
                });
    }
}
