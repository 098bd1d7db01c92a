/*
 * Settlement checkout screen for property fees: it loads the charge lines for the fee ids passed
 * in the intent, lets the user adjust each line's late fee, discount and charge ratio, shows the
 * collected total and submits the payment. financialInFeecharge fills the adapter's shared list,
 * the edit dialog listener and row toggles change that list in place, and setShishouheji
 * recomputes the total after each change. On confirmation the list is copied into save beans and
 * sent by financialInFeechargeSave with the payer, the picked pay type and the settlement id from
 * the first response. A successful save posts "refresh_js" on EventBus and closes the screen.
 */
package com.cydanix.pust.activity2.PropertyChargesModel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.Util.DoubleUtil;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.adapter.NewAdapter.JieSuanListAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.CompanyBean;
import com.cydanix.pust.bean.NewDateBean.FinancialInFeeChargeDataBean;
import com.cydanix.pust.bean.RequestBean.FinancialInFeeChargeBean;
import com.cydanix.pust.bean.RequestBean.FinancialInFeechargeSaveBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.FinancialInFeeChargeDataCallback;
import com.cydanix.pust.view.CreateEdittentDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 结算收款页面
 */

public class JieSuanPageActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; each bound field stays null before that call.
     */
    @BindView(R.id.ll_wysf_fj)
    LinearLayout llWysfFj;
    @BindView(R.id.ll_wysf_xmmc)
    LinearLayout llWysfXmmc;
    @BindView(R.id.et_wysf_jfr)
    EditText etWysfJfr;
    @BindView(R.id.ll_wysf_jfr)
    LinearLayout llWysfJfr;
    @BindView(R.id.tv_wysf_jffs)
    TextView tvWysfJffs;
    @BindView(R.id.ll_wysf_jffs)
    LinearLayout llWysfJffs;
    /**
     * Shows the itemName returned by the charge request.
     */
    @BindView(R.id.tv_wysf_xzfj)
    TextView tvWysfXzfj;
    /**
     * Shows the roomname intent extra.
     */
    @BindView(R.id.tv_wysf_fj)
    TextView tvWysfFj;
    /**
     * Holds the collected total written by setShishouheji.
     */
    @BindView(R.id.tv_sfhj)
    TextView tvSfhj;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.btn_querenshoukuan)
    Button btnQuerenshoukuan;
    /**
     * Bottom button bar; it is gone while the soft keyboard is open and visible again when the
     * keyboard hides.
     */
    @BindView(R.id.ll_js_bottom)
    RelativeLayout llJsBottom;
    /**
     * Company and community ids are read from SPUtil in initView and sent with the charge request.
     */
    private String companyId = "";
    private String itemId = "";
    JieSuanListAdapter jieSuanListAdapter;
    /**
     * Backing list of the adapter: the same instance is handed to JieSuanListAdapter, so it must
     * be changed in place (addAll, setters) rather than reassigned, or notifyDataSetChanged would
     * not show the change. Amounts are kept as strings in hundredths of the displayed unit.
     */
    List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> financialInFeeDetailListBeans;
    /**
     * Request rows, rebuilt from the list above each time the confirm button passes validation.
     */
    List<FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_jie_suan_page);
        ButterKnife.bind(this);
    }


    /**
     * Fee ids from the intent's "ids" string list extra; they select which charge lines the server
     * returns.
     */
    private List<String> ids;
    /**
     * Pay type id chosen in the wheel picker; it stays null until a choice is made, and the
     * confirm button refuses to proceed while it is null or empty.
     */
    private String feePayType;

    @Override
    protected void initView() {
        // The adapter keeps this list reference, so the list is created before the adapter.
        financialInFeeDetailListBeans = new ArrayList<>();
        vOFinancialInFeeAddSaveDetailList = new ArrayList<>();
        ids = new ArrayList<>();
        companyId = SPUtil.getUserCompanyId(this);
        itemId = SPUtil.getUserCommunityId(this);
        jieSuanListAdapter = new JieSuanListAdapter(R.layout.item_jiesuan_layout, financialInFeeDetailListBeans);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recycler.setAdapter(jieSuanListAdapter);
        getIntent().getSerializableExtra("ids");
        ids = getIntent().getStringArrayListExtra("ids");
        roomname = getIntent().getStringExtra("roomname");
        // The concatenation turns a missing extra into the text "null".
        tvWysfFj.setText("" + roomname);
        initClick();
        // The charge request runs last, once the adapter and listeners are in place; its response
        // fills the list asynchronously.
        financialInFeecharge(companyId, itemId, ids);
    }

    private void initClick() {
        etWysfJfr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the Done action hides the keyboard and consumes the event; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    handled = true;
                }
                return handled;
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llJsBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                llJsBottom.setVisibility(View.VISIBLE);
            }
        });
        jieSuanListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the row so the shared edit dialog listener knows which line to change
                // once the user confirms.
                positions = position;
                switch (view.getId()) {
                    case R.id.ll_znj_js:
                        // All editable fields reuse one dialog listener; tag records which field
                        // the typed value applies to ("znj" late fee, "yh" discount, "qnf" ratio).
                        createEdittentDialog = new CreateEdittentDialog(JieSuanPageActivity.this, R.style.Custom_Progress, onClickListener, "请输入滞纳金");
                        createEdittentDialog.show();
                        // Restricts the keyboard to unsigned decimal numbers.
                        createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        tag = "znj";
                        break;
                    case R.id.ll_yh_js:
                        createEdittentDialog = new CreateEdittentDialog(JieSuanPageActivity.this, R.style.Custom_Progress, onClickListener, "请输入优惠金额");
                        createEdittentDialog.show();
                        createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        tag = "yh";
                        break;
                    case R.id.ll_sfxs_js:
                        // The ratio is editable only on lines whose itemCode is "2"; a tap on any
                        // other line does nothing.
                        if (financialInFeeDetailListBeans.get(position).getItemCode().equals("2")) {
                            createEdittentDialog = new CreateEdittentDialog(JieSuanPageActivity.this, R.style.Custom_Progress, onClickListener, "请输入收费系数");
                            createEdittentDialog.show();
                            createEdittentDialog.text_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            tag = "qnf";
                        }
                        break;
                    case R.id.ll_wysf_xmmc:
                        // Flips the row's tag between "1" and "0"; any value other than "1"
                        // becomes "1".
                        if (financialInFeeDetailListBeans.get(position).getTag().equals("1")) {
                            financialInFeeDetailListBeans.get(position).setTag("0");
                        } else {
                            financialInFeeDetailListBeans.get(position).setTag("1");
                        }
                        jieSuanListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("收款");
    }

    @OnClick({R.id.btn_quxiao, R.id.btn_querenshoukuan, R.id.ll_wysf_jffs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_quxiao:
                // Hides the keyboard before leaving.
                PickUtil.KeyBoardCancle(this);
                finish();
                break;
            case R.id.btn_querenshoukuan:
                PickUtil.KeyBoardCancle(this);
                // Checks run in order, payer name first and then pay type; the first missing one
                // shows a toast and nothing is sent.
                if (etWysfJfr.getText().length() == 0) {
                    Toast.makeText(this, "请填写缴费人", Toast.LENGTH_SHORT).show();
                } else if ((feePayType == null || feePayType.length() == 0)) {
                    Toast.makeText(this, "请选择缴费方式", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Cleared first so that repeated confirm taps do not send duplicated rows.
                        vOFinancialInFeeAddSaveDetailList.clear();
                        if (financialInFeeDetailListBeans.size() != 0) {
                            for (int i = 0; i < financialInFeeDetailListBeans.size(); i++) {
                                FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean voFinancialInFeeAddSaveDetailListBean = new FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean();
                                // Discount and late fee are parsed as doubles and truncated to
                                // whole numbers, e.g. "1250.0" becomes "1250"; a value that fails
                                // to parse throws into the catch below, which ends handling with
                                // no dialog shown.
                                voFinancialInFeeAddSaveDetailListBean.setCostDiscount("" + new Double(Double.valueOf(financialInFeeDetailListBeans.get(i).getCostDiscount())).intValue());
                                voFinancialInFeeAddSaveDetailListBean.setCostLateFee("" + new Double(Double.valueOf(financialInFeeDetailListBeans.get(i).getCostLateFee())).intValue());
                                // Ratio and id are sent as strings without conversion.
                                voFinancialInFeeAddSaveDetailListBean.setCostRatio("" + financialInFeeDetailListBeans.get(i).getCostRatio());
                                voFinancialInFeeAddSaveDetailListBean.setId("" + financialInFeeDetailListBeans.get(i).getId());
                                vOFinancialInFeeAddSaveDetailList.add(voFinancialInFeeAddSaveDetailListBean);
                            }
                        }
                        // Sending waits for this dialog: btn_n submits, btn_p only closes it.
                        MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog,
                                "请确认是否收款");
                        // keylistener consumes the back key, so the dialog stays until one of its
                        // buttons is pressed.
                        myDialog2.setOnKeyListener(keylistener);
                        myDialog2.show();
                        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.btn_p:
                                        myDialog2.dismiss();
                                        break;
                                    case R.id.btn_n:
                                        // Uses the settlement id saved from the charge response
                                        // and the payer text as it reads when this button is
                                        // tapped.
                                        financialInFeechargeSave(feePayType, etWysfJfr.getText().toString(), id, vOFinancialInFeeAddSaveDetailList);
                                        myDialog2.dismiss();
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                    }

                }
                break;
            case R.id.ll_wysf_jffs:
                PickUtil.KeyBoardCancle(this);
                // Options come from CurrencyListUtil.JiaoFeiFangshi(); each is a CompanyBean whose
                // name is displayed and whose companyId becomes feePayType.
                PickUtil.alertBottomWheelOption(JieSuanPageActivity.this, CurrencyListUtil.JiaoFeiFangshi(), new PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvWysfJffs.setText("" + ((CompanyBean) CurrencyListUtil.JiaoFeiFangshi().get(postion)).getCompanyName());
                        feePayType = ((CompanyBean) CurrencyListUtil.JiaoFeiFangshi().get(postion)).getCompanyId();
                    }
                });
                break;
        }
    }

    /**
     * Posts the company, community and fee ids as JSON with the session cookie and shows a loading
     * dialog that both callbacks close.
     */
    private void financialInFeecharge(String companyId, String itemId, List<String> ids) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/financialInFee/charge")
                .headers(map)
                .content(new Gson().toJson(new FinancialInFeeChargeBean(companyId, itemId, ids)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new FinancialInFeeChargeDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(JieSuanPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(FinancialInFeeChargeDataBean response, int ids) {
                PickUtil.closeDialog(dialog);
                Log.e("结算详情", "onResponse: " + new Gson().toJson(response));
                // Only httpCode "0" counts as success; other codes go to NetShowUtil together with
                // the server message.
                if (response.getHttpCode().equals("0")) {
                    // Kept for the save request, which refers to this settlement.
                    id = response.getData().getId();
                    tvWysfXzfj.setText(response.getData().getItemName());
                    List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> financialInFeeDetailList = response.getData().getFinancialInFeeDetailList();
                    // Added into the adapter's own list instance so the adapter sees the rows
                    // after notifyDataSetChanged.
                    financialInFeeDetailListBeans.addAll(financialInFeeDetailList);
                    jieSuanListAdapter.notifyDataSetChanged();
                    setShishouheji(financialInFeeDetailListBeans);
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), JieSuanPageActivity.this, response.getMsg());
                }
            }
        });
    }

    /**
     * Recomputes the collected total as the sum over rows of costTotal × costRatio + costLateFee −
     * costDiscount, then divides it by 100 for display. Example: costTotal 10000, ratio 0.5, late
     * fee 200 and discount 100 give 5000 + 200 − 100 = 5100, which divides to 51. An empty list
     * leaves the label as it was, and a value that fails to parse ends the method through the
     * catch with the label unchanged.
     */
    private void setShishouheji(List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> financialInFeeDetailListBeans) {
        try {
            Double all = 0.00;
            if (financialInFeeDetailListBeans.size() != 0) {
                for (int i = 0; i < financialInFeeDetailListBeans.size(); i++) {
                    Double sub = DoubleUtil.sub(DoubleUtil.sum(DoubleUtil.mul(Double.valueOf(financialInFeeDetailListBeans.get(i).getCostTotal()), Double.valueOf(financialInFeeDetailListBeans.get(i).getCostRatio())), Double.valueOf(financialInFeeDetailListBeans.get(i).getCostLateFee())), Double.valueOf(financialInFeeDetailListBeans.get(i).getCostDiscount()));
                    all = DoubleUtil.sum(all, sub);
                }
                tvSfhj.setText("实收合计:" + DoubleUtil.formatFloatNumber(DoubleUtil.div(all, 100, 2)));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Submits pay type, payer name, settlement id and the detail rows as JSON with the session
     * cookie; on httpCode "0" it posts "refresh_js" on EventBus and closes the screen, otherwise
     * it shows the server message and the screen stays open.
     */
    private void financialInFeechargeSave(String feePayType, String feePayer, String id, List<FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/financialInFee/chargeSave")
                .headers(map)
                .content(new Gson().toJson(new FinancialInFeechargeSaveBean(feePayType, feePayer, id, vOFinancialInFeeAddSaveDetailList)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(JieSuanPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                Log.e("结算详情", "onResponse: " + new Gson().toJson(response));
                if (response.getHttpCode().equals("0")) {
                    EventBus.getDefault().post("refresh_js");
                    finish();
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), JieSuanPageActivity.this, response.getMsg());
                }
            }
        });
    }

    /**
     * Edit dialog, replaced on each row tap and read by onClickListener when its confirm button is
     * pressed.
     */
    CreateEdittentDialog createEdittentDialog;
    /**
     * Which field the edit dialog writes: "znj", "yh" or "qnf"; empty before any edit.
     */
    private String tag = "";
    /**
     * Settlement id from the charge response; empty until that response arrives, and sent as it
     * stands by the save request.
     */
    private String id = "";
    /**
     * Row index of the last tapped list item, used by onClickListener.
     */
    private int positions = 0;


    /**
     * Handles the edit dialog's confirm button: empty input keeps the dialog open with a toast;
     * otherwise the dialog closes and the value is applied to the remembered row according to tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_n:
                    String name = createEdittentDialog.text_name.getText().toString().trim();
                    if (name.length() > 0) {
                        createEdittentDialog.dismiss();
                        switch (tag) {
                            case "znj":
                                // Input is in whole units and the limit is costTotal / 100; the
                                // stored value is scaled back by ×100. Example: costTotal "10000"
                                // allows up to 100, and entering 12.5 stores 1250.
                                if (Double.valueOf(name) <= DoubleUtil.div(Double.valueOf(financialInFeeDetailListBeans.get(positions).getCostTotal()), 100, 2)) {
                                    financialInFeeDetailListBeans.get(positions).setCostLateFee("" + DoubleUtil.formatFloatNumber(DoubleUtil.mul(Double.valueOf(name), 100)));
                                } else {
                                    Toast.makeText(JieSuanPageActivity.this, "滞纳金不能大于应收金额", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "yh":
                                // The discount uses the same limit and ×100 scaling as the late
                                // fee.
                                if (Double.valueOf(name) <= DoubleUtil.div(Double.valueOf(financialInFeeDetailListBeans.get(positions).getCostTotal()), 100, 2)) {
                                    financialInFeeDetailListBeans.get(positions).setCostDiscount("" + DoubleUtil.formatFloatNumber(DoubleUtil.mul(Double.valueOf(name), 100)));
                                } else {
                                    Toast.makeText(JieSuanPageActivity.this, "优惠金额不能大于应收金额", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "qnf":
                                // The ratio must lie strictly between 0 and 1, so 0 and 1
                                // themselves are rejected; it is stored as typed, without scaling.
                                if (Double.valueOf(name) > 0 && Double.valueOf(name) < 1) {
                                    financialInFeeDetailListBeans.get(positions).setCostRatio(name);
                                } else {
                                    Toast.makeText(JieSuanPageActivity.this, "收费系统必须大于0小于1", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                        // Refresh and total recompute run even when the input was rejected; they
                        // then redraw the unchanged values.
                        jieSuanListAdapter.notifyDataSetChanged();
                        setShishouheji(financialInFeeDetailListBeans);
                    } else {
                        Toast.makeText(JieSuanPageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    /**
     * Returns true for every non-repeated back key event, consuming it so that the back key does
     * not cancel the confirmation dialog; repeated key events are left to default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };
    /**
     * Room name from the intent extra, shown in tvWysfFj.
     */
    private String roomname = "";
}
