/*
 * Builds the profile tab, showing the stored name, phone and avatar when a phone is saved and
 * routing each menu row to its screen or to login. Login state is read from the stored phone on
 * every tap, while the user type is cached in a field when the view is built and refreshed by
 * initData. A sticky "denglu" EventBus event runs initData again. The logout row removes the
 * user's push tags and clears the saved phone and password before opening the login page.
 * Registration happens in onCreateView and is released only in onDestroy.
 */
package com.cydanix.pust.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.loginModel.LoginPageActivity;
import com.cydanix.pust.activity.mine.MemberActivity;
import com.cydanix.pust.activity.mine.MemberShopActivity;
import com.cydanix.pust.view.activity.module.MyModel.PersonalInformationPageActivity;
import com.cydanix.pust.activity2.SheZhiModel.SheZhiActivity;
import com.cydanix.pust.activity.mine.mineZhiWeiActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Mine_newFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Mine_newFragment extends Fragment  {

    private RelativeLayout rl_mine_news_user;
    private LinearLayout ll_mine_news_shezhi;
    private LinearLayout ll_mine_news_wodehuiyuan;
    private LinearLayout ll_mine_news_zhiwei;
    /**
     * Cached user type, read from storage in initView and initData, with "1" as the fallback and
     * as the only value that opens personal information.
     */
    private String UserType="1";
    private int REQUEST_CODE_SCAN = 111;
    private CircleImageView iv__mine_new_head_pic;
    private TextView tv_mine_name_new;
    private TextView tv_mine_phone_new;
    private TextView tv_mine_denglu;
    private LinearLayout ll_mine_news_shop;
    private LinearLayout ll_mine_news_huiyuanzhongxin;

    public Mine_newFragment() {
    }

    public static Mine_newFragment newInstance(String param1) {
        Mine_newFragment fragment = new Mine_newFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_news, container, false);
        // initView runs first because registering delivers any sticky event straight to
        // onMoonEvent, which calls initData and writes to these views.
        initView(view);
        //开启订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View view) {
        tv_mine_denglu= view.findViewById(R.id.tv_mine_denglu);
        tv_mine_name_new= view.findViewById(R.id.tv_mine_name_new);
        tv_mine_phone_new= view.findViewById(R.id.tv_mine_phone_new);
        iv__mine_new_head_pic = view.findViewById(R.id.iv__mine_new_head_pic);
        rl_mine_news_user=view.findViewById(R.id.rl_mine_news_user);
        ll_mine_news_shezhi=view.findViewById(R.id.ll_mine_news_shezhi);
        ll_mine_news_wodehuiyuan=view.findViewById(R.id.ll_mine_news_wodehuiyuan);
        ll_mine_news_zhiwei=view.findViewById(R.id.ll_mine_news_zhiwei);
        ll_mine_news_shop=view.findViewById(R.id.ll_mine_news_shop);
        ll_mine_news_huiyuanzhongxin=view.findViewById(R.id.ll_mine_news_huiyuanzhongxin);

        // Clicks are wired and profile data loaded before the type lookup below, which repeats the
        // one inside initData.
        initClick();
        initData();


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

    private void initData() {

        // A missing or unreadable stored type becomes "1", and on an exception that "1" is also
        // saved back to storage.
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
      // A non-empty phone decides whether profile details are shown, as in the click handlers.
      // With no phone, the text is cleared and the logo replaces the avatar.
      if(SPUtil.getUserPhone(getActivity()).length()!=0){
          tv_mine_name_new.setText(SPUtil.getNamestring(getActivity()));
          tv_mine_phone_new.setText(SPUtil.getUserPhone(getActivity()));
          GlideUtil.setImageUrl(getActivity(),SPUtil.getImagestring(getActivity()),iv__mine_new_head_pic);

      }else {
          tv_mine_name_new.setText("");
          tv_mine_phone_new.setText("");
          iv__mine_new_head_pic.setImageResource(R.mipmap.logo);
      }

    }

    private void initClick() {

        //退出登录
        tv_mine_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Fixed sequence number passed to JPush to identify this tag operation.
                int sequence = 999;

                // A set is used, so equal ids collapse into one tag; for example, if the company
                // and department ids match, three tags are removed instead of four.
                Set<String> mStringSet = new HashSet<String>();
                mStringSet.add(SPUtil.getUserCommunityId(getActivity()));
                mStringSet.add(SPUtil.getUserCompanyId(getActivity()));
                mStringSet.add(SPUtil.getdepId(getActivity()));
                mStringSet.add(SPUtil.getuserId(getActivity()));

                // Removes these ids as push tags from the device before the local credentials are
                // cleared below.
                JPushInterface.deleteTags(getActivity(), sequence, mStringSet);
                // Clearing the phone is what logs the user out here, since every guarded handler
                // checks that phone for emptiness. The displayed name and the cached type stay
                // until initData runs again.
                SPUtil.clearuserPhone(getActivity());
                SPUtil.clearPasswordstring(getActivity());
                //跳转到登录页面
                Intent  intent=new Intent(getActivity(), LoginPageActivity.class);
                startActivity(intent);
            }
        });


        //个人信息
        rl_mine_news_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UserType is the cached field and is not read again here, so a type stored after
                // the last initData is not seen.
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    if("1".equals(UserType)){
                        Intent  intent=new Intent(getActivity(),PersonalInformationPageActivity.class);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_SHORT).show();
                    }
              }else {
                    toLoginAct();
                }
            }
        });
        //设置
        ll_mine_news_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings need only a saved phone, and the user type is not checked.
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                        Intent  intent=new Intent(getActivity(),SheZhiActivity.class);
                        startActivity(intent);

                }else {
                    toLoginAct();
                }
            }
        });
        //我的会员
        ll_mine_news_wodehuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always shows the coming-soon notice, whatever the login state.
                Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_SHORT).show();

            }
        });
        //当前职位
        ll_mine_news_zhiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SPUtil.getUserPhone(getActivity()).length() != 0) {

                    Intent  intent=new Intent(getActivity(),mineZhiWeiActivity.class);
                    startActivity(intent);

                } else {
                    toLoginAct();
                }
            }
        });

        //会员商城
        ll_mine_news_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member shop and member center, like the position row, check only the stored
                // phone.
                if (SPUtil.getUserPhone(getActivity()).length() != 0) {
                    Intent  intent=new Intent(getActivity(), MemberShopActivity.class);
                    startActivity(intent);
                }else {
                    toLoginAct();
                }
            }
        });


        //会员中心
        ll_mine_news_huiyuanzhongxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SPUtil.getUserPhone(getActivity()).length() != 0) {

                    Intent  intent=new Intent(getActivity(), MemberActivity.class);
                    startActivity(intent);

                } else {
                    toLoginAct();
                }
            }
        });

    }

     /* 取消订阅
      * */
    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView, so one unregister covers however many
        // views were created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Because the subscription is sticky, a "denglu" posted before this fragment registered is
     * replayed on registration and refreshes the profile, and other strings are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        if("denglu".equals(messageEvent)){
            initData();
        }

    }
    /*
   * 登录
   * */
    private void toLoginAct() {

        // Opens LoginPageActivity, the same screen the logout row opens.
        Intent intent = new Intent(getActivity(), LoginPageActivity.class);
        getActivity().startActivity(intent);

    }
}
