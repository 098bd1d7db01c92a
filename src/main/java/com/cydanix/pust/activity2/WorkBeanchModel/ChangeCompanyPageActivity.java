/*
 * Shows the user's companies and each company's items as a two-level tree, and lets the user pick
 * one as the default. On start it posts the session cookie to the listAndItem endpoint; each
 * company becomes a root node with an empty parent id, and each item becomes a child node whose
 * parent id is its company's id. Those nodes go into the adapter and are also appended to
 * mDatasall, which the keyword search filters. Tapping a row posts the choice to
 * setDefaultCompany; on success it broadcasts a refresh event, empties the list and reloads it
 * three seconds later.
 */
package com.cydanix.pust.activity2.WorkBeanchModel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.WorkBeanchModel.Adapter.ChangeCompanyMy_SelectionAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanylistAndItemDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyListBean;
import com.cydanix.pust.bean.RequestBean.SetDefaultCompanyBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.CompanyListAndItemCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChangeCompanyPageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_news_fabu)
    TextView tvNewsFabu;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.recyclerview_changecompany)
    RecyclerView recyclerviewChangecompany;
    String tags = "";
    String page_tag = "";
    /**
     * Tree adapter over mDatas; its getAllNodes() list is the one cleared, filled and indexed by
     * position in the code below.
     */
    ChangeCompanyMy_SelectionAdapter changeCompanyMy_selectionAdapter;
    int num = 0;
    Dialog dialog;
    /**
     * List handed to the adapter at construction.
     */
    private List<Node> mDatas = new ArrayList<>();
    /**
     * Every node loaded from the server, appended after each load and never cleared. Search reads
     * it, so a search can still find rows after the visible list has been emptied.
     */
    private List<Node> mDatasall = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_company_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // page_tag only chooses the toolbar title in iniToolBar.
        page_tag = getIntent().getStringExtra("page_tag");
        tvNewsFabu.setVisibility(View.GONE);
        etNewsSearch.setHint("请输入企业/项目名称进行搜索");

        // The trailing 1 is passed as the adapter shows it; its meaning is not shown here.
        changeCompanyMy_selectionAdapter = new ChangeCompanyMy_SelectionAdapter(listView, ChangeCompanyPageActivity.this, mDatas, 1);
        listView.setAdapter(changeCompanyMy_selectionAdapter);
        // The same dialog is handed to the first load, which closes it on either response or
        // error.
        dialog = PickUtil.createLoadingDialog(ChangeCompanyPageActivity.this, "请等待");
        getcompanylistAndItem("", dialog);
        initClick();
    }

    private void initClick() {
        changeCompanyMy_selectionAdapter.setmItemOnClickListener(new ChangeCompanyMy_SelectionAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, int pos, String companyId, String companyNmae) {
                // The node is looked up by pos in the adapter's full node list, and the companyId
                // argument is not used. The company id is sent with an empty item id.
                Node node = changeCompanyMy_selectionAdapter.getAllNodes().get(pos);
                getcompanysetDefaultCompany(node.getId() + "", "");
                // Records that the last switch chose a whole company, as opposed to "item" in the
                // listener below.
                SPUtil.putString(ChangeCompanyPageActivity.this, "changeType", "company");
            }
        });
        changeCompanyMy_selectionAdapter.setmImgItemOnClickListener(new ChangeCompanyMy_SelectionAdapter.ItemImgOnClickListener() {
            @Override
            public void ItemImgOnClickListener(View view, int pos, String companyId, String companyNmae) {
                //选中了具体地子集
                Node node = changeCompanyMy_selectionAdapter.getAllNodes().get(pos);
                // For a child row, the parent id is sent as the company and the node's own id as
                // the item.
                getcompanysetDefaultCompany(node.getpId() + "", node.getId() + "");
                SPUtil.putString(ChangeCompanyPageActivity.this, "changeType", "item");
            }
        });
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search
                // action runs a search. Other actions return false and keep their default
                // handling.
                if (actionId == 3) {
                    //点击软键盘上的搜索调用
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    initSearchDate();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the visible list from mDatasall for a substring query and never calls the server.
     * An empty query only shows a toast and leaves the list as it is.
     */
    private void initSearchDate() {
        if (etNewsSearch.getText().toString().length() != 0) {
            // The adapter's list is emptied first, so the results replace the tree rather than
            // being appended to it.
            changeCompanyMy_selectionAdapter.getAllNodes().clear();
            changeCompanyMy_selectionAdapter.notifyDataSetChanged();
            List<Node> nodeList = new ArrayList<>();
            for (int a = 0; a < mDatasall.size(); a++) {
                // The match is case-sensitive String.contains on the node name. Each hit adds a
                // copy of itself and a copy of its parent.
                if (mDatasall.get(a).getName().contains(etNewsSearch.getText().toString())) {
                    String ids = mDatasall.get(a).getId() + "";
                    String pid = mDatasall.get(a).getpId() + "";
                    String s = mDatasall.get(a).getName() + "";
                    for (int s1 = 0; s1 < mDatasall.size(); s1++) {
                        // Adds a fresh copy of the matched node, found by id equality, keeping its
                        // parent id and bean.
                        if (ids.equals(mDatasall.get(s1).getId())) {
                            ChangeCompanyDateBean changeCompanyDateBean = (ChangeCompanyDateBean) mDatasall.get(s1).bean;
                            Node node = new Node(mDatasall.get(s1).getId(), mDatasall.get(s1).getpId(),
                                    mDatasall.get(s1).getName(), changeCompanyDateBean);
                            nodeList.add(node);
                        }
                        // The parent copy gets an empty parent id so it shows as a root. Example:
                        // query "A" matches item A1 under company C. This adds A1 with pid C, then
                        // C with pid "", in whatever order they sit in mDatasall.
                        if (pid.equals(mDatasall.get(s1).getId())) {
                            ChangeCompanyDateBean changeCompanyDateBean = (ChangeCompanyDateBean) mDatasall.get(s1).bean;
                            Node node = new Node(mDatasall.get(s1).getId(), "",
                                    mDatasall.get(s1).getName(), changeCompanyDateBean);
                            nodeList.add(node);
                        }
                    }
                }
            }
            Log.e("SearchDate3", "Node: " + nodeList.size());
            Log.e("SearchDate2", new Gson().toJson(nodeList));
            // If a company and its item both match, the company is added twice. The duplicate pass
            // keeps the first copy of each id.
            changeCompanyMy_selectionAdapter.addData(heavyListMethod04(nodeList));
            changeCompanyMy_selectionAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        }
    }

    //去除list多余的重复值，保留第一个
    public static List heavyListMethod04(List<Node> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            Node o = list.get(i);
            for (int j = i + 1; j < list.size(); j++) {
                if (o.getId().equals(list.get(j).getId())) {
                    list.remove(j);
                    j--;
                }
            }
        }
        return list;
    }

    @Override
    protected void iniToolBar() {
        mBarLeftTxt.setVisibility(View.GONE);
        // Any page_tag other than "my" or "chehuan" leaves the toolbar centre title unchanged.
        switch (page_tag) {
            case "my":
                mBarCenterTxt.setText("我的企业项目");
                break;
            case "chehuan":
                mBarCenterTxt.setText("切换企业/项目");
                break;
        }
    }

    /**
     * Bound to three bar views, but the switch has only a default branch, so a click does nothing.
     */
    @OnClick({R.id.bar_center_txt, R.id.bar_left_txt, R.id.bar_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Posts a CompanyListBean with the given company id; both callers pass "". The session id from
     * SPUtil goes in the Cookie header.
     */
    private void getcompanylistAndItem(String companyId, Dialog dialog) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/listAndItem")
                .headers(cookies)
                .content(new Gson().toJson(new CompanyListBean(companyId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyListAndItemCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(ChangeCompanyPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanylistAndItemDateBean response, int id) {
                        // The dialog is closed before the response is checked, so it closes on
                        // server errors as well.
                        PickUtil.closeDialog(dialog);
                        Log.e("该账号下企业", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" marks success; any other code only shows a toast and
                        // leaves the list untouched.
                        if (response.getHttpCode().equals("0")) {
                            List<Node> nodeLists = new ArrayList<>();
                            for (int a = 0; a < response.getData().size(); a++) {
                                String open = response.getData().get(a).getOpenStatus();
                                Log.e("切换企业", "onResponse: "+"企业状态"+open+"/"+response.getData().get(a).getCompanyName());
                                ChangeCompanyDateBean changeCompanyDateBean = new ChangeCompanyDateBean();
                                changeCompanyDateBean.setCompanyid(response.getData().get(a).getId()+"");
                                changeCompanyDateBean.setCompanyname(response.getData().get(a).getCompanyName());
                                changeCompanyDateBean.setCheckStatus(response.getData().get(a).getCheckStatus());
                                changeCompanyDateBean.setOpenStatus(open);

                                // Tag "0" marks a company row and "1" an item row; the adapter
                                // receives both through the bean.
                                changeCompanyDateBean.setTag("0");
                                changeCompanyDateBean.setCompanyloge(response.getData().get(a).getCompanyLogo());

                                // A company's items are handed to the adapter right here, inside
                                // the loop. The company nodes themselves are added afterwards in
                                // one batch. Num is "1" for a company that has items and "0" for
                                // one that has none.
                                if (response.getData().get(a).getItems().size() != 0) {
                                    setzijiData(response.getData().get(a).getItems(), response.getData().get(a).getId(),open);
                                    changeCompanyDateBean.setNum("1");
                                } else {
                                    changeCompanyDateBean.setNum("0");
                                }
                                Node node = new Node(response.getData().get(a).getId(),
                                        "", response.getData().get(a).getCompanyName(), changeCompanyDateBean);
                                nodeLists.add(node);

                            }
                            changeCompanyMy_selectionAdapter.addData(nodeLists);
                            changeCompanyMy_selectionAdapter.notifyDataSetChanged();
                            // This copies the adapter's whole node list after both companies and
                            // items have been added. Each reload appends again to what mDatasall
                            // already holds.
                            mDatasall.addAll(changeCompanyMy_selectionAdapter.getAllNodes());
                        } else {
                            Toast.makeText(ChangeCompanyPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Makes one child node per item under company pid, and passes the company's open status down
     * to every child. Num marks only the last child as "2"; for three items the values are "0",
     * "0", "2". Companyloge holds the literal "item" because items carry no logo.
     */
    public void setzijiData(List<CompanylistAndItemDateBean.DataBean.ItemsBean> array, String pid,String open) {
        List<Node> nodeLists = new ArrayList<>();
        for (int a = 0; a < array.size(); a++) {
            ChangeCompanyDateBean changeCompanyDateBean = new ChangeCompanyDateBean();
            changeCompanyDateBean.setCompanyid(array.get(a).getId() + "");
            changeCompanyDateBean.setCompanyname(array.get(a).getItemName());
            changeCompanyDateBean.setCheckStatus(array.get(a).getCheckStatus());
            changeCompanyDateBean.setOpenStatus(open);
            changeCompanyDateBean.setCompanyloge("item");
            changeCompanyDateBean.setTag("1");
            if (a == array.size() - 1) {
                changeCompanyDateBean.setNum("2");
            } else {
                changeCompanyDateBean.setNum("0");
            }
            Node node = new Node(array.get(a).getId(),
                    pid, array.get(a).getItemName(), changeCompanyDateBean);
            nodeLists.add(node);
        }
        changeCompanyMy_selectionAdapter.addData(nodeLists);
        changeCompanyMy_selectionAdapter.notifyDataSetChanged();
    }


    /**
     * Sends the chosen company id and item id (the item id is empty for a whole company). Only an
     * httpCode of "0" triggers the refresh and reload path.
     */
    private void getcompanysetDefaultCompany(String companyId, String ItemId) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/setDefaultCompany")
                .headers(cookies)
                .content(new Gson().toJson(new SetDefaultCompanyBean(companyId, ItemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(ChangeCompanyPageActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("切换公司", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // Posts the plain string event "refresh_companycontent" to EventBus
                            // subscribers before this page reloads its own list.
                            EventBus.getDefault().post("refresh_companycontent");
                            changeCompanyMy_selectionAdapter.getAllNodes().clear();
                            changeCompanyMy_selectionAdapter.notifyDataSetChanged();
                            // Replaces the dialog field; the delayed reload closes this new
                            // dialog.
                            dialog = PickUtil.createLoadingDialog(ChangeCompanyPageActivity.this, "请等待");

                            // The reload runs once, 3000 ms later, on the Timer's own thread. The
                            // task cancels its timer after calling getcompanylistAndItem, so the
                            // timer does not keep a thread alive.
                            final Timer timer = new Timer();
                            final TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    getcompanylistAndItem("", dialog);
                                    timer.cancel();
                                }
                            };
                            timer.schedule(task, 3000);
                        } else {
                            Toast.makeText(ChangeCompanyPageActivity.this, "网络异常，切换失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
