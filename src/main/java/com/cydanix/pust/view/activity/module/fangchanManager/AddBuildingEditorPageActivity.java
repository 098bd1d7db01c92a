/*
 * Lets a user create, edit or delete one building record of a property item, with a grid of up to
 * nine images. The launching intent's page_tag picks the mode: add shows an empty form, while edit
 * loads the record by its id, locks the name field and shows the delete button. On the title-bar
 * action, click checks the form and uploads any local images first. It then posts the collected
 * fields as one JSON body to an add or update endpoint. The detail, add, update and delete calls
 * share the loading overlay, and the type list is fetched once in initView so the type picker has
 * entries to offer.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.SelectImgHelper;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.FcTypeBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemBuildingDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemBuildingAddBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemBuildingDetailCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import retrofit2.Call;

/**
 * @describe：添加楼栋页面
 */

public class AddBuildingEditorPageActivity extends BaseActivity {
    @BindView(R.id.tv_ldtype_building)
    TextView tvLdtypeBuilding;
    /**
     * Shows the building number picked from CurrencyListUtil.FcLouHao; its text is appended to the
     * name field's text to form the building name that is sent.
     */
    @BindView(R.id.tv_ldhao_building)
    TextView tvLdhaoBuilding;
    /**
     * Its text is sent as the building code and is also the prefix of the building name; edit mode
     * disables it so that prefix cannot change.
     */
    @BindView(R.id.et_ldname_building)
    EditText etLdnameBuilding;
    @BindView(R.id.et_ldjzarea_building)
    EditText etLdjzareaBuilding;
    @BindView(R.id.et_lduseyear_building)
    EditText etLduseyearBuilding;
    @BindView(R.id.et_lduseare_building)
    EditText etLduseareaBuilding;
    /**
     * Holds the completion date as plain text, either from the time picker or as the first token
     * of the loaded date, and is sent unchanged.
     */
    @BindView(R.id.tv_ldjgdata_building)
    TextView tvLdjgdataBuilding;
    @BindView(R.id.bt_del_build)
    Button btDelBuild;
    /**
     * Label beside the type field; the detail reply sets it to "类型" once the type is fixed.
     */
    @BindView(R.id.tv1)
    TextView tv1LdtypeBuilding;
    @BindView(R.id.et_ldremake)
    EditText etLdremake;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Stays hidden until a delete request fails, then shows why.
     */
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.et_floorarea_building)
    EditText et_floorarea_building;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    /**
     * Shows the image count over the limit, for example "3/9" with three images in the grid.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Replaced by the type request's reply in initView; stays empty until that request succeeds.
     */
    List<FcTypeBean.DataEntity> typelist = new ArrayList<>();//需要展示的数据类型
    ArrayList<CompanyBean> baseEvenBusDataBeanfanghao = new ArrayList<>();//需要展示的数据类型
    /**
     * Server code of the chosen type, not its label. It is empty until a type is picked or the
     * detail loads, and click refuses to submit while it is empty.
     */
    private String buildingType = "";
    /**
     * Mode read from the intent; initView and click both branch on "add" and "edit", and click
     * submits nothing for any other value.
     */
    private String page_tag = "";
    /**
     * Id of the owning item from the intent's item_id extra; sent with add and update, and
     * overwritten by the loaded detail in edit mode.
     */
    private String itemid = "";
    private String buildingCode = "";
    /**
     * Owns the image grid and its paths; click reads the paths from it and onActivityResult feeds
     * picker results into it.
     */
    private SelectImgHelper selectImgHelper;
    /**
     * Id of the building being edited; empty in add mode, so delete and update use it only in edit
     * mode.
     */
    private String ldid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_building_editor);
        // Binding must follow setContentView so that every @BindView field finds its view in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("添加楼栋");
        // Every submit goes through click, which validates the form and branches on page_tag.
        titleRightListener("完成", v -> click());
        page_tag = getIntent().getStringExtra("page_tag");
        switch (page_tag) {
            case "add":
                setTitle("添加楼栋");
                break;
            case "edit":
                setTitle("楼栋编辑");
                break;
        }
        itemid = getIntent().getStringExtra("item_id");
        //图片
        selectImgHelper = new SelectImgHelper(rvImg, this, 9, count -> {
            // Called by the helper whenever its image count changes; the limit of 9 passed to the
            // helper matches the denominator shown here.
            tvCount.setText(count + "/9");
        }, true);
        // The helper is built before this switch because the edit branch's detail request fills it
        // with the stored image URLs.
        switch (page_tag) {
            case "add":
                btDelBuild.setVisibility(View.GONE);
                break;
            case "edit":
                // The id must be read before itemBuildingdetail uses it; the reply later replaces
                // it with the id the server returns.
                ldid = getIntent().getStringExtra("id");
                btDelBuild.setVisibility(View.VISIBLE);
                // The name forms the prefix of the building name, so edit mode locks it and hides
                // the edit icon.
                etLdnameBuilding.setEnabled(false);
                ivEdit.setVisibility(View.GONE);
                itemBuildingdetail(ldid);
                break;
        }

        //获取房产类型列表
        NotEmptyHashMap<String, Object> params = CommonTool.getParam();
        // Requests only the top-level ITEMTYPE entries, with child set to false; the reply arrives
        // asynchronously, so taps on the type field do nothing until it lands.
        params.put("child", false);
        params.put("type", "ITEMTYPE");

        RetrofitClient.client()
                .getFCType(RetrofitClient.createBody(params))
                .enqueue(new BaseRetrofitCallback<FcTypeBean>() {
                    @Override
                    public void onSuccess(Call<FcTypeBean> call, FcTypeBean dataBeans) {
                        // Only a reply code of "0" replaces the list; any other code leaves the
                        // previous list in place.
                        if (dataBeans.getHttpCode().equals("0")) {
                            typelist = dataBeans.getData();
                        }
                    }
                });

    }

    /**
     * Validates the required fields for the current mode, then submits. Any image upload happens
     * first, and the add or update request is sent only from the upload callback.
     */
    private void click() {
        switch (page_tag) {
            case "edit":
                // The checks run in order, and the first one that fails shows its toast and
                // returns without sending anything.
                if (buildingType.length() == 0) {
                    toast("请选择类型");
                    return;
                }
                if (tvLdhaoBuilding.getText().toString().length() == 0) {
                    toast("请选择楼号");
                    return;
                }
                if (etLdnameBuilding.getText().toString().length() == 0) {
                    toast("请填写楼栋名称");
                    return;
                }
                if (etLduseyearBuilding.getText().toString().length() == 0) {
                    toast("请填写使用年限");
                    return;
                }
                if (tvLdhaoBuilding.getText().toString().length() == 0) {
                    toast("请选择楼号");
                    return;
                }
                // With at least one image in the grid, entries containing "http" count as already
                // stored URLs and only the rest are uploaded. For example, two stored URLs plus
                // one new path upload one file and send three URLs joined by
                // CommonTool.listToString.
                if (selectImgHelper.getGridImageAdapter() != null && selectImgHelper.getGridImageAdapter().getList().size() > 0) {
                    List<String> paths = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    for (String item : selectImgHelper.getPaths()) {
                        if (item.contains("http")) {
                            urls.add(item);
                        } else {
                            paths.add(item);
                        }
                    }
                    if (paths.size() > 0) {
                        // The update runs inside the upload callback, so it waits for the new
                        // URLs, which are appended after the stored ones.
                        CommonTool.uploadMultiFile(this, paths, files -> {
                            urls.addAll(files);
                            String headPic = CommonTool.listToString(urls);
                            // buildingName is the name field's text followed by the number text,
                            // for example "A" and "3" give "A3"; itemBuildingdetail strips that
                            // prefix back off.
                            itemBuildingupdate(etLdjzareaBuilding.getText().toString(),
                                    etLduseareaBuilding.getText().toString(),
                                    etLdnameBuilding.getText().toString(),
                                    etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                                    headPic,
                                    etLduseyearBuilding.getText().toString(),
                                    buildingType,
                                    tvLdjgdataBuilding.getText().toString(),
                                    itemid, ldid, etLdremake.getText().toString(), et_floorarea_building.getText().toString());
                        });
                    } else {
                        // No new files, so only the stored URLs still in the grid are sent, and
                        // images removed by the user drop out of the permit field.
                        String headPic = CommonTool.listToString(urls);
                        itemBuildingupdate(etLdjzareaBuilding.getText().toString(),
                                etLduseareaBuilding.getText().toString(),
                                etLdnameBuilding.getText().toString(),
                                etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                                headPic,
                                etLduseyearBuilding.getText().toString(),
                                buildingType,
                                tvLdjgdataBuilding.getText().toString(),
                                itemid, ldid, etLdremake.getText().toString(), et_floorarea_building.getText().toString());
                    }
                } else {
                    // An empty grid sends an empty permit string, which clears any stored images.
                    itemBuildingupdate(etLdjzareaBuilding.getText().toString(),
                            etLduseareaBuilding.getText().toString(),
                            etLdnameBuilding.getText().toString(),
                            etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                            "",
                            etLduseyearBuilding.getText().toString(),
                            buildingType,
                            tvLdjgdataBuilding.getText().toString(),
                            itemid, ldid, etLdremake.getText().toString(), et_floorarea_building.getText().toString());
                }

                break;
            case "add":
                if (buildingType.length() == 0) {
                    toast("请选择类型");
                    return;
                }
                if (tvLdhaoBuilding.getText().toString().length() == 0) {
                    toast("请选择楼号");
                    return;
                }
                if (etLdnameBuilding.getText().toString().length() == 0) {
                    toast("请填写楼栋名称");
                    return;
                }
                if (etLduseyearBuilding.getText().toString().length() == 0) {
                    toast("请填写使用年限");
                    return;
                }
                if (tvLdhaoBuilding.getText().toString().length() == 0) {
                    toast("请选择楼号");
                    return;
                }
                // Add mode uploads every path in the grid and submits only after the upload
                // callback returns the URLs.
                if (selectImgHelper.getGridImageAdapter() != null && selectImgHelper.getGridImageAdapter().getList().size() > 0) {
                    CommonTool.uploadMultiFile(this, selectImgHelper.getPaths(), files -> {
                        String headPic = CommonTool.listToString(files);
                        itemBuildingadd(etLdjzareaBuilding.getText().toString(),
                                etLduseareaBuilding.getText().toString(),
                                etLdnameBuilding.getText().toString(),
                                etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                                headPic,
                                etLduseyearBuilding.getText().toString(),
                                buildingType,
                                tvLdjgdataBuilding.getText().toString(),
                                itemid, etLdremake.getText().toString(), et_floorarea_building.getText().toString());
                    });
                } else {
                    // With no images, the permit field is sent as an empty string.
                    itemBuildingadd(etLdjzareaBuilding.getText().toString(),
                            etLduseareaBuilding.getText().toString(),
                            etLdnameBuilding.getText().toString(),
                            etLdnameBuilding.getText().toString() + tvLdhaoBuilding.getText().toString(),
                            "",
                            etLduseyearBuilding.getText().toString(),
                            buildingType,
                            tvLdjgdataBuilding.getText().toString(),
                            itemid, etLdremake.getText().toString(), et_floorarea_building.getText().toString());
                }


                break;
        }
    }

    /**
     * Routes taps on the three picker fields and on the delete button; each picker hides the soft
     * keyboard first so the bottom sheet is not covered.
     */
    @OnClick({R.id.tv_ldtype_building, R.id.tv_ldhao_building, R.id.tv_ldjgdata_building, R.id.bt_del_build})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ldtype_building:
                // Taps are ignored until the type request has filled typelist.
                if (typelist.size() > 0) {
                    hideSoftKeyboard();
                    PickUtil.alertBottomWheelOption(mContext, typelist, i -> {
                        tvLdtypeBuilding.setText(typelist.get(i).getName());
                        // The label is shown to the user, while the code is what validation and
                        // submission use.
                        buildingType = typelist.get(i).getCode();
                    });
                }
                break;
            case R.id.tv_ldhao_building:
                // The list is rebuilt from CurrencyListUtil.FcLouHao on each tap, and the chosen
                // entry's company-name text becomes the number.
                baseEvenBusDataBeanfanghao = CurrencyListUtil.FcLouHao();
                hideSoftKeyboard();
                PickUtil.alertBottomWheelOption(mContext, baseEvenBusDataBeanfanghao, i -> {
                    tvLdhaoBuilding.setText(baseEvenBusDataBeanfanghao.get(i).getCompanyName());
                });
                break;
            case R.id.tv_ldjgdata_building:
                hideSoftKeyboard();
                // The picked value is stored as text in the date field and sent unchanged as
                // completionDate.
                TimePickerKt.timerPicker(this, 1, s -> {
                    tvLdjgdataBuilding.setText(s);
                });
                break;
            case R.id.bt_del_build:
                // Deletion runs only from the confirmation dialog's confirm callback, using ldid;
                // only edit mode shows this button.
                XpopupToolKt.showMessageDialog(mContext, "是否删除该楼栋", () -> {
                    itemBuildingdelete(ldid);
                });
                break;
        }
    }

    /**
     * @describe：楼栋添加
     */
    private void itemBuildingadd(String buildingPhysicalArea, String buildingUseArea, String buildingCode, String buildingName, String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String remark, String floorArea) {
        // The overlay shown here is hidden first in both callbacks, so it never stays up after a
        // reply or an error.
        showLoading();
        // Serialises an ItemBuildingAddBean with Gson and posts it as a UTF-8 JSON body; the
        // request is tagged with this activity.
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/itemBuilding/add")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ItemBuildingAddBean(buildingPhysicalArea, buildingUseArea, buildingCode, buildingName, buildingPermit, buildingServiceLife,
                        buildingType, completionDate, itemId, remark, floorArea)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        hideLoading();
                        toast("网络异常，添加失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        hideLoading();
                        // Success is decided by the body's code "0", not by the HTTP status. Other
                        // codes toast the server's message and keep the form open so it can be
                        // sent again.
                        if (response.getHttpCode().equals("0")) {
                            toast("添加成功");
                            finishOk();
                        } else {
                            toast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * @describe：楼栋修改
     */
    private void itemBuildingupdate(String buildingPhysicalArea, String buildingUseArea, String buildingCode, String buildingName,
                                    String buildingPermit, String buildingServiceLife, String buildingType, String completionDate, String itemId, String id, String remark, String floorArea) {
        showLoading();
        // Same request shape as add, but this bean constructor also takes the building id after
        // itemId, which tells the server which record to change.
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/itemBuilding/update")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new ItemBuildingAddBean(buildingPhysicalArea, buildingUseArea, buildingCode, buildingName, buildingPermit, buildingServiceLife,
                        buildingType, completionDate, itemId, id, remark, floorArea)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        hideLoading();
                        toast("网络异常，修改失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        hideLoading();
                        // On "0" the activity closes through finishOk; on other codes the server's
                        // message is shown and the form stays editable.
                        if (response.getHttpCode().equals("0")) {
                            toast("修改成功");
                            finishOk();
                        } else {
                            toast(response.getMsg());

                        }

                    }
                });
    }

    /**
     * @describe：楼栋查询
     */
    private void itemBuildingdetail(String id) {
        // Loads one building by id and fills the form. The reply also fixes the type, and the
        // image URLs it loads are later treated as already stored by click.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/itemBuilding/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemBuildingDetailCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(ItemBuildingDetailDataBean response, int i) {
                        hideLoading();
                        // A non-zero code leaves the form blank, and no message is shown.
                        if (response.getHttpCode().equals("0")) {
                            tv1LdtypeBuilding.setText("类型");
                            buildingType = response.getData().getBuildingType();
                            // The type cannot change in edit mode: the field is disabled and
                            // buildingType holds the loaded code, which satisfies click's type
                            // check.
                            tvLdtypeBuilding.setEnabled(false);
                            // Codes "1" to "6" map to fixed labels; any other code leaves the type
                            // text unset while buildingType still carries the code.
                            switch (buildingType) {
                                case "1":
                                    tvLdtypeBuilding.setText("住宅房产");
                                    break;
                                case "2":
                                    tvLdtypeBuilding.setText("商业房产");
                                    break;
                                case "3":
                                    tvLdtypeBuilding.setText("商住俩用");
                                    break;
                                case "4":
                                    tvLdtypeBuilding.setText("别墅");
                                    break;
                                case "5":
                                    tvLdtypeBuilding.setText("办公楼");
                                    break;
                                case "6":
                                    tvLdtypeBuilding.setText("其他");
                                    break;
                            }
                            // The stored code goes back into the name field, which is the inverse
                            // of how click builds the building name.
                            etLdnameBuilding.setText(response.getData().getBuildingCode());
                            try {
                                // Recovers the number by removing the code from the front of the
                                // name: code "A" and name "A3" give "3". If the name does not
                                // start with the code, every occurrence of the code is removed
                                // instead, and any exception shows the full name.
                                String result = response.getData().getBuildingName().startsWith(response.getData().getBuildingCode())
                                        ? response.getData().getBuildingName().substring(response.getData().getBuildingCode().length())
                                        : response.getData().getBuildingName().replace(response.getData().getBuildingCode(), "");
                                tvLdhaoBuilding.setText(result + "");
                            } catch (Exception ignore) {
                                tvLdhaoBuilding.setText(response.getData().getBuildingName());
                            }
                            etLduseyearBuilding.setText(response.getData().getBuildingServiceLife() + "");
                            etLdjzareaBuilding.setText(response.getData().getAreaJianzhu());
                            etLduseareaBuilding.setText(response.getData().getAreaShiyong());

                            // Images load only when the permit string is non-empty; these URLs
                            // contain "http", so click later re-sends them without uploading.
                            if (!TextUtils.isEmpty(response.getData().getBuildingPermit())) {
                                selectImgHelper.refreshImgUrl(CommonTool.strToList(response.getData().getBuildingPermit()), true);
                                tvCount.setText(CommonTool.strToList(response.getData().getBuildingPermit()).size() + "/9");
                            }
                            try {
                                // Keeps the text before the first run of whitespace, so a value "D
                                // T" shows "D"; if this throws, the catch shows the raw value.
                                String[] split = response.getData().getCompletionDate().split("\\s+");
                                tvLdjgdataBuilding.setText(split[0] + "");
                            } catch (Exception ignore) {
                                tvLdjgdataBuilding.setText(response.getData().getCompletionDate());
                            }
                            // A null remark is shown as an empty field so that no placeholder text
                            // appears.
                            etLdremake.setText(response.getData().getRemark() == null ? "" : response.getData().getRemark());
                            // Both ids come from the reply, so later update and delete calls use
                            // the server's values.
                            ldid = response.getData().getId();
                            itemid = response.getData().getItemId();
                        }
                    }
                });
    }


    /**
     * @describe：楼栋删除
     */
    private void itemBuildingdelete(String id) {
        // Posts the building id as JSON; on success the activity closes through finishOk,
        // otherwise the error text appears under the form.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://api.property.example/property-item-web/itemBuilding/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        hideLoading();
                        toast("网络异常，删除失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int i) {
                        hideLoading();
                        // Only code "0" counts as deleted.
                        if (response.getHttpCode().equals("0")) {
                            toast("删除成功");
                            finishOk();
                        } else {
                            // Codes "100002" and "100005" both get the message that units under
                            // the building block deletion; any other non-zero code gets a generic
                            // failure. Either way tvError stays visible.
                            switch (response.getHttpCode()) {
                                case "100002":
                                case "100005":
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("该楼栋下有单元不可删除");
                                    toast("该楼栋下有单元不可删除");
                                    break;
                                default:
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("删除失败");
                                    toast("删除失败");
                                    break;
                            }
                        }
                    }
                });
    }

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent's result handling runs first, before the image picker result is read.
        super.onActivityResult(requestCode, resultCode, data);
        // PictureSelectorTool extracts the selected images from the result, and a null list is
        // ignored.
        List selectList = PictureSelectorTool.getListResult(resultCode, requestCode, data);
        if (selectList != null) {
            // A non-null list replaces the grid through refreshImg, and the count text is reset
            // from the list's size.
            selectImgHelper.refreshImg(selectList);
            tvCount.setText(selectList.size() + "/9");
        }
    }
}
