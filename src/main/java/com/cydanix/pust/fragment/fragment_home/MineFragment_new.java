/*
 * Builds the "mine" page of the home screen from the login data kept in SPUtil, and routes its
 * entries to logout, profile, password change, cache clearing and QR scanning. onCreateView binds
 * the views through initView, which wires the click handlers and then fills the fields through
 * initData. The cached UserType, which initData refreshes, and the stored phone decide which
 * entries open their screen, show a toast or send the user to login. A sticky EventBus string
 * "denglu" reruns initData, so the page catches up after a login made elsewhere.
 */
package com.cydanix.pust.fragment.fragment_home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.zxing.integration.android.IntentIntegrator;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DataCleanManager;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.activity2.SheZhiModel.UpDatePassWordActivity;
import com.cydanix.pust.view.activity.module.MyModel.PersonalInformationPageActivity;
import com.cydanix.pust.view.activity.homePage.my.ScanCodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment_new extends Fragment {
    /**
     * Defaults to "1", the only type that may open the profile and scanner screens; other types
     * get a toast.
     */
    private String UserType = "1";
    private int REQUEST_CODE_SCAN = 111;
    private TextView tv_mine_denglu;
    private TextView tv_mine_name;
    private TextView tv_mine_company;
    private LinearLayout ll_mine_info;
    private LinearLayout ll_change_pwd;
    private LinearLayout ll_data_clean;
    private LinearLayout ll_sao_yi_sao;
    private de.hdodenhof.circleimageview.CircleImageView iv_head_pic;

    public MineFragment_new() {
    }

    public static MineFragment_new newInstance(String param1) {
        MineFragment_new fragment = new MineFragment_new();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        // Registration comes after initView because a sticky event is delivered at once on
        // register, and initData needs the bound views. The isRegistered check matters because
        // onCreateView can run again on the same instance when its view is rebuilt, while
        // onDestroy unregisters only once.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }
    private void initView(View view) {
        tv_mine_denglu = (TextView)view.findViewById(R.id.tv_mine_denglu);
        tv_mine_name = (TextView)view.findViewById(R.id.tv_mine_name);
        tv_mine_company = (TextView)view.findViewById(R.id.tv_mine_company);
        ll_mine_info = (LinearLayout)view.findViewById(R.id.ll_mine_info);
        ll_change_pwd = (LinearLayout)view.findViewById(R.id.ll_change_pwd);
        ll_data_clean = (LinearLayout)view.findViewById(R.id.ll_data_clean);
        ll_sao_yi_sao = (LinearLayout)view.findViewById(R.id.ll_sao_yi_sao);
        iv_head_pic = (CircleImageView)view.findViewById(R.id.iv_head_pic);
        initClick();
        // Runs after initClick; both only need the views that were just bound.
        initData();
    }
    private void initData() {
        // An empty phone counts as logged out here. Otherwise the fields are filled, and the
        // company line reads department•station.
        if (SPUtil.getUserPhone(getActivity()).length() != 0) {
            tv_mine_name.setText(SPUtil.getNamestring(getActivity()));
            // For example, department "Ops" and station "North" show as "Ops•North".
            tv_mine_company.setText(SPUtil.getDepNamestring(getActivity()) + "•" + SPUtil.getStationNamestring(getActivity()));
            GlideUtil.setImageUrl(getActivity(),SPUtil.getImagestring(getActivity()),iv_head_pic);
        }else {
            tv_mine_name.setText("");
            tv_mine_company.setText("");
            iv_head_pic.setImageResource(R.mipmap.logo);
        }
        // An empty stored type falls back to "1" without saving it. If reading the type throws,
        // "1" is also written back under the key "userType", so later reads find a value.
        try {
            if (SPUtil.getuserType(getActivity()).length() != 0) {
                UserType = SPUtil.getuserType(getActivity());
            }else {
                UserType = "1";
            }
        }catch (Exception e){
            UserType = "1";
            SPUtil.putString(getActivity(),"userType",UserType);
        }
    }
    private void initClick() {
        tv_mine_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout: remove push tags and clear the saved login before returning to login
                int sequence = 999;
                // A set, so equal ids from different sources collapse into one tag before
                // deletion.
                Set<String> stringSet = new HashSet<String>();
                stringSet.add(SPUtil.getUserCommunityId(getActivity()));
                stringSet.add(SPUtil.getUserCompanyId(getActivity()));
                stringSet.add(SPUtil.getdepId(getActivity()));
                stringSet.add(SPUtil.getuserId(getActivity()));
                // The ids are read before the phone and password are cleared below. The name and
                // company fields are not reset here; they change only when initData runs again.
                JPushInterface.deleteTags(getActivity(),sequence,stringSet);
                SPUtil.clearuserPhone(getActivity());
                SPUtil.clearPasswordstring(getActivity());
                Intent intent = new Intent(getActivity(),LoginPageActivity.class);
                startActivity(intent);
            }
        });
        ll_mine_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same phone check guards the profile, password and scan entries; with no
                // phone each sends the user to login instead.
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    if ("1".equals(UserType)) {
                        Intent intent = new Intent(getActivity(), PersonalInformationPageActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    toLoginAct();
                }
            }
        });
        ll_change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    Intent intent = new Intent(getActivity(), UpDatePassWordActivity.class);
                    startActivity(intent);
                }else {
                    toLoginAct();
                }
            }
        });
        ll_data_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("清理缓存");
                // The size shown is worked out when the row is tapped, before the dialog opens.
                builder.setMessage(DataCleanManager.getTotalCacheSize(getActivity()) + "缓存");
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                builder.create().dismiss();
                            }
                        });
                // The confirm label sits on the negative button, so tapping it is what calls
                // clearAllCache; the button labelled cancel only closes the dialog.
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                builder.create().dismiss();
                                DataCleanManager.clearAllCache(getActivity());
                            }
                        });
                AlertDialog dialog_tishi = builder.create();
                dialog_tishi.show();
                // The colours are set after show() because AlertDialog.getButton returns null
                // until the dialog has been shown.
                dialog_tishi.setCanceledOnTouchOutside(true);
                Button b1 = dialog_tishi.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(getActivity().getResources().getColor(R.color.base_color));
                Button b2 = dialog_tishi.getButton(AlertDialog.BUTTON_NEGATIVE);
                b2.setTextColor(getActivity().getResources().getColor(R.color.base_color));

            }
        });
        ll_sao_yi_sao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    if ("1".equals(UserType)) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Asks for CAMERA with request code 1, and this click starts no scan.
                            // A scan starts only on a later click, once the permission has been
                            // granted.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            // The integrator is built on the host activity, so the scan result is
                            // returned to that activity's onActivityResult, not to this fragment.
                            // It reads QR codes only, uses camera 0 and shows its capture screen
                            // through ScanCodeActivity.
                            new IntentIntegrator(getActivity())
                                    .setDesiredBarcodeFormats("QR_CODE")
                                    .setPrompt("请对准二维码")
                                    .setCameraId(0)
                                    .setBeepEnabled(true)
                                    .setCaptureActivity(ScanCodeActivity.class)
                                    .initiateScan();
                        }
                    } else {
                        Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    toLoginAct();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so no events reach this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs this on whatever thread posts the event, and initData changes views. Because
     * the event is sticky, a "denglu" posted before this fragment registered is still delivered
     * when it does register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Any other string is ignored.
        if ("denglu".equals(messageEvent)) {
            initData();
        }
    }
    /**
     * Opens the login screen without clearing any stored data, unlike the logout handler.
     */
    private void toLoginAct(){
        Intent intent = new Intent(getActivity(),LoginPageActivity.class);
        getActivity().startActivity(intent);
    }
}
