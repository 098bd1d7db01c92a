/*
 * Shows the user's profile header and a menu for logging out, opening personal info, changing the
 * password, clearing the cache and scanning QR codes. Login state is read from SPUtil preferences,
 * and a non-empty stored phone counts as logged in. initData caches the stored user type in
 * UserType, and only type "1" may open the info page or the scanner. onCreateView inflates the
 * layout, wires the views and listeners through initView, then subscribes to EventBus. A sticky
 * "denglu" string event re-runs initData so the header reflects a fresh login.
 */
package com.cydanix.pust.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class MineFragment extends Fragment {

    private TextView tv_mine_denglu;
    private TextView tv_mine_name;
    private TextView tv_mine_company;
private LinearLayout ll_data_clean;
    private LinearLayout ll_mine_info;
    private LinearLayout ll_change_pwd;
    private CircleImageView iv_head_pic;
    /**
     * Starts as "1" and is replaced by initData from preferences; any other value makes the info
     * and scan entries show a toast instead.
     */
    private String UserType = "1";
    private LinearLayout ll_sao_yi_sao;
    private int REQUEST_CODE_SCAN= 111;
    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * The argument is stored under the key "agrs1", and onCreateView reads that same key, so both
     * spellings must stay identical.
     */
    public static MineFragment newInstance(String param1) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine,container,false);
        getArguments().getString("agrs1");
        initView(view);
        // The isRegistered guard matters because onCreateView can run again for the same fragment
        // when its view is rebuilt, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }

        return view;
    }

    /**
     * Every view field is looked up before initClick and initData run, because both dereference
     * these fields.
     */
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
        initData();
    }

    private void initData() {
        // An empty phone means logged out. The header is cleared and the logo shown.
        if(SPUtil.getUserPhone(getActivity()).length()!=0){
            tv_mine_name.setText(SPUtil.getNamestring(getActivity()));
            // The department and station are joined with a bullet, so "Sales" and "North" display
            // as "Sales•North".
            tv_mine_company.setText(SPUtil.getDepNamestring(getActivity())+"•"+SPUtil.getStationNamestring(getActivity()));
            GlideUtil.setImageUrl(getActivity(),SPUtil.getImagestring(getActivity()),iv_head_pic);
        }else{
            tv_mine_name.setText("");
            tv_mine_company.setText("");
            iv_head_pic.setImageResource(R.mipmap.logo);
        }
        // An empty stored type falls back to "1". If the read throws, "1" is also written back
        // under "userType" so later reads find a value.
        try{
            if(SPUtil.getuserType(getActivity()).length()!=0){
                UserType = SPUtil.getuserType(getActivity());
            }else{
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
            public void onClick(View view) {
                // Removes the community, company, department and user id tags for this device, so
                // it stops receiving pushes sent to those tags. The HashSet collapses equal ids,
                // so two identical ids produce one tag.
                int sequence = 999;
                Set<String> stringSet = new HashSet<>();
                stringSet.add(SPUtil.getUserCommunityId(getActivity()));
                stringSet.add(SPUtil.getUserCompanyId(getActivity()));
                stringSet.add(SPUtil.getdepId(getActivity()));
                stringSet.add(SPUtil.getuserId(getActivity()));
                JPushInterface.deleteTags(getActivity(), sequence,stringSet);
                // Only phone and password are cleared. The name stays stored, but initData checks
                // the phone.
                SPUtil.clearuserPhone(getActivity());
                SPUtil.clearPasswordstring(getActivity());
                Intent intent = new Intent(getActivity(), LoginPageActivity.class);
                startActivity(intent);
            }
        });
        ll_mine_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to the login page instead of the info screen.
                if(SPUtil.getUserPhone(getActivity()).length()!=0) {
                    if("1".equals(UserType)){
                        Intent intent = new Intent(getActivity(), PersonalInformationPageActivity.class);
                        startActivity(intent);
                    }else{
                        Toast.makeText(getActivity(),"敬请期待！",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    toLoginAct();
                }
            }
        });
        ll_change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SPUtil.getUserPhone(getActivity()).length()!=0) {
                    Intent intent = new Intent(getActivity(), UpDatePassWordActivity.class);
                    startActivity(intent);
                }else{
                    toLoginAct();
                }
            }
        });
        ll_data_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("清理缓存");
                // The message is the size text from DataCleanManager followed by "缓存".
                builder.setMessage( DataCleanManager.getTotalCacheSize(getActivity()) + "缓存");
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                    }
                });
                // The button labelled "确定" is registered as the negative button, and only this one
                // calls clearAllCache; the "取消" button just dismisses.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                        DataCleanManager.clearAllCache(getActivity());
                    }
                });
                final AlertDialog dialog_tishi=builder.create();
                dialog_tishi.show();
                // The buttons are recoloured after show() because AlertDialog only creates its
                // buttons once shown, and getButton returns null before then.
                dialog_tishi.setCanceledOnTouchOutside(true);
                dialog_tishi.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.base_color));
                dialog_tishi.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.base_color));
            }
        });
        ll_sao_yi_sao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SPUtil.getUserPhone(getActivity()).length()!=0) {
                    if("1".equals(UserType)){
                        // Without camera permission, only the request (code 1) is made and no scan
                        // starts, so the user must tap again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            // Launches ScanCodeActivity for QR codes only, using camera 0 with a
                            // beep. Because the integrator is built from the hosting activity, the
                            // scan result goes to that activity's onActivityResult rather than to
                            // this fragment.
                            new IntentIntegrator(getActivity()).setDesiredBarcodeFormats("QR_CODE")
                                    .setPrompt("请对准二维码")//提示信息
                                    .setCameraId(0)//前后摄像头
                                    .setBeepEnabled(true)//声音提示
                                    .setCaptureActivity(ScanCodeActivity.class)//设置打开摄像头的Activity
                                    .initiateScan();
                        }
                    }else{
                        Toast.makeText(getActivity(),"敬请期待！",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    toLoginAct();
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so EventBus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);//取消订阅
    }
    /**
     * Because the event is sticky, a "denglu" string posted before this fragment registered is
     * still delivered on registration. This lets a login that completed earlier refresh the
     * header; any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if("denglu".equals(messageEvent)){
            initData();
        }
    }
    /**
     * Starts the login page through the hosting activity, the same target the logout button opens.
     */
    private void toLoginAct() {
        Intent intent = new Intent(getActivity(), LoginPageActivity.class);
        getActivity().startActivity(intent);
    }
}
