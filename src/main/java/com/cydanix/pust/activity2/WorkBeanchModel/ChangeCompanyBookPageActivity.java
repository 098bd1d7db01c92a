/*
 * Lists the user's companies and their projects as a two-level tree, lets the user search it, and
 * switches the account's default company or project on the server. At start a listAndItem request
 * runs. Its response becomes root nodes for companies and child nodes, with pId set to the company
 * id, for their projects, and all of these go to the selection adapter. A copy of the adapter's
 * nodes is then kept in mDatasall, and search rebuilds the tree from that copy. Tapping a row or
 * its image posts setDefaultCompany; on success the choice is stored, two EventBus refresh events
 * are sent and the screen closes.
 */
package com.cydanix.pust.activity2.WorkBeanchModel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.cydanix.pust.activity2.WorkBeanchModel.Adapter.ChangeCompanyBook_SelectionAdapter;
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
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 用树形图的方式来实现  切换公司/项目
 */

public class ChangeCompanyBookPageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_news_fabu)
    TextView tvNewsFabu;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.recyclerview_changecompany)
    RecyclerView recyclerviewChangecompany;
    @BindView(R.id.listView)
    ListView listView;

    String tags = "";
    ChangeCompanyBook_SelectionAdapter changeCompanyAdapter;
    String page_tag = "";
    int num = 0;

    private List<Node> mDatas = new ArrayList<>();
    /**
     * Every loaded node is held in a separate list, so clearing the adapter's nodes during a
     * search does not lose them. Search results are built only from here.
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

        page_tag = getIntent().getStringExtra("page_tag");
        tvNewsFabu.setVisibility(View.GONE);
        etNewsSearch.setHint("请输入企业/项目名称进行搜索");
        changeCompanyAdapter = new ChangeCompanyBook_SelectionAdapter(listView, this, mDatas, 1);
        listView.setAdapter(changeCompanyAdapter);
        // An empty type string is sent as the request filter. The tree fills in later, when the
        // callback runs.
        getcompanylistAndItem("");
        //设置list点击
        initClick();
    }

    private void initClick() {

        changeCompanyAdapter.setmItemOnClickListener(new ChangeCompanyBook_SelectionAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, int pos, String id, String name) {
                // The node is looked up by pos in the adapter's node list. A row tap sends the
                // node's own id as the company id with an empty item id, which the success handler
                // stores as changeType "company".
                Node node = changeCompanyAdapter.getAllNodes().get(pos);
                getcompanysetDefaultCompany(node.getId() + "", "");//切换公司
                // The change type is written once the switch succeeds.
            }
        });

        changeCompanyAdapter.setmImgItemOnClickListener(new ChangeCompanyBook_SelectionAdapter.ItemImgOnClickListener() {
            @Override
            public void ItemImgOnClickListener(View view, int pos, String id, String name) {
                // An image tap treats the node as a project: its parent id goes as the company id
                // and its own id as the item id, so changeType becomes "item".
                Node node = changeCompanyAdapter.getAllNodes().get(pos);
                getcompanysetDefaultCompany(node.getpId() + "", node.getId() + "");//切换项目
            }
        });

        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed; other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断软键盘的功能键是哪个
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    initSearchDate();//搜索后关联展示
                    flag = true;//返回true表示已处理
                }
                return flag;
            }
        });
    }

    private void initSearchDate() {
        // An empty query only shows a toast and leaves the current tree as it is.
        if (etNewsSearch.getText().toString().length() != 0) {

            // The adapter's node list is cleared in place before results are added, so the tree
            // shows only the matches and their parents.
            changeCompanyAdapter.getAllNodes().clear();
            changeCompanyAdapter.notifyDataSetChanged();
            List<Node> nodeList = new ArrayList<>();
            for (int i = 0; i < mDatasall.size(); i++) {
                // Matching is a plain substring test on the node name, case-sensitive and with no
                // trimming of the query.
                if (mDatasall.get(i).getName().contains(etNewsSearch.getText().toString())) {
                    String ids = mDatasall.get(i).getId() + "";//获得被搜索到的item Id  查询其父亲数据
                    String pid = mDatasall.get(i).getpId() + "";

                    String name = mDatasall.get(i).getName() + "";
                    for (int j = 0; j < mDatasall.size(); j++) {
                        //用该item  查自己
                        if (ids.equals(mDatasall.get(j).getId())) {
                            ChangeCompanyDateBean kk5 = (ChangeCompanyDateBean) mDatasall.get(j).bean;
                            Node node = new Node(mDatasall.get(j).getId(), mDatasall.get(j).getpId(), mDatasall.get(j).getName(), kk5);
                            nodeList.add(node);
                        }
                        //用该item  查父亲
                        if (pid.equals(mDatasall.get(j).getId())) {
                            ChangeCompanyDateBean kk5 = (ChangeCompanyDateBean) mDatasall.get(j).bean;
                            Node node = new Node(mDatasall.get(j).getId(), "", mDatasall.get(j).getName(), kk5);
                            nodeList.add(node);
                        }
                    }
                }
            }
            Log.e("SearchDate3", "Node: " + nodeList.size());
            Log.e("SearchDate2", new Gson().toJson(nodeList));

            // Each match adds its parent again. For example, projects 5 and 6 under company 1 add
            // company 1 twice, and the call here reduces that to one entry.
            List lists = ChangeCompanyBookPageActivity.heavyListMethod04(nodeList);
            changeCompanyAdapter.addData(lists);
            changeCompanyAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * list集合去重(根据id属性)
     */
    public static List heavyListMethod04(List<Node> list) {
        // Keeps the first node for each id and removes later ones. It works in place on the given
        // list and returns that same list. j is stepped back after each removal so that the
        // element which shifts into slot j is also checked. Example: ids A, B, A, C, B become A,
        // B, C. An empty or one-element list comes back unchanged.
        for (int i = 0; i < list.size() - 1; i++) {
            Node node = list.get(i);
            for (int j = i + 1; j < list.size(); j++) {
                if (node.getId().equals(list.get(j).getId())) {  //若重复则删除，下标回退再走一次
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
        // A switch on a String throws on null, so the "page_tag" extra must be supplied. Values
        // other than "my" and "chehuan" leave the title unchanged.
        switch (page_tag) {
            case "my":
                mBarCenterTxt.setText("我的企业项目");
                break;

            case "chehuan":
                mBarCenterTxt.setText("切换企业/项目");
                break;
        }
    }

    @OnClick({R.id.et_news_search, R.id.toolbar, 2131297462})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_news_search:
                break;

            case R.id.toolbar:
                break;
        }
    }


    /**
     * 获取企业/项目
     */
    private void getcompanylistAndItem(String type) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        // The dialog is closed in both onError and onResponse, so it does not stay up after the
        // request ends.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/listAndItem")
                .headers(headers)
                .content(new Gson().toJson(new CompanyListBean(type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyListAndItemCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(ChangeCompanyBookPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(CompanylistAndItemDateBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("该账号下企业", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. Any other code only shows a toast and
                        // loads nothing.
                        if (response.getHttpCode().equals("0")) {

                            List<Node> nodeLists = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {

                                String open = response.getData().get(i).getOpenStatus();

                                Log.e("切换企业", "onResponse: 企业状态" + open + "/" + response.getData().get(i).getCompanyName());

                                ChangeCompanyDateBean kk = new ChangeCompanyDateBean();
                                kk.setCompanyid(response.getData().get(i).getId() + "");
                                kk.setCompanyname(response.getData().get(i).getCompanyName());
                                kk.setCheckStatus(response.getData().get(i).getCheckStatus());
                                kk.setOpenStatus(open);
                                // Tag "0" marks a company node and "1" a project node. num is "1"
                                // for a company with projects and "0" for one without.
                                kk.setTag("0");
                                kk.setCompanyloge(response.getData().get(i).getCompanyLogo());//可以用于logo
                                // The company's projects are added to the adapter inside this
                                // loop, before the company node itself, which is added after the
                                // loop together with all other companies.
                                if (response.getData().get(i).getItems().size() != 0) {
                                    setzijiData(response.getData().get(i).getItems(), response.getData().get(i).getId(), open);
                                    kk.setNum("1");
                                } else {
                                    kk.setNum("0");
                                }

                                Node node = new Node(response.getData().get(i).getId(), "", response.getData().get(i).getCompanyName(), kk);
                                nodeLists.add(node);
                            }
                            changeCompanyAdapter.addData(nodeLists);
                            changeCompanyAdapter.notifyDataSetChanged();

                            // This runs after both levels are added, so the search copy holds
                            // companies and projects.
                            mDatasall.addAll(changeCompanyAdapter.getAllNodes());
                        } else {
                            Toast.makeText(ChangeCompanyBookPageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    //根节点去和子节点建立联系
    public void setzijiData(List<CompanylistAndItemDateBean.DataBean.ItemsBean> array, String pid, String open) {
        // Builds one child node per project, with pid as the parent id, and adds them all to the
        // adapter in a single call. num marks position: the last project gets "2" and the rest get
        // "0", so three projects give 0, 0, 2 and a single project gets 2. Companyloge is set to
        // the literal "item" for projects.
        List<Node> nodeLists = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {

            ChangeCompanyDateBean kk = new ChangeCompanyDateBean();
            kk.setCompanyid(array.get(i).getId() + "");
            kk.setCompanyname(array.get(i).getItemName());
            kk.setCheckStatus(array.get(i).getCheckStatus());
            kk.setOpenStatus(open);
            kk.setCompanyloge("item");
            kk.setTag("1");
            if (i == array.size() - 1) {
                kk.setNum("2");
            } else {
                kk.setNum("0");
            }
            Node node = new Node(array.get(i).getId(), pid, array.get(i).getItemName(), kk);
            nodeLists.add(node);
        }
        changeCompanyAdapter.addData(nodeLists);
        changeCompanyAdapter.notifyDataSetChanged();
    }


    /**
     * 切换公司
     */
    private void getcompanysetDefaultCompany(String companyId, final String itemId) {

        // itemId is empty for a company switch and holds the project id for a project switch. It
        // is final so the callback can derive changeType from it.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/company/setDefaultCompany")
                .headers(headers)
                .content(new Gson().toJson(new SetDefaultCompanyBean(companyId, itemId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("选择行业名称", "onResponse: " + e);
                        Toast.makeText(ChangeCompanyBookPageActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        Log.e("切换公司", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(ChangeCompanyBookPageActivity.this, "切换公司/项目成功", Toast.LENGTH_SHORT).show();
                            // changeType is written only after the server accepts the switch, so a
                            // failed switch leaves the stored value as it was.
                            SPUtil.putString(ChangeCompanyBookPageActivity.this, "changeType", itemId.isEmpty() ? "company" : "item");
                            // Two plain string events are posted so that subscribers elsewhere can
                            // refresh; this class does not subscribe to them.
                            EventBus.getDefault().post("refresh_companycontent");
                            EventBus.getDefault().post("refresh_localdata");

                            // Closes at once; reloading the list here would only be thrown away.
                            finish();
                        } else {
                            Toast.makeText(ChangeCompanyBookPageActivity.this, "网络异常，切换失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
