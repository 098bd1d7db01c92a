/*
 * Drives one screen that adds, edits, shows or replaces a metering device, with the mode chosen by
 * the "tag" intent extra and the meter kind by "equipmentType". initView sets the title, which
 * fields can be edited and the submit action for each mode. The edit, see and replace modes then
 * load the device through equipmentdetail, whose response fills the form and overwrites shared
 * fields such as the levels, parent, relation and state. Submitting checks the form, asks for
 * confirmation and posts JSON to the add, update or replace endpoint, and a success ends the
 * screen with RESULT_OK. Position and parent device are picked in other screens and come back
 * through onActivityResult with request codes 140 and 141.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.EquipmentRecordAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.EquipmentReplaceResponse;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentAddBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentReplaceBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.EquipmentReplaceResponseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentDetailCallback;
import com.cydanix.pust.view.dialog.EnergyEditSureDialog;
import com.cydanix.pust.view.dialog.MessageDialog;
import com.cydanix.pust.view.dialog.TipFinishDialog;
import com.lxj.xpopup.XPopup;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class AddSheBeiPageActivity extends BaseActivity {
    @BindView(R.id.et_sbcode)
    EditText etSbcode;
    @BindView(R.id.tv_sssj_sb)
    TextView tvSssjSb;
    @BindView(R.id.ll_sssj_sb)
    LinearLayout llSssjSb;
    @BindView(R.id.tv_gl_sb)
    EditText tvGlSb;
    @BindView(R.id.ll_gl_sb)
    LinearLayout llGlSb;
    @BindView(R.id.iv_use)
    ImageView iv_use;
    @BindView(R.id.iv_sbwz)
    ImageView iv_sbwz;
    @BindView(R.id.iv_sjsb)
    ImageView iv_sjsb;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.text)
    TextView tvText;
    @BindView(R.id.tv_yongtu_sb)
    TextView tvYongtuSb;
    @BindView(R.id.ll_yongtu_sb)
    LinearLayout llYongtuSb;

    @BindView(R.id.et_yuzhi)
    EditText etYuZhi;

    @BindView(R.id.et_sbname)
    EditText etSbname;
    @BindView(R.id.et_biaopeilv)
    EditText etBiaopeilv;
    @BindView(R.id.et_chushizhi)
    EditText etChushizhi;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_recyclerview)
    LinearLayout llrecycler;

    /**
     * Relation data for the device position. relationId and relationLevel come from a picked
     * location (request 140) or from the loaded detail. relationName holds the text that picking
     * or loading put in the position field, so the position watcher can tell a pick from typing.
     */
    private String relationId = "";
    /**
     * Level sent with an update. It starts equal to equipmentLevel and becomes the chosen parent's
     * level plus one after a parent is picked (request 141).
     */
    private String editequipmentLevel = "0";
    private String relationLevel = "";
    private String relationName = "";
    /**
     * True while the position text comes from a picked or loaded relation. When false, the submit
     * calls send empty relationId and relationLevel, so a typed position goes without a relation.
     */
    private boolean isSelect;

    /**
     * Device state sent to the server, with "1" shown as 启用 and "0" as 停用. Add mode keeps the
     * default "1"; the other modes take it from the detail.
     */
    private String equipmentState = "1";
    private String equipmentType = "";
    private String itemId = "";
    /**
     * Parent device id. It stays "0" unless add mode gets one from the intent for a non-top-level
     * device, the detail supplies one, or a parent is picked.
     */
    private String parentId = "0";
    /**
     * Level of this device as a string. "0" marks a top-level device: it hides the parent row in
     * add mode, drops the parent from the add and replace confirmation texts, and changes what the
     * parent picker opens.
     */
    private String equipmentLevel = "0";
    private String tag = "";
    /**
     * Device id from the intent in edit, see and replace modes. It keys the detail request, the
     * update and the replace.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_she_bei_page);
        // Binds the @BindView fields and the @OnClick handler to views of the layout set just
        // above.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Item id of the current session. onResume closes the screen when it is empty, and the
        // detail response later replaces it with the device's own item id.
        itemId = UserKt.getItemId();
        tag = getIntent().getStringExtra("tag");
        // A missing extra gives -1, so equipmentType becomes "-1". That value matches no title
        // case, and getType returns an empty name for it.
        equipmentType = getIntent().getIntExtra("equipmentType", -1) + "";
        // Both level fields start from the same extra. A missing extra gives "-1", which counts as
        // not top level because every level check compares with "0".
        editequipmentLevel = equipmentLevel = String.valueOf(getIntent().getIntExtra("equipmentLevel", -1));
        // Any edit that makes the position text differ from relationName clears isSelect, so a
        // typed position sends no relation. Code that sets the text after a pick or load sets
        // relationName first, so its own setText returns early here and keeps isSelect.
        tvGlSb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (relationName.contentEquals(charSequence)) return;
                isSelect = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        switch (tag) {
            case "add":
                // A non-top-level device gets its parent id and name from the caller. The row
                // stays visible but disabled, so the parent cannot be changed while adding.
                if (!equipmentLevel.equals("0")) {
                    parentId = getIntent().getStringExtra("parentId");
                    tvSssjSb.setText(getIntent().getStringExtra("equipmentName"));
                }
                if (equipmentLevel.equals("0")) {
                    llSssjSb.setVisibility(View.GONE);
                }
                llSssjSb.setEnabled(false);

                switch (equipmentType) {
                    case "0":
                        setTitle("添加水表设备");
                        break;
                    case "1":
                        setTitle("添加电表设备");
                        break;
                    case "2":
                        setTitle("添加气表设备");
                        break;
                    case "3":
                        setTitle("添加暖表设备");
                        break;

                    default:
                        break;
                }
                iv_sjsb.setVisibility(View.GONE);
                // Submit for add. sheBtn1bg hides the keyboard when the form passes. The checks
                // below then run in order and stop at the first missing or invalid field with its
                // own toast, and only a full pass reaches the confirmation dialog, whose callback
                // posts the add.
                titleRightListener("完成", (v) -> {
                    sheBtn1bg();
                    if (TextUtils.isEmpty(tvGlSb.getText())) {
                        toast("请选择/输入设备位置");
                        return;
                    }

                    if (etSbcode.getText().toString().length() == 0) {
                        toast("请填写设备编号");
                        return;
                    }
                    if (etSbname.getText().toString().length() == 0) {
                        toast("请填写设备名称");
                        return;
                    }
                    if (etChushizhi.getText().toString().length() == 0) {
                        toast("请填写初始值");
                        return;
                    }
                    if (equipmentState.length() == 0) {
                        toast("请选择设备状态");
                        return;
                    }
                    if (etBiaopeilv.getText().toString().length() == 0) {
                        toast("请填写表倍率");
                        return;
                    }
                    // Rejects a multiplier typed exactly as "0". The check compares text, not a
                    // parsed number.
                    if (etBiaopeilv.getText().toString().equals("0")) {
                        toast("表倍率不能为0");
                        return;
                    }
                    // Top-level devices get a confirmation that names only the position and meter
                    // kind; other devices also name the parent from tvSssjSb. Both branches call
                    // the add with the same values, sending relationId and relationLevel only when
                    // isSelect is true.
                    if (equipmentLevel.equals("0")) {
                        XpopupToolKt.showMessageDialog(mContext, "确定添加设备位置为" + tvGlSb.getText().toString() + "的" + getType() + "吗？", () ->
                                getitemgetItemRoomTreeAll(etSbcode.getText().toString(), equipmentLevel, etBiaopeilv.getText().toString(), etSbname.getText().toString(), tvYongtuSb.getText().toString(), equipmentState, equipmentType, etChushizhi.getText().toString(), itemId, parentId, tvGlSb.getText().toString(), isSelect ? relationId : "", isSelect ? relationLevel : "", etYuZhi.getText().toString()));
                    } else {
                        XpopupToolKt.showMessageDialog(mContext, "确定添加上级设备为" + tvSssjSb.getText().toString() + ",设备位置为" + tvGlSb.getText().toString() + "的" + getType() + "吗？", () ->
                                getitemgetItemRoomTreeAll(etSbcode.getText().toString(), equipmentLevel, etBiaopeilv.getText().toString(), etSbname.getText().toString(), tvYongtuSb.getText().toString(), equipmentState, equipmentType, etChushizhi.getText().toString(), itemId, parentId, tvGlSb.getText().toString(), isSelect ? relationId : "", isSelect ? relationLevel : "", etYuZhi.getText().toString()));
                    }
                });
                // New devices show as enabled, matching the default equipmentState "1".
                tvType.setText("启用");
                tvYongtuSb.setEnabled(true);
                break;
            // Edit mode applies showEdit at once, and the detail request then fills the form. The
            // submit sends an update with editequipmentLevel rather than equipmentLevel, so a
            // picked parent changes the level that is sent.
            case "edit":
                id = getIntent().getStringExtra("id");
                switch (equipmentType) {
                    case "0":
                        setTitle("编辑水表设备");
                        break;
                    case "1":
                        setTitle("编辑电表设备");
                        break;
                    case "2":
                        setTitle("编辑气表设备");
                        break;
                    case "3":
                        setTitle("编辑暖表设备");
                        break;
                    default:
                        break;
                }
                showEdit();
                titleRightListener("完成", (v) -> {
                    sheBtn1bg();
                    if (TextUtils.isEmpty(tvGlSb.getText())) {
                        toast("请选择/输入设备位置");
                        return;
                    }
                    if (etSbcode.getText().toString().length() == 0) {
                        toast("请填写设备编号");
                        return;
                    }
                    if (etSbname.getText().toString().length() == 0) {
                        toast("请填写设备名称");
                        return;
                    }
                    if (etChushizhi.getText().toString().length() == 0) {
                        toast("请填写初始值");
                        return;
                    }
                    if (equipmentState.length() == 0) {
                        toast("请选择设备状态");
                        return;
                    }
                    if (etBiaopeilv.getText().toString().length() == 0) {
                        toast("请填写表倍率");
                        return;
                    }
                    if (etBiaopeilv.getText().toString().equals("0")) {
                        toast("表倍率不能为0");
                        return;
                    }
                    // The edit confirmation names the parent and the position whatever the level.
                    // On confirm, the update posts all fields together with id.
                    EnergyEditSureDialog dialog = new EnergyEditSureDialog(this, "确定修改成上级设备为" + tvSssjSb.getText().toString() + ",设备位置为" + tvGlSb.getText().toString() + "的" + getType() + "吗？");
                    dialog.show();
                    dialog.setItemClickListener(() -> {
                        equipmentupdate(etSbcode.getText().toString(), editequipmentLevel, etBiaopeilv.getText().toString(), etSbname.getText().toString(), tvYongtuSb.getText().toString(), equipmentState, equipmentType, id, etChushizhi.getText().toString(), itemId, parentId, tvGlSb.getText().toString(), isSelect ? relationId : "", isSelect ? relationLevel : "", etYuZhi.getText().toString());

                    });
                });
                equipmentdetail(id);
                break;
            // See mode is read only. showSee and the lines below disable and grey every input, and
            // the detail response fills the record list, which only this mode builds.
            case "see":
                id = getIntent().getStringExtra("id");
                switch (equipmentType) {
                    case "0":
                        setTitle("水表设备详情");
                        break;
                    case "1":
                        setTitle("电表设备详情");
                        break;
                    case "2":
                        setTitle("气表设备详情");
                        break;
                    case "3":
                        setTitle("暖表设备详情");
                        break;
                    default:
                        break;
                }
                showSee();
                etSbcode.setEnabled(false);
                etChushizhi.setEnabled(false);
                etBiaopeilv.setEnabled(false);

                etSbcode.setTextColor(color(R.color.gray_three));
                etChushizhi.setTextColor(color(R.color.gray_three));
                etBiaopeilv.setTextColor(color(R.color.gray_three));

                equipmentdetail(id);
                break;
            // Replace mode keeps the location and parent fixed and lets code, multiplier and
            // initial value change. Only those three values plus id are sent to the replace
            // endpoint.
            case "edit_replace":
                id = getIntent().getStringExtra("id");
                switch (equipmentType) {
                    case "0":
                        setTitle("更换水表设备");
                        break;
                    case "1":
                        setTitle("更换电表设备");
                        break;
                    case "2":
                        setTitle("更换气表设备");
                        break;
                    case "3":
                        setTitle("更换暖表设备");
                        break;
                    default:
                        break;
                }
                showEditReplace();
                titleRightListener("完成", (v) -> {
                    sheBtn1bg();
                    if (TextUtils.isEmpty(tvGlSb.getText())) {
                        toast("请选择/输入设备位置");
                        return;
                    }
                    if (etSbcode.getText().toString().length() == 0) {
                        toast("请填写设备编号");
                        return;
                    }
                    if (etSbname.getText().toString().length() == 0) {
                        toast("请填写设备名称");
                        return;
                    }
                    if (etChushizhi.getText().toString().length() == 0) {
                        toast("请填写初始值");
                        return;
                    }
                    if (equipmentState.length() == 0) {
                        toast("请选择设备状态");
                        return;
                    }
                    if (etBiaopeilv.getText().toString().length() == 0) {
                        toast("请填写表倍率");
                        return;
                    }
                    if (etBiaopeilv.getText().toString().equals("0")) {
                        toast("表倍率不能为0");
                        return;
                    }
                    if (equipmentLevel.equals("0")) {
                        XpopupToolKt.showMessageDialog(mContext, "确定更换设备位置为" + tvGlSb.getText().toString() + "的" + getType() + "吗？", () ->
                                equipmentreplace(etSbcode.getText().toString(), etBiaopeilv.getText().toString(), id, etChushizhi.getText().toString()));
                    } else {
                        XpopupToolKt.showMessageDialog(mContext, "确定更换上级设备为" + tvSssjSb.getText().toString() + ",设备位置为" + tvGlSb.getText().toString() + "的" + getType() + "吗？", () ->
                                equipmentreplace(etSbcode.getText().toString(), etBiaopeilv.getText().toString(), id, etChushizhi.getText().toString()));
                    }
                });
                // In this mode the detail response puts the device's last reading into the
                // initial-value field, so the field shows that reading until it is edited.
                equipmentdetail(id);
                // The request above is asynchronous, so these lines run before its response
                // arrives.
                etChushizhi.setEnabled(true);

                etSbcode.setTextColor(color(R.color.gray_three));
                etChushizhi.setTextColor(color(R.color.gray_three));
                break;
            default:
                break;
        }
        // The leading-zero watcher is added after the mode setup, and it acts only in add mode.
        initClick();
    }

    /**
     * Disables and greys the parent, position, name, threshold, state and purpose fields, hides
     * three image views and tvText, and shows the record list container. Code, initial value and
     * multiplier are disabled by the caller.
     */
    private void showSee() {
        llSssjSb.setEnabled(false);
        llGlSb.setEnabled(false);
        tvSssjSb.setEnabled(false);
        tvSssjSb.setTextColor(color(R.color.gray_three));
        tvGlSb.setEnabled(false);
        tvGlSb.setTextColor(color(R.color.gray_three));

        etYuZhi.setEnabled(false);
        etSbname.setEnabled(false);
        etSbname.setTextColor(color(R.color.gray_three));
        tvText.setVisibility(View.GONE);
        iv_sjsb.setVisibility(View.GONE);
        iv_sbwz.setVisibility(View.GONE);
        iv_use.setVisibility(View.GONE);
        tvType.setTextColor(color(R.color.gray_three));
        llrecycler.setVisibility(View.VISIBLE);
        tvYongtuSb.setEnabled(false);
        tvYongtuSb.setTextColor(color(R.color.gray_three));
    }

    /**
     * Locks the purpose, position and parent rows and the name and threshold fields, leaving code,
     * initial value and multiplier editable. tvYongtuSb is disabled at the top and enabled again
     * near the end, while its row stays disabled.
     */
    private void showEditReplace() {
        llYongtuSb.setEnabled(false);
        tvYongtuSb.setEnabled(false);
        tvGlSb.setEnabled(false);
        llSssjSb.setEnabled(false);
        llGlSb.setEnabled(false);
        tvSssjSb.setTextColor(color(R.color.gray_three));
        tvGlSb.setTextColor(color(R.color.gray_three));

        etSbcode.setEnabled(true);
        etSbcode.setTextColor(color(R.color.color_333));
        etYuZhi.setEnabled(false);
        etSbname.setEnabled(false);
        etSbname.setTextColor(color(R.color.gray_three));
        etYuZhi.setTextColor(color(R.color.gray_three));
        etChushizhi.setEnabled(true);
        etChushizhi.setTextColor(color(R.color.color_333));

        etBiaopeilv.setEnabled(true);
        etBiaopeilv.setTextColor(color(R.color.black_58));
        tvType.setTextColor(color(R.color.gray_three));
        tvYongtuSb.setEnabled(true);
        tvYongtuSb.setTextColor(color(R.color.gray_three));
    }

    /**
     * Maps equipmentType to the meter kind used in the confirmation texts: "0" water, "1"
     * electricity, "2" gas, "3" heating. Any other value gives an empty string.
     */
    private String getType() {
        String type = "";
        switch (equipmentType) {
            case "0":
                type = "水表";
                break;
            case "1":
                type = "电表";
                break;
            case "2":
                type = "气表";
                break;
            case "3":
                type = "暖表";
                break;
        }
        return type;
    }

    /**
     * Edit mode keeps position and parent in dark text and locks the device code, while name,
     * multiplier and purpose stay editable. The detail response may lock the initial value later.
     */
    private void showEdit() {
        tvSssjSb.setTextColor(color(R.color.black_58));
        tvGlSb.setTextColor(color(R.color.black_58));
        etSbcode.setEnabled(false);
        etSbcode.setTextColor(color(R.color.gray_three));
        etSbname.setEnabled(true);
        etSbname.setTextColor(color(R.color.black_58));
        etBiaopeilv.setEnabled(true);
        etBiaopeilv.setTextColor(color(R.color.black_58));
        tvType.setTextColor(color(R.color.gray_three));
        tvYongtuSb.setEnabled(true);
        tvYongtuSb.setTextColor(color(R.color.black_58));
    }

    /**
     * Adds the leading-zero cleanup to the initial-value field. The tag check runs on every
     * change, so in the other modes the watcher does nothing.
     */
    private void initClick() {
        etChushizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 添加设备时初始值不能以0开头
                if (tag.equals("add")) {
                    if (s.toString().length() > 1) {
                        String str = s.toString();
                        if (str.matches("0+\\d.*")) {
                            // Strips the leading zeros that come before another digit, e.g. "007"
                            // becomes "7" and "00" becomes "0"; "0.5" is left as it is. A lone "0"
                            // is never touched because of the length check above. The setText below
                            // fires this watcher again, but the new text no longer matches, so it
                            // stops after one pass.
                            str = str.replaceFirst("^0+(?=\\d)", "");
                            etChushizhi.setText(str);
                            etChushizhi.setSelection(str.length());
                        }
                    }
                }


            }
        });
    }

    /**
     * Request 140 opens the location picker and 141 the parent picker; their results come back in
     * onActivityResult.
     */
    @OnClick({R.id.ll_gl_sb, R.id.ll_sssj_sb, R.id.ll_yongtu_sb, R.id.tv_yongtu_sb})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_gl_sb:
                intent = new Intent(AddSheBeiPageActivity.this, LocalItemActivity.class);
                startActivityForResult(intent, 140);
                break;
            case R.id.ll_sssj_sb:
                // Non-top-level devices search from the current parent. A top-level device outside
                // add mode passes its own id as both parentId and singleId, and a top-level device
                // in add mode opens nothing.
                if (!equipmentLevel.equals("0")) {
                    intent = new Intent(AddSheBeiPageActivity.this, NewSuperEquipmentActivity.class);
                    intent.putExtra("parentId", parentId);
                    intent.putExtra("singleId", id);
                    intent.putExtra("equipmentType", equipmentType);
                    startActivityForResult(intent, 141);
                } else {
                    if (!tag.equals("add")) {
                        intent = new Intent(AddSheBeiPageActivity.this, NewSuperEquipmentActivity.class);
                        intent.putExtra("parentId", id);
                        intent.putExtra("singleId", id);
                        intent.putExtra("equipmentType", equipmentType);
                        startActivityForResult(intent, 141);
                    }
                }
                break;
            case R.id.ll_yongtu_sb:
            case R.id.tv_yongtu_sb:
                // Hides the keyboard before the bottom wheel opens. The chosen index reads the
                // name from a fresh call to the same list source.
                hideSoftKeyboard();
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.shuibiaoequipmentyongyu2(), (index) ->
                        tvYongtuSb.setText(CurrencyListUtil.shuibiaoequipmentyongyu2().get(index).getCompanyName()));
                break;
            default:
                break;
        }
    }

    /**
     * Runs the same field checks as the submit handlers, in a slightly different order, and hides
     * the keyboard only when every check passes. Its early returns end only this method; the
     * caller's own checks decide whether the submit goes ahead.
     */
    private void sheBtn1bg() {
        if (etSbcode.getText().toString().length() == 0) {
            toast("请填写设备编号");
            return;
        }
        if (etBiaopeilv.getText().toString().equals("0")) {
            toast("表倍率不能为0");
            return;
        }
        if (etSbname.getText().toString().length() == 0) {
            toast("请填写设备名称");
            return;
        }
        if (etChushizhi.getText().toString().length() == 0) {
            toast("请填写初始值");
            return;
        }
        if (equipmentState.length() == 0) {
            toast("请选择设备状态");
            return;
        }
        if (etBiaopeilv.getText().toString().length() == 0) {
            toast("请填写表倍率");
            return;
        }

        hideSoftKeyboard();
    }

    /**
     * Posts the new device as JSON built by Gson from EquipmentAddBean. httpCode "0" means success
     * and closes the screen with RESULT_OK; any other code is shown through NetShowUtil with the
     * server message.
     */
    private void getitemgetItemRoomTreeAll(String equipmentCode, String equipmentLevel, String equipmentMagnification, String equipmentName, String equipmentPurpose, String equipmentState, String equipmentType, String initialValue, String itemId, String parentId, String position, String relationId, String relationLevel, String maxValue) {
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/equipment/add/V2")
                .tag(this)
                .content(new Gson().toJson(new EquipmentAddBean(equipmentCode, equipmentLevel, equipmentMagnification, equipmentName, equipmentPurpose, equipmentState, equipmentType, initialValue, itemId, parentId, position, relationId, relationLevel, maxValue)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onResponse(BaseInfo baseInfo, int id) {
                        if (baseInfo.getHttpCode().equals("0")) {
                            toast("添加成功");
                            finishOk();
                        } else
                            NetShowUtil.ShowTos(baseInfo.getHttpCode(), mContext, baseInfo.getMsg());
                    }

                    // Transport failures show a message, and the form stays as it was.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so it also runs when the user comes back from a picker.
        // With no item id, it shows a dialog that back and outside touches cannot dismiss, with
        // finish passed as its action.
        if (TextUtils.isEmpty(UserKt.getItemId())) {
            new XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(new TipFinishDialog(this, this::finish)).show();
        }
    }


    /**
     * Loads one device by id and fills the form. The loading indicator is shown before the request
     * and hidden in both callbacks, and a non-zero httpCode shows the server message and leaves
     * the form as it was.
     */
    private void equipmentdetail(String id) {
        showLoading();
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/equipment/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(EquipmentDetailDataBean EquipmentDetailDataBean, int id) {
                        hideLoading();
                        if (EquipmentDetailDataBean.getHttpCode().equals("0")) {
                            etSbcode.setText(EquipmentDetailDataBean.getData().getEquipmentCode());
                            etSbname.setText(EquipmentDetailDataBean.getData().getEquipmentName());
                            String position = EquipmentDetailDataBean.getData().getPosition();
                            // relationName is set before tvGlSb.setText, so the position watcher
                            // sees matching text and keeps the isSelect computed just below. A
                            // null position becomes "", which matches the empty text that
                            // setText(null) leaves.
                            relationName = position == null ? "" : position;
                            isSelect = !TextUtils.isEmpty(EquipmentDetailDataBean.getData().getRelationId());
                            tvGlSb.setText(position);
                            // The loaded level replaces both level fields, so the replace
                            // confirmation and the level sent on update follow the server rather
                            // than the intent.
                            equipmentLevel = EquipmentDetailDataBean.getData().getEquipmentLevel();
                            editequipmentLevel = equipmentLevel;


                            etYuZhi.setText(EquipmentDetailDataBean.getData().getMaxValue());
                            // Replace mode shows the last reading as the starting value; the other
                            // modes show the stored initial value.
                            if ("edit_replace".equals(tag)) {
                                etChushizhi.setText(EquipmentDetailDataBean.getData().getLastReading());
                            } else {
                                etChushizhi.setText(EquipmentDetailDataBean.getData().getInitialValue());
                            }
                            // In edit mode, a device whose usage flag is set gets its initial
                            // value locked.
                            if (tag.equals("edit")) {
                                if (EquipmentDetailDataBean.getData().getEquipmentUsage())
                                    etChushizhi.setEnabled(false);
                            }

                            equipmentState = EquipmentDetailDataBean.getData().getEquipmentState();
                            // Only "0" and "1" change the label; any other state keeps the text
                            // already in tvType.
                            switch (equipmentState) {
                                case "0":
                                    tvType.setText("停用");
                                    break;
                                case "1":
                                    tvType.setText("启用");
                                    break;
                            }
                            relationLevel = EquipmentDetailDataBean.getData().getRelationLevel();
                            if (tag.equals("see")) {
                                EquipmentRecordAdapter equipmentRecordAdapter = new EquipmentRecordAdapter(EquipmentDetailDataBean.getData().getRecordList());
                                rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
                                rvRecord.setAdapter(equipmentRecordAdapter);
                            }
                            tvSssjSb.setText(EquipmentDetailDataBean.getData().getParentName());
                            etBiaopeilv.setText(EquipmentDetailDataBean.getData().getEquipmentMagnification());
                            tvYongtuSb.setText(EquipmentDetailDataBean.getData().getEquipmentPurpose());
                            relationId = EquipmentDetailDataBean.getData().getRelationId();
                            parentId = EquipmentDetailDataBean.getData().getParentId(); // 上级设备ID
                            itemId = EquipmentDetailDataBean.getData().getItemId();
                            // From here on equipmentType holds the server's value, which getType
                            // uses in later confirmation texts.
                            equipmentType = EquipmentDetailDataBean.getData().getEquipmentType();

                            // isUpdateEquipment "1" reveals a note in stopTv with the time the
                            // meter was replaced.
                            if (EquipmentDetailDataBean.getData().getIsUpdateEquipment().equals("1")) {
                                TextView stopTv = findViewById(R.id.stopTv);
                                stopTv.setText("注: 该表在" + EquipmentDetailDataBean.getData().getUpdateEquipmentTime() + "更换");
                                stopTv.setVisibility(View.VISIBLE);
                            }

                        } else {
                            NetShowUtil.ShowTos(EquipmentDetailDataBean.getHttpCode(), mContext, EquipmentDetailDataBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the edited device. The arguments match the add call except that id sits between
     * equipmentType and initialValue, in the order EquipmentUpdateBean's constructor takes them
     * here. A success closes the screen with RESULT_OK.
     */
    private void equipmentupdate(String equipmentCode, String equipmentLevel, String equipmentMagnification, String equipmentName, String equipmentPurpose, String equipmentState, String equipmentType, String id, String initialValue, String itemId, String parentId, String position, String relationId, String relationLevel, String maxValue) {
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/equipment/update/V2")
                .tag(this)
                .content(new Gson().toJson(new EquipmentUpdateBean(equipmentCode, equipmentLevel, equipmentMagnification, equipmentName, equipmentPurpose, equipmentState, equipmentType, id, initialValue, itemId, parentId, position, relationId, relationLevel, maxValue)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onResponse(BaseInfo baseInfo, int id) {
                        if (baseInfo.getHttpCode().equals("0")) {
                            toast("编辑成功");
                            finishOk();
                        } else
                            NetShowUtil.ShowTos(baseInfo.getHttpCode(), mContext, baseInfo.getMsg());
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Posts only the new code, multiplier, device id and starting value. On success, a dialog
     * without a cancel button shows the old meter's usage returned by the server, and its listener
     * closes the screen with RESULT_OK.
     */
    private void equipmentreplace(String equipmentCode, String equipmentMagnification, String equipmentId, String initialValue
    ) {
        OkHttpUtils.postString()
                .url("https://item.example/property-item-web/equipment/replace")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new EquipmentReplaceBean(equipmentCode, equipmentMagnification, equipmentId, initialValue)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentReplaceResponseCallback() {
                    @Override
                    public void onResponse(EquipmentReplaceResponse baseInfo, int id) {
                        if (baseInfo.getHttpCode().equals("0")) {
                            new MessageDialog.Builder(mContext)
                                    .setTitle("新表更换成功")
                                    .setMessage("旧表用量为: " + baseInfo.getData().getEquipmentUsage())
                                    .cancelGone()
                                    .setAutoDismiss(true)
                                    // 设置点击事件监听
                                    .setListener(dialog -> finishOk())
                                    .show();
                        } else {
                            NetShowUtil.ShowTos(baseInfo.getHttpCode(), mContext, baseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Sets RESULT_OK before finishing, so the screen that started this one gets a success result.
     * The add, update and replace successes all end here.
     */
    @Override
    public void finishOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Both request codes read a BaseEvenBusDataBean from the
        // "result_bean" extra.
        if (resultCode == Activity.RESULT_OK) {
            BaseEvenBusDataBean baseEvenBusDataBean = (BaseEvenBusDataBean) data.getSerializableExtra("result_bean");
            // 140: 选择设备位置, 141: 选择上级设备
            switch (requestCode) {
                case 140:
                    // isSelect and relationName are set before the text so the position watcher
                    // keeps the selection. getId1 supplies the relation level.
                    isSelect = true;
                    relationId = baseEvenBusDataBean.getId() + "";
                    relationLevel = baseEvenBusDataBean.getId1();
                    relationName = baseEvenBusDataBean.getName();
                    tvGlSb.setText(baseEvenBusDataBean.getName());
                    break;
                case 141:
                    tvSssjSb.setText(baseEvenBusDataBean.getName());
                    parentId = baseEvenBusDataBean.getId() + "";
                    // The picked parent's getId1 is parsed as its level and one is added, so "2"
                    // becomes "3". This changes only editequipmentLevel, which is what edit sends,
                    // while equipmentLevel stays as loaded.
                    editequipmentLevel = String.valueOf(Integer.parseInt(baseEvenBusDataBean.getId1()) + 1);
                    break;
            }


        }
    }
}
