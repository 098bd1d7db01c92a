/*
 * Shows a list of message categories fetched from the server in a RecyclerView, with a search
 * field and a "+" popup menu that offers QR scanning and a second page. onCreateView binds the
 * views, registers with EventBus, and initDate builds the adapter, the click handlers and the
 * popup. The list stays empty until a sticky "refresh_localdata" String event arrives; that event
 * triggers an asynchronous POST whose successful response replaces the contents of dataBeans and
 * refreshes the adapter. While the popup is shown the host activity's window is dimmed to alpha
 * 0.7, and disspopupWindow restores alpha 1.0 before dismissing it; every navigation out of this
 * screen calls it first.
 */
package com.cydanix.pust.fragment_two;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.homePage.my.ScanCodeActivity;
import com.cydanix.pust.view.activity.homePage.message.MessageListPageActivity;
import com.cydanix.pust.view.activity.homePage.message.MessageSearchPageActivity;
import com.cydanix.pust.view.activity.module.setting.NoInformationPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.MessageListPageAdapter;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;
import com.cydanix.pust.callback.NewsCallBack.MessageAppServerMsgListCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageItemPageFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.et_message_search)
    EditText etMessageSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_search_message)
    RelativeLayout rlSearchMessage;
    /**
     * The same list instance is handed to the adapter, and the response handler clears and refills
     * it in place. Assigning a new list to this field would leave the adapter showing the old one.
     */
    List<MsgListBean.DataBean.NoTopVOListBean> dataBeans = new ArrayList<>();
    MessageListPageAdapter messageListPageAdapter;
    /**
     * The host activity's window and its attributes are captured in initPop. The "+" button writes
     * the 0.7 dimming alpha through params.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MessageItemPageFragment() {
    }

    /**
     * columnCount is ignored and no arguments Bundle is set, so this is equivalent to the empty
     * constructor.
     */
    public static MessageItemPageFragment newInstance(int columnCount) {
        MessageItemPageFragment fragment = new MessageItemPageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message_item_page_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard is needed because onCreateView can run again for the same instance when its
        // view is recreated, while unregistering happens only in onDestroy. EventBus throws if an
        // object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Because the subscriber is sticky, a "refresh_localdata" String that was already
            // posted is delivered during this call, which runs before initDate creates the
            // adapter.
            EventBus.getDefault().register(this);
        }
        initView();
        initDate();


        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * POSTING runs the handler on whichever thread posted the event. The sticky event is removed
     * after it is handled, so one post triggers one request; any other String is ignored and left
     * in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_localdata")) {
            messageappServerMsgList();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    private long lastClick;

    private void initClick() {

        messageListPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closing the popup first restores the window alpha before the new activity covers
                // the screen.
                disspopupWindow();
                Intent intent = new Intent(getContext(), MessageListPageActivity.class);
                // The position indexes dataBeans directly, which matches the adapter because both
                // use the same list. Appending "" turns each value into a String, so a null field
                // arrives as the text "null".
                intent.putExtra("messageTypeId", dataBeans.get(position).getMessageTypeId() + "");
                intent.putExtra("TypeName", dataBeans.get(position).getTypeName() + "");
                intent.putExtra("companyName", dataBeans.get(position).getCompanyName() + "");
                intent.putExtra("companyId", dataBeans.get(position).getCompanyId() + "");
                startActivity(intent);
            }
        });
        etMessageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                startActivity(new Intent(getContext(), MessageSearchPageActivity.class));
            }
        });
    }


    private void initView() {


    }

    private void initDate() {

        recyclerMessage.setHasFixedSize(true);
        recyclerMessage.setLayoutManager(new LinearLayoutManager(getActivity()));

        messageListPageAdapter = new MessageListPageAdapter(dataBeans);
        // Change animations are turned off so that rows refreshed through notifyDataSetChanged are
        // redrawn in place without the default cross-fade.
        messageListPageAdapter.setHasStableIds(true);
        RecyclerView.ItemAnimator animator = recyclerMessage.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        recyclerMessage.setAdapter(messageListPageAdapter);

        // These calls must come after the adapter exists, because initClick attaches a listener to
        // it. initPop also sets mWindow and params, which the "+" click handler dereferences.
        initClick();
        initPop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }


    /*获取消息列表数据*/
    private void messageappServerMsgList() {
        // The stored session id is sent as the Cookie header, and the body is an empty string
        // labelled as JSON.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/message/appServerMsgList")
                .headers(headers)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MessageAppServerMsgListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("消息列表", "onResponse: " + e);
                        // The callback can arrive after the fragment has been detached, in which
                        // case getActivity() is null and no toast can be shown.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(MessageAppServerMsgListDataBean response, int id) {

                        Log.e("消息列表", "onResponse: " + new Gson().toJson(response));
                        // Only an httpCode of "0" counts as success. Any other code leaves the
                        // current list untouched and shows no message.
                        if (response.getHttpCode().equals("0")) {
                            dataBeans.clear();
                            dataBeans.addAll(response.getData());

                            messageListPageAdapter.notifyDataSetChanged();
                        }


                    }
                });


    }

    /**
     * Toggles the popup. Showing it dims the whole activity window to alpha 0.7 and places the
     * popup at the top, using rlSearchMessage only to obtain the window. Hiding it restores alpha
     * 1.0, but only when mWindow is set.
     */
    @OnClick({R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_add:
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1.0f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(rlSearchMessage, Gravity.TOP, 0, 0);
                }
                break;

        }
    }

    private void initPop() {
        mWindow = getActivity().getWindow();
        params = mWindow.getAttributes();
        View views = LayoutInflater.from(getContext()).inflate(R.layout.pop_message_add, null);

        // The constructor makes the popup focusable, but setFocusable(false) below overrides this.
        // The popup therefore stays non-focusable, and outside touches reach the interceptor as
        // ACTION_OUTSIDE, which closes it and restores the alpha. Returning false leaves the event
        // to the popup's default handling.
        popupWindow = new PopupWindow(views, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        disspopupWindow();

                    }
                }
                return false;
            }
        });

        RelativeLayout rl_saoyisao_message_add1 = (RelativeLayout) views.findViewById(R.id.rl_saoyisao_message_add1);
        RelativeLayout rl_saoyisao_message_add2 = (RelativeLayout) views.findViewById(R.id.rl_saoyisao_message_add2);
        rl_saoyisao_message_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup closes in both branches, and request code 1 is used for the permission
                // prompt. After permission is granted no scan starts from here, so the user has to
                // tap again. The scan is started from the activity, so its result is delivered to
                // the activity rather than to this fragment.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//申请CAMERA权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                    disspopupWindow();
                } else {
                    disspopupWindow();
                    new IntentIntegrator(getActivity())
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .setPrompt("请对准二维码")// 底部的提示文字
                            .setCameraId(0)// 前置或者后置摄像头
                            .setBeepEnabled(true)
                            .setCaptureActivity(ScanCodeActivity.class)
                            .initiateScan();// 初始化扫码
                }


            }
        });
        rl_saoyisao_message_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                startActivity(new Intent(getContext(), NoInformationPageActivity.class));
            }
        });
    }

    /**
     * Restores full window alpha before dismissing, so the screen is never left dimmed. If the
     * normal path throws, the catch block repeats the restore and dismiss without checking
     * isShowing.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1.0f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();

                }
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1.0f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();

            }

        }

    }

}
