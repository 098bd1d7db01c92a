/*
 * Shows the message entry of the home screen: a red dot and a status line that follow sticky
 * String events from EventBus, plus a tap handler that checks the stored login state. The view is
 * built and the user type is read from SPUtil first. Only then does the fragment register with
 * EventBus, so a sticky event delivered on registration finds its views ready. A logged-in user
 * whose stored type is "1" opens the message list, and a user with no stored phone is sent to
 * login. The fragment stays subscribed until onDestroy.
 */
package com.cydanix.pust.fragment.fragment_home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.view.activity.homePage.message.MessageListPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment_new extends Fragment {

    //服务器返回的用户的类型      企业/个人
    private String UserType="1";
    //点击TextView 消息
    private LinearLayout ll_message;

    //系统活动通知
    private LinearLayout ll_system;


    //小红点
    private View view_red;

    //最新消息提示
    private TextView tv_message_tv;

    public MessageFragment_new() {
        // Required empty public constructor
    }


    /**
     * param1 is not stored, so this fragment has no arguments and reads none.
     */
    public static MessageFragment_new newInstance(String param1) {
        MessageFragment_new fragment = new MessageFragment_new();

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before registering, because registering delivers any sticky String at once to
        // onMoonEvent, which writes to view_red and tv_message_tv.
        initView(view);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            // Reached when the view is rebuilt while the fragment is still registered, since
            // unregistering happens only in onDestroy. Registering again does not happen, so the
            // latest sticky String is replayed by hand to set the new views.
            String stickyEvent = EventBus.getDefault().getStickyEvent(String.class);
            if (stickyEvent != null) {
                onMoonEvent(stickyEvent);
            }
        }
        return view;
    }

    private void initView(View view) {
        ll_message=(LinearLayout)view.findViewById(R.id.ll_message);
        ll_system=(LinearLayout)view.findViewById(R.id.ll_system);
        view_red=view.findViewById(R.id.view_red);
        tv_message_tv=(TextView)view.findViewById(R.id.tv_message_tv);

        // Called only after the findViewById lookups, because it attaches listeners to ll_system
        // and ll_message.
        initClick();

        //拿到服务器返回的用户的类型      企业/个人
        try {
            // A stored empty type falls back to "1". If reading throws, "1" is also written back
            // under "userType", so later reads return a value.
            if (SPUtil.getuserType(getActivity()).length() != 0) {
                UserType = SPUtil.getuserType(getActivity());
            } else {
                UserType = "1";
            }
        }catch (Exception e){
            UserType="1";
            SPUtil.putString(getActivity(),"userType",UserType);
        }
    }

    private void initClick() {
        ll_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(),"程序猿正在开发中，请等待。。。",Toast.LENGTH_LONG).show();
            }
        });
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user type is read again on each tap, so a type stored after this view was
                // built is still used.
                if(SPUtil.getUserPhone(getActivity()).length()!=0) {       //手机号不为空表示该用户已登陆
                    try {
                        String storedType = SPUtil.getuserType(getActivity());
                        UserType = storedType.length() != 0 ? storedType : "1";
                    }catch (Exception e){
                        UserType="1";
                        SPUtil.putString(getActivity(),"userType",UserType);
                    }
                    //判断该用户是否为个人用户
                        if("1".equals(UserType)) {
                            Intent intent = new Intent(getActivity(), MessageListPageActivity.class);
                            startActivity(intent);
                        }else{
                            // Users of any type other than "1" never reach MessageListPageActivity.
                            Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_SHORT).show();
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
        // Matches the registration in onCreateView, so events stop reaching this instance and its
        // views once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    //eventbus  粘性事件 处理
    @Subscribe(sticky = true, threadMode= ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        //是否显示小红点
        if(messageEvent.equals("hongdian")){
            // Only the exact string "hongdian" shows the dot; any other posted String hides it and
            // shows the no-new-messages text.
            view_red.setVisibility(View.VISIBLE);
            tv_message_tv.setText("您有最新消息，请及时查看");
        }
        else{
            view_red.setVisibility(View.INVISIBLE);
            tv_message_tv.setText("暂无最新消息");
        }
    }

    //统一登陆
    private void toLoginAct() {
        Intent intent=new Intent(getActivity(), LoginPageActivity.class);
        // Started through the host activity, so this needs the fragment to be attached.
        getActivity().startActivity(intent);
    }



}
