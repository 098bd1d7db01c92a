/*
 * Shows the entrances and exits of a chosen project as a list fetched from the server, with a
 * bottom popup menu for viewing, editing or deleting a tapped row. The user picks the project in
 * XM_SelectionPageActivity, which answers through a sticky EventBus BaseEvenBusDataBean tagged
 * "goinshezhi_xzxm". A plain "refresh_go_in" string event reloads the list. dataBeanList backs the
 * adapter and is refilled in place, positions records the last tapped row for the popup actions,
 * and itemid keeps the current project so that refreshes and deletes reload the same list.
 */
package com.cydanix.pust.activity2.GoInModel.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.XM_SelectionPageActivity;
import com.cydanix.pust.activity2.GoInModel.AddGoInKouPageActivity;
import com.cydanix.pust.adapter.NewAdapter.ItemEntranceListAdapter;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.itemIdBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.VehicleGateListDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class GoInSheZhiFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;


    /**
     * Index of the last tapped row, set in the item click listener; the popup's view, edit and
     * delete handlers use it to pick the entry from dataBeanList.
     */
    int positions;

    private String mParam1;
    private String mParam2;


    private PopupWindow popupWindow;
    /**
     * Host activity window; its alpha drops to 0.7 while the popup shows and goes back to 1.0 when
     * the popup is dismissed.
     */
    private Window mWindow;
    private WindowManager.LayoutParams params;
    private ItemEntranceListAdapter itemEntranceListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * then announced with notifyDataSetChanged rather than replaced.
     */
    private List<VehicleGateListDataBean.DataBean> dataBeanList;
    @BindView(R.id.tv_dep_car)
    TextView tvDepCar;
    @BindView(R.id.ll_dep_car)
    LinearLayout llDepCar;
    /**
     * Id of the selected project as a string; empty until a selection event arrives, and reused by
     * the refresh event and after a delete.
     */
    private String itemid="";

    public GoInSheZhiFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GoInSheZhiFragment.
     */
    public static GoInSheZhiFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they survive the framework re-creating the fragment through
        // the empty constructor.
        GoInSheZhiFragment fragment = new GoInSheZhiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built with the constructor instead of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_go_in_she_zhi, container, false);
        // The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // onCreateView can run again for the same fragment instance, and EventBus throws if a
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;

    }

    @Override
    public void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription across view
        // re-creation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Sticky delivery hands over the last matching event even if it was posted before
     * registration, such as while the selection page was in front. POSTING runs the handler on the
     * poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        // The tag matches the one onViewClicked passes to the selection page. The sticky event is
        // removed only after the reload starts, so if anything before it throws, the event stays
        // in place and the exception is swallowed.
        if (messageEvent.getTag().equals("goinshezhi_xzxm")) {
            try {
                tvDepCar.setText(messageEvent.getName());
                itemid=messageEvent.getId()+"";
                itemEntrancelist(itemid);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception ex) {

            }

        }
    }

    /**
     * EventBus dispatches by event type, so this overload receives String events only.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_go_in")) {
            try {
                itemEntrancelist(itemid);
                EventBus.getDefault().removeStickyEvent(messageEvent);
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Builds the list, adapter and popup once per view; the popup is created before item clicks
     * are wired up, and the click listener reuses it.
     */
    private void initView() {
        dataBeanList = new ArrayList<>();
        mWindow = getActivity().getWindow();
        params = mWindow.getAttributes();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        itemEntranceListAdapter = new ItemEntranceListAdapter(R.layout.item_cartype, dataBeanList);
        recycler.setAdapter(itemEntranceListAdapter);
        initPop();
        initClick();

    }

    private void initClick() {
        itemEntranceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                positions=position;
                // A row tap toggles the popup: if it is already showing, the alpha is restored and
                // it is dismissed; otherwise the window is dimmed and the popup opens at the
                // bottom, anchored to the recycler.
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1.0f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();

                    }
                } else {

                    // Changes the attributes object captured in initView; setAttributes is what
                    // applies the new alpha.
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);

                    popupWindow.showAtLocation(recycler, Gravity.BOTTOM, 0, 0);

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be touched after this.
        unbinder.unbind();
    }


    /**
     * Opens project selection for the user's company; the "tag" extra tells the selection page
     * which EventBus tag to post back.
     */
    @OnClick(R.id.ll_dep_car)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), XM_SelectionPageActivity.class);
        intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
        intent.putExtra("companynames", SPUtil.getUserCompanyName(getContext()));
        intent.putExtra("tag", "goinshezhi_xzxm");
        startActivity(intent);
    }

    /**
     * Clears the rows and notifies the adapter first, so stale entries disappear while the request
     * runs. It then POSTs the project id as JSON with the session cookie. httpCode "0" appends the
     * returned data; any other code is passed to NetShowUtil with the server message. The loading
     * dialog is closed on both the error and response paths.
     */
    private void itemEntrancelist(String itemid) {
        dataBeanList.clear();
        itemEntranceListAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The stored session id goes out as the raw Cookie header value.
        map.put("Cookie", SPUtil.getUserSessionId(getContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(getContext(), "请等待");
        PostStringBuilder postStringBuilder = OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemEntrance/list");
        postStringBuilder.headers(map).
                content(new Gson().toJson(new itemIdBean(itemid))).addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new VehicleGateListDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("出入口列表", "onResponse: " + e);
                        Toast.makeText(getContext(), "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(VehicleGateListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("出入口列表", "onResponse: " + new Gson().toJson(response));
                        // Success is signalled by the string "0" in httpCode, not by the HTTP
                        // status.
                        if (response.getHttpCode().equals("0")) {
                            response.getData();
                            dataBeanList.addAll(response.getData());
                            itemEntranceListAdapter.notifyDataSetChanged();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                        }
                    }
                });
    }


    //加载pop
    private void initPop() {
        // Inflated without a parent; the popup constructor below sets its size to full width and
        // wrap-content height.
        View views = LayoutInflater.from(getContext()).inflate(R.layout.pop_ponit_set, null);

        // The constructor passes focusable true, but setFocusable(false) below overrides it. A
        // non-focusable popup that is touchable outside receives outside taps as ACTION_OUTSIDE in
        // the interceptor.
        popupWindow = new PopupWindow(views, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(views);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside taps go through disspopupWindow so the window alpha is restored along
                // with the dismiss; returning true consumes the touch.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                    disspopupWindow();
                    return true;
                }
                return false;
            }
        });
        RelativeLayout rl_xiangqing=(RelativeLayout)views.findViewById(R.id.rl_xiangqing);
        RelativeLayout rl_bianji=(RelativeLayout)views.findViewById(R.id.rl_bianji);
        RelativeLayout rl_shanchu=(RelativeLayout)views.findViewById(R.id.rl_shanchu);
        RelativeLayout rl_quxiao_exit=(RelativeLayout)views.findViewById(R.id.rl_quxiao_exit);
        // View and edit both open AddGoInKouPageActivity with the entry id and differ only in
        // page_Tag, "see" versus "edit".
        rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(getContext(), AddGoInKouPageActivity.class);
                // The row is chosen by positions from the most recent item tap.
                intent.putExtra("id",dataBeanList.get(positions).getId());
                intent.putExtra("page_Tag", "see");

                startActivity(intent);

            }
        });

        rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent intent = new Intent(getContext(), AddGoInKouPageActivity.class);
                intent.putExtra("id",dataBeanList.get(positions).getId());
                intent.putExtra("page_Tag", "edit");

                startActivity(intent);
            }
        });
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();

                // Confirmation dialog: btn_n runs the delete and btn_p only closes the dialog.
                final MyDialog2 myDialog2 = new MyDialog2(getContext(), R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该出入口");
                // keylistener consumes the back press, so the dialog is closed through its
                // buttons.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {

                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {

                        switch (view.getId()) {
                            case R.id.btn_n:

                                // The id is read when the user confirms, from the row stored in
                                // positions.
                                delete(dataBeanList.get(positions).getId());
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });

            }
        });
        rl_quxiao_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
            }
        });
    }

    //消除pop
    private void disspopupWindow() {
        // Restores full alpha, then dismisses. The catch branch repeats the same steps if the try
        // block throws; both paths act only when mWindow is non-null.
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

    /**
     * POSTs the entry id wrapped in CompanyTypeItemListBean with the session cookie. On httpCode
     * "0" it reloads the list for the current itemid and shows a toast; other codes go to
     * NetShowUtil, and transport errors show a failure toast.
     */
    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getActivity()) + "");
        PostStringBuilder postStringBuilder = OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/itemEntrance/delete");
        postStringBuilder.headers(map).
                content(new Gson().toJson(new CompanyTypeItemListBean(id))).addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            itemEntrancelist(itemid);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), getActivity(), response.getMsg());
                        }
                    }
                });
    }
    /**
     * Returns true for a back key event with repeat count 0, consuming it; every other key event
     * returns false and is left to the dialog's default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };
}
