/*
 * A form screen for adding, editing, replacing or viewing one water or electricity meter device;
 * the intent extra "tag" picks the mode and "equipmentType" picks water ("0") or electricity
 * ("1"). Edit, replace and view modes first load the device through the detail request and fill
 * the form from it. The chosen relation and parent device come back from selector screens as
 * sticky EventBus events, which fill shared fields that submission later reads. Submitting checks
 * the required fields, then posts JSON to the add, update or replace endpoint; on success it
 * broadcasts "refresh_shebei" and closes.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.EquipmentDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.EquipmentAddBean;
import com.cydanix.pust.bean.RequestBean.EquipmentReplaceBean;
import com.cydanix.pust.bean.RequestBean.EquipmentUpdateBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.EquipmentDetailCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加设备
 */
public class AddSheBeiPageActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate: the ll_* rows open selectors or pickers, the tv_*
     * views show the chosen values, and the et_* fields are typed input.
     */
    @BindView(R.id.tv_gl_sb)
    TextView tvGlSb;
    @BindView(R.id.ll_gl_sb)
    LinearLayout llGlSb;
    @BindView(R.id.et_sbcode)
    EditText etSbcode;
    @BindView(R.id.et_sbname)
    EditText etSbname;
    @BindView(R.id.et_sbweizhi)
    EditText etSbweizhi;
    @BindView(R.id.et_sbdengji)
    EditText etSbdengji;
    @BindView(R.id.tv_sssj_sb)
    TextView tvSssjSb;
    @BindView(R.id.ll_sssj_sb)
    LinearLayout llSssjSb;
    @BindView(R.id.et_chushizhi)
    EditText etChushizhi;
    @BindView(R.id.et_zuidazhi)
    EditText etZuidazhi;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_biaopeilv)
    EditText etBiaopeilv;
    @BindView(R.id.tv_yongtu_sb)
    TextView tvYongtuSb;
    @BindView(R.id.ll_yongtu_sb)
    LinearLayout llYongtuSb;
    @BindView(R.id.btn_add_shebei)
    Button btnAddShebei;


    /**
     * Filled either by the "addshebei_guanli" event or by the detail response; both sheBtnbg and
     * sheBtn1bg treat an empty value as a missing required field.
     */
    private String relationId="";//关联内容的Id---新建添加设备的关联内容
    private String relationLevel="";//关联内容的级别（项目ID-项目详情:0；楼栋ID-楼栋详情:1；单元ID-单元详情:2；房间ID-房间详情:3）
    private String relationName="";//关联内容的名称

    /**
     * Starts as "1", which matches the "启用" label that initView shows in add mode; the state
     * picker and the detail response overwrite it.
     */
    private String equipmentState="1";//设备状态(0:停用,1:启用)
    /**
     * Set from the intent in initView and overwritten by the detail response; it picks the title
     * text and which purpose list the picker shows.
     */
    private String equipmentType="";//设备类型(0:水表设备,1:电表设备)
    /**
     * Read from SPUtil in initView for add mode; in the other modes the detail response replaces
     * it.
     */
    private String itemId="";//项目ID-添加---需要前端传项目ID
    /**
     * Set by the parent-selection event or the detail response; when adding with no parent shown,
     * submission sends "0" instead.
     */
    private String parentId="";//父级设备ID-添加
    /**
     * Kept as a string because it is shown in etSbdengji and sent as-is. A chosen parent at level
     * "2" gives "3" here.
     */
    private String equipmentLevel="0";//设备层级
    /**
     * Mode switch read once in initView and again on submit: "add", "edit", "edit_replace" or
     * "see".
     */
    private String tag="";

    /**
     * Device id from the intent in every mode except add; it is the key for the detail, update and
     * replace requests.
     */
    private String id="";
    /**
     * Only sheBtn1bg writes this; submit handlers call it first and stop when it is still false.
     */
    private boolean formReady=false;//必填项是否已全部填写

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_she_bei_page);
        ButterKnife.bind(this);

        // Sticky events posted while a selector screen was open are delivered as soon as this
        // registration happens; the isRegistered guard prevents a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the destroyed activity and its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Receives the selections made on GuanLianPageActivity and SuoShuShangJiPageActivity. Because
     * the events are sticky, they still arrive after returning to this screen; POSTING runs the
     * handler on whatever thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent){
        // Relation choice: the event id becomes relationId, id1 carries the relation level, and
        // name is the label shown.
        if(messageEvent.getTag().equals("addshebei_guanli")){
            try{
                relationId=messageEvent.getId()+"";
                relationLevel=messageEvent.getId1();
                tvGlSb.setText(messageEvent.getName());
                // Removing the sticky event keeps it from being delivered again on a later
                // registration. If an earlier line throws, the catch skips this step and the event
                // stays posted.
                EventBus.getDefault().removeStickyEvent(messageEvent);
            }catch (Exception e){

            }
        }
        // Parent device choice: records the parent id and derives this device's level from the
        // parent's level.
        if(messageEvent.getTag().equals("addshebei_sssj")){
            try {
                tvSssjSb.setText(messageEvent.getName());
                parentId=messageEvent.getId()+"";
                // Parent level plus one, for example id1 "1" gives level "2". A non-numeric id1
                // throws here, so the level and the sticky event removal are skipped, while the
                // parent name and id are already set.
                equipmentLevel=String.valueOf( Integer.valueOf(messageEvent.getId1())+1);
                etSbdengji.setText(equipmentLevel);

                EventBus.getDefault().removeStickyEvent(messageEvent);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void initView() {
        // The community id saved by SPUtil is the item this new device belongs to.
        itemId= SPUtil.getUserCommunityId(this);

        tag=getIntent().getStringExtra("tag");
        // Prefixing "" turns a missing extra into the text "null", which matches no case below, so
        // no title is set.
        equipmentType=""+getIntent().getStringExtra("equipmentType");
        // Shows the default level "0" until a parent is chosen or the detail response arrives.
        etSbdengji.setText(equipmentLevel);

        switch (tag){
            case "add":
                switch (equipmentType){
                    case "0":
                        mBarCenterTxt.setText("添加水表设备");
                        break;
                    case "1":   mBarCenterTxt.setText("添加电表设备");
                        break;
                }
                // Add mode relies on the default equipmentState "1" that this label matches.
                tvType.setText("启用");
                tvYongtuSb.setEnabled(true);
                break;
            case "edit":
                id=getIntent().getStringExtra("id");
                switch (equipmentType){
                    case "0":  mBarCenterTxt.setText("编辑水表设备");
                        break;
                    case "1": mBarCenterTxt.setText("编辑电表设备");
                        break;
                }

                // Sets which fields are editable before the detail request fills them; the request
                // is asynchronous, so the fields stay empty until its response arrives.
                showEdit();
                equipmentdetail(id);
                // The form arrives complete from the server, so the submit button is shown as
                // ready from the start.
                btnAddShebei.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
                break;
            case "edit_replace":
                id=getIntent().getStringExtra("id");
                switch (equipmentType){
                    case "0":  mBarCenterTxt.setText("更换水表设备");
                        break;
                    case "1": mBarCenterTxt.setText("更换电表设备");
                        break;
                }
                // In replace mode the new device's code, reading limits and magnification are
                // editable, and relation, name and position are locked.
                showEditReplace();
                equipmentdetail(id);
                btnAddShebei.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
                // Locked again after showEditReplace enabled it, because the detail response fills
                // it with the old device's last reading, which becomes the new initial value.
                etChushizhi.setEnabled(false);
                etChushizhi.setTextColor(getResources().getColor(R.color.gray_three));
                break;
            case "see":
                id=getIntent().getStringExtra("id");
                switch (equipmentType){
                    case "0":  mBarCenterTxt.setText("水表设备详情");
                        break;
                    case "1": mBarCenterTxt.setText("电表设备详情");
                        break;
                }

                // View-only mode: every field is disabled and greyed out, and the submit button is
                // hidden, so no request except the detail load can be sent.
                showSee();
                etSbcode.setEnabled(false);
                etChushizhi.setEnabled(false);
                etZuidazhi.setEnabled(false);
                etBiaopeilv.setEnabled(false);

                etSbcode.setTextColor(getResources().getColor(R.color.gray_three));
                etChushizhi.setTextColor(getResources().getColor(R.color.gray_three));
                etZuidazhi.setTextColor(getResources().getColor(R.color.gray_three));
                etBiaopeilv.setTextColor(getResources().getColor(R.color.gray_three));

                equipmentdetail(id);
                btnAddShebei.setVisibility(View.GONE);
                break;
        }
        // Text watchers are added after the mode setup, so the detail response's setText calls
        // later also run them.
        initClick();
    }
    /**
     * Disables the selector rows and fields that the view mode does not lock separately in
     * initView, and greys their text.
     */
    private void showSee(){
        llSssjSb.setEnabled(false);
        llGlSb.setEnabled(false);
        tvSssjSb.setEnabled(false);
        tvSssjSb.setTextColor(getResources().getColor(R.color.gray_three));
        tvGlSb.setEnabled(false);
        tvGlSb.setTextColor(getResources().getColor(R.color.gray_three));
        etSbname.setEnabled(false);
        etSbname.setTextColor(getResources().getColor(R.color.gray_three));
        etSbweizhi.setEnabled(false);
        etSbweizhi.setTextColor(getResources().getColor(R.color.gray_three));
        etSbdengji.setEnabled(false);
        etSbdengji.setTextColor(getResources().getColor(R.color.gray_three));
        llType.setEnabled(false);
        tvType.setTextColor(getResources().getColor(R.color.gray_three));
        tvYongtuSb.setEnabled(false);
        tvYongtuSb.setTextColor(getResources().getColor(R.color.gray_three));
    }
    /**
     * Locks the fields that describe the old device's place in the tree and unlocks those that a
     * new physical meter changes.
     */
    private void showEditReplace(){
        llSssjSb.setEnabled(false);
        llGlSb.setEnabled(false);
        tvSssjSb.setTextColor(getResources().getColor(R.color.gray_three));
        tvGlSb.setTextColor(getResources().getColor(R.color.gray_three));
        etSbcode.setEnabled(true);
        etSbcode.setTextColor(getResources().getColor(R.color.black1));
        etSbname.setEnabled(false);
        etSbname.setTextColor(getResources().getColor(R.color.gray_three));
        etSbweizhi.setEnabled(false);
        etSbweizhi.setTextColor(getResources().getColor(R.color.gray_three));
        etSbdengji.setTextColor(getResources().getColor(R.color.gray_three));

        etChushizhi.setEnabled(true);
        etChushizhi.setTextColor(getResources().getColor(R.color.black1));
        etZuidazhi.setEnabled(true);
        etZuidazhi.setTextColor(getResources().getColor(R.color.black1));
        etBiaopeilv.setEnabled(true);
        etBiaopeilv.setTextColor(getResources().getColor(R.color.black1));
        llType.setEnabled(false);
        tvType.setTextColor(getResources().getColor(R.color.gray_three));
        tvYongtuSb.setEnabled(true);
        tvYongtuSb.setTextColor(getResources().getColor(R.color.black1));

    }
    /**
     * Edit mode keeps the code and initial value fixed and lets name, position, magnification and
     * purpose change; the maximum field's enabled state is left as it is.
     */
    private void showEdit(){
        tvSssjSb.setTextColor(getResources().getColor(R.color.black1));
        tvGlSb.setTextColor(getResources().getColor(R.color.black1));
        etSbcode.setEnabled(false);
        etSbname.setEnabled(true);
        etSbname.setTextColor(getResources().getColor(R.color.black1));
        etSbweizhi.setEnabled(true);
        etSbweizhi.setTextColor(getResources().getColor(R.color.black1));
        etSbdengji.setTextColor(getResources().getColor(R.color.gray_three));

        etChushizhi.setEnabled(false);
        etChushizhi.setTextColor(getResources().getColor(R.color.gray_three));
        etZuidazhi.setTextColor(getResources().getColor(R.color.black1));
        etBiaopeilv.setEnabled(true);
        etBiaopeilv.setTextColor(getResources().getColor(R.color.black1));
        llType.setEnabled(false);
        tvType.setTextColor(getResources().getColor(R.color.gray_three));
        tvYongtuSb.setEnabled(true);
        tvYongtuSb.setTextColor(getResources().getColor(R.color.black1));

    }
    /**
     * Each watcher re-runs sheBtnbg, so the button turns blue once every required value is
     * present.
     */
    private void initClick() {
        etSbcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sheBtnbg();
            }
        });
        etSbname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sheBtnbg();
            }
        });
        etSbweizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sheBtnbg();
            }
        });
        etChushizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only add mode cleans and re-checks this field; in edit and replace modes it is
                // disabled or filled by the server.
                if(tag.equals("add")){
                    // Single characters are skipped, so a lone "0" stays valid as an initial
                    // reading.
                    if (s.toString().length()>1) {
                        String newText = s.toString();
                        if (newText.startsWith("0")) {
                            // Strips all leading zeros: "007" becomes "7", "0.5" becomes ".5", and
                            // "00" becomes empty. The setText below fires this watcher again,
                            // which then finds no leading zero and stops.
                            newText = newText.replaceFirst("^0+", "");
                            // 设置过滤后的内容到EditText中
                            etChushizhi.setText(newText);
                            // 将光标移动到新内容的末尾
                            etChushizhi.setSelection(newText.length());
                        }
                    }
                    // Runs after the optional cleanup, so it sees the stripped text.
                    sheBtnbg();
                }

            }
        });
        etZuidazhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same leading-zero cleanup as the initial value, but in every mode, including
                // text set by the detail response.
                if (s.toString().length()>1) {
                    String newText = s.toString();
                    if (newText.startsWith("0")) {
                        newText = newText.replaceFirst("^0+", "");
                        // 设置过滤后的内容到EditText中
                        etZuidazhi.setText(newText);
                        // 将光标移动到新内容的末尾
                        etZuidazhi.setSelection(newText.length());
                    }
                }
                sheBtnbg();
            }
        });
        etBiaopeilv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sheBtnbg();
            }
        });
    }


    @Override
    protected void iniToolBar() {

    }

    /**
     * Disabled rows deliver no clicks, which is how view and replace modes block the selectors.
     */
    @OnClick({R.id.ll_gl_sb, R.id.ll_sssj_sb,R.id.ll_type, R.id.ll_yongtu_sb, R.id.btn_add_shebei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gl_sb://关联
                // The selection returns through the sticky "addshebei_guanli" event handled in
                // onMoonEvent, not through an activity result.
                Intent intent=new Intent(this,GuanLianPageActivity.class);
                intent.putExtra("tag","addshebei_guanli");
                startActivity(intent);
                break;
            case R.id.ll_sssj_sb://所属上级
                Intent intent1=new Intent(this,SuoShuShangJiPageActivity.class);
                intent1.putExtra("tag","addshebei_sssj");
                // The meter type is passed on, and the choice returns as the sticky
                // "addshebei_sssj" event.
                intent1.putExtra("equipmentType",equipmentType);
                startActivity(intent1);
                break;
            case R.id.ll_type://设备状态
                // Hides the soft keyboard before the wheel picker opens.
                PickUtil.KeyBoardCancle(this);

                PickUtil.alertBottomWheelOption(this, CurrencyListUtil.chaobiaoequipmentState(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvType.setText(CurrencyListUtil.chaobiaoequipmentState().get(postion).getCompanyName());
                        // The label is shown to the user while the item's id is kept as the state
                        // value sent to the server.
                        equipmentState=CurrencyListUtil.chaobiaoequipmentState().get(postion).getCompanyId();
                    }
                });
                break;
            case R.id.ll_yongtu_sb://设备用途
                PickUtil.KeyBoardCancle(this);
                // The purpose list depends on meter type; any other type opens no picker.
                switch (equipmentType){
                    case "0":
                        PickUtil.alertBottomWheelOption(this, CurrencyListUtil.shuibiaoequipmentyongyu(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // Only the label is kept; the displayed text itself is what
                                // submission sends as the purpose.
                                tvYongtuSb.setText(CurrencyListUtil.shuibiaoequipmentyongyu().get(postion).getCompanyName());
                            }
                        });
                        break;
                    case "1":
                        PickUtil.alertBottomWheelOption(this, CurrencyListUtil.dianbiaoequipmentyongyu(), new PickUtil.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                tvYongtuSb.setText(CurrencyListUtil.dianbiaoequipmentyongyu().get(postion).getCompanyName());
                            }
                        });
                        break;
                }

                break;
            case R.id.btn_add_shebei://提交设备（添加、编辑、更换）
                switch (tag){
                    case "add":
                        // Validates first; on a missing field a toast explains it and formReady
                        // stays false.
                        sheBtn1bg();
                        if (!formReady) break;
                        // No parent name shown means no parent was chosen, so the device is
                        // submitted as top level with parent "0".
                        if (tvSssjSb.length()==0){
                            parentId="0";
                        }
                        getitemgetItemRoomTreeAll(etSbcode.getText().toString(),equipmentLevel,etBiaopeilv.getText().toString(),etSbname.getText().toString(),tvYongtuSb.getText().toString(), equipmentState,equipmentType,etChushizhi.getText().toString(),itemId,etZuidazhi.getText().toString(),parentId, etSbweizhi.getText().toString(),relationId,relationLevel);

                        break;
                    case "edit":
                        sheBtn1bg();
                        if (!formReady) break;
                        // Edit sends the stored level, relation and parent ids from the detail
                        // response, not the greyed level field.
                        equipmentupdate(etSbcode.getText().toString(), equipmentLevel,etBiaopeilv.getText().toString(), etSbname.getText().toString(), tvYongtuSb.getText().toString(), equipmentState, equipmentType, id, etChushizhi.getText().toString(), itemId, etZuidazhi.getText().toString(), parentId, etSbweizhi.getText().toString(), relationId, relationLevel);
                        break;
                    case "edit_replace":
                        sheBtn1bg();
                        if (!formReady) break;
                        // Replace sends only the new code, magnification, id and readings; the
                        // initial value is the old device's last reading loaded by the detail
                        // request.
                        equipmentreplace(etSbcode.getText().toString(),etBiaopeilv.getText().toString(),id,etChushizhi.getText().toString(),etZuidazhi.getText().toString());
                        break;
                }

                break;
        }
    }
    /**
     * Turns the button blue once all required values are non-empty. It only sets the ready look
     * and does not change it back when a field is cleared.
     */
    private void sheBtnbg() {
        if(relationId.length()!=0&&etSbcode.getText().toString().length()!=0&&etSbname.getText().toString().length()!=0&&etSbweizhi.getText().toString().length()!=0&&etChushizhi.getText().toString().length()!=0&&etZuidazhi.getText().toString().length()!=0&&equipmentState.toString().length()!=0&&etBiaopeilv.getText().toString().length()!=0){
            btnAddShebei.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
        }
    }
    /**
     * Checks the same fields as sheBtnbg in a fixed order and shows a toast for only the first
     * missing one. For example, with a relation and code but no name, only "请填写设备名称" appears.
     */
    private void sheBtn1bg() {
        formReady=false;
        if(relationId.length()==0){
            Toast.makeText(this,"请选择关联内容",Toast.LENGTH_SHORT).show();
        }else       if(   etSbcode.getText().toString().length()==0){
            Toast.makeText(this,"请填写设备编号",Toast.LENGTH_SHORT).show();
        }else       if(  etSbname.getText().toString().length()==0){
            Toast.makeText(this,"请填写设备名称",Toast.LENGTH_SHORT).show();
        }else      if(etSbweizhi.getText().toString().length()==0){
            Toast.makeText(this,"请填写位置",Toast.LENGTH_SHORT).show();
        }
        else       if( etChushizhi.getText().toString().length()==0){
            Toast.makeText(this,"请填写初始值",Toast.LENGTH_SHORT).show();
        }else      if(  etZuidazhi.getText().toString().length()==0){
            Toast.makeText(this,"请填写最大值",Toast.LENGTH_SHORT).show();
        }else if( equipmentState.toString().length()==0){
            Toast.makeText(this,"请选择设备状态",Toast.LENGTH_SHORT).show();
        }

        else     if( etBiaopeilv.getText().toString().length()==0){
            Toast.makeText(this,"请填写表倍率",Toast.LENGTH_SHORT).show();
        }else {
            // Every check passed; the submit handler reads this flag right after the call.
            formReady=true;
            PickUtil.KeyBoardCancle(this);
            btnAddShebei.setBackground(getResources().getDrawable(R.drawable.btn_blue_shape_yes));
        }
    }

    // 设备添加接口的请求
    private void getitemgetItemRoomTreeAll(String code,String level,String magnification,String name,String purpose,String state,String type,String chushizhi,String itemId,String zhuidazhi,String parentId,String position,String relationId,String relationtype) {
        // Posts the add request as JSON; the session id from SPUtil goes in the Cookie header, and
        // a null session becomes the text "null".
        Map<String, String> mapHeard = new HashMap<>();
        mapHeard.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        PostStringBuilder builder = OkHttpUtils.postString()//
                .url(Constant.BaseUrl + "property-item-web/equipment/add").headers(mapHeard).content(new Gson().toJson(new EquipmentAddBean(code,level,magnification,name,purpose,state,type,chushizhi,itemId, zhuidazhi,parentId,position,relationId,relationtype))).addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"));
        // The callback runs after the network call returns, so the activity may have been left by
        // then.
        builder.build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AddSheBeiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(BaseInfo response, int id) {
                Log.e("添加设备", "onResponse: " + new Gson().toJson(response));
                try {
                    // The server reports success with httpCode "0"; any other code is passed to
                    // NetShowUtil with its message.
                    if (response.getHttpCode().equals("0")) {
                        Toast.makeText(AddSheBeiPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        // A plain, non-sticky string event that tells open list screens to reload
                        // before this screen closes.
                        EventBus.getDefault().post("refresh_shebei");
                        finish();
                    } else {
                        NetShowUtil.ShowTos(response.getHttpCode(),AddSheBeiPageActivity.this,response.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    // 设备详情的接口请求
    private void equipmentdetail(String id) {
        // Loads one device by id and copies its fields into the form and into the shared state
        // fields used by later submission.
        Map<String, String> mapHeard = new HashMap<>();
        mapHeard.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        // Shown until either callback path closes it.
        Dialog loadDialog = PickUtil.createLoadingDialog(this, "请等待");
        PostStringBuilder builder = OkHttpUtils.postString()//
                .url(Constant.BaseUrl + "property-item-web/equipment/detail").headers(mapHeard).content(new Gson().toJson(new CompanyTypeItemListBean(id)))

                .addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.build().execute(new EquipmentDetailCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AddSheBeiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(loadDialog);
            }

            @Override
            public void onResponse(EquipmentDetailDataBean response, int id) {
                Log.e("添加详情", "onResponse: " + new Gson().toJson(response));
                try {
                    // Closed first, so that a later exception in the try block does not leave it
                    // open.
                    PickUtil.closeDialog(loadDialog);
                    if (response.getHttpCode().equals("0")) {
                        etSbcode.setText(response.getData().getEquipmentCode());
                        etSbname.setText(response.getData().getEquipmentName());
                        etSbweizhi.setText(response.getData().getPosition());
                        etSbdengji.setText(response.getData().getEquipmentLevel());
                        // The level kept for submission comes from the server, overriding the
                        // default "0".
                        equipmentLevel=response.getData().getEquipmentLevel();
                        switch (tag){
                            // Replace mode shows the last reading so that the new meter starts
                            // where the old one stopped; other modes show the stored initial
                            // value.
                            case "edit_replace":   etChushizhi.setText(response.getData().getLastReading() + "");
                                break;
                            default:    etChushizhi.setText(response.getData().getInitialValue() + "");
                                break;
                        }

                        etZuidazhi.setText(response.getData().getMaxValue());
                        equipmentState = response.getData().getEquipmentState();
                        // State codes other than "0" and "1" leave the label unchanged but still
                        // set equipmentState.
                        switch (equipmentState) {
                            case "0":
                                tvType.setText("停用");
                                break;
                            case "1":
                                tvType.setText("启用");
                                break;
                        }
                        relationLevel=response.getData().getRelationLevel();
                        // The relation field shows the level's name (project, building, unit,
                        // room), not the related item's own name.
                        switch (relationLevel){
                            case "0":       tvGlSb.setText("项目");
                                break;
                            case "1":       tvGlSb.setText("楼栋");
                                break;
                            case "2":       tvGlSb.setText("单元");
                                break;
                            case "3":       tvGlSb.setText("房间");
                                break;
                        }

                        tvSssjSb.setText(response.getData().getParentName());

                        etBiaopeilv.setText(response.getData().getEquipmentMagnification());
                        tvYongtuSb.setText(response.getData().getEquipmentPurpose());

                        // These ids are not shown but are sent back unchanged by the update
                        // request.
                        relationId=response.getData().getRelationId();
                        parentId=response.getData().getParentId();
                        itemId=response.getData().getItemId();
                        equipmentType=response.getData().getEquipmentType();
                    } else {
                        NetShowUtil.ShowTos(response.getHttpCode(),AddSheBeiPageActivity.this,response.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    // 设备修改编辑接口的请求
    private void equipmentupdate(String code,String level,String magnification,String name,String purpose,String state,String type,String id,String chushizhi,String itemId,String zhuidazhi,String parentId,String position,String relationId,String relationtype) {
        Map<String, String> mapHeard = new HashMap<>();
        mapHeard.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        // Same pattern as the add request, with the device id added so the server updates the
        // existing record; no Accept-Language header is added here.
        PostStringBuilder builder = OkHttpUtils.postString()//
                .url(Constant.BaseUrl + "property-item-web/equipment/update").headers(mapHeard).content(new Gson().toJson(new EquipmentUpdateBean(code,level,magnification,name,purpose,state,type,id,chushizhi,itemId, zhuidazhi,parentId,position,relationId,relationtype))).mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AddSheBeiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onResponse(BaseInfo response, int id) {
                Log.e("添加设备", "onResponse: " + new Gson().toJson(response));
                try {
                    if (response.getHttpCode().equals("0")) {
                        Toast.makeText(AddSheBeiPageActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post("refresh_shebei");
                        finish();
                    } else {
                        NetShowUtil.ShowTos(response.getHttpCode(),AddSheBeiPageActivity.this,response.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    // 编辑更换设备请求
    private void equipmentreplace(String equipmentCode,String equipmentMagnification,String id,String initialValue,String maxValue) {
        Map<String, String> mapHeard = new HashMap<>();
        mapHeard.put("Cookie", SPUtil.getUserSessionId(getBaseContext()) + "");
        // The replace body holds only the new code, magnification, readings and the id of the
        // device being replaced.
        PostStringBuilder builder = OkHttpUtils.postString()//
                .url(Constant.BaseUrl + "property-item-web/equipment/replace").headers(mapHeard).content(new Gson().toJson(new EquipmentReplaceBean(equipmentCode, equipmentMagnification, id, initialValue,maxValue ))).addHeader("Accept-Language", "zh-CN,zh").mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AddSheBeiPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(BaseInfo response, int id) {
                Log.e("添加设备", "onResponse: " + new Gson().toJson(response));
                try {
                    if (response.getHttpCode().equals("0")) {
                        Toast.makeText(AddSheBeiPageActivity.this, "更换设备成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post("refresh_shebei");
                        finish();
                    } else {
                        NetShowUtil.ShowTos(response.getHttpCode(),AddSheBeiPageActivity.this,response.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
