/*
 * Fragment for a contact-book page that shows the current company header and its organisation
 * rows, and opens other screens from them. onCreateView binds the views, registers on EventBus and
 * sets up an empty row list shared with the adapter. A sticky "refresh_localdata" string event
 * runs initDateCompany, which picks a header state from values stored through SPUtil. It then
 * fills the row list either from a network tree request or from one locally built row, and wires
 * the click listeners. Click handlers pass stored company, department and status values to the
 * launched activities as intent extras, and the list height is recomputed after each row change.
 */
package com.cydanix.pust.fragment_two;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.BookModel.AddPageActivity;
import com.cydanix.pust.activity2.BookModel.ChangeQiyeOrXmPageActivity;
import com.cydanix.pust.activity2.BookModel.LooKDeparMentOrZzjgPageActivity;
import com.cydanix.pust.activity2.BookModel.NewMemberPageActivity;
import com.cydanix.pust.activity2.BookModel.OtherZuZhiPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeGuanLiPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeRenZhengPageActivity;
import com.cydanix.pust.activity2.BookModel.QiYeRenZhengTypeActivity;
import com.cydanix.pust.view.activity.module.BookModel.WaiBuLianXiRenPageActivity;
import com.cydanix.pust.activity2.SearchModel.SearchHomePageActivity;
import com.cydanix.pust.activity2.WorkBeanchModel.ChangeCompanyPageActivity;
import com.cydanix.pust.mode.adapter.oldAdapter.BookZzjgAdapter;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepTreeBookListDateBean;
import com.cydanix.pust.bean.RequestBean.CompanyDeptreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.CompanyDepTreeBookListCallback;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookPage1Fragment extends Fragment {
    @BindView(R.id.et_book_search)
    EditText etBookSearch;
    @BindView(R.id.rl_search_book)
    RelativeLayout rlSearchBook;
    @BindView(R.id.tv_qiyename_book)
    TextView tvQiyenameBook;
    @BindView(R.id.tv_qiyerenzheng_book)
    ImageView tvQiyerenzhengBook;
    @BindView(R.id.tv_guanli_book)
    TextView tvGuanliBook;
    @BindView(R.id.tv_noqiye_tishi_book)
    TextView tvNoqiyeTishiBook;
    @BindView(R.id.iv_addqiye_book)
    ImageView ivAddqiyeBook;
    @BindView(R.id.rl_haveqiye_layout_book)
    RelativeLayout rlHaveqiyeLayoutBook;
    @BindView(R.id.iv_zzjg_book)
    CircleImageView ivZzjgBook;
    @BindView(R.id.tv_Qitazuzhituandui)
    TextView tvQitazuzhituandui;
    @BindView(R.id.ll_addqiye_book)
    LinearLayout llAddqiyeBook;
    @BindView(R.id.ll_addchengyuan_book)
    LinearLayout llAddchengyuanBook;
    @BindView(R.id.iv_add_book)
    ImageView ivAddBook;
    @BindView(R.id.ll_changyonglianxiren_book)
    LinearLayout llChangyonglianxirenBook;
    @BindView(R.id.ll_qitazuzhituandui)
    LinearLayout llQitazuzhituandui;
    @BindView(R.id.ll_waibulianxren)
    LinearLayout llWaibulianxren;
    @BindView(R.id.ll_zzjg)
    LinearLayout llZzjg;
    @BindView(R.id.recycler_zzjg)
    RecyclerView recyclerZzjg;
    @BindView(R.id.scrollview_book)
    NestedScrollView scrollviewBook;
    @BindView(R.id.ll_shadowlayout)
    LinearLayout llShadowlayout;
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter in initDate; it is always cleared and refilled in place
     * rather than reassigned, so the adapter keeps seeing the same list object.
     */
    private List<CompanyDepTreeBookListDateBean.DataBean> dataBeanList;
    private String ReyTag = "0";
    BookZzjgAdapter bookZzjgAdapter;

    /**
     * Returns a fresh fragment with no arguments bundle set.
     */
    public static BookPage1Fragment newInstance(int columnCount) {
        BookPage1Fragment fragment = new BookPage1Fragment();
        return fragment;
    }

    @RequiresApi(api = 23)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_book1_page, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check avoids a second registration when the view is created again.
        // Unregistering happens in onDestroyView, with onDestroy as a fallback.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initDate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called at the end of every initDateCompany run, so each refresh sets these listeners again,
     * replacing the previous ones on the same views.
     */
    private void initClick() {
        bookZzjgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_bookzzjg:
                        // The row type decides how the detail page opens: "0" passes type "dep",
                        // "1" passes type "item", and any other type does nothing. For example,
                        // the single row built for the "item" change type has type "1".
                        if (dataBeanList.get(position).getType().equals("0")) {
                            Intent intent1 = new Intent(getContext(), LooKDeparMentOrZzjgPageActivity.class);
                            // The empty-string prefix turns the id into a String extra, whatever
                            // type getId returns.
                            intent1.putExtra("depid", "" + dataBeanList.get(position).getId());
                            intent1.putExtra("depname", "" + dataBeanList.get(position).getName());
                            intent1.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                            intent1.putExtra("companyname", SPUtil.getUserCompanyName(getContext()));
                            intent1.putExtra("type", "dep");
                            intent1.putExtra("position", position);
                            startActivity(intent1);
                        } else if (dataBeanList.get(position).getType().equals("1")) {
                            Intent intent1 = new Intent(getContext(), LooKDeparMentOrZzjgPageActivity.class);
                            intent1.putExtra("depid", "" + dataBeanList.get(position).getId());
                            intent1.putExtra("depname", "" + dataBeanList.get(position).getName());
                            intent1.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                            intent1.putExtra("companyname", SPUtil.getUserCompanyName(getContext()));
                            intent1.putExtra("type", "item");
                            intent1.putExtra("position", position);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });
        etBookSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchHomePageActivity.class));
            }
        });
        tvQiyerenzhengBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when a company name is stored. The header text is reset from
                // preferences first, because the name extra is then read back from the TextView.
                if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                    tvQiyenameBook.setText("" + SPUtil.getUserCompanyName(getContext()));
                    // Status "0" or "3" opens the certification form with the current status.
                    // Status "1" or "2" opens the type page tagged "guanli". Any other status
                    // value ignores the click.
                    switch (SPUtil.getcheckStatus(getContext())) {
                        case "0":
                        case "3":
                            Intent intent = new Intent(getContext(), QiYeRenZhengPageActivity.class);
                            intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                            intent.putExtra("companyname", tvQiyenameBook.getText().toString());
                            intent.putExtra("checkStatus", SPUtil.getcheckStatus(getContext()));
                            startActivity(intent);
                            break;
                        case "1":
                        case "2":
                            Intent intent1 = new Intent(getContext(), QiYeRenZhengTypeActivity.class);
                            intent1.putExtra("companyname", tvQiyenameBook.getText().toString());
                            intent1.putExtra("logeSting", SPUtil.getcompanyLogo(getContext()));
                            intent1.putExtra("tag", "guanli");
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds the list with zero rows, so setRecyclerViewHeight gives the recycler a height of 0
     * until data arrives.
     */
    private void initDate() {
        recyclerZzjg.setHasFixedSize(true);
        recyclerZzjg.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBeanList = new ArrayList<>();
        bookZzjgAdapter = new BookZzjgAdapter(R.layout.item_book_zzjg, dataBeanList);
        recyclerZzjg.setAdapter(bookZzjgAdapter);
        setRecyclerViewHeight();
    }

    /**
     * ButterKnife routes clicks on all eight listed ids to this one method, and the switch picks
     * the target by view id.
     */
    @OnClick({R.id.iv_add_book, R.id.tv_guanli_book, R.id.ll_addqiye_book, R.id.ll_qitazuzhituandui, R.id.ll_changyonglianxiren_book, R.id.ll_waibulianxren, R.id.ll_zzjg, R.id.ll_addchengyuan_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_book:
                startActivity(new Intent(getContext(), AddPageActivity.class));
                break;
            case R.id.tv_guanli_book:
                // The management page gets the status, id, name and logo straight from
                // preferences, without reading any header views.
                Intent intent = new Intent(getContext(), QiYeGuanLiPageActivity.class);
                intent.putExtra("checkStatus", SPUtil.getcheckStatus(getContext()));
                intent.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                intent.putExtra("companyname", SPUtil.getUserCompanyName(getContext()));
                intent.putExtra("logeSting", SPUtil.getcompanyLogo(getContext()));
                startActivity(intent);
                break;
            case R.id.ll_addqiye_book:
                startActivity(new Intent(getContext(), ChangeQiyeOrXmPageActivity.class));
                break;
            case R.id.ll_zzjg:
                // The stored change type picks the scope. "company" opens the whole company with
                // empty department id and name. "item" opens the stored community department. An
                // empty or unknown change type does nothing.
                switch (SPUtil.getchangeType(getContext())) {
                    case "company":
                        Intent intent1 = new Intent(getContext(), LooKDeparMentOrZzjgPageActivity.class);
                        intent1.putExtra("depid", "");
                        intent1.putExtra("depname", "");
                        intent1.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                        intent1.putExtra("companyname", SPUtil.getUserCompanyName(getContext()));
                        intent1.putExtra("checkStatus", SPUtil.getcheckStatus(getContext()));
                        intent1.putExtra("type", "company");
                        startActivity(intent1);
                        break;
                    case "item":
                        Intent intent3 = new Intent(getContext(), LooKDeparMentOrZzjgPageActivity.class);
                        intent3.putExtra("depid", "" + SPUtil.getUserCommunitydepId(getContext()));
                        intent3.putExtra("depname", "" + SPUtil.getUserCommunityName(getContext()));
                        intent3.putExtra("companyid", SPUtil.getUserCompanyId(getContext()));
                        intent3.putExtra("companyname", SPUtil.getUserCompanyName(getContext()));
                        // The item scope passes the item-specific check status, not the company
                        // one.
                        intent3.putExtra("checkStatus", SPUtil.getcheckStatus_item(getContext()));
                        intent3.putExtra("type", "item");
                        startActivity(intent3);
                        break;
                }
                break;
            case R.id.ll_addchengyuan_book:
                Intent intent4 = new Intent(getContext(), NewMemberPageActivity.class);
                intent4.putExtra("page_tag", "1");
                startActivity(intent4);
                break;
            case R.id.ll_qitazuzhituandui:
                startActivity(new Intent(getContext(), OtherZuZhiPageActivity.class));
                break;
            case R.id.ll_changyonglianxiren_book:
                // This entry only shows a short toast and opens no page.
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_waibulianxren:
                startActivity(new Intent(getContext(), WaiBuLianXiRenPageActivity.class));
                break;
        }
    }

    /**
     * The four if blocks below have mutually exclusive conditions: no stored phone; phone with
     * "nohave"; phone with "have" but no change type; phone with "have" and a change type. A
     * stored phone with any other ishaveQiye value matches none of them and leaves the header as
     * it was.
     */
    private void initDateCompany() {
        Log.e("通讯录", "initDateCompany: 手机号" + SPUtil.getUserPhone(getContext()));
        Log.e("通讯录", "initDateCompany: 是否有企业" + SPUtil.getishaveQiye(getContext()));
        Log.e("通讯录", "initDateCompany: 是否有主企业" + SPUtil.getchangeType(getContext()));
        Log.e("通讯录", "initDateCompany: type" + SPUtil.getuserType(getContext()));
        // This no-phone state shows the placeholder image but sets no click listener on it.
        if (SPUtil.getUserPhone(getContext()).toString().length() == 0) {
            ivAddqiyeBook.setVisibility(View.VISIBLE);
            llShadowlayout.setVisibility(View.GONE);
            tvQiyerenzhengBook.setVisibility(View.GONE);
            tvGuanliBook.setVisibility(View.GONE);
            tvQiyenameBook.setText("暂无企业");
            ivAddqiyeBook.setBackgroundResource(R.mipmap.book_top);
        }
        if ((SPUtil.getUserPhone(getContext()).toString().length() != 0) && "nohave".equals(SPUtil.getishaveQiye(getContext()))) {
            ivAddqiyeBook.setVisibility(View.VISIBLE);
            llShadowlayout.setVisibility(View.GONE);
            tvQiyerenzhengBook.setVisibility(View.GONE);
            tvGuanliBook.setVisibility(View.GONE);
            tvQiyenameBook.setText("您还未新建或者加入企业");
            ivAddqiyeBook.setBackgroundResource(R.mipmap.book_top);
            // The placeholder image becomes the way to create or join a company.
            ivAddqiyeBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), ChangeQiyeOrXmPageActivity.class));
                }
            });
        }
        if ((SPUtil.getUserPhone(getContext()).toString().length() != 0) && "have".equals(SPUtil.getishaveQiye(getContext())) && SPUtil.getchangeType(getContext()).length() == 0) {
            ivAddqiyeBook.setVisibility(View.VISIBLE);
            llShadowlayout.setVisibility(View.GONE);
            tvQiyerenzhengBook.setVisibility(View.GONE);
            tvGuanliBook.setVisibility(View.GONE);
            tvQiyenameBook.setText("您还未设置主企业或者主项目");
            // A different placeholder image is used here, and its click opens the company switcher
            // tagged "chehuan" so a main company or project can be chosen.
            ivAddqiyeBook.setBackgroundResource(R.mipmap.book_top1);
            ivAddqiyeBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ChangeCompanyPageActivity.class);
                    intent.putExtra("page_tag", "chehuan");
                    startActivity(intent);
                }
            });
        }
        if ((SPUtil.getUserPhone(getContext()).toString().length() != 0) && "have".equals(SPUtil.getishaveQiye(getContext())) && SPUtil.getchangeType(getContext()).length() != 0) {
            ivAddqiyeBook.setVisibility(View.GONE);
            llShadowlayout.setVisibility(View.VISIBLE);
            tvQiyerenzhengBook.setVisibility(View.VISIBLE);
            tvGuanliBook.setVisibility(View.VISIBLE);
            // The stored company count includes the current one, so one is subtracted. For
            // example, a count of "3" shows 2 other teams. A count of "0" leaves the label
            // untouched.
            if (!"0".equals(SPUtil.getcompanyNum(getActivity()))) {
                tvQitazuzhituandui.setText("其他组织团队（" + (Integer.valueOf("" + SPUtil.getcompanyNum(getActivity())) - 1) + "）");
            }
            // "company" loads the root of the department tree asynchronously, with depId "0" and
            // type "0", and the rows appear when the response arrives. "item" builds one row from
            // stored values right away. Any other value leaves the rows unchanged.
            switch (SPUtil.getchangeType(getContext())) {
                case "company":
                    getcompanyDeptree(SPUtil.getUserCompanyId(getContext()), "0", "0");
                    break;
                case "item":
                    dataBeanList.clear();
                    CompanyDepTreeBookListDateBean.DataBean dataBean = new CompanyDepTreeBookListDateBean.DataBean();
                    dataBean.setId(SPUtil.getUserCommunitydepId(getContext()));
                    dataBean.setName(SPUtil.getUserCommunityName(getContext()));
                    // Type "1" makes a click on this row open the detail page with type "item".
                    dataBean.setType("1");
                    dataBeanList.add(dataBean);
                    bookZzjgAdapter.notifyDataSetChanged();
                    setRecyclerViewHeight();
                    break;
            }
            Log.e("通讯录", "企业名称: " + SPUtil.getUserCompanyName(getContext()));
            if (SPUtil.getUserCompanyName(getContext()).length() != 0) {
                tvQiyenameBook.setText("" + SPUtil.getUserCompanyName(getContext()));
                // Maps the certification status to a badge image. Other status values keep the
                // previous background.
                switch (SPUtil.getcheckStatus(getContext())) {
                    case "0":
                        tvQiyerenzhengBook.setBackgroundResource(R.mipmap.icon_weirenzheng);
                        break;
                    case "1":
                        tvQiyerenzhengBook.setBackgroundResource(R.mipmap.icon_shenghezhong);
                        break;
                    case "2":
                        tvQiyerenzhengBook.setBackgroundResource(R.mipmap.icon_yirenzheng_book);
                        break;
                    case "3":
                        tvQiyerenzhengBook.setBackgroundResource(R.mipmap.icon_renzhengshibai);
                        break;
                }
            }
        }
        // Runs after the header blocks and can override their tvGuanliBook visibility. For
        // example, with no stored phone the block hides the manage button, but userType "0" shows
        // it again. Types "0" and "1" show management and add-member, "2" hides both, and other
        // values keep what was set before.
        switch (SPUtil.getuserType(getContext())) {
            case "0":
                tvGuanliBook.setVisibility(View.VISIBLE);
                llAddchengyuanBook.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvGuanliBook.setVisibility(View.VISIBLE);
                llAddchengyuanBook.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvGuanliBook.setVisibility(View.GONE);
                llAddchengyuanBook.setVisibility(View.GONE);
                break;
        }
        // Loads the stored company logo into the circular image on every refresh, whatever header
        // state was chosen.
        GlideUtil.setImageUrl_yuan(getContext(), SPUtil.getcompanyLogo(getContext()), ivZzjgBook);
        initClick();
    }

    // Rows are 40dp high; more than three rows are capped at 120dp.
    private void setRecyclerViewHeight() {
        // Notifies the adapter before resizing, so callers that already notified cause a second
        // refresh.
        bookZzjgAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = recyclerZzjg.getLayoutParams();
        // For example, 2 rows give dip2px(80), and 5 rows give dip2px(120), so the list scrolls
        // inside that height.
        if (dataBeanList.size() > 3) {
            lp.height = new DensityUtil().dip2px(120);
        } else {
            lp.height = new DensityUtil().dip2px(dataBeanList.size() * 40);
            // Nested scrolling is switched on only in this short-list branch; the long-list branch
            // leaves the setting as it is.
            recyclerZzjg.setNestedScrollingEnabled(true);
        }
        recyclerZzjg.setLayoutParams(lp);
    }

    /**
     * Runs before onDestroy. Unbinding here clears the bound view fields, which the network
     * callback relies on to detect a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * As a sticky subscriber, this also receives a matching event that was posted before
     * registration, on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Other strings are ignored and left sticky.
        if (messageEvent.equals("refresh_localdata")) {
            initDateCompany();
            // Removing the sticky event after handling stops a later register from replaying the
            // same refresh.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Posts the company id, department id and type as JSON, with the stored session id sent as the
     * Cookie header. CompanyDepTreeBookListCallback parses the reply into
     * CompanyDepTreeBookListDateBean.
     */
    private void getcompanyDeptree(String companyId, String depId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(getContext()));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/tree")
                .headers(map)
                .content(new Gson().toJson(new CompanyDeptreeAllBean(companyId, depId, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new CompanyDepTreeBookListCallback() {
            // Failures are swallowed, so the rows keep their previous contents.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CompanyDepTreeBookListDateBean response, int id) {
                Log.e("Dep", "onResponse: " + new Gson().toJson(response));
                // A reply can arrive after onDestroyView has unbound the views, in which case the
                // fields are null and the reply is dropped.
                if (recyclerZzjg == null) {
                    return;
                }
                // Only httpCode "0" replaces the rows; any other code leaves the list as it was.
                if (response.getHttpCode().equals("0")) {
                    dataBeanList.clear();
                    // Refills the shared list in place so the adapter's reference stays valid,
                    // then recomputes the height for the new row count.
                    dataBeanList.addAll(response.getData());
                    bookZzjgAdapter.notifyDataSetChanged();
                    setRecyclerViewHeight();
                }
            }
        });
    }
}
