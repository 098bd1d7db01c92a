/*
 * Shows the details of one fee receipt or refund receipt. The launching Intent's record extra is
 * split into a one-character type tag and a request body, and the body is posted as
 * application/json to a note-detail endpoint. The parsed BillQueryBean then fills the views.
 * initView must run before getDetail, because it binds the views, creates the list adapter and
 * splits record. The network callback hides the loading indicator and passes the response to
 * setDate. Tag "3" relabels the rows for a refund and shows the single fee-in summary row, while
 * tags "1" and "2" show the payment fields and the list of charge details.
 */
package com.cydanix.pust.view.activity.homePage.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.ListViewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BillQueryBean;
import com.cydanix.pust.mode.net.callback.BillQueryCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class BillQueryActivity extends BaseActivity {

    private TextView tv_bill_number_name;
    private TextView tv_bill_number;
    private TextView tv_bill_danhao_name;
    private TextView tv_bill_danhao;
    private TextView tv_bill_xiaoqu_name;
    private TextView tv_bill_xiaoqu;
    private TextView tv_bill_fanghao_name;
    private TextView tv_bill_fanghao;
    private TextView tv_bill_yezhu_name;
    private TextView tv_bill_yezhu;
    private TextView tv_bill_kaipiaoren_name;
    private TextView tv_bill_kaipiaoren;
    private TextView tv_bill_jiaofeiren_name;
    private TextView tv_bill_jiaofeiren;
    private TextView tv_bill_zhifufangshi_name;
    private TextView tv_bill_zhifufangshi;
    private TextView tv_bill_kaipiaoriqi_name;
    private TextView tv_bill_kaipiaoriqi;
    private RecyclerView listview_bill;
    private TextView tv_companytitle;
    private TextView tv_bill_hj;
    private TextView tv_bill_heji;
    /**
     * Request body for the detail call: the Intent's "record" extra with its leading type
     * character removed.
     */
    private String record;
    private TextView item_skbh;//收款编号
    private TextView item_skdh;//收款单号
    private TextView item_xm;  //项目
    private LinearLayout ll_bill;
    private TextView tv_bill_title;
    private View view_bill_list_top;
    private LinearLayout ll_bill_list;
    private TextView item_tfje;

    private ListViewAdapter listViewAdapter;

    /**
     * Stays "0" when record is empty. In that case setDate fills only the company, estate, room
     * and owner fields, because neither the refund branch nor the payment branch matches.
     */
    private String Tag = "0";//取自record首字符，3：退款单据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_query);
    }

    @Override
    protected void initView() {
        setTitle("票据详情");


        tv_bill_number_name = findViewById(R.id.tv_bill_number_name);
        tv_bill_number = findViewById(R.id.tv_bill_number);
        tv_bill_danhao_name = findViewById(R.id.tv_bill_danhao_name);
        tv_bill_danhao = findViewById(R.id.tv_bill_danhao);
        tv_bill_xiaoqu_name = findViewById(R.id.tv_bill_xiaoqu_name);
        tv_bill_xiaoqu = findViewById(R.id.tv_bill_xiaoqu);
        tv_bill_fanghao_name = findViewById(R.id.tv_bill_fanghao_name);
        tv_bill_fanghao = findViewById(R.id.tv_bill_fanghao);
        tv_bill_yezhu_name = findViewById(R.id.tv_bill_yezhu_name);
        tv_bill_yezhu = findViewById(R.id.tv_bill_yezhu);
        tv_bill_kaipiaoren_name = findViewById(R.id.tv_bill_kaipiaoren_name);
        tv_bill_kaipiaoren = findViewById(R.id.tv_bill_kaipiaoren);
        tv_bill_jiaofeiren_name = findViewById(R.id.tv_bill_jiaofeiren_name);
        tv_bill_jiaofeiren = findViewById(R.id.tv_bill_jiaofeiren);
        tv_bill_zhifufangshi_name = findViewById(R.id.tv_bill_zhifufangshi_name);
        tv_bill_zhifufangshi = findViewById(R.id.tv_bill_zhifufangshi);
        tv_bill_kaipiaoriqi_name = findViewById(R.id.tv_bill_kaipiaoriqi_name);
        tv_bill_kaipiaoriqi = findViewById(R.id.tv_bill_kaipiaoriqi);
        listview_bill = findViewById(R.id.listview_bill);
        tv_bill_title = findViewById(R.id.tv_bill_title);
        view_bill_list_top = findViewById(R.id.view_bill_list_top);
        ll_bill_list = findViewById(R.id.ll_bill_list);
        ll_bill = findViewById(R.id.ll_bill);
        item_skbh = findViewById(R.id.item_skbh);
        item_skdh = findViewById(R.id.item_skdh);
        item_xm = findViewById(R.id.item_xm);
        item_tfje = findViewById(R.id.item_tfje);
        tv_bill_hj = findViewById(R.id.tv_bill_hj);
        tv_bill_heji = findViewById(R.id.tv_bill_heji);
        tv_companytitle = findViewById(R.id.tv_companytitle);
        // The launching Intent must carry a "record" extra; its first character is the type tag.
        record = getIntent().getStringExtra("record");
        listview_bill.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setDate later hands it the details list through
        // setNewData.
        listViewAdapter = new ListViewAdapter(null);
        listview_bill.setAdapter(listViewAdapter);

        // Splits off the type tag: a record of "3X" becomes Tag "3" and body "X". An empty record
        // is sent unchanged and Tag stays "0".
        if (record.length() != 0) {
            Tag = record.substring(0, 1);
            record = record.substring(1);
        }
        getDetail();
    }

    /**
     * Posts record as the raw request body with a Chinese Accept-Language header and tags the
     * request with this activity. The loading indicator shown here is hidden in both callback
     * branches.
     */
    private void getDetail() {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.propertyapp.example/property-item-web/financial/note/detail")
                .tag(this)
                .content(record)
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BillQueryCallback() {
                    // On failure the loading indicator is hidden and a message is shown; all
                    // fields keep their layout defaults.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Log.e("billQueryActivity", "getDetail: " + e);
                        toast("票据详情加载失败，请稍后重试");
                    }

                    // Reaching this point only means the response parsed; setDate still checks the
                    // server's httpCode before touching the views.
                    @Override
                    public void onResponse(BillQueryBean response, int id) {
                        hideLoading();
                        setDate(response);
                    }
                });
    }

    /**
     * Fills the views from a parsed response. Only httpCode "0" changes the screen; any other code
     * leaves the layout as it is. Any exception thrown while reading the bean, such as from a null
     * data object, is caught, logged and reported with a toast about the QR code.
     */
    private void setDate(BillQueryBean response) {
        try {


            if (response.getHttpCode().equals("0")) {
                tv_companytitle.setText("" + response.getData().getCompanyName());
                tv_bill_xiaoqu.setText(response.getData().getHouseName());
                tv_bill_fanghao.setText(response.getData().getRoomCode());
                tv_bill_yezhu.setText(response.getData().getOwnerName());

                // Refund receipt: the fee-out code and number go into the number rows. The rows
                // normally labelled payment method and issue date are relabelled, so the
                // payment-method row shows the refund date and the issue-date row shows the refund
                // method.
                if ("3".equals(Tag)) {//退款记录
                    tv_bill_number.setText(response.getData().getFeeOutCode());
                    tv_bill_danhao.setText(response.getData().getFeeOutNo());
                    tv_bill_title.setText("退款单据");
                    tv_bill_kaipiaoren.setText(response.getData().getCreateName());

                    tv_bill_jiaofeiren_name.setText("退费人");
                    tv_bill_jiaofeiren.setText(response.getData().getFeeOutPayer());
                    tv_bill_zhifufangshi_name.setText("开票日期");
                    tv_bill_zhifufangshi.setText(response.getData().getFeeOutDate());
                    // Appending "" turns the pay type into text whatever its type, so 1 and "1"
                    // both give "1". A null becomes "null" and falls to the default case. Code 1
                    // is cash, and 2 and 3 map to the other two labelled methods.
                    String payType = response.getData().getFeeOutPayType() + "";
                    switch (payType) {
                        case "1":
                            tv_bill_kaipiaoriqi.setText("现金");

                            break;
                        case "2":
                            tv_bill_kaipiaoriqi.setText("微信");

                            break;
                        case "3":
                            tv_bill_kaipiaoriqi.setText("支付宝");

                            break;
                        default:
                            tv_bill_kaipiaoriqi.setText("null");
                            break;
                    }
                    tv_bill_kaipiaoriqi_name.setText("退费方式");
                    // Refunds show the single summary row built from the fee-in fields instead of
                    // the details list, with the total labelled as the refund amount.
                    view_bill_list_top.setVisibility(View.VISIBLE);
                    ll_bill.setVisibility(View.VISIBLE);
                    ll_bill_list.setVisibility(View.GONE);

                    item_skbh.setText(response.getData().getFeeInCode());
                    item_skdh.setText(response.getData().getFeeInNo());
                    item_xm.setText(response.getData().getFeeInDetailName());
                    // The summary row shows the original charge's fee total, while tv_bill_hj
                    // shows the refund total.
                    item_tfje.setText("￥" + response.getData().getFeeTotal());
                    tv_bill_hj.setText("￥" + response.getData().getFeeOutTotal());
                    tv_bill_heji.setText("退费金额");


                }

                // Payment receipts, tags "1" and "2", share one layout: the refund summary row is
                // hidden and the charge details go into the list.
                if ("1".equals(Tag) || "2".equals(Tag)) {
                    ll_bill.setVisibility(View.GONE);
                    tv_bill_number.setText(response.getData().getFeeCode());
                    tv_bill_danhao.setText(response.getData().getFeeNo());
                    tv_bill_kaipiaoren.setText(response.getData().getCreateName());

                    tv_bill_jiaofeiren.setText(response.getData().getFeePayer());
                    // Same code-to-label mapping as the refund branch, here written to the
                    // payment-method row.
                    String payType = response.getData().getFeePayType() + "";
                    switch (payType) {
                        case "1":
                            tv_bill_zhifufangshi.setText("现金");

                            break;
                        case "2":
                            tv_bill_zhifufangshi.setText("微信");

                            break;
                        case "3":
                            tv_bill_zhifufangshi.setText("支付宝");

                            break;
                        default:
                            tv_bill_zhifufangshi.setText("null");
                            break;
                    }
                    tv_bill_kaipiaoriqi.setText(response.getData().getCreateTime());
                    tv_bill_hj.setText("￥" + response.getData().getItemTotal());

                    // A null details list hides both the list and its header row. An empty list
                    // still shows both, with no rows.
                    if (response.getData().getDetails() != null) {

                        view_bill_list_top.setVisibility(View.VISIBLE);
                        ll_bill_list.setVisibility(View.VISIBLE);
                        listViewAdapter.setNewData(response.getData().getDetails());//账单收费明细
                    } else {
                        view_bill_list_top.setVisibility(View.GONE);
                        ll_bill_list.setVisibility(View.GONE);
                    }
                }


            } else if (response.getHttpCode().equals("10003")) {
            }
        } catch (Exception e) {
            Log.e("billQueryActivity", "setDate: " + e);
            toast("该二维码错误，请联系后台管理人员");
        }
    }
}
