/*
 * Edits one company member. initView copies the member's fields from the launching Intent into the
 * form and asks the server for the member's current roles, which go into rolename and roleIds. The
 * department and role pickers are separate screens whose results come back as sticky EventBus
 * events; each handler updates depIdNew or roleIds and then removes its event. The title-bar "完成"
 * action validates the form and passes the values to getcompanyupdateUser. The delete row asks for
 * confirmation, then posts a JSON delete request and finishes the screen when the server answers
 * with httpCode "0".
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDeatailUserDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyDeleteUserBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyDetailUserBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class EditChengYuanPageActivity extends BaseActivity {
    TextView tvCzqySearchcy;
    TextView tvCzqy1Searchcy;
    RelativeLayout rlCzqySearchcy;
    EditText etNameSearchcy;
    EditText etPhoneSearchcy;
    TextView tvDelSearchcy;
    TextView tvDel1Searchcy;
    RelativeLayout rlDelSearchcy;
    TextView etZhiweiSearchcy;
    EditText etGonghaoSearchcy;
    EditText etQyemailSearchcy;
    RelativeLayout llDelChengyuan;
    TextView tvErrorAllmessage;
    private List<String> depids;
    String code="";
    String id="";
    String mail="";
    String name="";
    String userid="";
    String phone="";
    String companyname="";
    String depName="";
    String depIdNew="";
    String depIdOld="";
    /**
     * Filled in three places: the detail response appends to it, the role event clears and refills
     * it, and click() requires it to be non-empty before submitting.
     */
    private List<String> roleIds=new ArrayList<>();
    String rolename="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cheng_yuan_page);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; registering here also delivers any sticky event that is already pending.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean dataBean) {
        // The tag must equal the "xm_bm" extra that onViewClicked hands to the department picker,
        // so results from other pickers are ignored. For example, a returned id of 12 sets
        // depIdNew to "12".
        if (dataBean.getTag().equals("xm_bm")) {//跳转回来设置科室名称
            tvDel1Searchcy.setText(dataBean.getName());
            depIdNew =dataBean.getId()+"";
            // Removing the sticky event stops it from being delivered again to the next subscriber
            // that registers.
            EventBus.getDefault().removeStickyEvent(dataBean);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseMapEvenBusDataBean dataBean) {
        // For example, a getId() map {1:"A", 2:"B"} builds rolename "A,B,". The text is re-set
        // after each name with the trailing comma cut off, so it ends as "A,B". The stored ids
        // come from getNames(), not from this map.
        if (dataBean.getTag().equals("sel_more_rolse")) {//跳转回来设置角色名称
            roleIds.clear();
            rolename="";
            etZhiweiSearchcy.setText("");
            Map<Integer, String> map = dataBean.getId();
            for (Integer key : map.keySet()) {
                Log.e("角色-name", "key值：" + key + " value值：" + map.get(key));
                rolename=rolename+map.get(key)+",";
                try {
                    etZhiweiSearchcy.setText(rolename.substring(0,rolename.length()-1));
                }catch (Exception e){
                    etZhiweiSearchcy.setText(rolename);
                }
            }
            for (Integer key : dataBean.getNames().keySet()) {
                Log.e("角色-ID", "key值：" + key+ " value值：" + dataBean.getNames().get(key));
                // Each value is turned into a String, in the map's key iteration order.
                roleIds.add(dataBean.getNames().get(key)+"");
            }
            EventBus.getDefault().removeStickyEvent(dataBean);
        }
    }
    @Override
    protected void initView() {
        setTitle("编辑成员");
        titleRightListener("完成",view -> click());
         depids=new ArrayList<>();
         code=getIntent().getStringExtra("code");
         // Concatenating with "" turns a missing extra into the text "null", so depIdOld is never
         // null. The other extras are stored exactly as returned.
         depIdOld=getIntent().getStringExtra("depId")+"";
         id=getIntent().getStringExtra("id");
         mail=getIntent().getStringExtra("mail");
         name=getIntent().getStringExtra("name");
         userid=getIntent().getStringExtra("userid");
         phone=getIntent().getStringExtra("phone");
         companyname=getIntent().getStringExtra("companyname");
         depName=getIntent().getStringExtra("depName");
        // The request is asynchronous. Its roles appear only after the callback runs, while the
        // text fields below are filled at once.
        getcompanydetailUser();
        tvCzqy1Searchcy.setTextColor(mContext.getResources().getColor(R.color.gray_three));
        tvCzqy1Searchcy.setText(""+companyname);
        etNameSearchcy.setText(name);
        etPhoneSearchcy.setTextColor(mContext.getResources().getColor(R.color.gray_three));

        etPhoneSearchcy.setEnabled(false);
        etPhoneSearchcy.setText(phone);
        tvDel1Searchcy.setText(depName);
        // An empty work number or email is shown as "无".
        etGonghaoSearchcy.setText(code.length()==0?"无":code);
        etQyemailSearchcy.setText(mail.length()==0?"无":mail);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without submitting. Any
     * exception is only logged.
     */
    private void click() {
        try {
            code=""+etGonghaoSearchcy.getText().toString();
            mail=""+etQyemailSearchcy.getText().toString();
            phone=""+etPhoneSearchcy.getText().toString();
            name=""+etNameSearchcy.getText().toString();
            if(etNameSearchcy.getText().toString().length()==0){
                toast("请填写姓名");
                return;
            }

            // A department counts as chosen if either the picker result or the department passed
            // in is present.
            if(depIdNew.length()==0&& depIdOld.length()==0){
                toast("请选择部门");
                return;
            }
            if(tvDel1Searchcy.getText().toString().length()==0){
                toast("请选择部门");
                return;
            }
            // Both the displayed role text and the role id list must be non-empty, since they are
            // filled by separate loops.
            if(etZhiweiSearchcy.getText().toString().length()==0){
                toast("请填写角色");
                return;
            }
            if(roleIds.size()==0){
                toast("请选择角色");
                return;
            }
            // If the user picked no department, the original one is sent as both the new and the
            // old department.
            if(depIdNew.length()==0) {
                depIdNew=depIdOld;
            }
            getcompanyupdateUser(code,depIdNew,depIdOld,id,mail,name,"",roleIds);
        }catch (Exception e){
            Log.e("编辑成员", "onClick: "+e );
        }
    }

    /**
     * Installed by the binding class as the click handler for the department row, the role field
     * and the delete row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_zhiwei_searchcy:
                hideSoftKeyboard();
               // The chosen roles come back through the "sel_more_rolse" sticky event, not as an
               // activity result.
               startActivity(SelectRolesPageActivity.class);
                break;
            case R.id.ll_del_chengyuan://删除成员
            // Deletion runs only if the user confirms, and uses the member id and the department
            // the screen was opened with.
            XpopupToolKt.showMessageDialog(this, "是否要确认删除该员工", () -> getcompanyDepdelete(id,depIdOld));
                break;

            case R.id.rl_del_searchcy://设置科室
                Intent i1 =new Intent(mContext, Department_SelectionPageActivity.class);
                i1.putExtra("companynames",companyname);
                i1.putExtra("tag","xm_bm");
                startActivity(i1);
                break;
        }
    }


    /**
     * The request carries the company id from UserKt, the member's userid and the original
     * department. For any httpCode other than "0", the code and message go to NetShowUtil.
     */
    private void getcompanydetailUser() {
        showLoading();
        RetrofitClient.client().userDetails(new CompanyDetailUserBean(UserKt.getCompanyId(),userid,depIdOld))
                .enqueue(new BaseRetrofitCallback<CompanyDeatailUserDataBean>() {
                    @Override
                    public void onSuccess(Call<CompanyDeatailUserDataBean> call, CompanyDeatailUserDataBean response) {
                        hideLoading();
                        if(response.getHttpCode().equals("0")){

                           if( response.getData().getRoles().size()!=0) {
                               for (int i = 0; i < response.getData().getRoles().size(); i++) {
                                   rolename = rolename + "" + response.getData().getRoles().get(i).getName() + ",";
                                  roleIds.add(response.getData().getRoles().get(i).getId());
                               }
                               // Runs only when at least one role was appended, so rolename ends
                               // with a comma, and substring removes it.
                               etZhiweiSearchcy.setText(rolename.substring(0,rolename.length()-1));
                           }
                        }else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }

                    }

                });

    }



    private void getcompanyupdateUser(String code,String deptId,String olddeptId,String id,String mail,String name,
                                      String phone,List<String> roleIds) {
    }
    /**
     * The body is the Gson JSON of CompanyDeleteUserBean built from the member id and department.
     * Tagging the request with this activity lets OkHttpUtils group it by tag.
     */
    private void getcompanyDepdelete(String id,String offer) {
        showLoading();
        String jsonStr = new Gson().toJson(new CompanyDeleteUserBean(id,offer));
        OkHttpUtils.postString()
                .url("https://api.vendor.example/property-item-web/company/deleteUser")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                             @Override
                             public void onError(okhttp3.Call call, Exception e, int id) {
                                 // On a transport error only the loading indicator is cleared; no
                                 // message is shown.
                                 hideLoading();
                             }

                                         @Override
                                         public void onResponse(BaseInfo response, int id) {
                                             hideLoading();

                                             // A response with httpCode "0" closes the screen; any
                                             // other code shows the server's message and keeps the
                                             // screen open.
                                             if (response.getHttpCode().equals("0")) {
                                                 toast("删除成功");
                                                 finish();
                                             } else {
                                                 toast(response.getMsg());
                                             }
                                         }

                             });


    }
    private void showDelDialog() {
        XpopupToolKt.showMessageDialog(this, "该部门下有员工,不可删除");
    }
}
