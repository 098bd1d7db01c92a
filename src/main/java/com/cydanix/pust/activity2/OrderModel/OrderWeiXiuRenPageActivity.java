/*
 * Shows a department's users as a selectable list and sends the chosen repair person back to the
 * caller. initView reads depname, companyid and depid from the intent and builds the adapter over
 * a list it shares with this class. It then requests the department tree and users with a JSON
 * POST, and the response is appended to that shared list. Tapping a row records that row's user id
 * and name and redraws the list. Tapping "完成" in the toolbar posts a BaseEvenBusDataBean tagged
 * "xz_wxr" with the current selection and finishes the screen.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.WeiXiuRenTypeListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class OrderWeiXiuRenPageActivity extends BaseActivity {

    @BindView(R.id.et_people_wxr)
    EditText etPeopleWxr;
    @BindView(R.id.tv_dep_wxr)
    TextView tvDepWxr;
    @BindView(R.id.recycler_peoplo_list_wxr)
    RecyclerView recyclerPeoploListWxr;

    /**
     * These start as empty strings, but initView overwrites them with intent extras, which may be
     * null.
     */
    private String depname = "";
    private String companyid = "";
    private String depid = "";

    /**
     * Both stay empty if "完成" is tapped before any row is chosen, and the empty values are what
     * gets posted.
     */
    private String userid = "";
    private String username = "";

    /**
     * The adapter holds this same list instance, so rows added in the response callback appear
     * after notifyDataSetChanged without setting the adapter again.
     */
    private ArrayList<CompanyDepZiJiDateBean> companyTypeListBeanList;
    WeiXiuRenTypeListAdapter weiXiuRenTypeListAdapter;
    View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wei_xiu_ren_page);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        depname = getIntent().getStringExtra("depname");
        companyid = getIntent().getStringExtra("companyid");
        depid = getIntent().getStringExtra("depid");

        companyTypeListBeanList = new ArrayList<>();
        tvDepWxr.setText("" + depname);
        weiXiuRenTypeListAdapter = new WeiXiuRenTypeListAdapter(R.layout.item_listview_treeview, companyTypeListBeanList);
        recyclerPeoploListWxr.setHasFixedSize(true);
        recyclerPeoploListWxr.setLayoutManager(new LinearLayoutManager(this));
        // BaseQuickAdapter shows this view whenever the list is empty, which covers the time the
        // request is in flight and any failed request.
        empty = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);

        weiXiuRenTypeListAdapter.setEmptyView(empty);
        recyclerPeoploListWxr.setAdapter(weiXiuRenTypeListAdapter);
        weiXiuRenTypeListAdapter.notifyDataSetChanged();

        // Passes "0" for the type and the status. The list stays empty until the response arrives.
        getcompanyDeptree(companyid, depid, "0", "0");
        initClick();

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("维修人");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        weiXiuRenTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_treeview:
                        // The selection is stored as values rather than as a position, and these
                        // values are what "完成" sends. Tapping another row overwrites both.
                        userid = companyTypeListBeanList.get(position).getUserId();
                        username = companyTypeListBeanList.get(position).getName();

                        // The adapter is told the new current position first. notifyDataSetChanged
                        // then rebinds every row so the change shows across the whole list.
                        weiXiuRenTypeListAdapter.setClick(true);
                        weiXiuRenTypeListAdapter.setCurrentItem(position);
                        weiXiuRenTypeListAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses post rather than postSticky, so only subscribers registered at this moment
                // receive the selection.
                EventBus.getDefault().post(new BaseEvenBusDataBean(userid, username, "xz_wxr"));
                finish();
            }
        });
    }

    //获取部门树
    private void getcompanyDeptree(String companyId, String depId, String types, String depStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(OrderWeiXiuRenPageActivity.this));
        Dialog dialog = PickUtil.createLoadingDialog(OrderWeiXiuRenPageActivity.this, "请等待");

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/treeAndUserAll")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, depId, types)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDepTreeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(OrderWeiXiuRenPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AllDepUserBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("公司的部门树", "onResponse: " + new Gson().toJson(response));

                        // On success the users are appended, not replacing the existing rows. The
                        // catch swallows any exception, such as one from a response without data,
                        // and leaves the list unchanged.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                companyTypeListBeanList.addAll(response.getData().getDepUsers());
                                weiXiuRenTypeListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }

                        } else {
                            // Any non-zero code shows the same generic failure toast.
                            Toast.makeText(OrderWeiXiuRenPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
