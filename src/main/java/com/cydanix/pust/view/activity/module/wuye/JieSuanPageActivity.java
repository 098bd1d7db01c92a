/*
 * Shows the fee-collection screen for the rows chosen on the previous screen. initView reads the
 * ids and the room name from the intent and posts the ids, with company and item id, to the charge
 * endpoint. The response fills the list the adapter shares and sets the record id. The user can
 * then edit each row's discount, late fee or ratio through dialogs, and every edit recomputes the
 * total. Confirming checks the payer and the payment type, rebuilds the save details, asks once
 * more, then posts chargeSave. On success it broadcasts "refresh_js" and closes.
 */
package com.cydanix.pust.view.activity.module.wuye;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.DoubleUtil;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.JieSuanListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeChargeDataBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeeChargeBean;
import com.cydanix.pust.mode.bean.RequestBean.FinancialInFeechargeSaveBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.FinancialInFeeChargeDataCallback;
import com.cydanix.pust.view.dialog.CreateEdittentDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class JieSuanPageActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_wysf_jfr)
    EditText etWysfJfr;
    @BindView(R.id.ll_wysf_jfr)
    LinearLayout llWysfJfr;
    @BindView(R.id.tv_wysf_jffs)
    TextView tvWysfJffs;
    @BindView(R.id.ll_wysf_jffs)
    LinearLayout llWysfJffs;
    @BindView(R.id.tv_wysf_fj)
    TextView tvWysfFj;
    @BindView(R.id.ll_wysf_fj)
    LinearLayout llWysfFj;
    @BindView(R.id.tv_sfhj)
    TextView tvSfhj;
    @BindView(R.id.btn_quxiao)
    Button btnQuxiao;
    @BindView(R.id.btn_querenshoukuan)
    Button btnQuerenshoukuan;
    @BindView(R.id.ll_js_bottom)
    RelativeLayout llJsBottom;
    @BindView(R.id.tv_wysf_xzfj)
    TextView tvWysfXzfj;
    @BindView(R.id.ll_wysf_xmmc)
    LinearLayout llWysfXmmc;
    /**
     * companyId and itemId are copied from UserKt in initView and sent with the charge request.
     */
    private String companyId = "";
    private String itemId = "";
    JieSuanListAdapter jieSuanListAdapter;
    /**
     * The adapter holds this same list object. Editing a bean here and then calling
     * notifyDataSetChanged redraws the row.
     */
    List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> financialInFeeDetailListBeans;
    /**
     * The record id from the charge response, later sent to chargeSave. It stays "" if the charge
     * call never succeeded.
     */
    private String id = "";

    /**
     * Cleared and refilled on every confirm tap, so repeated taps never stack details.
     */
    List<FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean> vOFinancialInFeeAddSaveDetailList;

    /**
     * Replaced by the "ids" intent extra, which is null when that extra is missing.
     */
    private List<String> ids;
    /**
     * The row tapped last. The dialog callbacks read it when the user submits, not when the dialog
     * opens.
     */
    private int positions = 0;
    /**
     * Stays null until a choice is made on the payment wheel; confirm rejects null or empty.
     */
    private String feePayType; //缴费方式
    private String roomname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_suan_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("收款");
        // Created before the adapter, because the adapter is built around this exact list.
        financialInFeeDetailListBeans = new ArrayList<>();
        vOFinancialInFeeAddSaveDetailList = new ArrayList<>();
        ids = new ArrayList<>();
        companyId = UserKt.getCompanyId();
        itemId = UserKt.getItemId();

        jieSuanListAdapter = new JieSuanListAdapter(R.layout.item_jiesuan_layout, financialInFeeDetailListBeans);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recycler.setAdapter(jieSuanListAdapter);

        getIntent().getSerializableExtra("ids");
        ids = getIntent().getStringArrayListExtra("ids");
        roomname = getIntent().getStringExtra("roomname");

        // A missing "roomname" extra is shown as the text "null" by the + "" concatenation.
        tvWysfFj.setText(roomname + "");
        initClick();
        // Starts the charge request after the listeners are in place, so the callback can fill a
        // ready adapter.
        financialInFeecharge(companyId, itemId, ids);


    }


    private void initClick() {


        etWysfJfr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Only the Done action toggles the keyboard and returns true; other actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // 得到输入管理对象
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 切换输入法的显示状态
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    handled = true;

                }

                return handled;
            }

        });

        jieSuanListAdapter.setOnItemChildClickListener((adapter, viewsing, position) -> {
            // Recorded before the switch so that each dialog callback below can find its row.
            positions = position;
            switch (viewsing.getId()) {

                case R.id.ll_wysf_xmmc:
                    // "1" switches to "0", and any other value, including "0", switches to "1".
                    if (financialInFeeDetailListBeans.get(position).getTag().equals("1")) {
                        financialInFeeDetailListBeans.get(position).setTag("0");
                    } else {
                        financialInFeeDetailListBeans.get(position).setTag("1");
                    }
                    jieSuanListAdapter.notifyDataSetChanged();
                    break;
                case R.id.ll_yh_js://优惠
                    XpopupToolKt.showCustomDialog(mContext, new CreateEdittentDialog(mContext, "请输入优惠金额", s -> {

                        // Input is parsed with Double.parseDouble; non-numeric text is rejected with
                        // a toast. The discount may equal costTotal but not exceed it.
                        // A rejected value keeps the old one, and the total is still recomputed.
                        try {
                            if (Double.parseDouble(s) <= Double.parseDouble(financialInFeeDetailListBeans.get(positions).getCostTotal())) {
                                financialInFeeDetailListBeans.get(positions).setCostDiscount(s);
                            } else {
                                toast("优惠金额不能大于应收金额");
                            }
                        } catch (NumberFormatException e) {
                            toast("请输入正确的数字");
                        }

                        jieSuanListAdapter.notifyDataSetChanged();
                        setShishouheji();

                    }));
                    break;
                case R.id.ll_znj_js://滞纳金
                    XpopupToolKt.showCustomDialog(mContext, new CreateEdittentDialog(mContext, "请输入滞纳金", s -> {

                        try {
                            // Same limit as the discount: the late fee may equal costTotal but not
                            // exceed it. With costTotal "100", an input of "120" keeps the old
                            // late fee and shows a toast.
                            if (Double.parseDouble(s) <= Double.parseDouble(financialInFeeDetailListBeans.get(positions).getCostTotal())) {
                                financialInFeeDetailListBeans.get(positions).setCostLateFee(s);
                            } else {
                                toast("滞纳金不能大于应收金额");
                            }
                        } catch (NumberFormatException e) {
                            toast("请输入正确的数字");
                        }
                        jieSuanListAdapter.notifyDataSetChanged();
                        setShishouheji();

                    }));
                    break;
                case R.id.ll_sfxs_js://收费系数
                    // The ratio dialog opens only for rows whose itemCode is "2"; taps on other
                    // rows do nothing.
                    if (financialInFeeDetailListBeans.get(position).getItemCode().equals("2")) {
                        XpopupToolKt.showCustomDialog(mContext, new CreateEdittentDialog(mContext, "请输入收费系数", s -> {
                            try {
                                // Both ends are excluded: "0.8" is accepted, while "0" and "1" are
                                // rejected.
                                if (Double.parseDouble(s) > 0 && Double.parseDouble(s) < 1) {
                                    financialInFeeDetailListBeans.get(positions).setCostRatio(s);
                                } else {
                                    toast("收费系统必须大于0小于1");
                                }
                            } catch (NumberFormatException e) {
                                toast("请输入正确的数字");
                            }

                            jieSuanListAdapter.notifyDataSetChanged();
                            setShishouheji();

                        }));
                    }
                    break;
            }
        });
    }

    /**
     * One handler serves the confirm button, the cancel button and the payment-type row.
     */
    @OnClick({R.id.btn_querenshoukuan, R.id.btn_quxiao, R.id.ll_wysf_jffs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            确认收款
            case R.id.btn_querenshoukuan:
                hideSoftKeyboard();
                // Only an empty field is rejected; text made of spaces passes.
                if (etWysfJfr.getText().length() == 0) {
                    toast("请填写缴费人");
                } else if (feePayType == null || feePayType.length() == 0) {
                    toast("请选择缴费方式");
                } else {
                    try {
                        // 重新组装明细，避免重复点击时累加
                        vOFinancialInFeeAddSaveDetailList.clear();
                        // With no rows the detail list stays empty, but the confirm dialog still
                        // opens.
                        if (financialInFeeDetailListBeans.size() != 0) {


                            for (int i = 0; i < financialInFeeDetailListBeans.size(); i++) {

                                FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean detailListBean = new FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean();
                                // Discount, late fee, ratio and id are sent as strings unchanged,
                                // in yuan as typed, as the on-screen total uses them.
                                detailListBean.setCostDiscount(financialInFeeDetailListBeans.get(i).getCostDiscount() + "");
                                detailListBean.setCostLateFee(financialInFeeDetailListBeans.get(i).getCostLateFee() + "");
                                detailListBean.setCostRatio(financialInFeeDetailListBeans.get(i).getCostRatio() + "");
                                // The row id ties each saved detail to its line in the charge
                                // response.
                                detailListBean.setId(financialInFeeDetailListBeans.get(i).getId() + "");
                                vOFinancialInFeeAddSaveDetailList.add(detailListBean);

                            }
                        }

                        // chargeSave is sent only when the user confirms. The payer text is read
                        // at that moment, and the detail list is passed by reference.
                        XpopupToolKt.showMessageDialog(mContext, "请确认是否收款", () -> financialInFeechargeSave(feePayType, etWysfJfr.getText().toString(), id, vOFinancialInFeeAddSaveDetailList));


                    } catch (Exception e) {

                    }

                }
                break;
            case R.id.btn_quxiao:
                hideSoftKeyboard();
                finish();
                break;
            case R.id.ll_wysf_jffs:
                hideSoftKeyboard();
                // The wheel shows the JiaoFeiFangshi entries. The chosen entry's name is
                // displayed, and its companyId becomes feePayType.
                PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.JiaoFeiFangshi(), options1 -> {
                    tvWysfJffs.setText("" + CurrencyListUtil.JiaoFeiFangshi().get(options1).getCompanyName());
                    feePayType = CurrencyListUtil.JiaoFeiFangshi().get(options1).getCompanyId();
                }); //选择缴费方式
                break;
        }
    }

    /**
     * 收费
     */
    private void financialInFeecharge(String companyId, String itemId, List<String> ids) {
        showLoading();
        // The body is FinancialInFeeChargeBean(companyId, itemId, ids) as JSON.
        OkHttpUtils
                .postString()
                .url("https://item.property-app.example/property-item-web/financialInFee/charge")
                .tag(this)
                .content(new Gson().toJson(new FinancialInFeeChargeBean(companyId, itemId, ids)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new FinancialInFeeChargeDataCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Without charge data the screen cannot be used, so a load failure shows a
                        // toast and closes it.
                        hideLoading();
                        toast("加载失败，请稍后重试");
                        finish();
                    }

                    @Override
                    public void onResponse(FinancialInFeeChargeDataBean response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            // The qualified this is needed because the callback's int id parameter
                            // hides the field.
                            JieSuanPageActivity.this.id = response.getData().getId();
                            tvWysfXzfj.setText(response.getData().getItemName());//项目名称
                            List<FinancialInFeeChargeDataBean.DataBean.FinancialInFeeDetailListBean> list = response.getData().getFinancialInFeeDetailList();
                            // The rows are appended to the shared list, then the total is computed
                            // for the first time.
                            financialInFeeDetailListBeans.addAll(list);
                            jieSuanListAdapter.notifyDataSetChanged();
                            setShishouheji();
                        } else {
                            // Any code other than "0" is passed to NetShowUtil with the server
                            // message.
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }


                });
    }

    /**
     * 设置实收合计
     */
    private void setShishouheji() {

        try {
            // With no rows the total text is left as it is.
            if (financialInFeeDetailListBeans.size() != 0) {
                double heji = 0.0;
                for (int i = 0; i < financialInFeeDetailListBeans.size(); i++) {
                    // Each row adds costTotal × costRatio + costLateFee − costDiscount. Total 100,
                    // ratio 0.8, late fee 5 and discount 10 give 80 + 5 − 10 = 75.
                    double sum = DoubleUtil.sum(DoubleUtil.mul(Double.parseDouble(financialInFeeDetailListBeans.get(i).getCostTotal()),
                            Double.parseDouble(financialInFeeDetailListBeans.get(i).getCostRatio())), Double.parseDouble(financialInFeeDetailListBeans.get(i).getCostLateFee()));
                    double sub = DoubleUtil.sub(sum, Double.parseDouble(financialInFeeDetailListBeans.get(i).getCostDiscount()));
                    heji = DoubleUtil.sum(heji, sub);
                }

                // Any field that fails to parse throws before this line, so the caught exception
                // leaves the previous total on screen.
                tvSfhj.setText("实收合计:" + DoubleUtil.formatFloatNumber(heji));


            }
        } catch (Exception e) {

        }

    }

    /**
     * 交费处理
     */
    private void financialInFeechargeSave(String c, String e, String i, List<FinancialInFeechargeSaveBean.VOFinancialInFeeAddSaveDetailListBean> lists) {
        showLoading();
        // The body carries the payment type, the payer name, the record id and the details, in
        // that order.
        OkHttpUtils
                .postString()
                .url("https://item.property-app.example/property-item-web/financialInFee/chargeSave")
                .tag(this)
                .content(new Gson().toJson(new FinancialInFeechargeSaveBean(c, e, i, lists)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only hides the loading view, so the page stays open and the
                        // user can confirm again.
                        hideLoading();

                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        if (response.getHttpCode().equals("0")) {
                            // Subscribers to the "refresh_js" string can reload their data before
                            // this screen closes.
                            EventBus.getDefault().post("refresh_js");
                            finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }


                });
    }


    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes only the first back-key event (repeat count 0); repeated key events fall
            // through with false.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else
                return false;
        }
    };


}
