/*
 * Fragment that lists contacts fetched page by page from RetrofitClient's companyOutsider call,
 * with pull-to-refresh, load-more and a search box. A refresh or search resets page to 1 and
 * replaces the list. Load-more increments page and appends, stopping once page reaches the
 * server's page count. queryType, read from the "type" argument, shows the add button when it is 1
 * and adds the user's department ids to the request when it is 2. Every onResume reloads from page
 * 1, so the list is fetched again whenever the fragment comes back into view.
 */
package com.cydanix.pust.view.activity.homePage.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.adapter.WaiBuLianXiRendapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderListDateBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderListBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.BookModel.AddWaiBuLianXiRenPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import retrofit2.Call;

public class WaibuContactFragment extends BaseFragment {
    RecyclerView recyclerWblxr;
    SmartRefreshLayout refreshLayout;
    EditText etNewsSearch;
    LinearLayout llWodeWaibulxrTop;
    Button btAddWblxr;
    TextView tvLxrNum;
    WaiBuLianXiRendapter waiBuLianXiRendapter;
    private int queryType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wode_waibulianxiren, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must carry an int "type". Without arguments this line throws, and a
        // missing key reads as 0.
        queryType = getArguments().getInt("type");
        initData();
        initClick();
        return view;
    }

    private void initClick() {
        // Only the keyboard's search action is handled: it hides the keyboard and reloads page 1
        // with the current text. Other actions return false so the default handling runs.
        etNewsSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard();
                //执行搜索
                getRefresh();
                return true;
            }
            return false;
        });
    }

    private Unbinder unbinder;

    private void initData() {
        // Starts with no data; the waibu_empty layout shows while the list is empty.
        waiBuLianXiRendapter = new WaiBuLianXiRendapter(null);
        waiBuLianXiRendapter.setEmptyView(inflate(R.layout.waibu_empty));
        recyclerWblxr.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWblxr.setAdapter(waiBuLianXiRendapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> getRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMore());
        if (queryType == 1) {
            btAddWblxr.setVisibility(View.VISIBLE);
        }
        // On child clicks, the edit icon opens the add page in edit mode with the row's id, and
        // the call icon dials the row's phone through XXPermissionsUtil.
        waiBuLianXiRendapter.setOnItemChildClickListener((adapter, view, position) -> {
            CompanyOutsiderListDateBean.DataBean data = waiBuLianXiRendapter.getData().get(position);
            if (view.getId() == R.id.iv_edit) {
                Intent intent = new Intent(getContext(), AddWaiBuLianXiRenPageActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("page_tag", "edit");
                startActivity(intent);
            } else if (view.getId() == R.id.iv_call) {
                XXPermissionsUtil.callPhone(getActivity(),data.getUserPhone());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getRefresh();
    }

    /**
     * page is the last requested page, starting at 1. pageCount comes from the pages field of the
     * last successful response.
     */
    private int page;
    private int pageCount;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the add page without extras, unlike the edit path, which passes id and page_tag.
     */
    public void onViewClicked() {
        startActivity(AddWaiBuLianXiRenPageActivity.class);
    }

    private void getMore() {
        // Once page has reached the server's page count, load-more ends with the no-more-data
        // footer and no request is made.
        if (page >= pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else {
            page++;
        }
        loadData();
    }

    private void getRefresh() {
        page = 1;
        loadData();
    }

    private void loadData() {
        showLoading();
        String sName = etNewsSearch.getText().toString();
        // Requests 20 rows per page, with page number and size sent as strings, filtered by the
        // search box text.
        CompanyOutsiderListBean companyOutsiderListBean = new CompanyOutsiderListBean(UserKt.getCompanyId(), page + "", "20", queryType, sName);
        if (queryType == 2) {
            companyOutsiderListBean.setDepId(CommonTool.strToList(SpTool.getString("user_depids")));
        }
        RetrofitClient.client().companyOutsider(companyOutsiderListBean).enqueue(new BaseRetrofitCallback<CompanyOutsiderListDateBean>() {
            @Override
            public void onSuccess(Call<CompanyOutsiderListDateBean> call, CompanyOutsiderListDateBean response) {

                hideLoading();
                // Returns after hiding the loader when refreshLayout is null, so a late response
                // updates no views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.getHttpCode().equals("0")) {
                    // Page 1 replaces the list, and later pages append. For example, with pages
                    // "3", once page 3 loads the next getMore finds page >= pageCount and shows
                    // the no-more-data footer.
                    if (page == 1) {
                        waiBuLianXiRendapter.setNewData(response.getData());
                    } else {
                        waiBuLianXiRendapter.addData(response.getData());
                    }
                    pageCount = Integer.parseInt(response.getPages());
                    tvLxrNum.setText("共" + response.getTotal() + "人");
                    // The header and count only show while the list has rows.
                    if (waiBuLianXiRendapter.getData().size() > 0) {
                        llWodeWaibulxrTop.setVisibility(View.VISIBLE);
                        tvLxrNum.setVisibility(View.VISIBLE);

                    } else {
                        llWodeWaibulxrTop.setVisibility(View.GONE);
                        tvLxrNum.setVisibility(View.GONE);

                    }
                }

            }

            @Override
            public void onFailure(Call<CompanyOutsiderListDateBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                hideLoading();
                // Rolls back the page bumped by getMore so the next load-more asks for the same
                // page again; page 1 is left as is.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
