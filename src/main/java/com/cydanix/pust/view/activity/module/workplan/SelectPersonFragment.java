/*
 * Loads one department's sub-departments and users, lets the user mark users, and searches both
 * lists by name. The department id comes from the arguments set by getInstance and falls back to
 * CommonTool.getDepId(). companyDeptree fetches the tree, and the sub-department list is shown in
 * a RecyclerView placed inside the header of the user list. Selection is kept on each user's tag,
 * with "0" meaning unmarked, and getBaseEvenBusDataBeans turns the shown departments and users
 * into entries typed "dep", "item" or "user".
 */
package com.cydanix.pust.view.activity.module.workplan;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.adapter.oldAdapter.NeiBuDeparMentListAdapter;
import com.cydanix.pust.mode.adapter.oldAdapter.NeiBuDeparMentPeopleLisAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDepZiJiDateBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectPersonFragment extends BaseFragment {
    /**
     * The department id, read from the fragment's arguments each time the view loads its data.
     */
    static String mDepid;
    EditText etDepartLookDep;
    private View mSearch_ll;
    private NeiBuDeparMentListAdapter neiBuDeparMentListAdapter;
    private NeiBuDeparMentPeopleLisAdapter neiBuDeparMentPeopleLisAdapter;
    /**
     * Sub-departments from the last successful load. This is null until then, and it is put back
     * into the department list when the search box is emptied.
     */
    private List<AllDepUserBean.DataBean.ChildrenBean> mChildren;
    /**
     * Users from the last load, minus those left out by personnelStatus. It starts empty and is
     * cleared and refilled on each load rather than replaced.
     */
    private List<CompanyDepZiJiDateBean> mDepUsers = new ArrayList<>();


    /**
     * The id is kept in the fragment's arguments.
     */
    public static SelectPersonFragment getInstance(String depid) {
        // companyDeptree reads this "depid" key back each time the view is created. A missing or
        // empty id falls back to CommonTool.getDepId().
        SelectPersonFragment fragment = new SelectPersonFragment();
        Bundle args = new Bundle();
        args.putString("depid", depid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.neibu_fragment, container, false);
        mSearch_ll = view.findViewById(R.id.search_ll);
        RecyclerView neibuRecyclerView = view.findViewById(R.id.neibuRecyclerView);
        etDepartLookDep = view.findViewById(R.id.et_depart_look_dep);
        // The department adapter lives in a nested RecyclerView inside the header of the people
        // list, so the departments scroll together with the users.
        neiBuDeparMentListAdapter = new NeiBuDeparMentListAdapter(R.layout.treeview_item_danxuan, null, false, true);
        View head = inflate(R.layout.project_head);
        RecyclerView recyclerViewHead = head.findViewById(R.id.recyclerViewHead);
        recyclerViewHead.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewHead.setAdapter(neiBuDeparMentListAdapter);
        neiBuDeparMentPeopleLisAdapter = new NeiBuDeparMentPeopleLisAdapter(R.layout.treeview_item_danxuan, null, false);
        neiBuDeparMentPeopleLisAdapter.setHeaderView(head);
        neibuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        neibuRecyclerView.setAdapter(neiBuDeparMentPeopleLisAdapter);
        // Each time the view is created, the data is fetched again and the listeners are attached
        // to the new adapters.
        companyDeptree();
        initClick();
        return view;
    }


    /**
     * 显示部门和人员
     */
    private void companyDeptree() {
        Bundle args = getArguments();
        mDepid = args != null ? args.getString("depid") : null;
        if (TextUtils.isEmpty(mDepid)) {
            mDepid = CommonTool.getDepId();
        }
        // Loading is hidden on both success and failure. The search bar is shown on any successful
        // callback, even one whose httpCode is not "0".
        showLoading();
        TreeBody body = new TreeBody(UserKt.getCompanyId(), mDepid, "0");
        InterfaceHelperKt.allDepUser(body, new InterfaceCall<AllDepUserBean>() {
            @Override
            public void result(AllDepUserBean data) {
                hideLoading();
                mSearch_ll.setVisibility(View.VISIBLE);
                if (data.getHttpCode().equals("0")) {
                    AllDepUserBean.DataBean depbean = data.getData();
                    mChildren = depbean.getChildren();
                    List<CompanyDepZiJiDateBean> depUsers = depbean.getDepUsers();
                    // Users replace the contents of mDepUsers. Those whose
                    // personnelStatus is "2" are left out.
                    mDepUsers.clear();
                    for (CompanyDepZiJiDateBean depUser : depUsers) {
                        if (!depUser.getPersonnelStatus().equals("2")) {
                            mDepUsers.add(depUser);
                        }
                    }
                    // The people list shows the filtered mDepUsers rather than depUsers, and
                    // searching and clearing both work from that list.
                    neiBuDeparMentListAdapter.setNewData(mChildren);
                    neiBuDeparMentPeopleLisAdapter.setNewData(mDepUsers);
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }


    /**
     * 选择部门和用户
     */
    private void initClick() {
        neiBuDeparMentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<AllDepUserBean.DataBean.ChildrenBean> data = neiBuDeparMentListAdapter.getData();
            AllDepUserBean.DataBean.ChildrenBean item = data.get(position);
            switch (view.getId()) {
            }
        });
        neiBuDeparMentPeopleLisAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<CompanyDepZiJiDateBean> data = neiBuDeparMentPeopleLisAdapter.getData();
            CompanyDepZiJiDateBean dateBean = data.get(position);
            switch (view.getId()) {
                case R.id.rl_treeview_danxuan:
                case R.id.rl_select_tree:
                    // Both the row and its selection control toggle the tag: "0" becomes "1", and
                    // any other value becomes "0".
                    if (dateBean.getTag().equals("0")) {
                        dateBean.setTag("1");
                    } else {
                        dateBean.setTag("0");
                    }
                    // Redraws every row, so no header offset has to be applied to position.
                    neiBuDeparMentPeopleLisAdapter.notifyDataSetChanged();
                    break;
            }
        });
        etDepartLookDep.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true marks the action as handled, and
            // other actions fall through to default handling.
            if (actionId == 3) {
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                String keyword = etDepartLookDep.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    // The filter runs on the rows currently shown, so a second search narrows the
                    // previous result, and only emptying the box restores the full lists. Matching
                    // is a case-sensitive substring test on the name, applied to users and
                    // departments alike.
                    List<CompanyDepZiJiDateBean> data_p = neiBuDeparMentPeopleLisAdapter.getData();
                    List<CompanyDepZiJiDateBean> data_users = new ArrayList<>();
                    for (CompanyDepZiJiDateBean dateBean : data_p) {
                        if (dateBean.getName().contains(keyword)) {
                            data_users.add(dateBean);
                        }
                    }
                    neiBuDeparMentPeopleLisAdapter.setNewData(data_users);
                    List<AllDepUserBean.DataBean.ChildrenBean> data_d = neiBuDeparMentListAdapter.getData();
                    List<AllDepUserBean.DataBean.ChildrenBean> data_deps = new ArrayList<>();
                    for (AllDepUserBean.DataBean.ChildrenBean dateBean : data_d) {
                        if (dateBean.getName().contains(keyword)) {
                            data_deps.add(dateBean);
                        }
                    }
                    neiBuDeparMentListAdapter.setNewData(data_deps);
                }
                return true;
            }
            return false;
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
                // Only an empty box restores the lists. Non-empty edits wait for the search
                // action.
                if (TextUtils.isEmpty(s)) {
                    neiBuDeparMentListAdapter.setNewData(mChildren);
                    neiBuDeparMentPeopleLisAdapter.setNewData(mDepUsers);
                }
            }
        });
    }


    /**
     * Departments are included only when isNum() is true, typed "dep" for type "0" and "item"
     * otherwise. Every user shown is included, with select set true when its tag is not "0".
     * Departments come first, then users. Only rows the adapters currently hold are read, so an
     * active search limits the result.
     */
    private List<BaseEvenBusDataBean> getBaseEvenBusDataBeans() {
        List<CompanyDepZiJiDateBean> data_users = neiBuDeparMentPeopleLisAdapter.getData();
        List<AllDepUserBean.DataBean.ChildrenBean> data_dep = neiBuDeparMentListAdapter.getData();
        List<BaseEvenBusDataBean> list = new ArrayList<>();
        for (AllDepUserBean.DataBean.ChildrenBean dateBean : data_dep) {
            if (dateBean.isNum()) {
                if (dateBean.getType().equals("0")) {
                    list.add(new BaseEvenBusDataBean(dateBean.getId(), dateBean.getName(), "dep"));
                } else {
                    list.add(new BaseEvenBusDataBean(dateBean.getId(), dateBean.getName(), "item"));
                }
            }
        }
        for (CompanyDepZiJiDateBean dateBean : data_users) {
            BaseEvenBusDataBean bean = new BaseEvenBusDataBean(dateBean.getUserId(), dateBean.getName(), "user");
            bean.setSelect(!dateBean.getTag().equals("0"));
            list.add(bean);
        }
        return list;
    }
}
