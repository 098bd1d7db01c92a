/*
 * Shows one level of a company department tree, with subdepartments in a header list and members
 * in the main list, and lets the user tick departments and people. getInstance stores its
 * arguments in static fields, which onCreateView and companyDeptree then read. companyDeptree
 * fetches the level, drops people with status "2", and restores earlier ticks from
 * NeiBuFanWeiPageActivity's static userList, depList or mPersonModes before filling both adapters.
 * Row clicks change the ticks and push them back through refresh or refreshData, and refreshNum
 * then asks the host activity to update its count. Opening a subdepartment builds a new fragment
 * and hands it to the activity's addFragment.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.bean.SelectPerson;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 内部范围
 *
 */
public class NeibuFanweiFragment extends BaseFragment {
    /**
     * Adapter for the child departments (mChildren). Its RecyclerView sits inside the header view
     * of the people list.
     */
    private DepAdapter mDepAdapter;
    private PeopleLisAdapter mPeopleLisAdapter;
    /**
     * People of this level, minus those with personnel status "2". It starts empty and each
     * successful response appends to it, and search filters build new lists from it.
     */
    private List<CompanyDepZiJiDateBean> mDepUsers = new ArrayList<>();
    /**
     * Departments from the last successful response. They stay null until then, so the search
     * falls back to the adapter's data.
     */
    private List<AllDepUserBean.DataBean.ChildrenBean> mChildren;

    /**
     * Static, so every instance shares these values and each getInstance call overwrites them. A
     * fragment reads whatever the latest call stored when it builds its view and loads data.
     */
    private static Boolean mIsSelect;
    /**
     * Select-all state of this instance only. It starts false and only clickAll flips it.
     */
    private Boolean mAllSel = false;
    /**
     * An empty value means "use the default level". companyDeptree replaces it with "0" on the
     * approval path or CommonTool.getDepId() otherwise, and the replacement stays for later calls.
     */
    private static String mDepid = "";
    /**
     * Assigned only when mAllSelShow is true. clickAll, its only user, is reachable only from that
     * same row's listener.
     */
    private ImageView mLeft_icon;
    private static Boolean mAllSelShow;
    private static Boolean mIsSingle;
    private View mSearch_ll;
    EditText etDepartLookDep;
    private static Boolean mIsShenPi;

    /**
     * The fragment takes no Bundle arguments, so the five flags travel through the static fields
     * set here before construction. Another getInstance call before this fragment's onCreateView
     * changes what it shows.
     */
    public static NeibuFanweiFragment getInstance(String depid, boolean isSingle, boolean isAllSelShow, boolean isSelect, boolean isShenPi) {
        mDepid = depid;
        mIsSingle = isSingle;
        mAllSelShow = isAllSelShow;
        mIsSelect = isSelect;
        mIsShenPi = isShenPi;
        Logger.e(mIsSelect + "_________");
        return new NeibuFanweiFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.neibu_fragment, container, false);
        mSearch_ll = view.findViewById(R.id.search_ll);
        // Only in select-all mode does the select-all row become visible and get a listener, and
        // mLeft_icon is bound only then.
        if (mAllSelShow) {
            View allSelLl = view.findViewById(R.id.allSel_ll);
            allSelLl.setVisibility(View.VISIBLE);
            mLeft_icon = allSelLl.findViewById(R.id.left_icon);

            allSelLl.setOnClickListener(v -> {
                clickAll();
            });

        }
        RecyclerView recyclerView = view.findViewById(R.id.neibuRecyclerView);
        etDepartLookDep = view.findViewById(R.id.et_depart_look_dep);
        // isShow is passed to setGone for each row's left icon, so department tick icons appear
        // only in select-all mode. isSelect true draws every department as ticked and registers no
        // click handlers.
        mDepAdapter = new DepAdapter(null, mAllSelShow, mIsSelect);
        // Putting the department list in the header of the people list makes both scroll as one
        // list, and the header list gets its own vertical layout manager.
        View inflate = inflate(R.layout.project_head);
        RecyclerView recyclerViewHead = inflate.findViewById(R.id.recyclerViewHead);
        recyclerViewHead.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewHead.setAdapter(mDepAdapter);

        mPeopleLisAdapter = new PeopleLisAdapter(null, mIsSelect);
        mPeopleLisAdapter.setHeaderView(inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mPeopleLisAdapter);
        // Both adapters start with null data, so the lists stay empty until the asynchronous fetch
        // succeeds. initClick can attach listeners right away because they read adapter data only
        // when a click happens.
        companyDeptree();
        initClick();
        return view;
    }

    /**
     * Flips this page's select-all flag and applies it to every department and person row.
     */
    private void clickAll() {
        if (mAllSel) {
            mLeft_icon.setImageResource(R.mipmap.icon_del_no);
            mAllSel = false;
        } else {
            mLeft_icon.setImageResource(R.mipmap.icon_del_yes);
            mAllSel = true;
        }
        // Applies the new flag to the current adapter data. After a search that data is only the
        // filtered rows, so hidden rows keep their old ticks.
        for (int i = 0; i < mDepAdapter.getData().size(); i++) {
            mDepAdapter.getData().get(i).setNum(mAllSel);
        }
        mDepAdapter.notifyDataSetChanged();

        for (int i = 0; i < mPeopleLisAdapter.getData().size(); i++) {
            mPeopleLisAdapter.getData().get(i).setTag(mAllSel ? "1" : "0");
        }
        mPeopleLisAdapter.notifyDataSetChanged();
        // Reports the new ticks of every visible row to the activity and refreshes its count.
        refresh();
    }

    /**
     * Chooses the endpoint. In approval mode with UserKt.isItem() true it calls the workflow tree
     * with type "0", otherwise allDepUser with type "1". Both callbacks process the response the
     * same way.
     */
    private void companyDeptree() {
        showLoading();
        if (mIsShenPi && UserKt.isItem()) {
            // An empty id is turned into "0", and only that root level "0" sends the item id as
            // projectId. Deeper levels send an empty projectId.
            if (mDepid.equals("")) {
                mDepid = "0";
            }
            String projectId = "";
            if (mDepid.equals("0")) projectId = UserKt.getItemId();
            TreeBody treeBody = new TreeBody(UserKt.getCompanyId(), mDepid, "0", projectId);
            InterfaceHelperKt.getTreeAndUserAllForWorkflow(treeBody, new InterfaceCall<AllDepUserBean>() {
                @Override
                public void failure() {
                    hideLoading();
                }

                @Override
                public void result(AllDepUserBean bean) {
                    hideLoading();
                    // The search row appears after a reply (success or error code) only when the
                    // select-all row is hidden, and never on failure().
                    if (!mAllSelShow) {
                        mSearch_ll.setVisibility(View.VISIBLE);
                    }
                    // Only httpCode "0" is processed. Any other code just hides the loading view
                    // and leaves the lists as they were.
                    if (bean.getHttpCode().equals("0")) {
                        AllDepUserBean.DataBean data = bean.getData();
                        mChildren = data.getChildren();
                        List<CompanyDepZiJiDateBean> depUsers = data.getDepUsers();
                        for (CompanyDepZiJiDateBean depUser : depUsers) {
                            // People whose personnel status is "2" are left out, and the rest are
                            // appended to mDepUsers.
                            if (!depUser.getPersonnelStatus().equals("2")) {
                                mDepUsers.add(depUser);
                            }
                        }
                        // Select-all mode restores ticks by matching ids in nested loops. For
                        // example, a userList entry with id "u7" sets tag "1" on the mDepUsers row
                        // whose userId is "u7", and a depList id sets num on the matching
                        // department.
                        if (mAllSelShow) {
                            if (NeiBuFanWeiPageActivity.userList != null && NeiBuFanWeiPageActivity.userList.size() > 0) {
                                for (int i = 0; i < NeiBuFanWeiPageActivity.userList.size(); i++) {
                                    String id = NeiBuFanWeiPageActivity.userList.get(i).getId();
                                    for (int j = 0; j < mDepUsers.size(); j++) {
                                        if (id.equals(mDepUsers.get(j).getUserId())) {
                                            mDepUsers.get(j).setTag("1");
                                        }
                                    }
                                }
                            }

                            if (NeiBuFanWeiPageActivity.depList != null && NeiBuFanWeiPageActivity.depList.size() > 0) {
                                for (int i = 0; i < NeiBuFanWeiPageActivity.depList.size(); i++) {
                                    String id = NeiBuFanWeiPageActivity.depList.get(i).getId();
                                    for (int j = 0; j < mChildren.size(); j++) {
                                        if (id.equals(mChildren.get(j).getId())) {
                                            mChildren.get(j).setNum(true);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Otherwise ticks come from the activity's person map, keyed by user
                            // id. Entries whose tag is "0" are skipped, so only selected people
                            // are marked.
                            if (NeiBuFanWeiPageActivity.mPersonModes != null && NeiBuFanWeiPageActivity.mPersonModes.getMap() != null) {
                                LinkedHashMap<String, SelectPerson> map = NeiBuFanWeiPageActivity.mPersonModes.getMap();
                                Set<String> strings = map.keySet();
                                for (String key : strings) {
                                    SelectPerson selectPerson = map.get(key);
                                    for (int i = 0; i < mDepUsers.size(); i++) {
                                        if (key.equals(mDepUsers.get(i).getUserId()) && !selectPerson.getTag().equals("0")) {
                                            mDepUsers.get(i).setTag("1");
                                        }
                                    }
                                }
                            }
                        }
                        // refresh then reports every row of this level to the activity, the
                        // unticked ones as well, with false.
                        mDepAdapter.setNewData(mChildren);
                        mPeopleLisAdapter.setNewData(mDepUsers);
                        refresh();
                    }
                }
            });
        } else {
            // Non-approval path: an empty id falls back to CommonTool.getDepId(), and no projectId
            // is sent.
            if (TextUtils.isEmpty(mDepid)) {
                mDepid = CommonTool.getDepId();
            }
            TreeBody treeBody = new TreeBody(UserKt.getCompanyId(), mDepid, "1");
            InterfaceHelperKt.allDepUser(treeBody, new InterfaceCall<AllDepUserBean>() {
                @Override
                public void failure() {
                    hideLoading();
                }

                @Override
                public void result(AllDepUserBean bean) {
                    hideLoading();
                    if (!mAllSelShow) {
                        mSearch_ll.setVisibility(View.VISIBLE);
                    }
                    // Same processing as the approval callback: filter status "2", restore ticks,
                    // fill both adapters, then refresh.
                    if (bean.getHttpCode().equals("0")) {
                        AllDepUserBean.DataBean data = bean.getData();
                        mChildren = data.getChildren();
                        List<CompanyDepZiJiDateBean> depUsers = data.getDepUsers();
                        for (CompanyDepZiJiDateBean depUser : depUsers) {
                            if (!depUser.getPersonnelStatus().equals("2")) {
                                mDepUsers.add(depUser);
                            }
                        }
                        if (mAllSelShow) {
                            if (NeiBuFanWeiPageActivity.userList != null && NeiBuFanWeiPageActivity.userList.size() > 0) {
                                for (int i = 0; i < NeiBuFanWeiPageActivity.userList.size(); i++) {
                                    String id = NeiBuFanWeiPageActivity.userList.get(i).getId();
                                    for (int j = 0; j < mDepUsers.size(); j++) {
                                        if (id.equals(mDepUsers.get(j).getUserId())) {
                                            mDepUsers.get(j).setTag("1");
                                        }
                                    }
                                }
                            }

                            if (NeiBuFanWeiPageActivity.depList != null && NeiBuFanWeiPageActivity.depList.size() > 0) {
                                for (int i = 0; i < NeiBuFanWeiPageActivity.depList.size(); i++) {
                                    String id = NeiBuFanWeiPageActivity.depList.get(i).getId();
                                    for (int j = 0; j < mChildren.size(); j++) {
                                        if (id.equals(mChildren.get(j).getId())) {
                                            mChildren.get(j).setNum(true);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (NeiBuFanWeiPageActivity.mPersonModes != null && NeiBuFanWeiPageActivity.mPersonModes.getMap() != null) {
                                LinkedHashMap<String, SelectPerson> map = NeiBuFanWeiPageActivity.mPersonModes.getMap();
                                Set<String> strings = map.keySet();
                                for (String key : strings) {
                                    SelectPerson selectPerson = map.get(key);
                                    for (int i = 0; i < mDepUsers.size(); i++) {
                                        if (key.equals(mDepUsers.get(i).getUserId()) && !selectPerson.getTag().equals("0")) {
                                            mDepUsers.get(i).setTag("1");
                                        }
                                    }
                                }
                            }
                        }
                        mDepAdapter.setNewData(mChildren);
                        mPeopleLisAdapter.setNewData(mDepUsers);
                        refresh();
                    }
                }
            });
        }
    }

    private void initClick() {
        // Department row children: the left icon toggles the tick, and the name opens that
        // subdepartment.
        mDepAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllDepUserBean.DataBean.ChildrenBean dataBean = mDepAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.left_icon:
                    boolean num = dataBean.isNum();
                    dataBean.setNum(!num);
                    mDepAdapter.notifyItemChanged(position);
                    refresh();
                    break;
                case com.zp.z_file.R.id.text:
                    // The child fragment receives this department's tick as isSelect, so opening a
                    // ticked department shows all its rows ticked and without click handlers. This
                    // level's mDepid is passed to addFragment along with the new fragment.
                    NeibuFanweiFragment neibuFanweiFragment = NeibuFanweiFragment.getInstance(dataBean.getId(), mIsSingle, mAllSelShow, dataBean.isNum(), mIsShenPi);
                    NeiBuFanWeiPageActivity mActivity = (NeiBuFanWeiPageActivity) getActivity();
                    mActivity.addFragment(neibuFanweiFragment, mDepid);
                    break;
            }
        });

        mPeopleLisAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.left_icon:
                case com.zp.z_file.R.id.text:
                    // In select-all mode a click toggles the person's tag between "0" and "1" and
                    // reports the whole list through refresh. Otherwise the click goes to
                    // refreshData, which updates mPersonModes.
                    if (mAllSelShow) {
                        CompanyDepZiJiDateBean dataBean = mPeopleLisAdapter.getData().get(position);
                        boolean b = !dataBean.getTag().equals("0");
                        dataBean.setTag(b ? "0" : "1");
                        mPeopleLisAdapter.notifyDataSetChanged();
                        refresh();
                    } else {
                        // A null map means nothing has been chosen yet. refreshData creates one in
                        // multi mode or replaces it in single mode.
                        if (NeiBuFanWeiPageActivity.mPersonModes.getMap() == null) {
                            refreshData(position);
                        } else {
                            if (mIsShenPi) {
                                // Approval mode caps the shared selection at 10 entries. Once the
                                // map holds 10 entries, only a click on an already selected
                                // person reaches refreshData.
                                if (NeiBuFanWeiPageActivity.mPersonModes.getMap().size() < 10 || NeiBuFanWeiPageActivity.mPersonModes.getMap().containsKey(mPeopleLisAdapter.getData().get(position).getUserId())) {
                                    refreshData(position);
                                } else {
                                    toast("审批人数不可超过10人");
                                }
                            } else {
                                refreshData(position);
                            }
                        }

                    }
                    break;
            }
        });

        etDepartLookDep.setOnEditorActionListener((v, actionId, event) -> {

            boolean result = false;
            // Only the IME search action is handled, and returning true consumes it. Other actions
            // return false, so the system handles them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard. An empty query then leaves both lists unchanged.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                String aaa = etDepartLookDep.getText().toString();
                if (!TextUtils.isEmpty(aaa)) {
                    List<CompanyDepZiJiDateBean> data = mDepUsers;
                    ArrayList<CompanyDepZiJiDateBean> companyDepZiJiDateBeans = new ArrayList<>();
                    // Filters the full lists, so each search starts from every entry. Clearing
                    // the text restores the full lists.
                    for (CompanyDepZiJiDateBean b : data) {
                        // Matching is a case-sensitive substring test on the name. For example,
                        // "Li" matches "Lily" but not "lily".
                        if (b.getName().contains(aaa)) {
                            companyDepZiJiDateBeans.add(b);
                        }
                    }
                    mPeopleLisAdapter.setNewData(companyDepZiJiDateBeans);

                    // Before the first response mChildren is null, so the adapter's own data is
                    // filtered instead.
                    List<AllDepUserBean.DataBean.ChildrenBean> dataDep = mChildren != null ? mChildren : mDepAdapter.getData();
                    List<AllDepUserBean.DataBean.ChildrenBean> childrenBeans = new ArrayList<>();
                    for (AllDepUserBean.DataBean.ChildrenBean b : dataDep) {
                        if (b.getName().contains(aaa)) {
                            childrenBeans.add(b);
                        }
                    }
                    mDepAdapter.setNewData(childrenBeans);
                }
                result = true;
            }
            return result;
        });

        etDepartLookDep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty text triggers a change here. Typing without pressing search leaves
                // the current filtered lists in place.
                if (TextUtils.isEmpty(s)) {
                    mDepAdapter.setNewData(mChildren);
                    mPeopleLisAdapter.setNewData(mDepUsers);
                }

            }
        });
    }

    /**
     * Sends each visible department's num flag and each visible person's tag (anything but "0"
     * counts as ticked) to the activity's static add/remove helpers, then refreshes the count.
     * After a search only the filtered rows are reported.
     */
    private void refresh() {
        for (AllDepUserBean.DataBean.ChildrenBean dataBean : mDepAdapter.getData()) {
            NeiBuFanWeiPageActivity.depAddRemove(dataBean.isNum(), dataBean);
        }

        for (CompanyDepZiJiDateBean dataBean : mPeopleLisAdapter.getData()) {
            NeiBuFanWeiPageActivity.userAddRemove(!dataBean.getTag().equals("0"), new NeiBuFanWeiPageActivity.UserMode(dataBean.getName(), dataBean.getUserId()));
        }
        refreshNum();
    }

    /**
     * Applies a person click to the activity's shared person map and redraws the list.
     */
    private void refreshData(int position) {
        List<CompanyDepZiJiDateBean> data = mPeopleLisAdapter.getData();
        // Single mode: the clicked row gets tag "1" and all others "0", and the map is replaced by
        // a new one holding only that person. Clicking row 2 of 4, for example, gives tags 0,0,1,0
        // and a map with one entry.
        if (mIsSingle) {
            CompanyDepZiJiDateBean bean = data.get(position);
            for (int i = 0; i < data.size(); i++) {
                if (position == i) {
                    data.get(i).setTag("1");
                } else {
                    data.get(i).setTag("0");
                }
            }
            mPeopleLisAdapter.notifyDataSetChanged();

            LinkedHashMap<String, SelectPerson> map = new LinkedHashMap<>();
            // The bean's tag is already "1" after the loop, so the stored SelectPerson is marked
            // selected.
            map.put(bean.getUserId(), new SelectPerson(bean.getName(), bean.getTag(), bean.getPhone()));
            NeiBuFanWeiPageActivity.mPersonModes.setMap(map);
            refreshNum();
        } else {
            // Multi mode toggles the clicked person. Ticking adds a SelectPerson under the user
            // id, unticking removes that key, and the map is always written back, including when
            // it was newly created.
            LinkedHashMap<String, SelectPerson> map = NeiBuFanWeiPageActivity.mPersonModes.getMap();
            if (map == null) map = new LinkedHashMap<>();
            CompanyDepZiJiDateBean bean = data.get(position);
            if (bean.getTag().equals("0")) {
                bean.setTag("1");
                map.put(bean.getUserId(), new SelectPerson(bean.getName(), bean.getTag(), bean.getPhone()));
                NeiBuFanWeiPageActivity.mPersonModes.setMap(map);
            } else {
                bean.setTag("0");
                map.remove(bean.getUserId());
                NeiBuFanWeiPageActivity.mPersonModes.setMap(map);
            }
            mPeopleLisAdapter.notifyDataSetChanged();
            refreshNum();
        }
    }

    /**
     * Casts the host, so the fragment must be attached to a NeiBuFanWeiPageActivity when this
     * runs.
     */
    private void refreshNum() {
        NeiBuFanWeiPageActivity mActivity = (NeiBuFanWeiPageActivity) getActivity();
        mActivity.setNum();
    }

    /**
     * Builds a flat list from the current adapter data. Ticked departments get kind "dep" when
     * their type is "0" and "item" otherwise, and unticked departments are omitted. Every person
     * is included, with setSelect true unless the tag is "0".
     */
    private List<BaseEvenBusDataBean> getBaseEvenBusDataBeans() {
        List<CompanyDepZiJiDateBean> data = mPeopleLisAdapter.getData();
        List<AllDepUserBean.DataBean.ChildrenBean> data1 = mDepAdapter.getData();
        List<BaseEvenBusDataBean> baseEvenBusDataBeans = new ArrayList<>();
        for (AllDepUserBean.DataBean.ChildrenBean dataBean : data1) {
            if (dataBean.isNum()) {
                if (dataBean.getType().equals("0")) {
                    baseEvenBusDataBeans.add(new BaseEvenBusDataBean(dataBean.getId(), dataBean.getName(), "dep"));
                } else {
                    baseEvenBusDataBeans.add(new BaseEvenBusDataBean(dataBean.getId(), dataBean.getName(), "item"));
                }
            }
        }
        for (CompanyDepZiJiDateBean dataBean : data) {
            BaseEvenBusDataBean baseEvenBusDataBean = new BaseEvenBusDataBean(dataBean.getUserId(), dataBean.getName(), "user");
            baseEvenBusDataBean.setSelect(!dataBean.getTag().equals("0"));
            baseEvenBusDataBeans.add(baseEvenBusDataBean);
        }
        return baseEvenBusDataBeans;
    }


    /**
     * Person row adapter. When isSelect is true, every row shows the ticked icon and no child
     * clicks are registered, so the fragment's person listener is never reached.
     */
    static class PeopleLisAdapter extends BaseQuickAdapter<CompanyDepZiJiDateBean, BaseViewHolder> {
        private boolean mIsSelect;

        PeopleLisAdapter(List<CompanyDepZiJiDateBean> data, boolean isSelect) {
            super(R.layout.dep_user_item, data);
            mIsSelect = isSelect;
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyDepZiJiDateBean item) {
            // People rows never show the right arrow icon.
            helper.setVisible(R.id.right_icon, false);
            helper.setText(com.zp.z_file.R.id.text, item.getName());
            if (mIsSelect) {
                helper.setImageResource(R.id.left_icon, R.mipmap.icon_del_yes);
            } else {
                helper.addOnClickListener(R.id.left_icon);
                helper.addOnClickListener(com.zp.z_file.R.id.text);
                // Tag "0" means unticked. Any other value draws the ticked icon.
                if (item.getTag().equals("0")) {
                    helper.setImageResource(R.id.left_icon, R.mipmap.icon_del_no);
                } else {
                    helper.setImageResource(R.id.left_icon, R.mipmap.icon_del_yes);
                }
            }
        }
    }

    /**
     * Department row adapter, sharing the person row layout. isShow controls the tick icon's
     * visibility and isSelect forces every row to appear ticked.
     */
    static class DepAdapter extends BaseQuickAdapter<AllDepUserBean.DataBean.ChildrenBean, BaseViewHolder> {

        private boolean mIsShow;
        private boolean mIsSelect;

        DepAdapter(List<AllDepUserBean.DataBean.ChildrenBean> data, boolean isShow, boolean isSelect) {
            super(R.layout.dep_user_item, data);
            mIsShow = isShow;
            mIsSelect = isSelect;
        }

        @Override
        protected void convert(BaseViewHolder helper, AllDepUserBean.DataBean.ChildrenBean item) {
            helper.setText(com.zp.z_file.R.id.text, item.getName());
            // setGone with true makes the icon visible, so the tick appears only when the adapter
            // was built with isShow true, which in this fragment means select-all mode.
            helper.setGone(R.id.left_icon, mIsShow);
            if (mIsSelect) {
                helper.setImageResource(R.id.left_icon, R.mipmap.icon_del_yes);
            } else {
                // Registering both children routes their clicks to the fragment's listener: the
                // icon toggles the tick and the name opens the department.
                helper.addOnClickListener(R.id.left_icon);
                helper.addOnClickListener(com.zp.z_file.R.id.text);
                if (item.isNum()) {
                    helper.setImageResource(R.id.left_icon, R.mipmap.icon_del_yes);
                } else {
                    helper.setImageResource(R.id.left_icon, R.mipmap.icon_del_no);
                }
            }
        }
    }
}
