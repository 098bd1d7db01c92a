/*
 * Collects a range of units for one building and sends it to the server as a single add request.
 * The type and the numbering scheme are picked from bottom wheel pickers. The building is picked
 * in ChooeseCellOrLouPageActivity and comes back as a sticky EventBus event tagged "lou". The
 * start and end entries are then picked from the list that matches the chosen scheme. When the
 * toolbar's right text is tapped, every field is checked in order, the unit names from start to
 * end are joined with commas, and they are posted as JSON; on success the screen closes and posts
 * "house_add" on EventBus.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.ItemUnitAddDataBean;
import com.cydanix.pust.callback.BaseCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form state lives in the fields below and is filled only by the pickers and the EventBus
 * subscriber; nothing is sent until the toolbar button passes validation.
 */
public class AddCellPageActivity extends BaseActivity {

    @BindView(R.id.tv_xztype_units)
    TextView tvXztypeUnits;
    @BindView(R.id.tv_xzld_units)
    TextView tvXzldUnits;
    @BindView(R.id.tv_dycode_units)
    TextView tvDycodeUnits;
    @BindView(R.id.tv_dyshuliangstar_units)
    TextView tvDyshuliangstarUnits;
    @BindView(R.id.tv_dyshuliangend_units)
    TextView tvDyshuliangendUnits;
    @BindView(R.id.et_dycengshu_units)
    EditText etDycengshuUnits;
    @BindView(R.id.bt_del_build)
    Button btDelBuild;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Options for the type wheel, loaded in initData; the chosen item's companyId becomes
     * buildingType, which the building picker needs.
     */
    ArrayList<CompanyBean> typelist = new ArrayList<>();
    /**
     * Numbering-scheme options; the chosen companyId ("1", "2" or "3") decides which
     * CurrencyListUtil list supplies the start and end entries and the names sent to the server.
     */
    ArrayList<CompanyBean> cellnumlist = new ArrayList<>();

    /**
     * Read from the intent; only the value "add" changes the UI, hiding the delete button and
     * setting the title.
     */
    private String page_tag = "";
    private String itemid = "";
    private String buildingType = "";
    /**
     * Id of the currently chosen numbering scheme; an empty string means none is chosen, so
     * neither the start nor the end picker opens.
     */
    private String tvDycodeUnitsid = "";
    /**
     * Set only by onMoonEvent; an empty value blocks submission.
     */
    private String buildingId = "";//楼栋id
    private String buildingName = "";//楼栋名称

    /**
     * companyId of the chosen start entry. The submit handler parses it as an int and uses it as a
     * 1-based position in the scheme's list, so a start of "1" means index 0.
     */
    private String startag = "";
    /**
     * companyId of the chosen end entry, read the same way as startag; the range from start to end
     * is inclusive.
     */
    private String endtag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cell_page);


        ButterKnife.bind(AddCellPageActivity.this);

        // The guard avoids EventBus's error on registering the same subscriber twice; once
        // registered, any pending sticky BaseEvenBusDataBean is delivered straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events reaching a destroyed activity and its released views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //    接收选择的楼栋
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean dataBean) {
        if (dataBean.getTag().equals("lou")) {
            buildingId = dataBean.getId();
            buildingName = dataBean.getName();
            tvXzldUnits.setText(buildingName);
            // Removing the sticky event stops the same building being delivered again to a later
            // instance of this screen.
            EventBus.getDefault().removeStickyEvent(dataBean);
        }
    }


    @Override
    protected void initView() {
        // Both extras come from the launching screen; item_id is forwarded to the building picker
        // and sent with the request.
        page_tag = getIntent().getStringExtra("page_tag");
        itemid = getIntent().getStringExtra("item_id");
        // initData loads the picker lists that onViewClicked relies on.
        initData();
        initClick();
    }

    private void initClick() {
        // Validates in a fixed order and stops at the first failure, showing a toast and revealing
        // tvError: type, building, scheme, start, end, end not below start, floor count present,
        // and floor count at most 99.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buildingType.length() == 0) {
                    Toast.makeText(AddCellPageActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                    tvError.setVisibility(View.VISIBLE);
                } else if (buildingId.length() == 0) {
                    Toast.makeText(AddCellPageActivity.this, "请选择楼栋", Toast.LENGTH_SHORT).show();
                    tvError.setVisibility(View.VISIBLE);
                } else if (tvDycodeUnits.getText().toString().length() == 0) {
                    Toast.makeText(AddCellPageActivity.this, "请选择单元编号", Toast.LENGTH_SHORT).show();
                    tvError.setVisibility(View.VISIBLE);
                } else if (tvDyshuliangstarUnits.getText().toString().length() == 0) {
                    Toast.makeText(AddCellPageActivity.this, "请选择开始层数", Toast.LENGTH_SHORT).show();
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    // If startag cannot be parsed, the exception is swallowed and the checks below
                    // go on.
                    try {
                        Log.e("startag", "onClick: " + Integer.valueOf(startag));
                        if (Integer.valueOf(startag) < 0) {
                            Toast.makeText(AddCellPageActivity.this, "开始层数必须大于0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {

                    }
                    if (tvDyshuliangendUnits.getText().toString().length() == 0) {
                        Toast.makeText(AddCellPageActivity.this, "请选择结束层数", Toast.LENGTH_SHORT).show();
                        tvError.setVisibility(View.VISIBLE);
                    } else if (Integer.valueOf(endtag.toString()) < Integer.valueOf(startag.toString())) {
                        Toast.makeText(AddCellPageActivity.this, "结束层数必须大于开始层数", Toast.LENGTH_SHORT).show();
                        tvError.setVisibility(View.VISIBLE);
                    } else if (etDycengshuUnits.getText().toString().length() == 0) {
                        Toast.makeText(AddCellPageActivity.this, "请填写单元层数", Toast.LENGTH_SHORT).show();
                        tvError.setVisibility(View.VISIBLE);
                    } else if (Integer.valueOf(etDycengshuUnits.getText().toString()) > 99) {
                        Toast.makeText(AddCellPageActivity.this, "单元层数不能超过99层", Toast.LENGTH_SHORT).show();
                        tvError.setVisibility(View.VISIBLE);
                    } else {
                        String unitNum = "";
                        // Walks the inclusive range and appends each entry's name plus a comma.
                        // For example, with scheme "2", start 1 and end 3, the names of unitsa()
                        // entries 0, 1 and 2 are appended. A scheme id outside "1" to "3" appends
                        // nothing.
                        for (int i = Integer.valueOf(startag.toString()); i <= Integer.valueOf(endtag.toString()); i++) {
                            switch (tvDycodeUnitsid) {
                                case "1":
                                    unitNum = unitNum + CurrencyListUtil.unitsNum().get(i - 1).getCompanyName() + ",";
                                    break;
                                case "2":
                                    unitNum = unitNum + CurrencyListUtil.unitsa().get(i - 1).getCompanyName() + ",";
                                    break;
                                case "3":
                                    unitNum = unitNum + CurrencyListUtil.unitsA().get(i - 1).getCompanyName() + ",";
                                    break;
                            }
                        }
                        // The loop leaves a comma after the last name, so the string is passed to
                        // trimFirstAndLastChar with "," before it is sent.
                        unitNum = CurrencyListUtil.trimFirstAndLastChar(unitNum, ",");
                        Log.e("unitNum", "onClick: " + unitNum);
                        tvError.setVisibility(View.INVISIBLE);
                        // The unit orientation is sent as an empty string because this screen has
                        // no field for it.
                        itemUnitadd(buildingId, buildingName, itemid, unitNum, etDycengshuUnits.getText().toString(), "");
                    }
                }
            }
        });
    }

    /**
     * Loads both picker lists before any picker can be opened, then adjusts visibility for the
     * page mode.
     */
    private void initData() {
        cellnumlist = CurrencyListUtil.CellNum();
        typelist = CurrencyListUtil.FcType();
        // Any page_tag other than "add" leaves the delete button as the layout defines it.
        switch (page_tag) {
            case "add":
                btDelBuild.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * The right toolbar text is the submit control wired up in initClick, so it is made visible
     * here.
     */
    @Override
    protected void iniToolBar() {
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
        switch (page_tag) {
            case "add":
                mBarCenterTxt.setText("添加单元");
                break;
        }
    }


    /**
     * Handles the five picker rows. Each selection writes both the visible text and the id field
     * that the submit handler validates.
     */
    @OnClick({R.id.tv_xztype_units, R.id.tv_xzld_units, R.id.tv_dycode_units
            , R.id.tv_dyshuliangstar_units, R.id.tv_dyshuliangend_units})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xztype_units:
                // Only the type's companyId is kept for the request flow; the name is shown for
                // display.
                PickUtil.alertBottomWheelOption(AddCellPageActivity.this, typelist, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvXztypeUnits.setText(typelist.get(postion).getCompanyName());
                        buildingType = typelist.get(postion).getCompanyId();
                    }
                });
                break;
            case R.id.tv_xzld_units://楼栋
                PickUtil.KeyBoardCancle(AddCellPageActivity.this);
                Intent xzlc_intent = null;
                // The building picker is filtered by type, so it refuses to open until a type is
                // chosen. The extras it receives include page_tag "lou", the same tag onMoonEvent
                // waits for.
                if (buildingType.length() != 0) {
                    xzlc_intent = new Intent(AddCellPageActivity.this, ChooeseCellOrLouPageActivity.class);
                    xzlc_intent.putExtra("item_id", itemid);
                    xzlc_intent.putExtra("type", buildingType);
                    xzlc_intent.putExtra("page_tag", "lou");
                    startActivity(xzlc_intent);
                } else {
                    Toast.makeText(AddCellPageActivity.this, "请先选择类型", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_dycode_units://单元编号
                // Changing to a different scheme clears the start and end values, because they
                // index a different list. Picking the same scheme again keeps them.
                PickUtil.alertBottomWheelOption(AddCellPageActivity.this, cellnumlist, new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvDycodeUnits.setText(cellnumlist.get(postion).getCompanyName());
                        if (!cellnumlist.get(postion).getCompanyId().equals(tvDycodeUnitsid)) {
                            tvDyshuliangstarUnits.setText("");
                            tvDyshuliangendUnits.setText("");
                            startag = "";
                            endtag = "";
                        }
                        // Stored after the comparison above, so the comparison sees the previous
                        // scheme.
                        tvDycodeUnitsid = cellnumlist.get(postion).getCompanyId();
                    }
                });
                break;
            case R.id.tv_dyshuliangstar_units:
                PickUtil.KeyBoardCancle(AddCellPageActivity.this);
                // Maps the scheme id to a picker branch. It stays -1 when no scheme is chosen, and
                // then the switch below opens nothing.
                int startType = -1;
                switch (tvDycodeUnitsid) {
                    case "1":
                        startType = 0;
                        break;
                    case "2":
                        startType = 1;
                        break;
                    case "3":
                        startType = 2;
                        break;
                }
                switch (startType) {
                    case 0:
                        // The shown name and the stored companyId come from the same list
                        // position, so startag and the display stay in step.
                        PickUtil.alertBottomWheelOption(AddCellPageActivity.this, CurrencyListUtil.unitsNum(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDyshuliangstarUnits.setText(CurrencyListUtil.unitsNum().get(postion).getCompanyName());
                                startag = CurrencyListUtil.unitsNum().get(postion).getCompanyId();
                            }
                        });
                        break;
                    case 1:
                        // Same as the first branch but reads unitsa(), matching scheme "2".
                        PickUtil.alertBottomWheelOption(AddCellPageActivity.this, CurrencyListUtil.unitsa(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDyshuliangstarUnits.setText(CurrencyListUtil.unitsa().get(postion).getCompanyName());
                                startag = CurrencyListUtil.unitsa().get(postion).getCompanyId();
                            }
                        });
                        break;
                    case 2:
                        // Same pattern using unitsA(), matching scheme "3".
                        PickUtil.alertBottomWheelOption(AddCellPageActivity.this, CurrencyListUtil.unitsA(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDyshuliangstarUnits.setText(CurrencyListUtil.unitsA().get(postion).getCompanyName());
                                startag = CurrencyListUtil.unitsA().get(postion).getCompanyId();
                            }
                        });
                        break;
                }
                break;
            case R.id.tv_dyshuliangend_units:
                PickUtil.KeyBoardCancle(AddCellPageActivity.this);
                // Mirrors the start picker but fills endtag; both must come from the same list for
                // the range loop to index correctly.
                int endType = -1;
                switch (tvDycodeUnitsid) {
                    case "1":
                        endType = 0;
                        break;
                    case "2":
                        endType = 1;
                        break;
                    case "3":
                        endType = 2;
                        break;
                }
                switch (endType) {
                    case 0:
                        // The end value is taken from unitsNum() when the scheme is "1", matching
                        // the list the submit loop indexes.
                        PickUtil.alertBottomWheelOption(AddCellPageActivity.this, CurrencyListUtil.unitsNum(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDyshuliangendUnits.setText(CurrencyListUtil.unitsNum().get(postion).getCompanyName());
                                endtag = CurrencyListUtil.unitsNum().get(postion).getCompanyId();
                            }
                        });
                        break;
                    case 1:
                        PickUtil.alertBottomWheelOption(AddCellPageActivity.this, CurrencyListUtil.unitsa(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDyshuliangendUnits.setText(CurrencyListUtil.unitsa().get(postion).getCompanyName());
                                endtag = CurrencyListUtil.unitsa().get(postion).getCompanyId();
                            }
                        });
                        break;
                    case 2:
                        PickUtil.alertBottomWheelOption(AddCellPageActivity.this, CurrencyListUtil.unitsA(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvDyshuliangendUnits.setText(CurrencyListUtil.unitsA().get(postion).getCompanyName());
                                endtag = CurrencyListUtil.unitsA().get(postion).getCompanyId();
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * 添加单元
     *
     * @param building_id      楼栋 id
     * @param bulid_name       楼栋名称
     * @param item_id          小区id
     * @param unit_orienttno   单元编号，逗号分隔
     * @param floor_count      层数
     * @param unit_orientation 单元朝向
     */
    private void itemUnitadd(final String building_id, final String bulid_name, final String item_id, final String unit_orienttno, final String floor_count, final String unit_orientation) {
        // The session id from SPUtil goes in a Cookie header to authenticate the request.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(this) + "");
        // The loading dialog is closed in both onError and onResponse, so it does not stay open
        // after the call ends.
        final Dialog dia = PickUtil.createLoadingDialog(this, "请等待");
        // Serialises an ItemUnitAddDataBean built from the parameters into JSON and posts it to
        // the itemUnit/add path under Constant.BaseUrl. BaseCallback delivers the parsed BaseInfo
        // to onResponse.
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/itemUnit/add").headers(headers).content(new Gson().toJson(new ItemUnitAddDataBean(building_id, bulid_name, item_id, unit_orienttno, floor_count, unit_orientation))).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                PickUtil.closeDialog(dia);
                // A transport failure only shows a toast; the form keeps its values, so the user
                // can tap submit again.
                Toast.makeText(AddCellPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dia);
                Log.e("添加单元", "onResponse: " + new Gson().toJson(response));
                // An httpCode of "0" means success; any other code is handled in the switch below.
                if (response.getHttpCode().equals("0")) {
                    try {
                        Toast.makeText(AddCellPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                        // After finish, the plain string "house_add" is posted so that any
                        // subscriber listening for it can react to the new units.
                        EventBus.getDefault().post("house_add");
                    } catch (Exception e) {

                    }
                } else {
                    // Two server codes get specific messages, written to both a toast and tvError;
                    // any other code falls back to a generic failure message.
                    switch (response.getHttpCode()) {
                        case "100004":
                            Toast.makeText(AddCellPageActivity.this, "该类型下的楼栋名称已存在，不可重复添加", Toast.LENGTH_SHORT).show();
                            tvError.setText("该类型下的楼栋名称已存在，不可重复添加");
                            break;
                        case "100006":
                            Toast.makeText(AddCellPageActivity.this, "单元编号与单元数不匹配", Toast.LENGTH_SHORT).show();
                            tvError.setText("单元编号与单元数不匹配");
                            break;
                        default:
                            Toast.makeText(AddCellPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            tvError.setText("添加失败");
                            break;
                    }

                }
            }
        });
    }
}
