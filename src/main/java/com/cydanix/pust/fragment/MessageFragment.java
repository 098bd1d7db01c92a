/*
 * Shows a message entry screen whose red dot and status text follow string events from EventBus,
 * and routes taps on the message row by login state and stored user type. The view is built in
 * onCreateView, which also registers for events, and onDestroyView unregisters, so each created
 * view is paired with one registration. A stored user type of "1" opens the message list, other
 * types get a notice, and an empty stored phone sends the user to login.
 */
package com.cydanix.pust.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity.loginActivity;
import com.cydanix.pust.activity.message.messageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MessageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MessageFragment extends Fragment  {

    public MessageFragment() {
    }

    private LinearLayout ll_message;
    private LinearLayout ll_system;
    private View view_red; //泡泡
    /**
     * User type that gates the message screen, with "1" as the fallback whenever the stored value
     * is empty or unreadable.
     */
    private String UserType="1";
    private TextView tv_message_tv;

    /**
     * Stores param1 in the arguments under the key "agrs1", which onCreateView reads back.
     */
    public static MessageFragment newInstance(String param1) {
        MessageFragment fragment = new MessageFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        getArguments().getString("agrs1");
        // Views must be bound before registering, because a sticky event is delivered during
        // register and onMoonEvent writes to these views.
        initView(view);
        //开启订阅
        EventBus.getDefault().register(this);
        return view;

    }

    private void initView(View view) {
        ll_message = (LinearLayout)view.findViewById(R.id.ll_message);
        ll_system = (LinearLayout)view.findViewById(R.id.ll_system);
        view_red = (View)view.findViewById(R.id.view_red);
        tv_message_tv = (TextView) view.findViewById(R.id.tv_message_tv);

        initClick();


        // Any exception while reading the stored type falls back to "1" and writes "1" back, so
        // later reads find a value.
        try{
            if(SPUtil.getuserType(getActivity()).length()!=0){
                UserType =SPUtil.getuserType(getActivity());

            }else {
                UserType ="1";
            }
        }catch (Exception e){
            UserType ="1";
            SPUtil.putString(getActivity(),"userType", UserType);
        }

    }

    private void initClick() {

        ll_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getActivity(), "程序猿正在开发中，请等待。。。", Toast.LENGTH_LONG).show();

            }
        });

        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    try{
                        // The type is read again on each tap, so a change stored after the view
                        // was built still takes effect.
                        String storedType = SPUtil.getuserType(getActivity());
                        UserType = storedType.length() != 0 ? storedType : "1";
                    }catch (Exception e){
                        UserType ="1";
                        SPUtil.putString(getActivity(),"userType", UserType);
                    }
                    if("1".equals(UserType)){
                        Intent intent = new Intent(getActivity(), messageActivity.class);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toLoginAct();
                }
            }
        });

    }

    /*
   * 取消订阅
   * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Because the subscription is sticky, the last String posted before this fragment registered
     * is replayed on registration, and POSTING runs the handler on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        // Only the exact text "hongdian" shows the dot, and any other string hides it and shows
        // the no-news text.
        if(messageEvent.equals("hongdian")){
            view_red.setVisibility(View.VISIBLE);
            tv_message_tv.setText("您有最新消息，请及时查看");
        }else {
            view_red.setVisibility(View.INVISIBLE);
            tv_message_tv.setText("暂无最新消息");
        }

    }

    /*
   * 登录
   * */
    private void toLoginAct() {

        Intent intent = new Intent(getActivity(), loginActivity.class);
        getActivity().startActivity(intent);

    }

}
