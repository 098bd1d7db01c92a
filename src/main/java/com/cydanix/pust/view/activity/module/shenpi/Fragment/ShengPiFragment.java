/*
 * Shows the approval menu and keeps its count badges current. onCreateView binds each entry either
 * to the record list (ApplyRecordActivity) or to the application form (ApplyActivity). Each entry
 * passes a numeric type as a string extra under APPLY_ACTION. On every resume, onResume asks the
 * server for counts and updates three badges: the static mBadgeItem on ApprpvalHomePageActivity,
 * and the pending-approval and copied-to-me badges held in this fragment's fields.
 */
package com.cydanix.pust.view.activity.module.shenpi.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.ApproveNumBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.menuhome.ApprpvalHomePageActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyRecordActivity;

import retrofit2.Call;

public class ShengPiFragment extends BaseFragment {

    /**
     * Badge views for copied-to-me and pending-my-approval counts; assigned in onCreateView and
     * written only by the count callback started in onResume.
     */
    private TextView tvcswdBadge,tvwspdBadge;
    /**
     * Intent extra key shared by toApplyRecord and toApply; the type is always stored under it as
     * a String.
     */
    public static final String APPLY_ACTION = "apply_action";

    /**
     * 申请类型：
     *
     * 1、费用报销申请
     *
     * 3、付款申请
     *
     * 4、用车申请
     *
     * 5、物品领用
     *
     * 6、用印申请
     *
     * 7、合同审批
     *
     * 8、请假申请
     *
     * 9、补卡申请
     *
     * 10、加班申请
     *
     * 11、物品申领
     *
     * 12、文件申请
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sheng_pi_page,container,false);

        tvcswdBadge = view.findViewById(R.id.tvcswdBadge);//抄送我的数量
        tvwspdBadge = view.findViewById(R.id.tvwspdBadge);//待我审批数量

        // Record list types are 1 to 4; per the badge comments above, type 2 (tv_wspd) is pending
        // my approval and type 3 (tv_cswd) is copied to me.
        view.findViewById(R.id.tv_wtjd).setOnClickListener(v -> {
            toApplyRecord(1);
        });

        view.findViewById(R.id.tv_wspd).setOnClickListener(v -> {
            toApplyRecord(2);
        });

        view.findViewById(R.id.tv_cswd).setOnClickListener(v -> {
            toApplyRecord(3);
        });

        view.findViewById(R.id.approvedTv).setOnClickListener(v -> {
            toApplyRecord(4);
        });

        // Form types follow the numbering in the Javadoc above; types 2, 15 and 17 are also sent
        // here but are not listed there.
        view.findViewById(R.id.qingjiaTv).setOnClickListener(v -> {
            toApply(8);
        });
        view.findViewById(R.id.bukaTv).setOnClickListener(v -> {
            toApply(9);
        });
        view.findViewById(R.id.jiabanTv).setOnClickListener(v -> {
            toApply(10);
        });

        view.findViewById(R.id.baoxiaoTv).setOnClickListener(v -> {
            toApply(1);
        });
        view.findViewById(R.id.byjApplyTv).setOnClickListener(v -> {
            toApply(2);
        });
        view.findViewById(R.id.paymentApplyTv).setOnClickListener(v -> {
            toApply(3);
        });
        view.findViewById(R.id.useCarApplyTv).setOnClickListener(v -> {
            toApply(4);
        });
        view.findViewById(R.id.articleApplyTv).setOnClickListener(v -> {
            toApply(5);
        });
        view.findViewById(R.id.useSealApplyTv).setOnClickListener(v -> {
            toApply(6);
        });
        view.findViewById(R.id.contractApplyTv).setOnClickListener(v -> {
            toApply(7);
        });

        /**
         * 物品申领
         */
        view.findViewById(R.id.goodsTV).setOnClickListener(v -> {
            toApply(11);
        });

        /**
         * 文件申领
         */
        view.findViewById(R.id.matterTV).setOnClickListener(v -> {
            toApply(12);
        });

        /*
        出差申请
         */
        view.findViewById(R.id.chuchaiTv).setOnClickListener(v -> {
            toApply(15);
        });

        view.findViewById(R.id.biandongTv).setOnClickListener(v -> {
            toApply(17);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

            // Re-queried on each resume so the badges reflect work done in the screens opened from
            // this menu, e.g. after approving an item and coming back.
            RetrofitClient.client()
                    .getWorkflowRecordNumbersByStatusBar(RetrofitClient.createBody(CommonTool.getBaseParams()))
                    .enqueue(new BaseRetrofitCallback<ApproveNumBean>() {
                        @Override
                        public void onSuccess(Call<ApproveNumBean> call, ApproveNumBean responseBean) {
                            // Badges change only when httpCode is "0"; on any other code they keep
                            // the values from the previous resume.
                            if (responseBean.getHttpCode().equals("0")){

                                // mBadgeItem is a static field of ApprpvalHomePageActivity written
                                // directly from here; these three writes are always overwritten by
                                // one of the branches below, so the final state depends only on
                                // getAll().
                                ApprpvalHomePageActivity.mBadgeItem.setBackgroundColor("#ff0000");
                                ApprpvalHomePageActivity.mBadgeItem.setTextColor("#ffffff");
                                ApprpvalHomePageActivity.mBadgeItem.setText(String.valueOf(responseBean.getData().getAll()));

                                // Total count capping, e.g. 5 shows "5" and 98 shows "98", while
                                // 99 or more shows "99+". A count of 0 or less blanks the badge by
                                // making both the background and the text transparent with empty
                                // text, instead of changing its visibility.
                                if (responseBean.getData().getAll() > 0){
                                    if (responseBean.getData().getAll() < 99){
                                        ApprpvalHomePageActivity.mBadgeItem.setBackgroundColor("#ff0000");
                                        ApprpvalHomePageActivity.mBadgeItem.setTextColor("#ffffff");
                                        ApprpvalHomePageActivity.mBadgeItem.setText(String.valueOf(responseBean.getData().getAll()));
                                    } else {
                                        ApprpvalHomePageActivity.mBadgeItem.setBackgroundColor("#ff0000");
                                        ApprpvalHomePageActivity.mBadgeItem.setTextColor("#ffffff");
                                        ApprpvalHomePageActivity.mBadgeItem.setText("99+");
                                    }
                                } else {
                                    ApprpvalHomePageActivity.mBadgeItem.setBackgroundColor("#00000000");
                                    ApprpvalHomePageActivity.mBadgeItem.setTextColor("#00000000");
                                    ApprpvalHomePageActivity.mBadgeItem.setText("");
                                }


                                // Same capping rule for pending approvals, e.g. 150 shows "99+",
                                // but a count of 0 or less removes the view with GONE.
                                if (responseBean.getData().getPendingApproval()>0){//待我审批
                                    tvwspdBadge.setVisibility(View.VISIBLE);

                                    if (responseBean.getData().getPendingApproval() < 99){
                                        tvwspdBadge.setText(String.valueOf(responseBean.getData().getPendingApproval()));
                                    } else {
                                        tvwspdBadge.setText("99+");
                                    }

                                } else {
                                    tvwspdBadge.setVisibility(View.GONE);
                                }
                                // Copied-to-me badge follows the identical rule: 1 to 98 shows the
                                // number, 99 or more shows "99+", and 0 or less hides the view
                                // with GONE.
                                if (responseBean.getData().getCopyToMe()>0){//抄送我的
                                    tvcswdBadge.setVisibility(View.VISIBLE);
                                    if (responseBean.getData().getCopyToMe() < 99){
                                        tvcswdBadge.setText(String.valueOf(responseBean.getData().getCopyToMe()));
                                    } else {
                                        tvcswdBadge.setText("99+");
                                    }

                                } else {
                                    tvcswdBadge.setVisibility(View.GONE);
                                }
                            }

                        }


                    });
    }

    private void toApplyRecord(int type){

        // The int is turned into a String for the BaseFragment helper, e.g. 3 becomes "3", so the
        // receiving activity must parse it back.
        startActivity(ApplyRecordActivity.class,APPLY_ACTION,type + "");

    }

    /**
     * Opens the application form for the given type, using the same extra key and String format as
     * toApplyRecord.
     */
    private void toApply(int type) {

        startActivity(ApplyActivity.class,APPLY_ACTION,type + "");

    }
}
