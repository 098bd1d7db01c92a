/*
 * Loads one project by the "id" extra through itemDetail and fills a read-only page with its
 * fields and review status. The "isDetail" extra picks between two modes. In detail mode the
 * committee tip block and the status stamp are hidden, and a missing-area notice can appear.
 * Otherwise the review timeline is styled by status. setData fills the text views and passes the
 * status values to setStatus, which styles the timeline and stamp. A rejected application shows a
 * resubmit button that opens CreateProjectActivity with the same bean, and a RESULT_OK from it
 * under request 105 closes this page through finishOk.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.XmApplyListBean;
import com.cydanix.pust.mode.bean.XmDetailBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import retrofit2.Call;

/**
 * 项目详情 and 项目申请详情
 */
public class XmApplyDetailActivity extends BaseActivity {


    /**
     * Committee text and its row; the row is hidden when the committee value is empty.
     */
    private TextView mJuweihuiTv;
    private View mJuweihuiLl;
    /**
     * setData attaches the click handler for every status, but setStatus makes the button visible
     * only for status "2".
     */
    private View mResetSubmitBtn;
    /**
     * Set once from the "isDetail" extra; it decides the title, which views are hidden and whether
     * the missing-area notice is built.
     */
    private boolean mIsDetail;
    /**
     * setStatus picks this stamp's drawable per status and animates it to full scale and opacity
     * after 500 ms.
     */
    private ImageView mStatusIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xm_apply_detail);


        mIsDetail = getIntent().getBooleanExtra("isDetail", false);
        if (mIsDetail) {
            setTitle("项目信息");
            findViewById(R.id.juWeiHuiTipLayout).setVisibility(View.GONE);
        } else {
            setTitle("详情");
        }

        // These views are looked up here and passed down to setData and setStatus as parameters
        // rather than kept in fields.
        TextView xm_name_tv = (TextView) findViewById(R.id.xmNameTv);
        TextView shangji_tv = (TextView) findViewById(R.id.shangjiTv);
        TextView xm_type_tv = (TextView) findViewById(R.id.xmTypeTv);
        TextView diqu_tv = (TextView) findViewById(R.id.diquTv);
        TextView address_tv = (TextView) findViewById(R.id.addressTv);
        TextView fuzeren_tv = (TextView) findViewById(R.id.fuzerenTv);
        TextView phone_tv = (TextView) findViewById(R.id.phoneTv);
        TextView yaoqingma_tv = (TextView) findViewById(R.id.yaoqingmaTv);

        //重新提交
        mResetSubmitBtn = findViewById(R.id.resetSubmitBtn);

        TextView status_tv = (TextView) findViewById(R.id.statusTv);
        TextView daishenhe_time_tv = (TextView) findViewById(R.id.daishenheTimeTv);
        TextView applyTime_tv = (TextView) findViewById(R.id.applyTimeTv);
        TextView checkTime_tv = (TextView) findViewById(R.id.checkTimeTv);

        mJuweihuiTv = (TextView) findViewById(R.id.juweihuiTv);
        mJuweihuiLl = findViewById(R.id.juweihuiLl);


        mStatusIv = (ImageView) findViewById(R.id.statusIv);
        if (mIsDetail)
            mStatusIv.setVisibility(View.GONE);

        showLoading();

        String id = getIntent().getStringExtra("id");
        RetrofitClient.client().itemDetail(RetrofitClient.createBody(CommonTool.getIdParam(id)))
                .enqueue(new BaseRetrofitCallback<XmDetailBean>() {

                    @Override
                    public void onSuccess(Call<XmDetailBean> call, XmDetailBean response) {
                        hideLoading();

                        // The page is filled only for httpCode "0" with non-null data; otherwise
                        // the views keep their layout defaults.
                        if (response.getHttpCode().equals("0") && response.getData() != null) {

                            XmApplyListBean.DataBean bean = response.getData();
                            setData(bean,
                                    xm_name_tv,
                                    shangji_tv,
                                    xm_type_tv,
                                    diqu_tv,
                                    address_tv,
                                    fuzeren_tv,
                                    phone_tv,
                                    yaoqingma_tv,
                                    status_tv,
                                    daishenhe_time_tv,
                                    applyTime_tv,
                                    checkTime_tv);


                        }

                    }

                    @Override
                    public void onFailure(Call<XmDetailBean> call, Throwable t) {
                        super.onFailure(call, t);
                        hideLoading();
                    }
                });


    }


    private void setData(XmApplyListBean.DataBean b,
                         TextView xm_name_tv,
                         TextView shangji_tv,
                         TextView xm_type_tv,
                         TextView diqu_tv,
                         TextView address_tv,
                         TextView fuzeren_tv,
                         TextView phone_tv,
                         TextView yaoqingma_tv,
                         TextView status_tv,
                         TextView daishenhe_time_tv,
                         TextView applyTime_tv,
                         TextView checkTime_tv) {
        xm_name_tv.setText(b.getItemName());
        shangji_tv.setText(b.getBelongsCompany());
        xm_type_tv.setText(b.getItemTypeName());
        // Region names arrive joined by ";" and are shown joined by "-"; for example "A;B;C"
        // becomes "A-B-C".
        diqu_tv.setText(b.getItemRegionName().replaceAll(";", "-"));
        address_tv.setText(b.getItemAddress());
        fuzeren_tv.setText(b.getItemLeaderName());
        phone_tv.setText(b.getItemLeaderPhone());
        yaoqingma_tv.setText(b.getReferralCode());

        daishenhe_time_tv.setText(b.getCreateTime());

        mJuweihuiTv.setText(b.getItemNeighborhoodCommittee());
        if (TextUtils.isEmpty(b.getItemNeighborhoodCommittee())) {
            mJuweihuiLl.setVisibility(View.GONE);
        }

        /*
         * getItemAreaTotal: 占地面积
         * getItemAreaBuilding: 建筑面积
         * 其中任一为0时，项目信息页显示缺失信息提示
         */

        TextView zhandi_tv = (TextView) findViewById(R.id.zhandiTv);
        TextView jianzhu_tv = (TextView) findViewById(R.id.jianzhuTv);

        zhandi_tv.setText(b.getItemAreaTotal());
        jianzhu_tv.setText(b.getItemAreaBuilding());


        // The notice shows when either area is exactly the string "0"; a value such as "0.0" does
        // not match and shows no notice.
        if (b.getItemAreaTotal().equals("0") || b.getItemAreaBuilding().equals("0")) {
            if (mIsDetail) {
                TextView itemTipTv = (TextView) findViewById(R.id.itemTipTv);
                itemTipTv.setVisibility(View.VISIBLE);


                // The text ends with the phone number followed by the six characters "（微信同号）",
                // which the span offsets below rely on.
                String text = "注：您的项目目前缺失信息，请补充信息;未补充信息时，不可新建项目。如需帮助，请联系" + phone + "（微信同号）";
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // 点击手机号部分复制到剪贴板
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, phone));
                        toast("手机号已复制");
                    }
                }, text.length() - 17, text.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemTipTv.setText(ssb);
                // LinkMovementMethod is what delivers taps to the ClickableSpan; without it
                // tapping the number does nothing.
                itemTipTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }


        setStatus(b.getCheckStatus(),
                b.getCheckTime(),
                b.getRefusalReason(),

                status_tv,
                applyTime_tv,
                checkTime_tv);


        //重新提交
        mResetSubmitBtn.setOnClickListener(v -> {
            Intent intent = new Intent(XmApplyDetailActivity.this, CreateProjectActivity.class);
            intent.putExtra("data_bean", b);
            intent.putExtra("isProjectReset", true);
            // Request code 105 is the one onActivityResult checks before closing this page.
            startActivityForResult(intent, 105);
        });


    }


    /**
     * The status strings "0", "1" and "2" map to cases 0 to 2 (under review, passed, rejected).
     * Any other string leaves i at -1, so no case runs and only the stamp animation below takes
     * effect.
     */
    private void setStatus(String status,
                           String checkTime,
                           String refuseText,

                           TextView statusTv,
                           TextView applyTimeTv,
                           TextView checkTimeTv) {

        //0：审核中，1：审核通过，2审核未通过

        int i = -1;
        switch (status) {
            case "0":
                i = 0;
                break;

            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
        }


        switch (i) {
            //审核中
            case 0:
                statusTv.setText("审核中");
                statusTv.setTextColor(color(R.color.base_color));

                // Under review, the apply-time text, both connector views and the apply-time dot
                // are greyed out.
                applyTimeTv.setTextColor(color(R.color.color_666));

                TextView applyTimeTopView = (TextView) findViewById(R.id.applyTimeTopView);
                TextView applyStatusBottomView = (TextView) findViewById(R.id.applyStatusBottomView);

                applyTimeTopView.setBackgroundColor(Color.parseColor("#DAD8D8"));
                applyStatusBottomView.setBackgroundColor(Color.parseColor("#DAD8D8"));


                ImageView applyTimeIv = (ImageView) findViewById(R.id.applyTimeIv);
                applyTimeIv.setImageResource(R.drawable.xm_prpgress_point_gray);

                mStatusIv.setImageResource(R.drawable.shenhezhong);
                break;

            //审核通过
            case 1:
                statusTv.setText("审核通过");

                statusTv.setTextColor(Color.parseColor("#3BC03F"));
                // The check time is filled only for the passed and rejected states; under review
                // it keeps its layout text.
                checkTimeTv.setText(checkTime);
                mStatusIv.setImageResource(R.drawable.shenghe_tonghuo);
                break;

            //审核未通过
            case 2:
                statusTv.setText("审核未通过");
                statusTv.setTextColor(Color.parseColor("#E74949"));

                View refuseLl = findViewById(R.id.refuseLl);
                refuseLl.setVisibility(View.VISIBLE);

                TextView refuseTextTv = (TextView) findViewById(R.id.refuseText);
                refuseTextTv.setText(refuseText);
                checkTimeTv.setText(checkTime);

                mStatusIv.setImageResource(R.drawable.shenhe_weitongguo);

                //重新提交
                findViewById(R.id.resetSubmitBtn).setVisibility(View.VISIBLE);
                break;
        }


        // Runs for every status, after a 500 ms delay, animating the stamp from whatever scale and
        // alpha the layout gives it to 1.
        mStatusIv.postDelayed(() -> {
            mStatusIv.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .start();
        }, 500);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK returned for request 105 (the resubmit screen) closes this page; other
        // results are ignored.
        if (RESULT_OK == resultCode) {
            if (requestCode == 105) {
                finishOk();
            }
        }
    }

    /**
     * This number is put into the missing-info notice and copied to the clipboard when its span is
     * tapped; the span offsets assume it is 11 characters long.
     */
    String phone = "13000000000";

}
