/*
 * Lets the user add a new building under a project or edit and delete an existing one. The
 * intent's "page_tag" picks the mode. In "edit" mode the activity loads the building by id, fills
 * the form, locks the name and type fields and shows a delete button. In "add" mode the form
 * starts empty. The toolbar's right button checks the required fields and then posts the form to
 * the add or update endpoint. Both write calls, and a delete, post the string "house_add" on the
 * default EventBus and close the page.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.ItemBuildingDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.ItemBuildingAddBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.ItemBuildingDetailCallback;
import com.lvfq.pickerview.TimePickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：楼栋信息添加编辑功能页
 */
public class AddBuildingEditorPageActivity extends BaseActivity {
    @BindView(R.id.tv_ldtype_building)
    TextView tvLdtypeBuilding;
    @BindView(R.id.et_ldname_building)
    EditText etLdnameBuilding;
    @BindView(R.id.tv_ldhao_building)
    TextView tvLdhaoBuilding;
    @BindView(R.id.et_lduseyear_building)
    EditText etLduseyearBuilding;
    @BindView(R.id.et_ldjzarea_building)
    EditText etLdjzareaBuilding;
    @BindView(R.id.et_ldusearea_building)
    EditText etLduseareaBuilding;
    @BindView(R.id.et_ldjzlicence_building)
    EditText etLdjzlicenceBuilding;
    @BindView(R.id.et_ldyslicence_building)
    EditText etLdyslicenceBuilding;
    @BindView(R.id.tv_ldjgdata_building)
    TextView tvLdjgdataBuilding;
    @BindView(R.id.bt_del_build)
    Button btDelBuild;
    @BindView(R.id.tv1_ldtype_building)
    TextView tv1LdtypeBuilding;   //类型必填字样
    @BindView(R.id.tv_error)
    TextView tvError;            //内容错误字样
    @BindView(R.id.et_ldremake)
    EditText etLdremake;      //备注

    /**
     * Building type choices for the type picker, filled from CurrencyListUtil.FcType() in
     * initView; each entry's name is shown and its id becomes buildingType.
     */
    ArrayList<CompanyBean> typelist = new ArrayList<CompanyBean>();
    /**
     * Building number choices, reloaded from CurrencyListUtil.FcLouHao() each time the number
     * picker opens; only the chosen entry's name is copied into the number label.
     */
    ArrayList<CompanyBean> baseEvenBusDataBeanfanghao = new ArrayList<>();

    /**
     * Starts empty, and the save checks reject an empty value. It is set either by the type picker
     * or by the loaded detail response.
     */
    private String buildingType = "";   //类型code
    private String page_tag = "";       //界面标识   edit(编辑) add（添加）
    /**
     * Project id from the intent; in edit mode it is replaced by the itemId returned with the
     * building detail.
     */
    private String itemid = "";           //项目id
    private String buildingCode = "";     //楼栋缩写
    /**
     * Building id from the intent in edit mode; it is replaced by the id in the detail response
     * and used by both update and delete.
     */
    private String ldid = "";               //楼栋id

    /**
     * Key listener for the delete confirmation dialog: it consumes the first back-key event, so
     * back does not close the dialog and the user must press one of its buttons.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {

            // Only the first event of a back press (repeat count 0) is consumed; repeats and other
            // keys return false and keep their default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_building_editor);
        // Binds the @BindView fields and the @OnClick handler; the views are null until this runs,
        // so any code that touches them must come after it.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // A switch on a null String throws, so callers must always put "page_tag" in the intent; a
        // value other than "edit" or "add" matches no case and leaves the form in its default
        // state.
        page_tag = getIntent().getStringExtra("page_tag");
        itemid = getIntent().getStringExtra("item_id");
        // Loaded before any picker can open, so the type picker always has its list ready.
        typelist = CurrencyListUtil.FcType();
        switch (page_tag) {
            case "edit":
                // Edit mode: the name field is disabled because the stored name is split back into
                // code and number when loaded. The form is filled when the detail request returns.
                ldid = getIntent().getStringExtra("id");
                btDelBuild.setVisibility(View.VISIBLE);
                etLdnameBuilding.setEnabled(false);
                itemBuildingdetail(ldid);
                break;
            case "add":
                btDelBuild.setVisibility(View.GONE);
                break;
        }
        // The save handler reads page_tag when it is clicked, so it has to be attached after
        // page_tag is set above.
        initClick();
    }

    private void initClick() {
        // The toolbar's right button saves the form. The required checks run in order: type,
        // number, name, service life. Only the first missing field is reported, and no request is
        // sent until all four are present.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (page_tag) {
                    case "edit":
                        if (buildingType.length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                        } else if (tvLdhaoBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请选择楼号", Toast.LENGTH_SHORT).show();
                        } else if (etLdnameBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请填写楼栋名称", Toast.LENGTH_SHORT).show();
                        } else if (etLduseyearBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请填写使用年限", Toast.LENGTH_SHORT).show();
                        } else if (tvLdhaoBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请选择楼号", Toast.LENGTH_SHORT).show();
                        } else {
                            // Arguments go to the update call in its parameter order. The name
                            // text is sent as the building code, and the name joined with the
                            // number is sent as the building name; for example, name "B" and
                            // number "3" give "B3". The area, permit, date, pre-sale and remark
                            // fields may be empty.
                            itemBuildingupdate("" + etLdjzareaBuilding.getText().toString(),
                                    "" + etLduseareaBuilding.getText().toString(),
                                    etLdnameBuilding.getText().toString(), etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                                    "" + etLdjzlicenceBuilding.getText().toString(),
                                    etLduseyearBuilding.getText().toString(),
                                    buildingType,
                                    tvLdjgdataBuilding.getText().toString(),
                                    itemid,
                                    ldid,
                                    etLdyslicenceBuilding.getText().toString(),
                                    etLdremake.getText().toString());
                        }

                        break;
                    case "add":
                        if (buildingType.length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                        } else if (tvLdhaoBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请选择楼号", Toast.LENGTH_SHORT).show();
                        } else if (etLdnameBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请填写楼栋名称", Toast.LENGTH_SHORT).show();
                        } else if (etLduseyearBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请填写使用年限", Toast.LENGTH_SHORT).show();
                        } else if (tvLdhaoBuilding.getText().toString().length() == 0) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请选择楼号", Toast.LENGTH_SHORT).show();
                        } else {
                            // Same argument layout as the update call but with no building id,
                            // since the server creates the record.
                            itemBuildingadd("" + etLdjzareaBuilding.getText().toString(),
                                    "" + etLduseareaBuilding.getText().toString(),
                                    etLdnameBuilding.getText().toString(), etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                                    "" + etLdjzlicenceBuilding.getText().toString(),
                                    etLduseyearBuilding.getText().toString(),
                                    buildingType,
                                    tvLdjgdataBuilding.getText().toString(),
                                    itemid,
                                    etLdyslicenceBuilding.getText().toString(),
                                    etLdremake.getText().toString());
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // The title defaults to the add label. When page_tag is still empty here it matches
        // neither case and that default stays.
        mBarCenterTxt.setText("添加楼栋");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
        switch (page_tag) {
            case "edit":
                mBarCenterTxt.setText("楼栋编辑");
                break;
            case "add":
                mBarCenterTxt.setText("添加楼栋");
                break;
        }
    }

    @OnClick({R.id.tv_ldtype_building, R.id.tv_ldhao_building, R.id.tv_ldjgdata_building, R.id.bt_del_build})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ldtype_building:
                // Hides the soft keyboard before each bottom picker opens, so the picker is not
                // covered.
                PickUtil.KeyBoardCancle(AddBuildingEditorPageActivity.this);
                PickUtil.alertBottomWheelOption(this, typelist, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvLdtypeBuilding.setText(typelist.get(postion).getCompanyName());
                        // The shown label and the stored code come from the same list entry, so
                        // the text and the code sent to the server stay in step.
                        buildingType = (typelist.get(postion).getCompanyId());
                    }
                });
                break;
            case R.id.tv_ldhao_building:
                // Reloading the list on every open replaces the field, so the picker callback
                // indexes the same list that was shown.
                baseEvenBusDataBeanfanghao = CurrencyListUtil.FcLouHao();
                PickUtil.KeyBoardCancle(AddBuildingEditorPageActivity.this);
                PickUtil.alertBottomWheelOption(this, baseEvenBusDataBeanfanghao, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvLdhaoBuilding.setText(baseEvenBusDataBeanfanghao.get(postion).getCompanyName());
                    }
                });
                break;

            case R.id.tv_ldjgdata_building:
                PickUtil.KeyBoardCancle(this);
                // The date picker returns the date already formatted as "yyyy-MM-dd", and that
                // text is sent unchanged as the completion date.
                PickUtil.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new PickUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        tvLdjgdataBuilding.setText(date);
                    }
                });

                break;

            case R.id.bt_del_build:
                // Confirmation dialog with two buttons. btn_n runs the delete and btn_p only
                // closes the dialog.
                MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该楼栋");
                // Attached before show so the back key cannot close the dialog while it is
                // visible.
                myDialog2.setOnKeyListener(keylistener);

                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_n:
                                // Deletes using ldid, which in edit mode holds the id returned by
                                // the detail request.
                                itemBuildingdelete(ldid);
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });

                break;
        }
    }

    /**
     * 添加楼栋信息
     */
    private void itemBuildingadd(String areaJianzhu, String areaShiyong, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife,
                                 String buildingType, String completionDate, String itemId, String preSaleLicense, String remark) {
        // The session id from SPUtil goes out as the Cookie header, so the server links the
        // request to the logged-in user. The same pattern repeats in the update, detail and delete
        // calls.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));

        // The loading dialog is created before the request and closed first thing in both onError
        // and onResponse, so it goes away whether the call succeeds or fails.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // Posts a JSON body built by Gson from an ItemBuildingAddBean; its constructor order must
        // match the argument order used by the save handler.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemBuilding/add")
                .headers(map)
                .content(new Gson().toJson(new ItemBuildingAddBean(areaJianzhu, areaShiyong, buildingCode, buildingName, buildingPermit, buildingServiceLife, buildingType, completionDate, itemId, preSaleLicense, remark)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddBuildingEditorPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. Any other code only shows a failure
                        // toast and leaves the form open so the user can retry.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(AddBuildingEditorPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                // The "house_add" string is the signal that subscribers elsewhere
                                // use to refresh their building lists. It is posted before finish
                                // so the event goes out while this activity is still closing.
                                EventBus.getDefault().post("house_add");
                                finish();
                            } catch (Exception e) {

                            }

                        } else {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 修改楼栋信息
     */
    private void itemBuildingupdate(String areaJianzhu, String areaShiyong, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String id, String preSaleLicense, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));

        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // Same request shape as add, but it uses the ItemBuildingAddBean constructor that also
        // takes the building id, so the server knows which record to update.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemBuilding/update")
                .headers(map)
                .content(new Gson().toJson(new ItemBuildingAddBean(areaJianzhu, areaShiyong, buildingCode, buildingName, buildingPermit, buildingServiceLife, buildingType, completionDate, itemId, id, preSaleLicense, remark)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddBuildingEditorPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("根据企业id查询该企业下的所有项目", "onResponse: " + new Gson().toJson(response));
                        // Success posts the same "house_add" event as add, so listeners refresh
                        // the same way after an edit.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                Toast.makeText(AddBuildingEditorPageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("house_add");
                                finish();
                            } catch (Exception e) {

                            }

                        } else {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 查询楼栋详情
     */
    private void itemBuildingdetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));

        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        // Sends only the building id, wrapped in CompanyTypeItemListBean, and the response is
        // parsed by ItemBuildingDetailCallback into ItemBuildingDetailDataBean.
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemBuilding/detail")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemBuildingDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddBuildingEditorPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemBuildingDetailDataBean response, int id) {
                        Log.e("查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        // Non-zero codes only toast, so the edit form stays empty.
                        if (response.getHttpCode().equals("0")) {
                            // Replaces the label text once data has loaded; the type is then
                            // locked because the type field is disabled just below.
                            tv1LdtypeBuilding.setText("类型");
                            buildingType = response.getData().getBuildingType();
                            tvLdtypeBuilding.setEnabled(false);
                            // Maps type codes "1" to "6" to display labels; any other code matches
                            // no case and leaves the type label unchanged, while buildingType
                            // still holds the raw code.
                            switch (buildingType) {
                                case "1":
                                    tvLdtypeBuilding.setText("住宅房产");      //类型code = 1
                                    break;
                                case "2":
                                    tvLdtypeBuilding.setText("商业房产");
                                    break;
                                case "3":
                                    tvLdtypeBuilding.setText("商住俩用");        //类型code = 3
                                    break;
                                case "4":
                                    tvLdtypeBuilding.setText("别墅");            //类型code = 4
                                    break;
                                case "5":
                                    tvLdtypeBuilding.setText("办公楼");          //类型code = 5
                                    break;
                                case "6":
                                    tvLdtypeBuilding.setText("其他");            //类型code = 6
                                    break;
                            }
                            // The name was saved as code plus building number, so the number is
                            // recovered by deleting the code from the name. For example, code "A"
                            // and name "A12" give "12". When the name starts with the code only
                            // that leading code is removed, so a code that also appears inside the
                            // number part is kept there.
                            etLdnameBuilding.setText(response.getData().getBuildingCode());         //楼栋缩写

                            // If the building code or name is null, the lookup throws. The catch
                            // then shows the full stored name as the number, so the form still
                            // fills.
                            try {
                                String tt = response.getData().getBuildingName();
                                tt = tt.startsWith(response.getData().getBuildingCode())
                                        ? tt.substring(response.getData().getBuildingCode().length())
                                        : tt.replace(response.getData().getBuildingCode(), "");
                                tvLdhaoBuilding.setText("" + tt);                             //楼号
                            } catch (Exception e) {
                                tvLdhaoBuilding.setText(response.getData().getBuildingName());
                            }

                            // Prefixed with "" so a non-string service life is shown as text.
                            etLduseyearBuilding.setText("" + response.getData().getBuildingServiceLife());     //使用年限
                            etLdjzareaBuilding.setText(response.getData().getAreaJianzhu());                   //建筑面积
                            etLduseareaBuilding.setText(response.getData().getAreaShiyong());                  //使用面积
                            etLdjzlicenceBuilding.setText(response.getData().getBuildingPermit());             //建筑许可证
                            etLdyslicenceBuilding.setText(response.getData().getPreSaleLicense());            //预售许可证
                            // Splitting on whitespace and taking the first piece keeps only the
                            // leading date when the stored value also has a time part after a
                            // space. If the value is null, the catch falls back to the raw value.
                            try {
                                String[] tt = response.getData().getCompletionDate().split("\\s+");
                                tvLdjgdataBuilding.setText("" + tt[0]);                              //竣工日期
                            } catch (Exception e) {
                                tvLdjgdataBuilding.setText(response.getData().getCompletionDate());
                            }
                            // A null remark becomes an empty field instead of being passed to
                            // setText.
                            etLdremake.setText(response.getData().getRemark() == null ? "" : "" + response.getData().getRemark());                  //备注
                            // These overwrite the intent values, so the later update and delete
                            // calls use the ids the server returned.
                            ldid = response.getData().getId();
                            itemid = response.getData().getItemId();

                        } else {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 删除楼栋
     */
    private void itemBuildingdelete(String id) {
        // Sends only the building id, like the detail request, in a CompanyTypeItemListBean body.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));

        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemBuilding/delete")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(AddBuildingEditorPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("删除楼栋", "onResponse: " + new Gson().toJson(response));
                        // On success the page closes, and "house_add" is posted so list screens
                        // drop the deleted building.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddBuildingEditorPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                            EventBus.getDefault().post("house_add");
                        } else {
                            // Failure codes are shown both in the inline error label and in a
                            // toast, so the message stays visible after the toast fades.
                            switch (response.getHttpCode()) {
                                // Both "100002" and "100005" get the message saying the building
                                // still has units and cannot be deleted; every other non-zero code
                                // gets the generic delete failure text.
                                case "100002":
                                case "100005":
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("该楼栋下有单元不可删除");
                                    Toast.makeText(AddBuildingEditorPageActivity.this, "该楼栋下有单元不可删除", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("删除失败");
                                    Toast.makeText(AddBuildingEditorPageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }


}
