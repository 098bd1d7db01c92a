/*
 * Shows one building unit, loads its details by the "id" extra and lets the user delete it after
 * confirming. Building type and building name come straight from the "bulidtype" and "louname"
 * extras into two text views. The unit name and floor count come from the detail request and stay
 * read-only. Delete sends cellid: on httpCode "0" it toasts and calls finishOk. Otherwise the
 * screen stays open with a message in tvError, where "100001" means rooms still exist under the
 * unit.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemUnitUpDateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemUnitDetailCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 单元编辑
 */
public class EditCellPageActivity extends BaseActivity {


    @BindView(R.id.et_cellname_units)
    EditText etCellnameUnits;
    @BindView(R.id.et_dycengshu_units)
    EditText etDycengshuUnits;
    @BindView(R.id.bt_del_build)
    TextView btDelBuild;
    private String itemid = "";
    /**
     * Starts as the "id" extra and is replaced by the server's id once the details load; delete
     * reads it at confirm time.
     */
    private String cellid = "";
    private String buildingId = "";
    private String buildingName = "";
    @BindView(R.id.tv_xztype_units)
    TextView tvXztypeUnits;
    @BindView(R.id.tv_ldname_units)
    TextView tvLdnameUnits;
    @BindView(R.id.tv_error)
    TextView tvError;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cell);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("单元编辑");

        cellid = getIntent().getStringExtra("id");

        String comp = getIntent().getStringExtra("bulidtype");
        String name = getIntent().getStringExtra("louname");
        // The delete button is made visible here regardless of the layout's default.
        btDelBuild.setVisibility(View.VISIBLE);
        tvXztypeUnits.setText(comp);
        tvLdnameUnits.setText(name);
        // The request is asynchronous, so the two fields are empty until onResponse fills them.
        itemUnitdetail(cellid);
        // Disabled EditTexts still accept setText, so the loaded values show but the user cannot
        // edit them.
        etCellnameUnits.setEnabled(false);
        etDycengshuUnits.setEnabled(false);
    }

    private void click() {

        if(etCellnameUnits.getText().toString().length()==0){
            toast("请填写单元名称");
            return;
        }
        itemUnitupdate(cellid, etCellnameUnits.getText().toString());

    }



    @OnClick(R.id.bt_del_build)
    public void onViewClicked() {
        // The lambda reads cellid when the user confirms, not when the dialog opens, so it uses
        // the id from the detail response if that arrived first.
        XpopupToolKt.showMessageDialog(this, "是否删除该单元", () -> itemBuildingdelete(cellid));
    }

    /**
     * 获取单元数据
     * @param id 单元id
     */
    private void itemUnitdetail(String id) {
        // Loading is hidden on both paths. A failed request or non-"0" code leaves the fields
        // empty with no message.
        showLoading();
        OkHttpUtils.postString().url("https://item.vendor.example/property-item-web/itemUnit/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(ItemUnitDetailDataBean response, int id) {
                        hideLoading();
                        if(response.getHttpCode().equals("0")){
                            // Overwrites cellid with the id the server returns; the delete call
                            // uses this value.
                            cellid = response.getData().getId();
                            itemid = response.getData().getItemId();
                            buildingId = response.getData().getBuildingId();
                            etCellnameUnits.setText(response.getData().getUnitName());
                            etDycengshuUnits.setText(response.getData().getNumFloor());
                        }
                    }
                });
    }

    /**
     * 删除单元
     * @param id 单元id
     */
    private void itemBuildingdelete(String id) {
        showLoading();
        OkHttpUtils.postString().url("https://item.vendor.example/property-item-web/itemUnit/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // A network failure shows the same "删除失败" text as a rejected delete.
                        // tvError is only ever made visible here, never hidden again.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("删除失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // httpCode "0" is the only path that closes the screen.
                        if(response.getHttpCode().equals("0")){
                            toast("删除成功");
                            finishOk();
                        }
                        else if("100001".equals(response.getHttpCode())){
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("该单元下有房间不可删除");
                        }
                        else{
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("删除失败");
                        }
                    }

        });

    }

    /**
     * 修改单元名称
     * @param id 单元id
     * @param unitName 单元名称
     */
    private void itemUnitupdate(String id,String unitName) {
        showLoading();
        OkHttpUtils.postString().url("https://item.vendor.example/property-item-web/itemUnit/update")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ItemUnitUpDateBean(id,unitName)))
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
                        if(response.getHttpCode().equals("0")){
                            toast("修改成功");
                            finishOk();
                        }
                        else if("100001".equals(response.getHttpCode())){
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("单元下存在房间，不允许修改单元");
                        }
                        else{
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("修改失败");
                        }
                    }

                });

    }
}
