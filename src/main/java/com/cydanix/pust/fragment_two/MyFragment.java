/*
 * Shows the user's profile header and menu, taking the phone, name and avatar from SPUtil storage.
 * The header is only filled when a sticky "refresh_localdata" String event is handled.
 * Registration happens once per fragment instance, so on later view recreations onCreateView reads
 * the sticky event by hand, because EventBus does not replay it to a subscriber that is already
 * registered. Menu clicks open the login, personal info, company switch, share and settings pages
 * or start a QR scan, with some entries depending on whether a phone number is stored.
 */
package com.cydanix.pust.fragment_two;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.homePage.my.ScanCodeActivity;
import com.cydanix.pust.view.activity.module.MyModel.InvitationSharePageActivity;
import com.cydanix.pust.view.activity.module.MyModel.PersonalInformationPageActivity;
import com.cydanix.pust.activity2.SheZhiModel.SheZhiActivity;
import com.cydanix.pust.activity2.WorkBeanchModel.ChangeCompanyPageActivity;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment {
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbar_left_tv)
    TextView toolbarLeftTv;
    @BindView(R.id.toolbar_center_tv)
    TextView toolbarCenterTv;
    @BindView(R.id.ll_head_my)
    RelativeLayout llHeadMy;
    @BindView(R.id.tv_name_my)
    TextView tvNameMy;
    @BindView(R.id.tv_qiye_my)
    TextView tvQiyeMy;
    @BindView(R.id.ll_my_qiye)
    LinearLayout llMyQiye;
    @BindView(R.id.ll_my_idcard)
    LinearLayout llMyIdcard;
    @BindView(R.id.ll_my_share)
    LinearLayout llMyShare;
    @BindView(R.id.ll_my_shezhi)
    LinearLayout llMyShezhi;
    Unbinder unbinder;
    @BindView(R.id.tv_ll_name_my)
    TextView tvLlNameMy;
    @BindView(R.id.ll_top_my)
    LinearLayout llTopMy;
    @BindView(R.id.iv_head_my)
    CircleImageView ivHeadMy;

    private String UserType = "1";

    public MyFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            // getStickyEvent returns only the most recent sticky String, so the header refreshes
            // here only if that value is "refresh_localdata".
            String sticky = EventBus.getDefault().getStickyEvent(String.class);
            if (sticky != null) {
                onMoonEvent(sticky);
            }
        }

        toolbarLeftImg.setImageResource(R.mipmap.icon_saoyisao);
        toolbarLeftTv.setVisibility(View.GONE);
        toolbarCenterTv.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fills the header from stored data. With a phone stored, the phone is masked: "13812345678"
     * becomes "138****5678". The pattern needs a run of 3+4+4 digits, so a phone without one is
     * shown unchanged. If a name is stored, the name replaces the phone; otherwise the phone shows
     * and the name is hidden. Without a phone, "请登录" and the default head image are shown.
     */
    private void ininDate() {

        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
            tvQiyeMy.setText("" + SPUtil.getUserPhone(getActivity()).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvQiyeMy.setVisibility(View.VISIBLE);
            if (SPUtil.getNamestring(getActivity()).length() == 0) {
                tvNameMy.setVisibility(View.GONE);
            } else {
                tvNameMy.setText("" + SPUtil.getNamestring(getActivity()));
                tvNameMy.setVisibility(View.VISIBLE);
                tvQiyeMy.setVisibility(View.GONE);
            }

            llHeadMy.setVisibility(View.GONE);

            // The avatar loads from the stored image string only in the logged-in branch. The
            // logged-out branch sets a background resource instead.
            GlideUtil.setImageUrl_head(getActivity(), SPUtil.getImagestring(getActivity()), ivHeadMy);
            ivHeadMy.setVisibility(View.VISIBLE);
        } else {
            llHeadMy.setVisibility(View.GONE);
            ivHeadMy.setVisibility(View.VISIBLE);
            tvQiyeMy.setVisibility(View.GONE);

            tvNameMy.setText("请登录");
            tvNameMy.setVisibility(View.VISIBLE);
            ivHeadMy.setBackgroundResource(R.mipmap.head2);


        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_localdata")) {
            // ButterKnife's unbind in onDestroyView clears the bound fields, so a null name view
            // means the fragment currently has no live view.
            if (tvNameMy == null) {
                // No view yet; the sticky string is kept and handled when the view is recreated.
                return;
            }
            ininDate();
            // Removing the event means each posted refresh updates the header once.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }

    }

    /**
     * tv_name_my opens the login page only when no phone is stored; otherwise the tap does
     * nothing. ll_top_my shows a login hint toast in the same case, and opens personal info when a
     * phone is stored. The scan button follows the same permission-then-scan path as the message
     * page, with request code 1. The company page receives page_tag "my".
     */
    @OnClick({R.id.ll_my_qiye, R.id.ll_my_idcard, R.id.ll_my_share, R.id.ll_my_shezhi, R.id.ll_top_my, R.id.toolbar_left_img, R.id.tv_name_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name_my:
                if (SPUtil.getUserPhone(getActivity()).length() == 0) {
                    Intent intent22 = new Intent(getContext(), LoginPageActivity.class);
                    startActivity(intent22);
                }
                break;
            case R.id.ll_top_my:
                if (SPUtil.getUserPhone(getActivity()).length() == 0) {
                    Toast.makeText(getContext(), "请登录，进入设置界面点击登录按钮", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent2 = new Intent(getContext(), PersonalInformationPageActivity.class);
                    startActivity(intent2);
                }

                break;
            case R.id.toolbar_left_img:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//申请CAMERA权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    new IntentIntegrator(getActivity())
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .setPrompt("请对准二维码")// 底部的提示文字
                            .setCameraId(0)// 前置或者后置摄像头
                            .setBeepEnabled(true)
                            .setCaptureActivity(ScanCodeActivity.class)
                            .initiateScan();// 初始化扫码
                }

                break;
            case R.id.ll_my_qiye:

                Intent intent = new Intent(getContext(), ChangeCompanyPageActivity.class);
                intent.putExtra("page_tag", "my");
                startActivity(intent);
                break;
            case R.id.ll_my_idcard:
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();

                break;
            case R.id.ll_my_share:

                startActivity(new Intent(getContext(), InvitationSharePageActivity.class));

                break;
            case R.id.ll_my_shezhi:
                startActivity(new Intent(getContext(), SheZhiActivity.class));
                break;
        }

    }
}
